/*
 * Shows one image-type survey question: it loads any saved response into surveyItem, then renders
 * the numbered title, a progress bar, a horizontal image list and the next/done button.
 * onViewCreated subscribes to viewModel.takeImageState and requests the response. onGetResponse or
 * onGetResponseAlreadyExecuted then calls setView and setButtonListener. The add-image card calls
 * surveyActivity.toSurveyBottomSheetFragment, and the chosen string comes back through
 * takeImageState to start the camera or the gallery launcher. New pictures are appended to
 * surveyItem.surveyImages, while deletions only set isDeleted, so the adapter is always fed the
 * non-deleted subset.
 */
package com.torritia.parangphapros.ui.survey.surveyType

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torritia.camera.CameraActivity
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.databinding.FragmentSurveyImageBinding
import com.torritia.parangphapros.domain.model.survey.SurveyImageDomain
import com.torritia.parangphapros.domain.model.survey.SurveyResponseDomain
import com.torritia.parangphapros.ui.BaseActivity
import com.torritia.parangphapros.ui.survey.BaseSurveyFragment
import com.torritia.parangphapros.ui.survey.SurveyActivity
import com.torritia.parangphapros.ui.survey.surveyType.adapter.DeleteImageCallback
import com.torritia.parangphapros.ui.survey.surveyType.adapter.SurveyImageAdapter
import com.torritia.parangphapros.utils.CameraUtils
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SurveyImageFragment : BaseSurveyFragment() {

    /**
     * Created on the first setView call and reused on later calls, so the delete listener and
     * token are set once.
     */
    private var surveyImageAdapter: SurveyImageAdapter? = null
    /**
     * Holds the file that the next addPicture call turns into an image entry. The camera result
     * path sets it, and createImageFile sets it for gallery copies.
     */
    private var currentPhotoFile: File? = null
    /**
     * Null until onCreateView runs, so every access goes through a safe call.
     */
    var binding: FragmentSurveyImageBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSurveyImageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Work only starts when the fragment has a host activity. getResponse ends in one of the
        // two response callbacks, which both build the view.
        if (activity != null) {
            surveyActivity = activity as SurveyActivity
            subscribeToObserver()
            getResponse()
        }
    }

    /**
     * Only the first response entry is used. Its optionTitle becomes the answer text, and for each
     * of its options the first question option with the same optionId is marked selected. Its
     * images replace surveyImages. A non-success or empty resource skips all of this but still
     * builds the view.
     */
    override suspend fun onGetResponse(resource: Resource<List<SurveyResponseDomain>>) {
        if (resource is Resource.Success) {
            val response = resource.data
            if (!response.isNullOrEmpty()) {
                surveyItem?.apply {
                    surveyAnswerText = response[0].optionTitle
                    response[0].options.forEach { option ->
                        surveyQuestionOptions?.filter { it.optionId == option.id }
                            ?.let { option ->
                                if (option.isNotEmpty()) option[0].isSelected = true
                            }
                    }
                    surveyImages = response[0].images
                }
            }
        }
        // setView and setButtonListener touch views, so they are dispatched to the main thread
        // from this suspend function.
        withContext(Dispatchers.Main) {
            setView()
            setButtonListener()
        }
    }

    override fun onGetResponseAlreadyExecuted() {
        setView()
        setButtonListener()
    }

    private fun setView(){
        binding?.apply {
            setProgress()
            if (surveyImageAdapter == null){
                surveyImageAdapter = SurveyImageAdapter(this@SurveyImageFragment).apply {
                    setOnDeleteListener(onDeleteImageCallback)
                    setToken(viewModel.token)
                }
            }
            tvTitle.text = StringBuilder("Isi Survey")
            // currentProgress is zero-based, so a currentProgress of 2 shows "3. " before the
            // title.
            val position = viewModel.currentProgress + 1
            // Required questions pass the numbered title through setMandatoryQuestion with the
            // red_snackbar color, while optional ones get the plain numbered title.
            if (surveyItem?.surveyQuestionDomain?.required == true){
                tvQuestion.text = setMandatoryQuestion(
                    "$position. ${
                        surveyItem?.surveyQuestionDomain?.title ?: ""
                    }",
                    ContextCompat.getColor(requireContext(), R.color.red_snackbar)
                )
            }else{
                tvQuestion.text = StringBuilder(
                    "$position. ${
                        surveyItem?.surveyQuestionDomain?.title ?: ""
                    }"
                )
            }
            rvImage.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                setHasFixedSize(true)
                adapter = surveyImageAdapter
            }
            // Refills the adapter with the current non-deleted images each time the view is set
            // up.
            surveyItem?.surveyImages?.let { setImageToAdapter(it) }
            cvAddImage.setOnClickListener {
                surveyActivity?.toSurveyBottomSheetFragment()
            }
            // On the last question the button shows the done text and icon; for example,
            // currentProgress 4 of surveyItemSize 5 counts as last. Every other question shows the
            // next text and icon.
            if (viewModel.currentProgress == viewModel.surveyItemSize - 1){
                val img = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_survey_done)
                binding?.tvButton?.text = context?.getString(R.string.survey_done)
                binding?.ivButton?.apply {
                    setImageDrawable(img)
                }
            }else{
                val img = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_survey_next)
                binding?.tvButton?.text = context?.getString(R.string.next)
                binding?.ivButton?.apply {
                    setImageDrawable(img)
                }
            }
            btnNext.setOnClickListener { onNextQuestion() }
            ivBack.setOnClickListener { surveyActivity?.onBackPressed() }
        }
    }


    /**
     * Deletion is soft. The entry found by indexOf (equality) is flagged isDeleted and stays in
     * surveyImages, and the adapter is refilled without it. If nothing matches, the list is only
     * refreshed.
     */
    private val onDeleteImageCallback = object : DeleteImageCallback {
        override fun onDelete(data: SurveyImageDomain) {
            surveyItem?.surveyImages?.apply {
                val index = indexOf(data)
                if (index > -1) get(index).isDeleted = true
                setImageToAdapter(this)
            }
        }
    }

    private fun setProgress() {
        // Worked example: currentProgress 1 with surveyItemSize 4 gives (2 / 4) * 100 = 50, which
        // is then truncated to an Int.
        val progress = ((viewModel.currentProgress + 1).toDouble() / viewModel.surveyItemSize) * 100
        binding?.apply {
            progressBar.progress = progress.toInt()
        }
    }

    private fun takePictureFromCamera() {

        // The camera screen is launched only when checkCameraPermission returns true for the host
        // cast as BaseActivity.
        if (CameraUtils.checkCameraPermission(activity as? BaseActivity)) {
            val intent = Intent(requireActivity(), CameraActivity::class.java)
            launchCameraActivity.launch(intent)
        }
    }

    private fun takePictureFromGallery(){
        launcherGallery.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    /**
     * Any file already at the new path is deleted, so the gallery copy is written into a fresh
     * file.
     */
    private fun createImageFile() {
        val image = CameraUtils.createImageFile(requireContext())
        image?.apply {
            if (exists()) delete()
        }
        currentPhotoFile = image
    }

    private val launchCameraActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data
            // 300 is the result code the camera screen returns on success
            if (resultCode == 300) {
                // The captured image arrives as a URI string extra, and its path becomes
                // currentPhotoFile. If the extra is absent, currentPhotoFile becomes null and
                // addPicture adds nothing.
                val uri = data?.getStringExtra("CameraX Image")?.toUri()
                currentPhotoFile = uri?.path?.let { File(it) }
                addPicture()

            }
        }

    private val launcherGallery =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                // The picked content is copied into a new app file, and that file becomes the
                // image entry. Any exception while opening or copying is shown as a toast instead.
                try {
                    val inputStream = requireActivity().contentResolver.openInputStream(uri)
                    createImageFile()
                    inputStream?.use { input ->
                        currentPhotoFile?.let { file ->
                            FileOutputStream(file).use { output ->
                                input.copyTo(output)
                            }
                        }
                    }
                    addPicture()
                } catch (e: Exception) {
                    Toast.makeText(requireContext(), "Error: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
                }
            }
        }

    private fun addPicture(){
        currentPhotoFile?.apply {
            // New entries start with id 0, no serverId and isSynchronized false.
            val imageDomain = SurveyImageDomain(
                id = 0, imageUri = absolutePath, isSynchronized = false, isDeleted = false, serverId = null
            )
            // surveyImages is replaced by a new concatenated list rather than mutated, and a null
            // list counts as empty.
            surveyItem?.surveyImages = (surveyItem?.surveyImages ?: listOf()) + listOf(imageDomain)
            surveyItem?.surveyImages?.let { setImageToAdapter(it) }
        }
    }

    // Keeps polling the answer state to update the next button and the add-image card
    private fun setButtonListener(){
        // The loop runs on IO until the view lifecycle scope is cancelled. Each pass re-reads
        // surveyItem and switches to Main for view changes.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            while (isActive){
                surveyItem?.apply {
                    // For required questions, Next is clickable and fully opaque only while at
                    // least one non-deleted image exists; otherwise it is dimmed to 0.7 alpha.
                    // Optional questions leave the button as it is.
                    if (surveyQuestionDomain.required){
                        if (surveyImages?.filterNot { it.isDeleted }.isNullOrEmpty()){
                            withContext(Dispatchers.Main){
                                binding?.apply {
                                    btnNext.isClickable = false
                                    btnNext.alpha = 0.7f
                                    tvButton.alpha = 0.7f
                                    ivButton.alpha = 0.7f
                                }
                            }
                        }else{
                            withContext(Dispatchers.Main){
                                binding?.apply {
                                    btnNext.isClickable = true
                                    btnNext.alpha = 1f
                                    tvButton.alpha = 1f
                                    ivButton.alpha = 1f
                                }
                            }
                        }
                    }
                    withContext(Dispatchers.Main){
                        // The add card hides once the non-deleted images reach maxNbOfImage. For
                        // example, a max of 3 with 3 live images hides it, and a null max keeps it
                        // visible.
                        val max = surveyQuestionDomain.maxNbOfImage
                        if (max != null && surveyImages?.filterNot { it.isDeleted }
                                .orEmpty().size >= max) binding?.cvAddImage?.visibility =
                            View.GONE
                        else binding?.cvAddImage?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    fun setImageToAdapter(images: List<SurveyImageDomain>){
        // The adapter gets a new mutable list that holds only entries not flagged as deleted.
        surveyImageAdapter?.setListImage(images.filterNot { it.isDeleted }.toMutableList())
    }

    private fun subscribeToObserver(){
        // Compares the chosen option text with the two fixed labels. The state is reset afterwards
        // so the same choice is not acted on again when the observer receives the value anew.
        viewModel.takeImageState.observe(viewLifecycleOwner){
            it?.let {
                if(it == "Buka kamera") takePictureFromCamera()
                else if(it == "Ambil dari galeri") takePictureFromGallery()
                viewModel.resetImageState()
            }
        }
    }

}
