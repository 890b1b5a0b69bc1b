/*
 * Hosts a customer form for a visit, which subclasses finish by supplying data flows, the customer
 * code, a location check and what to do with the collected values. After onCreateView inflates the
 * binding, initView wires the field listeners. Those listeners write pass/fail flags into
 * listValidation, and two polling coroutines read those flags to enable the save button and to
 * show or hide the add-photo control. Photos come from the camera activity or the photo picker and
 * land either in listImages or in a per-field attachment column, depending on the isAttachment and
 * attachmentField pair set just before capture. The isDoctor LiveData switches between the doctor
 * and outlet field groups and re-runs setValidation, which depends on listRestrictions and on
 * getListValidationTextView having run first. Channel selection is a cascade of spinners whose
 * parallel lists are kept index-aligned by createSpinnerLayout and removeSpinnerLayout.
 */
package com.torritia.parangphapros.ui.visit

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.torritia.camera.CameraActivity
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.databinding.FragmentEditCustomerBinding
import com.torritia.parangphapros.databinding.LayoutCustomerNooAttachmentBinding
import com.torritia.parangphapros.databinding.LayoutSpinnerChannelBinding
import com.torritia.parangphapros.domain.model.ChannelDomain
import com.torritia.parangphapros.domain.model.Customer
import com.torritia.parangphapros.domain.model.CustomerCategoryDomain
import com.torritia.parangphapros.domain.model.EmployeeBranchDomain
import com.torritia.parangphapros.domain.model.ImageDomain
import com.torritia.parangphapros.domain.model.LocationDomain
import com.torritia.parangphapros.domain.model.NooRestrictionDomain
import com.torritia.parangphapros.ui.BaseActivity
import com.torritia.parangphapros.ui.BaseFragment
import com.torritia.parangphapros.ui.visit.editCustomerInfo.DeleteItemCallback
import com.torritia.parangphapros.ui.visit.editCustomerInfo.EditCustomerAdapter
import com.torritia.parangphapros.ui.visit.editCustomerInfo.model.ChannelTreeModel
import com.torritia.parangphapros.ui.visit.model.AttachmentColumnItem
import com.torritia.parangphapros.ui.visit.model.AttachmentImageItem
import com.torritia.parangphapros.ui.visit.model.Validation
import com.torritia.parangphapros.ui.visit.model.ValidationTextViewItem
import com.torritia.parangphapros.utils.CameraUtils
import com.torritia.parangphapros.utils.DOCTOR_FIELD
import com.torritia.parangphapros.utils.OUTLET_FIELD
import java.io.File
import java.io.FileOutputStream
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subclasses provide the restriction, channel, category and branch flows, the customer code, the
 * location check, getCustomerData and nextStepAfterGetDataFromForm, and may override the open
 * hooks (dialog negative, initial validation, location reset, channel cache clearing).
 */
abstract class BaseCustomerFormFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so any access before the view is created throws an
     * uninitialized-property error.
     */
    internal lateinit var binding: FragmentEditCustomerBinding
    /**
     * Created in initView; galleryAddPic and the delete callback use it, so initView must run
     * before any photo is added to the main list.
     */
    protected lateinit var editCustomerAdapter: EditCustomerAdapter
    /**
     * The cast throws if the host activity is not a VisitActivity; being lazy, it happens on first
     * use rather than at construction.
     */
    internal val visitActivity by lazy { activity as VisitActivity }

    /**
     * Target file of the latest camera or gallery capture, read by galleryAddPic; it is null when
     * file creation failed or when the camera result carried no path.
     */
    private var currentPhotoFile: File? = null

    internal val listChannel = ArrayList<ChannelDomain>()
    internal val listCategory = ArrayList<CustomerCategoryDomain>()
    /**
     * Main customer photos in display order; each item's sequence is kept equal to its index by
     * the delete callback and the drag handler.
     */
    protected val listImages = ArrayList<ImageDomain>()
    /**
     * Filled by the main adapter's delete callback; protected so subclasses can act on the removed
     * items.
     */
    protected val listDeleteImages = ArrayList<ImageDomain>()
    /**
     * Flat list of attachment photos tagged by field; each attachment column shows the entries
     * whose field matches its own.
     */
    internal val listImageAttachments = ArrayList<AttachmentImageItem>()
    /**
     * Drives every required check in this class; while it is empty, nothing is treated as
     * mandatory.
     */
    internal val listRestrictions = ArrayList<NooRestrictionDomain>()
    /**
     * Links a field name to its "must fill" marker; filled by getListValidationTextView and read
     * by setValidation.
     */
    private val listValidationTextView = ArrayList<ValidationTextViewItem>()
    /**
     * One entry per attachment restriction, created by createAttachmentLayout and looked up by
     * field when images are added or the form is validated.
     */
    protected val listAttachmentColumn = ArrayList<AttachmentColumnItem>()

    /**
     * This list, listChannelSpinnerLayout and listChannelPerLevel are parallel: index i is child
     * level i, and the three always grow and shrink together.
     */
    protected val listChannelSpinner = ArrayList<AppCompatSpinner>()
    protected val listChannelSpinnerLayout = ArrayList<LayoutSpinnerChannelBinding>()
    /**
     * The channels shown by the child spinner at the same index; an empty list is a placeholder
     * until a parent selection fills it.
     */
    protected val listChannelPerLevel = ArrayList<List<ChannelDomain>>()
    /**
     * Options of the top channel spinner; position p in that spinner maps to index p - 1, because
     * position 0 is the hint entry.
     */
    internal val listChannelParent = ArrayList<ChannelDomain>()
    /**
     * Preselected channel path below the top level, filled by getParentChannelId; entry i is
     * restored into child spinner i while the cascade is rebuilt.
     */
    protected val listSelectedChannelHierarchy = ArrayList<ChannelDomain>()
    /**
     * The child spinner whose selection listener is running or about to run; child listeners find
     * their own level through this reference rather than from the view they receive.
     */
    protected var lastActiveSpinnerChannel: AppCompatSpinner? = null

    /**
     * Starts as true, so the doctor field group is shown until a subclass or the type spinner
     * changes it.
     */
    private val _isDoctor = MutableLiveData(true)
    protected val isDoctor: LiveData<Boolean> = _isDoctor

    private var isAttachment: Boolean = false
    private var attachmentField: String? = null

    /**
     * Read together with listValidation by the save-button loop; it is written outside the shown
     * listeners.
     */
    internal var isNameValid = true
    // list to hold validation for each field
    private val listValidation = arrayListOf(
        Validation("phone", true),
        Validation("email", true),
        Validation("paymentTermId", true),
        Validation("address", true),
        Validation("pic", true),
    )

    /**
     * Spinner position 0 means doctor and any other position means outlet, which matches the order
     * of the customer type array bound in initView.
     */
    private val onIsDoctorSpinnerSelectedListener = object:AdapterView.OnItemSelectedListener{
        override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
            _isDoctor.value = position == 0 // 0 indicates doctor

            // reset current location if the isDoctor state is changing
            val currCustomer = visitActivity.viewModel.customer
            // Only a change away from the loaded customer's type clears the location. For example,
            // a customer loaded as an outlet (false) switched to position 0 (true) triggers
            // resetCurrLocation, while switching back to outlet does not.
            if(currCustomer != null && this@BaseCustomerFormFragment.isDoctor.value != currCustomer.isDoctor){
                resetCurrLocation()
            }
        }

        override fun onNothingSelected(p0: AdapterView<*>?) { }

    }

    /**
     * Runs before back navigation when the user confirms leaving in openDialog.
     */
    open fun onDialogActionNegative() { }

    /**
     * Asks CameraUtils for a new image file and deletes any file already at that path, so the
     * gallery copy starts from nothing; a null result leaves currentPhotoFile null.
     */
    private fun createImageFile() {
        val file = CameraUtils.createImageFile(requireContext())
        if (file != null) {
            if (file.exists()) {
                file.delete()
            }
        }
        currentPhotoFile = file
    }

    /**
     * Wraps currentPhotoFile in an ImageDomain marked "not_uploaded" and sends it to the
     * attachment column or the main list, depending on isAttachment.
     */
    private fun galleryAddPic() {
        if (currentPhotoFile != null) {
            val customerCode = getCustomerCode()
            val seq = getSequence()
            // The sequence from getSequence is only kept for the main list; addAttachmentImage
            // overwrites both the sequence and the label.
            val photoItem = ImageDomain(
                null,
                customerCode,
                null,
                seq,
                currentPhotoFile!!.absolutePath,
                "not_uploaded",
                "",
                false
            )
            // isAttachment is true only after an attachment column's add button was tapped, and
            // addAttachmentImage clears it again.
            if (isAttachment)
                addAttachmentImage(photoItem)
            else {
                // The whole list is passed to the adapter again after every add, so the adapter
                // always sees the current order.
                listImages.add(photoItem)
                editCustomerAdapter.setListImage(listImages)
            }
        }
    }

    /**
     * Returns the lowest slot among 0, 1 and 2 that no main photo uses. For example, sequences {0,
     * 2} give 1; when all three are taken it falls back to the list size, so {0, 1, 2} gives 3.
     */
    private fun getSequence(): Int {
        val seqs = arrayListOf(0,1,2)
        listImages.forEach {
            it.sequence?.let { sequence ->
                if(seqs.contains(sequence))
                    seqs.remove(sequence)
            }
        }

        var availableSeq = seqs.minOrNull()
        if (availableSeq == null) availableSeq = listImages.size
        return availableSeq
    }

    /**
     * Copies the picked image into a new app file, so gallery images reach galleryAddPic with a
     * file path just like camera shots.
     */
    private val launcherGallery =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            // Callback is invoked after the user selects a media item or closes the
            // photo picker.
            if (uri != null) {
                try {
                    // The stream is opened before the target file is created; any exception in
                    // either step or in the copy shows a toast and adds no image.
                    val inputStream = requireActivity().contentResolver.openInputStream(uri)
                    createImageFile()

                    inputStream?.use {input ->
                        currentPhotoFile?.let { output ->
                            FileOutputStream(output).use {
                                input.copyTo(it)
                            }
                        }
                    }
                    // Runs even when openInputStream returned null, in which case nothing was
                    // copied into currentPhotoFile.
                    galleryAddPic()
                } catch (e: Exception) {
                    Toast.makeText(
                        requireContext(),
                        "Error: ${e.localizedMessage}",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
        }

    /**
     * Adds an image to the column of the current attachmentField. Its sequence is the number of
     * images already in that field, so a field holding two images gets sequence 2, and after the
     * add its count of three hides the add control.
     */
    private fun addAttachmentImage(
        image: ImageDomain,
    ) {
        val listAttachment = listImageAttachments.filter { it.field == attachmentField }
        image.label = attachmentField
        image.sequence = listAttachment.size
        // Requires attachmentField to be set by the column click; the non-null assertion throws
        // otherwise.
        listImageAttachments.add(AttachmentImageItem(attachmentField!!, image))
        val attachmentColumnItem = listAttachmentColumn.filter { it.field == attachmentField }
        // Only the first column with a matching field is refreshed.
        if(attachmentColumnItem.isNotEmpty()) {
            val layout = attachmentColumnItem[0].layout
            setTvAddAttachmentVisibility(layout, attachmentField ?: "")
            val adapter = layout.rvImage.adapter as EditCustomerAdapter?
            setAttachmentImageToAdapter(adapter, attachmentField!!)
        }
        // reset flag
        isAttachment = false
        // Clearing the pair means the next capture goes to the main photo list unless another
        // column is tapped.
        attachmentField = null
    }

    //set image to adapter based on field attachment
    internal fun setAttachmentImageToAdapter(adapter: EditCustomerAdapter?, field: String){
        // Images are passed in insertion order, filtered from the shared attachment list.
        val listAttachment = listImageAttachments.filter { it.field == field }.map { it.image }
        adapter?.setListImage(listAttachment)
    }

    //set visibility of photo add attachment
    internal fun setTvAddAttachmentVisibility(layout: LayoutCustomerNooAttachmentBinding, field: String){
        val listAttachment = listImageAttachments.filter { it.field == field }.map { it.image }
        // Attachments use the same limit of three as the main list: with two images the add
        // control stays visible, and with three it disappears.
        if(listAttachment.size < 3){
            layout.tvAddPhoto.visibility = View.VISIBLE
            layout.tvAddPhotoBackground.visibility = View.VISIBLE
        }else{
            layout.tvAddPhoto.visibility = View.GONE
            layout.tvAddPhotoBackground.visibility = View.GONE
        }
    }

    /**
     * Only result code 300 is handled. The "CameraX Image" extra is parsed as a URI and its path
     * is turned into the photo file; any other result leaves the form unchanged.
     */
    private val launchCameraActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ){result ->
        if (result.resultCode == 300){
            val dataActivity = result.data
            val mediaPath = dataActivity?.getStringExtra("CameraX Image")
            // A missing extra or a URI without a path makes currentPhotoFile null, and
            // galleryAddPic then adds nothing.
            currentPhotoFile = mediaPath?.let { Uri.parse(it) }?.path?.let { File(it) }
            galleryAddPic()
        }
    }

    /**
     * validateForm shows the doctor or outlet location warning and fails the form when this
     * returns true.
     */
    abstract fun isLocationEmpty(): Boolean

    /**
     * Receives the values gathered by getDataFromForm before saving and before navigating to
     * either location screen.
     */
    abstract fun getCustomerData(name: String, contact: String, email: String, pic: String?, channelId: Long?, categoryId: Long?)

    abstract suspend fun getAttachmentFields()

    /**
     * Called by setValidation for each restriction that is required and enabled in the current
     * field map.
     */
    open fun initialValidation(restriction: NooRestrictionDomain){ }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach to the container,
        // since the returned root is attached by the fragment framework.
        binding = FragmentEditCustomerBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * This is the fragment's onDestroy, not onDestroyView; the customer in the activity's view
     * model survives a configuration change and is cleared otherwise.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (visitActivity.isChangingConfigurations.not())
            visitActivity.viewModel.clearCustomer()
    }

    /**
     * Rebuilds the marker list from scratch and must run before setValidation for markers to
     * toggle. channelId, categoryId and images have markers but no listValidation entry; they are
     * checked only by validateForm at save time.
     */
    protected fun getListValidationTextView(){
        listValidationTextView.clear()
        listValidationTextView.add(
            ValidationTextViewItem(
                field = "phone",
                tvValidation = binding.tvContactMustFill
            )
        )
        listValidationTextView.add(
            ValidationTextViewItem(
                field = "email",
                tvValidation = binding.tvEmailMustFill
            )
        )
        listValidationTextView.add(
            ValidationTextViewItem(
                field = "channelId",
                tvValidation = binding.tvChannelMustFill
            )
        )
        listValidationTextView.add(
            ValidationTextViewItem(
                field = "categoryId",
                tvValidation = binding.tvCategoryMustFill
            )
        )
        listValidationTextView.add(
            ValidationTextViewItem(
                field = "images",
                tvValidation = binding.tvPhotoMustFill
            )
        )
        listValidationTextView.add(
            ValidationTextViewItem(
                field = "pic",
                tvValidation = binding.tvPicMustFill
            )
        )
        listValidationTextView.add(
            ValidationTextViewItem(
                field = "address",
                tvValidation = binding.tvAddressMustFill
            )
        )
    }

    abstract suspend fun callNooRestrictionFromViewModel(): Flow<Resource<List<NooRestrictionDomain>>>

    /**
     * Collects on the IO dispatcher within the view lifecycle, so collection stops when the view
     * is destroyed; NooRestrictionCollector handles each emission.
     */
    protected fun getNooRestrictions(){
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO){
            callNooRestrictionFromViewModel().collect(NooRestrictionCollector(this@BaseCustomerFormFragment))
        }
    }

    /**
     * Polls every 100 ms on IO and switches to Main for UI changes. It runs in the fragment's
     * lifecycleScope, so the loop lasts until the fragment is destroyed, not just its view.
     */
    protected fun setBtnSaveEnabledListener(){
        lifecycleScope.launch(Dispatchers.IO) {
            while (isActive) {
                // The button is enabled only while all five flags and isNameValid hold; channel,
                // category, image, attachment and location checks are left to validateForm.
                val isFormValid = listValidation.all { it.isValid }
                if(isNameValid && isFormValid){
                    setBtnSaveState(true, 1f)
                }else{
                    setBtnSaveState(false, 0.7f)
                }
                delay(100)   // checks every 0.1 secs
            }
        }
    }

    /**
     * Clickable, focusable and enabled are set together, and alpha dims the button to 0.7 while it
     * is disabled.
     */
    private suspend fun setBtnSaveState(isEnable: Boolean, alpha: Float){
        withContext(Dispatchers.Main){
            binding.btnSave.isClickable = isEnable
            binding.btnSave.isFocusable = isEnable
            binding.btnSave.isEnabled = isEnable
            binding.btnSave.alpha = alpha
        }
    }

    open fun initView(){
        // The map is read once here, so the text listeners below keep the map chosen by isDoctor
        // at the time initView runs.
        val fieldsConfig = getFieldsConfig()

        // set listener for customer name field
        setEditTextListener(binding.edNameValue){
            // A new NameTextValidator is built on every text change and called with the current
            // text.
            NameTextValidator(binding, this)(it)
        }

        // set listener for customer PIC field
        // the listener only checks if the field is filled when it is mandatory, and provide corresponding
        // error message
        setEditTextListener(binding.edPicValue){
            // A blank PIC is invalid only when a required restriction names pic and the field map
            // enables pic; in every other case the flag is set back to valid.
            val isRestrictionPicRequired = listRestrictions.any { it.field.contains("pic") && it.required }

            // Matching uses substring containment, so any validation field whose name contains
            // "pic" is picked, and only the first match is updated.
            val listValidationRes = listValidation.filter { it.field.contains("pic") }
            if(it.toString().isBlank()){
                if(isRestrictionPicRequired && fieldsConfig["pic"] == true){
                    binding.edPicValue.error = "PIC tidak boleh kosong"
                    if(listValidationRes.isNotEmpty()) listValidationRes[0].isValid = false
                }else{
                    if(listValidationRes.isNotEmpty()) listValidationRes[0].isValid = true
                }
            }else{
                if(listValidationRes.isNotEmpty()) listValidationRes[0].isValid = true
            }
        }

        // set listener for contact person field
        // the listener only checks if the field is filled when it is mandatory, and provide corresponding
        // error message
        setEditTextListener(binding.edContactValue){
            // Same rule as PIC: blank text fails only when a required restriction and the field
            // map both demand a phone number.
            val isRestrictionPhoneRequired = listRestrictions.any { it.field.contains("phone") && it.required }
            val listValidationRes = listValidation.filter { it.field.contains("phone") }
            if(it.toString().isBlank()){
                if(isRestrictionPhoneRequired && fieldsConfig["phone"] == true){
                    binding.edContactValue.error = "Kontak tidak boleh kosong"
                    if(listValidationRes.isNotEmpty()) listValidationRes[0].isValid = false
                }else{
                    if(listValidationRes.isNotEmpty()) listValidationRes[0].isValid = true
                }
            }else{
                if(listValidationRes.isNotEmpty()) listValidationRes[0].isValid = true
            }
        }

        // set listener for customer email field
        // the listener only checks if the field is filled when it is mandatory as well as checking if
        // the email is on the proper format, and provide corresponding error message
        setEditTextListener(binding.edEmailValue){
            // The blank test trims first, and non-blank text must match the platform email
            // pattern. For example, "abc" fails the format check even when email is optional, and
            // an empty optional field passes.
            val isRestrictionEmailRequired = listRestrictions.any { it.field.contains("email") && it.required }
            val listValidationRes = listValidation.filter { it.field.contains("email") }
            if(it.toString().trim().isBlank()){
                if(isRestrictionEmailRequired && fieldsConfig["email"] == true){
                    binding.edEmailValue.error = "Email tidak boleh kosong"
                    if(listValidationRes.isNotEmpty()) listValidationRes[0].isValid = false
                }else {
                    if(listValidationRes.isNotEmpty()) listValidationRes[0].isValid = true
                }
            }else if(it.toString().isNotBlank() && !Patterns.EMAIL_ADDRESS.matcher(it.toString()).matches()){
                binding.edEmailValue.error = "Format email tidak sesuai"
                if(listValidationRes.isNotEmpty()) listValidationRes[0].isValid = false
            }else{
                if(listValidationRes.isNotEmpty()) listValidationRes[0].isValid = true
            }
        }

        // set listener for customer address field
        // the listener only checks if the field is filled when it is mandatory, and provide corresponding
        // error message
        setEditTextListener(binding.edAddressValue){
            // Same rule as PIC, applied to the address flag and field.
            val isRestrictionAddressRequired = listRestrictions.any { it.field.contains("address") && it.required }
            val listValidationRes = listValidation.filter { it.field.contains("address") }
            if(it.toString().isBlank()){
                if(isRestrictionAddressRequired && fieldsConfig["address"] == true){
                    binding.edAddressValue.error = "Alamat tidak boleh kosong"
                    if(listValidationRes.isNotEmpty()) listValidationRes[0].isValid = false
                }else{
                    if(listValidationRes.isNotEmpty()) listValidationRes[0].isValid = true
                }
            }else{
                if(listValidationRes.isNotEmpty()) listValidationRes[0].isValid = true
            }
        }

        // Leaving always goes through the confirmation dialog rather than navigating back
        // directly.
        binding.ivBack.setOnClickListener {
            openDialog()
        }

        // validateForm returns 0 when any check failed, and each failing check shows its own
        // error; any other value gathers the form and hands off to the subclass.
        binding.btnSave.setOnClickListener {
            val formValidated = validateForm()
            if(formValidated != 0){
                getDataFromForm()
                nextStepAfterGetDataFromForm()
            }
        }

        // Deleting moves the item to listDeleteImages and renumbers the rest from 0. For example,
        // deleting sequence 1 from 0, 1, 2 leaves two images with sequences 0 and 1.
        editCustomerAdapter = EditCustomerAdapter(this)
        editCustomerAdapter.setOnDeleteListener(object: DeleteItemCallback {
            override fun onDelete(data: ImageDomain) {
                listDeleteImages.add(data)
                listImages.remove(data)
                listImages.forEachIndexed { index, photoItem ->
                    photoItem.sequence = index
                }
                editCustomerAdapter.setListImage(listImages)
            }
        })
        // Horizontal strip; fixed size lets the RecyclerView skip re-measuring itself when items
        // change.
        binding.rvImage.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = editCustomerAdapter
        }
        // The main add control goes straight to the camera with no gallery choice, and
        // isAttachment stays false, so the photo joins listImages.
        binding.tvAddPhotoBackground.setOnClickListener {
            binding.tvPhotoError.visibility = View.GONE
            takePictureFromCamera()
        }

        // Hides the channel error on finger lift and returns false, so the spinner still handles
        // the touch and opens normally.
        binding.spinnerChannel.setOnTouchListener { v, event ->
            v.performClick()
            if(event.action == MotionEvent.ACTION_UP){
                binding.tvChannelError.visibility = View.GONE
            }
            false
        }

        // Position 0 is the hint and removes every child spinner. A real position maps to
        // listChannelParent[position - 1]; if that channel has children, child level 0 is created
        // if needed and filled, otherwise all child levels are removed.
        binding.spinnerChannel.onItemSelectedListener = object:AdapterView.OnItemSelectedListener{
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                if(position > 0){
                    val spinnerValue = listChannelParent[position - 1]
                    val channelsFiltered = listChannel.filter { it.parent == spinnerValue.channelId }
                    if(channelsFiltered.isNotEmpty()) {
                        if(listChannelSpinner.isEmpty()) {
                            createSpinnerLayout()
                        }
                        // The active spinner is set before the adapter is assigned, so the child's
                        // selection listener resolves its level as 0.
                        lastActiveSpinnerChannel = listChannelSpinner[0]
                        listChannelPerLevel[0] = channelsFiltered
                        lastActiveSpinnerChannel?.let {
                            val channelSpinnerAdapter = ArrayAdapter(
                                requireContext(),
                                R.layout.item_spinner,
                                channelsFiltered.map { it.name }
                            )
                            channelSpinnerAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
                            it.adapter = channelSpinnerAdapter
                        }

                        // Restores the saved path: the child whose channelId equals the first
                        // hierarchy entry is selected, and position 0 is used when none matches.
                        if(listSelectedChannelHierarchy.isNotEmpty()) {
                            val channelSelected = listSelectedChannelHierarchy[0]
                            var selectedPosition = 0
                            channelsFiltered.forEachIndexed { index, channelDomain ->
                                if (channelDomain.channelId == channelSelected.channelId) {
                                    selectedPosition = index
                                }
                            }
                            lastActiveSpinnerChannel?.setSelection(selectedPosition)
                        }
                    }else {
                        // Clearing the active reference means no child listener will act until a
                        // child spinner is touched again.
                        lastActiveSpinnerChannel = null
                        removeSpinnerLayout(0)
                    }
                }else {
                    removeSpinnerLayout(0)
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }

        // Same touch handling as the channel spinner, for the category error text.
        binding.spinnerCategory.setOnTouchListener { v, event ->
            v.performClick()
            if(event.action == MotionEvent.ACTION_UP){
                binding.tvCategoryError.visibility = View.GONE
            }
            false
        }

        // The customer type adapter is bound and its selection set before the listener is
        // attached.
        val customerTypes = arrayListOf(*resources.getStringArray(R.array.array_customer_type))
        val customerTypeAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_spinner,
            customerTypes
        )
        customerTypeAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        binding.spinnerIsDoctor.apply {
            adapter = customerTypeAdapter
            setSelection(if(this@BaseCustomerFormFragment.isDoctor.value == true) 0 else 1)
            onItemSelectedListener = onIsDoctorSpinnerSelectedListener
        }

        // Same touch handling, for the branch error text.
        binding.spinnerBranch.setOnTouchListener { v, event ->
            v.performClick()
            if(event.action == MotionEvent.ACTION_UP){
                binding.tvBranchError.visibility = View.GONE
            }
            false
        }

        // Drag reordering applies only to the main photo strip; attachment columns get no touch
        // helper here.
        ItemTouchHelper(simpleCallback)
            .attachToRecyclerView(binding.rvImage)

        // Form values are pushed through getCustomerData before navigating, so they can be
        // restored when the user returns.
        binding.clAddLocationDoctor.setOnClickListener {
            getDataFromForm()
            clearChannelCacheData()
            visitActivity.toEditCustomerLocationFragment()
        }

        // Builds a LocationDomain from the name, address, code and selected branch, where the
        // branch is null if the selected item is missing or is not an EmployeeBranchDomain, and
        // passes it to the map screen as JSON under NEW_LOCATION_KEY.
        binding.clAddLocationOutlet.setOnClickListener {
            getDataFromForm()
            clearChannelCacheData()
            val branch = binding.spinnerBranch.selectedItem
            val locationDomain = LocationDomain(
                0L,
                "${binding.edNameValue.text}",
                "${binding.edAddressValue.text}",
                null,
                null,
                false,
                binding.tvCodeValue.text.toString(),
                null,
                branch as? EmployeeBranchDomain
            )

            val bundle = Bundle().apply {
                putString(NEW_LOCATION_KEY,GsonUtils.gsonParser.toJson(locationDomain))
            }

            visitActivity.toCreateLocationMapFragment(bundle)
        }

    }

    /**
     * Every text change launches a new coroutine in the view lifecycle scope that runs the action,
     * so the actions can suspend and stop when the view goes away.
     */
    private fun setEditTextListener(editText: TextInputEditText, action: suspend (Editable) -> Unit){
        editText.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) { }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) { }

            override fun afterTextChanged(p0: Editable) {
                viewLifecycleOwner.lifecycleScope.launch {
                    action(p0)
                }
            }

        })
    }

    /**
     * Builds the leave-confirmation dialog on a transparent window. The negative button runs the
     * hook, goes back and dismisses; the positive button only dismisses. With no attached activity
     * the dialog is null and nothing is shown.
     */
    protected fun openDialog() {
        val dialog = activity?.let { AlertDialog.Builder(it).create() }
        val view = layoutInflater.inflate(R.layout.dialog_cancel_current_visit, null)
        view.findViewById<TextView>(R.id.btnNegative).apply {
            text = StringBuilder("Keluar")
            setOnClickListener {
                onDialogActionNegative()
                visitActivity.onBackPressed()
                dialog?.dismiss()
            }
        }
        view.findViewById<Button>(R.id.btnPositive).apply {
            text = StringBuilder("Tetap di halaman ini")
            setOnClickListener {
                dialog?.dismiss()
            }
        }
        view.findViewById<TextView>(R.id.tvWarning).text =
            StringBuilder("Perubahan tidak akan disimpan jika anda meninggalkan halaman ini.")
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setView(view)
        dialog?.show()
    }

    /**
     * Looks up the tree whose item is the customer's channel. Its first parent becomes the top
     * spinner's id and the rest of the path goes into listSelectedChannelHierarchy. For example,
     * parents [A, B] with item C give hierarchy [B, C] and return A's id, while no parents give
     * [C] and return C's id.
     */
    internal fun getParentChannelId(channelTrees: ArrayList<ChannelTreeModel>, customer: Customer?): Long? {
        var parentChannelId: Long? = null
        // A null customer or a channel absent from the trees returns null and adds nothing to the
        // hierarchy.
        if(customer != null){
            val tree = channelTrees.filter { it.item.channelId == customer.channelId }
            if(tree.isNotEmpty()){
                if(tree[0].parents.isNotEmpty()){
                    // takeLast(size - 1) drops only the first parent, which is represented by the
                    // top spinner.
                    listSelectedChannelHierarchy.addAll(tree[0].parents.takeLast(tree[0].parents.size - 1))
                    listSelectedChannelHierarchy.add(tree[0].item)
                    parentChannelId = tree[0].parents[0].channelId
                }else{
                    listSelectedChannelHierarchy.add(tree[0].item)
                    parentChannelId = tree[0].item.channelId
                }
            }
        }
        return parentChannelId
    }

    /**
     * Called right before navigating to either location screen.
     */
    open fun clearChannelCacheData() { }

    abstract suspend fun getChannelFromViewModel(): Flow<Resource<List<ChannelDomain>>>

    /**
     * Same collection pattern as getNooRestrictions; ChannelCollector handles each emission.
     */
    protected fun getChannel() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            getChannelFromViewModel().collect(ChannelCollector(this@BaseCustomerFormFragment))
        }
    }

    abstract suspend fun getCategoryFromViewModel(): Flow<Resource<List<CustomerCategoryDomain>>>

    /**
     * Same collection pattern; CategoryCollector handles each emission.
     */
    protected fun getCategory() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            getCategoryFromViewModel().collect(CategoryCollector(this@BaseCustomerFormFragment))
        }
    }

    abstract suspend fun getEmployeeBranchesFromViewModel(): List<EmployeeBranchDomain>

    /**
     * The marker, title and spinner container of the branch block always change together.
     */
    private fun showHideBranchUI(isShow: Boolean) {
        val visibility = if (isShow) View.VISIBLE else View.GONE
        binding.tvBranchMustFill.visibility = visibility
        binding.tvBranchTitle.visibility = visibility
        binding.clBranchValue.visibility = visibility
    }

    /**
     * Runs on the main dispatcher; an empty list hides the whole branch block. ArrayAdapter labels
     * each branch with its toString, and the selected item is later read back as
     * EmployeeBranchDomain.
     */
    protected fun getEmployeeBranches() {
        viewLifecycleOwner.lifecycleScope.launch {
            val listBranch: List<EmployeeBranchDomain> = getEmployeeBranchesFromViewModel()
            if (listBranch.isEmpty()) {
                showHideBranchUI(false)
            } else {
                showHideBranchUI(true)
                val adapter = ArrayAdapter(
                    requireContext(),
                    R.layout.item_spinner,
                    listBranch
                )
                adapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
                binding.spinnerBranch.adapter = adapter
            }
        }
    }

    /**
     * Method for showing/hiding these views:
     * - Channel Title & spinner
     * - Customer Category title & spinner
     * - Doctor map location container
     * */
    private fun showHideDoctorField(visibility: Int){
        // Resetting both spinners to position 0 runs their selection listeners when the position
        // changes, so the top channel listener removes every child spinner. Both error texts and
        // the location warning are always hidden.
        if(visibility == View.VISIBLE)
            binding.tvNameTitle.text = StringBuilder("Nama User")

        binding.tvChannelTitle.visibility = visibility
        binding.tvChannelError.visibility = View.GONE
        binding.clChannelValue.visibility = visibility
        binding.spinnerChannel.setSelection(0)
        binding.tvCategoryTitle.visibility = visibility
        binding.tvCategoryError.visibility = View.GONE
        binding.clCategoryValue.visibility = visibility
        binding.spinnerCategory.setSelection(0)
        binding.clAddLocationDoctor.visibility = visibility
        binding.ivWarningDoctor.visibility = View.GONE
    }

    /**
     * Method for showing/hiding these views:
     * - Customer PIC title and PIC edittext field
     * - Customer Address title and address editext field
     * - Customer Branch title, must fill text view, container branch spinner
     * - Outlet/Pharmacy map location container
     * */
    private fun showHideOutletField(visibility: Int){
        // The branch block's visibility is decided asynchronously after the branches load, so it
        // can change after this method returns, and it stays hidden when there are no branches.
        if(visibility == View.VISIBLE)
            binding.tvNameTitle.text = StringBuilder("Nama Outlet")

        binding.tvPicTitle.visibility = visibility
        binding.tlPicValue.visibility = visibility
        binding.tvAddressTitle.visibility = visibility
        binding.tlAddressValue.visibility = visibility
        viewLifecycleOwner.lifecycleScope.launch {
            val listBranch = getEmployeeBranchesFromViewModel()
            val isBranchEmpty = listBranch.isEmpty()
            binding.tvBranchMustFill.visibility = if(isBranchEmpty) View.GONE else visibility
            binding.tvBranchTitle.visibility = if(isBranchEmpty) View.GONE else visibility
            binding.clBranchValue.visibility = if(isBranchEmpty) View.GONE else visibility
        }
        if(visibility == View.GONE){
            // Clearing the text fires the PIC and address text listeners, which rewrite their
            // validation flags.
            binding.edPicValue.setText("")
            binding.edAddressValue.setText("")
        }
        binding.clAddLocationOutlet.visibility = visibility
        binding.ivWarningOutlet.visibility = View.GONE
    }

    /**
     * Each isDoctor change shows one field group, hides the other and then runs setValidation,
     * which resets every flag to valid and recomputes the markers and initial validation.
     */
    protected fun subscribeToObserver() {
        isDoctor.observe(viewLifecycleOwner) {
            if (it) {
                showHideDoctorField(View.VISIBLE)
                showHideOutletField(View.GONE)
            } else {
                showHideDoctorField(View.GONE)
                showHideOutletField(View.VISIBLE)
            }
            setValidation()
        }
    }

    /**
     * Returns the doctor field map when isDoctor is true and the outlet map otherwise, including
     * while the value is still null.
     */
    private fun getFieldsConfig(): Map<String, Boolean> {
        return if (isDoctor.value == true)
            DOCTOR_FIELD
        else
            OUTLET_FIELD
    }

    /**
     * Same 100 ms polling pattern as the save button: three or more main photos hide the add
     * control, fewer show it.
     */
    protected fun setAddImageListener(){
        lifecycleScope.launch(Dispatchers.IO){
            while(isActive){
                if(listImages.size >= 3){
                    withContext(Dispatchers.Main){
                        hideAddPhoto()
                    }
                }else{
                    withContext(Dispatchers.Main){
                        showAddPhoto()
                    }
                }
                delay(100)   // checks every 0.1 secs, as the save button does
            }
        }
    }

    /**
     * Used as the customer code of every new ImageDomain.
     */
    abstract fun getCustomerCode(): String

    /**
     * Setting a LiveData value directly must happen on the main thread.
     */
    protected fun setIsDoctor(isDoctor: Boolean){
        _isDoctor.value = isDoctor
    }

    /**
     * Runs every check, so all errors appear at once, and returns 1 only when every check passes.
     * Spinner position 0 is the hint, so index position - 1 gives the selected category or
     * channel, and position 0 gives null.
     */
    private fun validateForm(): Int {
        val fieldsConfig = getFieldsConfig()

        //get customer category id
        val categoryPos = binding.spinnerCategory.selectedItemPosition - 1
        val customerCategoryId: Long? = if(categoryPos >= 0)
            listCategory[binding.spinnerCategory.selectedItemPosition - 1].customerCategoryId
        else
            null

        // get channel id
        val channelPos = binding.spinnerChannel.selectedItemPosition - 1
        val channelId = if(channelPos >= 0)
            // The channel id here comes from listChannel and serves only the null check below;
            // getDataFromForm reads the id that is actually saved.
            listChannel[binding.spinnerChannel.selectedItemPosition - 1].channelId
        else
            null

        // validate the form
        var validCount = 1

        // The warning icon shown depends on the current customer type.
        if(isLocationEmpty()){
            // display error message for incomplete location
            if(isDoctor.value == true)
                binding.ivWarningDoctor.visibility = View.VISIBLE
            else
                binding.ivWarningOutlet.visibility = View.VISIBLE

            validCount = 0
        }else{
            // remove error message if location completed
            if(isDoctor.value == true)
                binding.ivWarningDoctor.visibility = View.GONE
            else
                binding.ivWarningOutlet.visibility = View.GONE
        }

        // categoryId
        if(listRestrictions.any { it.field.contains("categoryId") && it.required }){
            // A missing category fails only when a required category restriction exists and the
            // field map enables the category.
            if(customerCategoryId == null && fieldsConfig["categoryId"] == true){
                binding.tvCategoryError.visibility = View.VISIBLE

                validCount = 0
            }else{
                binding.tvCategoryError.visibility = View.GONE
            }
        }

        // channelId
        if(listRestrictions.any { it.field.contains("channelId") && it.required }){
            // Same gate as category: a required restriction and an enabled channelId entry.
            if(channelId == null && fieldsConfig["channelId"] == true){
                binding.tvChannelError.visibility = View.VISIBLE

                validCount = 0
            }else{
                binding.tvChannelError.visibility = View.GONE
            }
        }


        // Image
        if(listRestrictions.any { it.field.contains("images") && it.required }){
            // The image check is not gated by the field map; a required images restriction needs
            // at least one main photo for either customer type.
            if(listImages.isEmpty()){
                binding.tvPhotoError.visibility = View.VISIBLE

                validCount = 0
            }else{
                binding.tvPhotoError.visibility = View.GONE
            }
        }


        //Attachment
        val listField = listAttachmentColumn.map { it.field }.toSet()

        // Each distinct column field is checked once. Required is detected by substring
        // containment, and the error goes on the first column with that field.
        listField.forEach { field ->
            val isRequired = listRestrictions.any { it.field.contains(field) && it.required }

            if(isRequired){
                val listAttachment = listImageAttachments.filter { it.field == field }
                val attachmentColumnItem = listAttachmentColumn.filter { it.field == field }
                val layout = attachmentColumnItem[0].layout
                if(listAttachment.isEmpty()){
                    // The error text is built from the raw field name.
                    layout.tvPhotoError.text = StringBuilder("$field tidak boleh kosong")
                    layout.tvPhotoError.visibility = View.VISIBLE

                    validCount = 0
                }else{
                    layout.tvPhotoError.visibility = View.GONE
                }
            }
        }

        return validCount
    }

    abstract fun nextStepAfterGetDataFromForm()

    open fun resetCurrLocation() { }

    /**
     * Gathers the current inputs and forwards them to getCustomerData; pic keeps a null text as
     * null.
     */
    private fun getDataFromForm(){
        val name = "${binding.edNameValue.text}"
        val contact = "${binding.edContactValue.text}"
        val email = "${binding.edEmailValue.text}"
        val pic = binding.edPicValue.text?.toString()

        // get customer channel from spinners
        val channelId = if(listChannelSpinner.isEmpty()){
            val channelPos = binding.spinnerChannel.selectedItemPosition - 1
            if(channelPos >= 0)
                listChannelParent[binding.spinnerChannel.selectedItemPosition - 1].channelId
            else
                null
        }else{
            val lastSpinner = listChannelSpinner[listChannelSpinner.size - 1]
            val position = lastSpinner.selectedItemPosition
            listChannelPerLevel[listChannelSpinner.size - 1][position].channelId
        }

        // get customer category id
        val categoryPos = binding.spinnerCategory.selectedItemPosition - 1
        // Same hint-offset mapping as validateForm.
        val customerCategoryId: Long? = if(categoryPos >= 0)
            listCategory[binding.spinnerCategory.selectedItemPosition - 1].customerCategoryId
        else
            null

        getCustomerData(
            name = name,
            contact = contact,
            email = email,
            pic = pic,
            channelId = channelId,
            categoryId = customerCategoryId
        )
    }

    /**
     * Launches the camera activity only when CameraUtils reports permission; a host that is not a
     * BaseActivity is passed as null.
     */
    private fun takePictureFromCamera() {
        val baseActivity: BaseActivity? = if(activity is BaseActivity) activity as BaseActivity else null
        if(CameraUtils.checkCameraPermission(baseActivity)){
            val intent = Intent(requireActivity(), CameraActivity::class.java)
            launchCameraActivity.launch(intent)
        }
    }

    private fun takePictureFromGallery(){
        // The picker is limited to images; the result arrives in launcherGallery.
        launcherGallery.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    /**
     * Inflates one child spinner row without attaching it, then appends it to the three parallel
     * lists with an empty level as placeholder and adds it to the container; the caller fills the
     * level and the adapter.
     */
    protected fun createSpinnerLayout(){
        val spinnerLayout =
            LayoutSpinnerChannelBinding.inflate(layoutInflater, binding.llChannelChild, false)
        spinnerLayout.spinnerChannel.onItemSelectedListener = object:AdapterView.OnItemSelectedListener{
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                // The level comes from lastActiveSpinnerChannel, not from the view passed in; a
                // missing or unregistered reference makes the listener do nothing.
                val index = lastActiveSpinnerChannel?.let {
                    listChannelSpinner.indexOf(it)
                }
                if(index != null && index >= 0){
                    val spinnerValue = listChannelPerLevel[index][position]
                    val channels = listChannel.filter { it.parent == spinnerValue.channelId }
                    if(channels.isNotEmpty()){
                        // A new level is created only when this spinner is the deepest one.
                        if(listChannelSpinner.size - 1 <= index){
                            createSpinnerLayout()
                        }

                        lastActiveSpinnerChannel = listChannelSpinner[index + 1]
                        listChannelPerLevel[index + 1] = channels

                        lastActiveSpinnerChannel?.let {
                            val channelSpinnerAdapter = ArrayAdapter(
                                requireContext(),
                                R.layout.item_spinner,
                                channels.map { it.name }
                            )
                            channelSpinnerAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
                            it.adapter = channelSpinnerAdapter
                        }
                        // The saved path is applied only while it has an entry for the next level.
                        // For example, a hierarchy [B, C] restores C in level 1 after B is chosen
                        // in level 0.
                        if(listSelectedChannelHierarchy.isNotEmpty() && listSelectedChannelHierarchy.size > index + 1 ) {
                            val channelSelected = listSelectedChannelHierarchy[index + 1]
                            var selectedPosition = 0
                            channels.forEachIndexed { index, channelDomain ->
                                if (channelDomain.channelId == channelSelected.channelId) {
                                    selectedPosition = index
                                }
                            }
                            lastActiveSpinnerChannel?.setSelection(selectedPosition)
                        }
                    }else {
                        lastActiveSpinnerChannel = null
                        // A leaf selection ends restoration and removes any deeper levels.
                        listSelectedChannelHierarchy.clear()
                        if(index + 1 < listChannelSpinnerLayout.size){
                            removeSpinnerLayout(index + 1)
                        }
                    }
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }

        // Touching a child spinner marks it active on finger lift, so its next selection is
        // resolved to its own level; returning false keeps normal spinner handling.
        spinnerLayout.spinnerChannel.setOnTouchListener { v, event ->
            v.performClick()
            if(event.action == MotionEvent.ACTION_UP){
                lastActiveSpinnerChannel = spinnerLayout.spinnerChannel
            }
            false
        }

        listChannelSpinnerLayout.add(spinnerLayout)

        listChannelSpinner.add(spinnerLayout.spinnerChannel)
        listChannelPerLevel.add(emptyList())
        binding.llChannelChild.addView(spinnerLayout.root)
    }

    /**
     * Removes every child level from startIndex onward. Repeated removeAt(startIndex) works
     * because each removal shifts the later entries down: with three levels and startIndex 1, two
     * rows are removed. The layout list is trimmed afterwards in one subList clear.
     */
    protected fun removeSpinnerLayout(startIndex: Int) {
        if (listChannelSpinnerLayout.isNotEmpty()) {
            for (index in startIndex until listChannelSpinnerLayout.size) {
                val layout = listChannelSpinnerLayout[index]
                binding.llChannelChild.removeView(layout.root)
                listChannelSpinner.removeAt(startIndex)
                listChannelPerLevel.removeAt(startIndex)
            }
            listChannelSpinnerLayout.subList(startIndex, listChannelSpinnerLayout.size).clear()
        }
    }

    /**
     * Old columns and views are cleared before handleOldAttachment runs. One column is then built
     * per attachment restriction, in the order given by SequenceComparator.
     */
    internal fun setAttachmentView(handleOldAttachment:()->Unit){
        listAttachmentColumn.clear()
        binding.llAttachment.removeAllViews()
        handleOldAttachment()
        listRestrictions.filter { it.attachment }
            .sortedWith(SequenceComparator()).forEach {
                createAttachmentLayout(it)
            }
    }

    /**
     * Builds one attachment column for a restriction: its title from the name, its must-fill
     * marker from required, and its own adapter and delete callback. It is registered in
     * listAttachmentColumn so later lookups by field can find it.
     */
    protected fun createAttachmentLayout(restriction: NooRestrictionDomain){
        val layout = LayoutCustomerNooAttachmentBinding.inflate(layoutInflater, binding.llAttachment, false)
        layout.tvPhotoTitle.text = restriction.name
        layout.tvPhotoMustFill.visibility = if(restriction.required) View.VISIBLE else View.GONE

        // Records which field the next photo belongs to before the source dialog opens;
        // galleryAddPic reads these values once the capture returns.
        layout.tvAddPhotoBackground.setOnClickListener {
            attachmentField = restriction.field
            isAttachment = true
            layout.tvPhotoError.visibility = View.GONE
            selectImage()
        }

        val adapter = EditCustomerAdapter(this@BaseCustomerFormFragment)

        adapter.setOnDeleteListener(AttachmentDeleteCallback(restriction,this,layout,layout))
        layout.rvImage.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            this.adapter = adapter
        }
        val attachment = AttachmentColumnItem(restriction.field, layout)
        listAttachmentColumn.add(attachment)
        binding.llAttachment.addView(layout.root)
    }

    /**
     * Resets every flag to valid, then for each restriction shows its marker and runs
     * initialValidation only when it is required and the field map holds true for it; a field
     * missing from the map counts as not required.
     */
    internal fun setValidation(){
        val fieldsConfig = getFieldsConfig()

        resetValidationList()

        listRestrictions.forEach {
            // A marker matches when its key contains the restriction's field name, and only the
            // first match is toggled.
            val tvRestriction = listValidationTextView.filter { tvField -> tvField.field.contains(it.field) }
            val isConditionMet = fieldsConfig[it.field]
            if(it.required && isConditionMet == true) {
                initialValidation(it)
                if(tvRestriction.isNotEmpty())
                    tvRestriction[0].tvValidation.visibility = View.VISIBLE
            }else{
                if(tvRestriction.isNotEmpty())
                    tvRestriction[0].tvValidation.visibility = View.GONE
            }
        }
    }

    private fun resetValidationList(){
        listValidation.forEachIndexed { index, item ->
            item.isValid = true
        }
    }

    abstract fun isSelectedCategorySameAsCurrentCategory(categoryDomain: CustomerCategoryDomain): Boolean

    /**
     * The chosen option is identified by comparing its label text. Camera and gallery keep the
     * attachment state for galleryAddPic, while Cancel clears the flag.
     */
    private fun selectImage(){
        val options = arrayOf<CharSequence>(
            "Take Photo",
            "Choose from Gallery",
            "Cancel"
        )
        val builder = AlertDialog.Builder(requireContext())
        builder.setItems(options){ dialog, item ->
            when {
                options[item] == "Take Photo" -> {
                    takePictureFromCamera()
                }
                options[item] == "Choose from Gallery" -> {
                    takePictureFromGallery()
                }
                options[item] == "Cancel" -> {
                    isAttachment = false
                    attachmentField = ""
                    dialog.dismiss()
                }
            }
        }
        builder.show()
    }

    /**
     * Lets subclasses set a validation flag from a value. For example, a required "phone" with a
     * blank value is invalid when the field map enables phone and valid when it does not.
     */
    protected fun checkValidation(itemName: String, itemValue: String?) {
        val fieldsConfig = getFieldsConfig()
        val isRestrictionRequired = listRestrictions.any { it.field.contains(itemName) && it.required }
        val conditionMet = fieldsConfig[itemName]

        val listValidationRes = listValidation.filter { it.field.contains(itemName) }
        if(listValidationRes.isNotEmpty()){
            // check if the corresponding field restriction is mandatory and should meet condition
            if(isRestrictionRequired){
                // check if the value is blank (field is not filled)
                val valueIsBlank = itemValue.isNullOrBlank()

                // invalid only if the value is blank while the field is enabled in the config
                listValidationRes[0].isValid = !(valueIsBlank && conditionMet == true)
            }else{
                // set to true, because the required restriction is not met
                listValidationRes[0].isValid = true
            }
        }
    }

    /**
     * Photos can be dragged left or right to reorder them; swiping is disabled.
     */
    private val simpleCallback = object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, // Drag directions
        0 // Swipe directions (none)
    ) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val fromPosition = viewHolder.bindingAdapterPosition
            val toPosition = target.bindingAdapterPosition
            // After the swap, each photo whose index no longer equals its sequence takes the index
            // as its new sequence and is marked unsynchronized. Dragging position 0 to position 1
            // changes both items.
            Collections.swap(listImages, fromPosition, toPosition)

            listImages.forEachIndexed { index, photoItem ->
                if(photoItem.sequence != index) {
                    photoItem.sequence = index
                    photoItem.isSynchronized = false
                }
            }

            // Only the moved item is signalled to the adapter, and returning true accepts the
            // move.
            recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // No-op
        }
    }

    companion object {
        /**
         * Bundle key under which the outlet location click passes the serialized LocationDomain to
         * the map screen.
         */
        const val NEW_LOCATION_KEY = "NEW_LOCATION_KEY"
    }
}
