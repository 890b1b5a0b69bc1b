/*
 * Runs the screen for a visit in progress or a finished visit. It finds the visit id, loads the
 * visit and its customer, and shows the name, check-in time, images and a live or fixed duration.
 * It also hosts child fragments for products, documentation, resume and discussion. The loaded
 * UploadVisitCustomerDomain in visitUpload is the state that every handler reads; until it arrives
 * the root view stays hidden and the checkout button does nothing. Checkout copies histories and
 * input text into the visit and validates it, then either opens a dialog pointing at the missing
 * part or saves, queues and uploads the visit and leaves. Back presses go through a confirmation
 * dialog until shouldInterceptBackPress is cleared, and in read mode the editing controls are
 * hidden and checkout just closes the screen.
 */
package com.torritia.parangphapros.ui.visit.checkin

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.model.GlideUrl
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.GsonUtils
import com.torritia.parangphapros.data.utils.ImageUtils
import com.torritia.parangphapros.databinding.FragmentCheckInBinding
import com.torritia.parangphapros.domain.enumeration.VisitValidationStatus
import com.torritia.parangphapros.domain.model.History
import com.torritia.parangphapros.domain.model.ImageDomain
import com.torritia.parangphapros.domain.model.UploadVisitCustomerDomain
import com.torritia.parangphapros.extension.datastore
import com.torritia.parangphapros.ui.documentation.Documentation
import com.torritia.parangphapros.ui.documentation.DocumentationFragment
import com.torritia.parangphapros.ui.documentation.DocumentationViewModel
import com.torritia.parangphapros.ui.survey.SurveyActivity
import com.torritia.parangphapros.ui.visit.TempVisitViewModel
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.ui.visit.checkin.product.ProductVisitFragment
import com.torritia.parangphapros.ui.visit.checkin.visitDataInput.CheckInDataInputViewModel
import com.torritia.parangphapros.ui.visit.checkin.visitDataInput.implementation.CustomerDiscussionFragment
import com.torritia.parangphapros.ui.visit.checkin.visitDataInput.implementation.VisitResumeFragment
import com.torritia.parangphapros.utils.GlideUrlUtils
import com.torritia.parangphapros.utils.GlideUtils
import com.torritia.parangphapros.utils.TotalUploadHolder
import com.torritia.parangphapros.utils.UploadCounter
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.showAlignTop
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull
import you.thiago.carouselview.CarouselView
import you.thiago.carouselview.ImageListener

@AndroidEntryPoint
class CheckInFragment : Hilt_CheckInFragment() {
    internal lateinit var binding: FragmentCheckInBinding
    /**
     * Scoped to this fragment; it loads the visit, history and validation data and runs the
     * checkout validation and persistence calls.
     */
    internal val viewModel: CheckInViewModel by viewModels()

    internal val tempVisitViewModel: TempVisitViewModel by viewModels()
    internal lateinit var visitActivity: VisitActivity
    /**
     * Newest history entry from the history LiveData, that is index 0 of the last non-empty list;
     * it is also pushed to the activity view model.
     */
    private var currentHistory: History? = null
    /**
     * Copy of the last non-empty history list; getDataToUpload writes it into the visit as its
     * histories before validation.
     */
    private val listHistory = arrayListOf<History>()
    /**
     * Lazily started ticker for the elapsed-time label. It is replaced with a fresh lazy job on
     * pause and stop, because a cancelled job cannot be started again.
     */
    private var timeElapseJob: Job? = null
    /**
     * Null until getVisitWithDeletedImage succeeds; the checkout, edit, location and history
     * handlers all read it and degrade to null or default values before then.
     */
    internal var visitUpload: UploadVisitCustomerDomain? = null
    /**
     * Filled by getImage with one entry per customer image, so a carousel position indexes it
     * directly.
     */
    private val listImageUrl = arrayListOf<GlideUrl>()
    private var glide: RequestManager? = null
    /**
     * While true, the back callback shows openDialogBack; every exit path clears it first so the
     * next back press really leaves.
     */
    internal var shouldInterceptBackPress = true
    internal val documentationViewModel: DocumentationViewModel by activityViewModels()
    internal val checkInDataInputViewModel: CheckInDataInputViewModel by activityViewModels()

    /**
     * The last several keys are state tags passed to openDialog to pick the positive button's
     * action; the first three are bundle keys for navigation.
     */
    companion object {
        const val VISIT_OBJECT = "visit"
        const val VISIT_ID = "visit_id"
        const val CUSTOMER_NAME = "customer_name"
        const val CUSTOMER_DATA = "CUSTOMER_DATA"
        const val VISIT_RESUME = "VISIT_RESUME"
        const val CUSTOMER_DISCUSSION = "CUSTOMER_DISCUSSION"
        const val OPEN_DOCUMENTATION = "OPEN_DOCUMENTATION"
        const val SURVEY = "SURVEY"
        const val UPLOAD_DATA = "UPLOAD_DATA"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCheckInBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity == null) return
        // An explicit visit date from the arguments overrides the view model's date only when it
        // is non-blank.
        val visitDate = arguments?.getString("VISIT_DATE", "")
        if (!visitDate.isNullOrBlank()) {
            viewModel.date = visitDate
        }
        // Reading the delegated property makes the ViewModel get created now rather than on first
        // real use.
        tempVisitViewModel
        glide = GlideUtils.provideGlideInstance(this)

        // Hidden until the visit loads, so no half-filled layout is shown;
        // getVisitWithDeletedImage makes it visible again.
        binding.root.visibility = View.GONE

        // Assumes the host is VisitActivity; the cast throws otherwise.
        visitActivity = activity as VisitActivity
        visitActivity.documentationHelper =
            Documentation(
                documentationViewModel,
                visitActivity.navController
            )

        initView(savedInstanceState)
        subscribeToObserver()
        // Only creates the lazy timer job; onResume is what starts it.
        initElapseTimeJob()

        viewLifecycleOwner.lifecycleScope.launch {
            var selectedVisitId = visitActivity.viewModel.visitId
            // A visit id already chosen in the activity wins over the stored one.
            if (selectedVisitId == null) {
                // Fall back to the visit id kept from the last check-in
                selectedVisitId = context?.datastore?.data?.firstOrNull()
                    ?.get(DataStoreUtils.CURRENT_CHECK_IN_VISIT_ID_KEY)?.toLong()
                // Writes the recovered id back to the activity so the other screens it opens see
                // the same visit.
                if (selectedVisitId != null) {
                    visitActivity.viewModel.visitId = selectedVisitId
                }
            }

            // Must complete before reading isCustomerNoEdit on the next line, which depends on the
            // loaded setting.
            viewModel.getCustomerEditSetting()

            binding.ivEditCustomer.isVisible = !viewModel.isCustomerNoEdit
            if (selectedVisitId != null) {
                // The resolved id is stored again so that a later re-creation of the screen can
                // recover it through the fallback above.
                context?.let { context ->
                    DataStoreUtils.write(
                        context,
                        DataStoreUtils.CURRENT_CHECK_IN_VISIT_ID_KEY,
                        selectedVisitId.toString()
                    )
                }
                // Loads the visit itself and the history list for the same id in parallel; the
                // history arrives through the observer set up in subscribeToObserver.
                getVisitWithDeletedImage(selectedVisitId)
                viewModel.getHistoryByDate(selectedVisitId)
            }
        }

        visitActivity.preventCloseResultByBackPressed = false
    }

    private fun initView(savedInstanceState: Bundle?) {
        binding.ivBackgroundBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.btnCheckOut.setOnClickListener {
            // In read mode the button only closes the screen, clearing the flags first so the back
            // callback lets the press through.
            if (visitActivity.viewModel.isReadMode) {
                visitActivity.preventCloseResultByBackPressed = false
                shouldInterceptBackPress = false
                visitActivity.onBackPressed()
            } else {
                // Does nothing while the visit has not loaded yet.
                visitUpload?.let { visitUpload ->
                    lifecycleScope.launch {
                        getDataToUpload(visitUpload)
                    }
                }
            }
        }
        binding.btnCancelCheckOut.setOnClickListener {
            openDialogCancelCheckIn()
        }
        binding.tvShowHistory.setOnClickListener {
            toVisitHistoryFragment()
        }
        binding.rlLocationDetail.setOnClickListener {
            val visitJson = GsonUtils.gsonParser.toJson(visitUpload?.visit)
            val bundle = bundleOf(
                VISIT_OBJECT to visitJson,
                "VISIT_DATE" to viewModel.date
            )
            visitActivity.toVisitLocationDetail(bundle)
        }
        binding.rlCustomerData.setOnClickListener {
            visitActivity.toCustomerListFragment()
        }
        binding.rlSurveyData.setOnClickListener {
            toSurveyActivity()
        }
        binding.ivEditCustomer.setOnClickListener {
            val customerJson = GsonUtils.gsonParser.toJson(visitUpload?.visit)
            val bundle = bundleOf("customer" to customerJson)
            visitActivity.toEditCustomer(bundle)
        }
        binding.ivWarning.setOnClickListener {
            showWarningBalloon()
        }

        // Bound to the view lifecycle, so the callback is removed with the view. When interception
        // is off it disables itself and re-dispatches the press, so the activity's normal back
        // handling runs instead of this callback again.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (shouldInterceptBackPress) {
                        openDialogBack()
                    } else {
                        isEnabled = false
                        activity?.onBackPressed()
                    }
                }
            }
        )
        // Child fragments are added only on first creation; after a restore the fragment manager
        // already brings them back, and adding them again would create duplicates.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.containerProduct, ProductVisitFragment())
                replace(R.id.containerDocumentation, DocumentationFragment())
                replace(R.id.containerResume, VisitResumeFragment())
                replace(R.id.containerDiscussion, CustomerDiscussionFragment())
            }.commit()
        }
    }

    private fun toSurveyActivity() {
        val intent = Intent(requireContext(), SurveyActivity::class.java)
        // The survey screen gets the visit id, the check-in customer as JSON, the token and the
        // read-mode flag as extras.
        val customerJson = GsonUtils.gsonParser.toJson(visitActivity.viewModel.checkInCustomer)
        intent.putExtra("visit_id", visitActivity.viewModel.visitId)
        intent.putExtra("customer_domain", customerJson)
        intent.putExtra("token", visitActivity.token)
        intent.putExtra("IS_READ_MODE", visitActivity.viewModel.isReadMode)
        startActivity(intent)
    }

    private fun getVisitWithDeletedImage(visitId: Long) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the first emission is used; Loading or Error results leave visitUpload null and
            // the screen hidden.
            viewModel.getVisitByIdWithDeletedImage(visitId).firstOrNull().also {
                if (it is Resource.Success) {
                    it.data?.let { uploadDomain ->
                        val visitDomain = uploadDomain as UploadVisitCustomerDomain
                        // Sets the shared state before anything else, because setContentView,
                        // getImage and the timer loop all read visitUpload.
                        visitUpload = visitDomain
                        visitActivity.viewModel.checkInCustomer = visitDomain.customer
                        visitActivity.viewModel.addVisit(visitDomain.visit)
                        withContext(Dispatchers.Main) {
                            binding.root.isVisible = true
                        }
                        visitWithDeletedImage().getDocumentationByVisitId()
                        // Runs after visitUpload is set; setReadModeView then overrides the
                        // visibility and labels that setContentView applied.
                        setContentView()
                        if (visitActivity.viewModel.isReadMode) {
                            setReadModeView()
                        }
                        // Suspends while collecting the validation flow; each emission updates the
                        // photo and signature validity.
                        getDocumentationValidation(visitId, visitDomain)
                    }
                }
            }
        }
    }

    /**
     * Picks the live ticker for a visit in progress or a one-shot duration for a finished
     * read-only visit; either way the job is created lazily and not started.
     */
    private fun initElapseTimeJob() {
        if (visitActivity.viewModel.isReadMode) {
            getElapseTimeReadMode()
        } else {
            getElapseTime()
        }
    }

    private fun getElapseTime() {
        // Runs off the main thread and loops until cancelled, updating the label once per second
        // after a start time exists.
        timeElapseJob = lifecycleScope.launch(Dispatchers.IO, CoroutineStart.LAZY) {
            while (isActive) {
                if (visitUpload?.visit?.startVisitTime != null) {
                    val startVisitTime = visitUpload?.visit?.startVisitTime
                    val millis = DateUtils.getDateTimeFromString(startVisitTime!!)
                    // Elapsed milliseconds since check-in, split into hours plus the leftover
                    // minutes and seconds. Example: 3,725,000 ms gives 1 hour, 62 − 60 = 2 minutes
                    // and 3725 − 3720 = 5 seconds, shown as "01 : 02 : 05".
                    val elapse = Instant.now().toEpochMilli() - millis
                    val hours = TimeUnit.MILLISECONDS.toHours(elapse)
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(elapse) -
                            TimeUnit.HOURS.toMinutes(
                                TimeUnit.MILLISECONDS.toHours(
                                    elapse
                                )
                            )
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(elapse) -
                            TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(
                                    elapse
                                )
                            )
                    withContext(Dispatchers.Main) {
                        setElapseTimeText(hours, minutes, seconds)
                    }
                    // The delay is inside the if block, so the one-second pause applies only to
                    // iterations that updated the label.
                    delay(1000)
                }
            }
        }
    }

    private fun getElapseTimeReadMode() {
        timeElapseJob = lifecycleScope.launch(Dispatchers.IO, CoroutineStart.LAZY) {
            while (isActive) {
                // Needs both timestamps; the duration is end minus start, so it is fixed for a
                // finished visit.
                if (visitUpload?.visit?.startVisitTime != null && visitUpload?.visit?.endVisitTime != null) {
                    val startVisitTime = visitUpload?.visit?.startVisitTime
                    val endVisitTime = visitUpload?.visit?.endVisitTime
                    val startTime = DateUtils.getDateTimeFromString(startVisitTime!!)
                    val endTime = DateUtils.getDateTimeFromString(endVisitTime!!)
                    // Example: a start at 09:00:00 and an end at 10:15:30 give 4,530,000 ms, which
                    // is 1 h, 75 − 60 = 15 min and 4530 − 4500 = 30 s.
                    val elapse = endTime - startTime
                    val hours = TimeUnit.MILLISECONDS.toHours(elapse)
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(elapse) -
                            TimeUnit.HOURS.toMinutes(
                                TimeUnit.MILLISECONDS.toHours(
                                    elapse
                                )
                            )
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(elapse) -
                            TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(
                                    elapse
                                )
                            )
                    withContext(Dispatchers.Main) {
                        setElapseTimeReadModeText(hours, minutes, seconds)
                    }
                    // A finished visit has a fixed duration, so one update is enough
                    timeElapseJob?.cancel()
                }
            }
        }
    }

    /**
     * Zero-pads each part to at least two digits; larger values keep all their digits, so 5, 7, 9
     * gives "05 : 07 : 09" and 120 hours gives "120".
     */
    internal fun getTimeString(hour: Long, minute: Long, second: Long): String {
        return buildString {
            append(if (hour < 10) "0$hour" else "$hour")
            append(" : ")
            append(if (minute < 10) "0$minute" else "$minute")
            append(" : ")
            append(if (second < 10) "0$second" else "$second")
        }
    }

    private suspend fun getDocumentationValidation(
        visitId: Long,
        data: UploadVisitCustomerDomain
    ) {
        // Suspends for as long as the validation flow keeps emitting, so anything placed after
        // this call in the same coroutine waits for it.
        viewModel.getDocumentationValidation(visitId)
            .collect(DocumentationValidationCollector(this, data))
    }

    private fun setContentView() {
        // Every field is read from visitUpload and the not-null assertions assume a loaded visit
        // with a customer and a start time.
        if (visitUpload != null) {
            binding.tvCustomerName.text = visitUpload?.visit!!.customer.name
            // The check-in time is parsed to epoch millis and shown as 24-hour hours and minutes
            // in the device's time zone.
            val dtf = DateTimeFormatter.ofPattern("HH:mm")
            binding.tvCheckInTime.text = resources.getString(
                R.string.check_in_time,
                dtf.format(
                    Instant.ofEpochMilli(
                        DateUtils.getDateTimeFromString(
                            visitUpload?.visit?.startVisitTime!!
                        )
                    )
                        .atZone(ZoneId.systemDefault())
                )
            )
            // The warning icon appears only when the radius flag is explicitly false; a null flag
            // keeps it hidden.
            binding.ivWarning.isVisible = visitUpload?.visit?.okCheckInRadius == false
            getImage(binding.ivCustomer)
            // Shows the edit icon for this customer flag even when the edit setting hid it earlier
            // in onViewCreated.
            if (visitUpload?.customer?.isNoo == true) {
                binding.ivEditCustomer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The progress bar and the two action buttons swap, so checkout cannot be tapped again while
     * one is running.
     */
    private fun showProgressBar() {
        binding.progressBar.isVisible = true
        binding.btnCheckOut.isVisible = false
        binding.btnCancelCheckOut.isVisible = false
    }

    private fun hideProgressBar() {
        binding.progressBar.isVisible = false
        binding.btnCheckOut.isVisible = true
        binding.btnCancelCheckOut.isVisible = true
    }

    /**
     * Read mode removes editing and cancel controls and relabels checkout, whose click handler
     * then only closes the screen.
     */
    private fun setReadModeView() {
        binding.apply {
            ivEditCustomer.isVisible = false
            btnCancelCheckOut.isVisible = false
            separatorBtnCancelCheckOut.isVisible = false
            btnCheckOut.text = "Tutup"
        }
    }

    /**
     * The balloon sits above the warning icon, closes on its own after 3000 ms and is tied to the
     * view lifecycle so it does not outlive the view.
     */
    private fun showWarningBalloon() {
        val warningBalloon =
            Balloon.Builder(requireContext())
                .setWidth(BalloonSizeSpec.WRAP)
                .setHeight(BalloonSizeSpec.WRAP)
                .setText("Lokasi check-in salah!")
                .setTextColorResource(android.R.color.white)
                .setTextSize(12F)
                .setPaddingTop(7)
                .setPaddingBottom(7)
                .setPaddingLeft(20)
                .setPaddingRight(20)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowSize(10)
                .setArrowPosition(0.5f)
                .setCornerRadius(10f)
                .setBackgroundColorResource(R.color.red_snackbar)
                .setLifecycleOwner(viewLifecycleOwner)
                .setAutoDismissDuration(3000L)
                .setMarginRight(10)
                .build()
        binding.ivWarning.showAlignTop(warningBalloon)
    }

    /**
     * Merges the screen's state into the visit before validation: the history copy and the current
     * resume and discussion values from the shared input view model. The customer is then copied
     * from the visit onto the upload object.
     */
    internal suspend fun getDataToUpload(visitUpload: UploadVisitCustomerDomain) {
        showProgressBar()
        visitUpload.visit!!.apply {
            histories = listHistory.toList()
            visitResume = checkInDataInputViewModel.resume.value
            customerDiscussion = checkInDataInputViewModel.customerDiscussion.value
        }
        visitUpload.customer = visitUpload.visit?.customer
        val validationResponse = viewModel.validateVisit(
            visitUpload
        )
        handleValidateVisitResponse(visitUpload, validationResponse)
    }

    private suspend fun handleValidateVisitResponse(
        visitUpload: UploadVisitCustomerDomain,
        validationResponse: VisitValidationStatus
    ) {
        // Each invalid status hides the progress bar and opens a dialog whose state tag decides
        // where the positive button leads; only VALID goes on to persist the visit.
        when (validationResponse) {
            VisitValidationStatus.CUSTOMER_DATA_NOT_VALID -> {
                hideProgressBar()
                openDialog(
                    "Anda harus melengkapi data toko sebelum melakukan check-out.",
                    "Lengkapi data",
                    CUSTOMER_DATA
                )
            }

            VisitValidationStatus.SIGNATURE_NOT_VALID -> {
                hideProgressBar()
                openDialog(
                    "Anda harus melengkapi Tanda Tangan Pelanggan sebelum melakukan check-out.",
                    "Lengkapi data",
                    OPEN_DOCUMENTATION
                )
            }

            VisitValidationStatus.DOCUMENT_PHOTO_NOT_VALID -> {
                hideProgressBar()
                openDialog(
                    "Anda harus melengkapi Foto Kegiatan sebelum melakukan check-out.",
                    "Lengkapi data",
                    OPEN_DOCUMENTATION
                )
            }

            VisitValidationStatus.CHECK_IN_RESUME_NOT_VALID -> {
                hideProgressBar()
                openDialog(
                    "Anda harus mengisi Ringkasan Kunjungan sebelum melakukan check-out.",
                    "Isi ringkasan kunjungan",
                    VISIT_RESUME
                )
            }

            VisitValidationStatus.CHECK_IN_DISCUSSION_NOT_VALID -> {
                hideProgressBar()
                openDialog(
                    "Anda harus mengisi Diskusi Pelanggan sebelum melakukan check-out.",
                    "Isi diskusi pelanggan",
                    CUSTOMER_DISCUSSION
                )
            }

            VisitValidationStatus.SURVEY_NOT_VALID -> {
                hideProgressBar()
                openDialog(
                    "Anda harus mengisi survey sebelum melakukan check-out.",
                    "Isi survey",
                    SURVEY
                )
            }

            VisitValidationStatus.VALID -> {

                // One timestamp is used for both the visit's end time and the newest history
                // entry, so the two match.
                val endVisitTime = DateUtils.getCurrentDateTimeAsString()
                with(visitUpload.visit!!) {
                    status = "VISITED"
                    this.endVisitTime = endVisitTime

                    // With no histories, the view model sets the end time by itself, using a
                    // second timestamp taken here.
                    if (histories.isNotEmpty()) {
                        histories[0].endVisitTime = endVisitTime
                        viewModel.updateHistory(histories[0])
                    } else {
                        val currentTime = DateUtils.getCurrentDateTimeAsString()
                        viewModel.updateHistoryEndVisitTime(currentTime)
                    }
                }

                // Documentation is updated on the IO dispatcher and finishes before the upload
                // count and the visit update.
                withContext(Dispatchers.IO) {
                    viewModel.updateVisitDocumentation(visitUpload)
                }
                val countUpload = UploadCounter.countUpload(
                    visitUpload.customer!!,
                    visitUpload.visit,
                    visitUpload.documentationSignature,
                    visitUpload.documentationPhoto
                )
                // A null running total counts as 0; for example, a null total plus 4 gives 4 and 4
                // plus 3 gives 7.
                TotalUploadHolder.totalUpload = (TotalUploadHolder.totalUpload ?: 0) + countUpload
                // Both joins make the visit update and the waiting-upload insert finish, in this
                // order, before the background upload starts.
                viewModel.updateVisit(visitUpload.visit!!).join()
                viewModel.insertWaitingUpload(visitUpload).join()
                viewModel.uploadVisitInBackground(visitActivity.token, visitUpload)
                hideProgressBar()
                // Clears both flags before the back press so the callback passes it through and
                // the screen closes instead of opening the leave dialog.
                visitActivity.preventCloseResultByBackPressed = false
                shouldInterceptBackPress = false
                visitActivity.onBackPressed()
            }

            else -> {}
        }
    }

    private fun toVisitHistoryFragment() {
        // A missing visit id is sent as 0.
        val bundle = bundleOf(
            CUSTOMER_NAME to visitUpload?.visit?.customer?.name,
            VISIT_ID to (visitUpload?.visit?.visitId ?: 0L)
        )
        visitActivity.toVisitHistoryFragment(bundle)
    }

    /**
     * Loads the image at the carousel position from listImageUrl. URLs containing "api" are loaded
     * as the GlideUrl object built in getImage with the token, and all others by their plain
     * string; an empty list loads an empty path.
     */
    private val customerImageListener =
        ImageListener { position, imageView ->
            imageView.scaleType =
                ImageView.ScaleType.FIT_CENTER
            if (visitUpload != null) {
                glide?.let { glide ->
                    if (listImageUrl.isNotEmpty()) {
                        val url = listImageUrl[position].toStringUrl()
                        if (url.contains("api")) {
                            glide.load(listImageUrl[position]).into(imageView)
                        } else {
                            glide.load(url).into(imageView)
                        }
                    } else {
                        glide.load("").into(imageView)
                    }
                }
            }
        }

    /**
     * Rebuilds listImageUrl from the customer's images each time. A relative uri containing "api"
     * gets ImageUtils.BASE_URL prepended and is wrapped with the token, and any other uri is used
     * as it is.
     */
    private fun getImage(ivCustomerImage: CarouselView) {
        if (visitUpload != null) {
            listImageUrl.clear()
            val imageList = visitUpload!!.visit!!.customer.images
            if (visitUpload!!.visit!!.customer.images.isNotEmpty()) {
                ivCustomerImage.isVisible = true
                for (img: ImageDomain in imageList) {
                    if (img.uri.contains("api")) {
                        val imgUrl = ImageUtils.BASE_URL + img.uri
                        listImageUrl.add(
                            GlideUrlUtils.createGlideUrl(
                                imgUrl,
                                visitActivity.token
                            )
                        )
                    } else {
                        listImageUrl.add(GlideUrl(img.uri))
                    }
                }
            } else {
                ivCustomerImage.isVisible = false
            }
            // The page count equals the number of customer images, which matches listImageUrl
            // because each image adds exactly one entry.
            ivCustomerImage.setImageListener(customerImageListener)
            ivCustomerImage.pageCount = imageList.size
        }
    }

    override fun onResume() {
        super.onResume()
        // Starts the lazy job that was created in onViewCreated or in the last onPause or onStop;
        // start has no effect on a job that is already running.
        timeElapseJob?.start()
    }

    override fun onPause() {
        super.onPause()
        // Stops the ticker while the screen is not in the foreground and prepares a new lazy job
        // for the next onResume.
        timeElapseJob?.cancel()
        initElapseTimeJob()
    }

    override fun onStop() {
        super.onStop()
        timeElapseJob?.cancel()
        initElapseTimeJob()
    }

    override fun onDestroy() {
        super.onDestroy()
        timeElapseJob?.cancel()
    }

    /**
     * Builds a two-button dialog from a custom layout. The positive button acts according to state
     * and then always dismisses the dialog, and the negative button only dismisses it.
     */
    private fun openDialog(warningText: String, positiveButtonText: String, state: String) {
        val dialog = activity?.let { AlertDialog.Builder(it).create() }
        val dialogCancelCurrentVisit =
            layoutInflater.inflate(R.layout.dialog_cancel_current_visit, null)

        dialogCancelCurrentVisit.findViewById<TextView>(R.id.btnNegative).apply {
            text = "Batal"
            setOnClickListener { dialog?.dismiss() }
        }

        dialogCancelCurrentVisit.findViewById<Button>(R.id.btnPositive).apply {
            text = positiveButtonText
            setOnClickListener {
                when (state) {
                    CUSTOMER_DATA -> {
                        // Sends the visit as JSON under "customer", the same payload the edit icon
                        // uses.
                        val customerJson = GsonUtils.gsonParser.toJson(visitUpload?.visit)
                        val bundle = bundleOf("customer" to customerJson)
                        visitActivity.toEditCustomer(bundle)
                    }

                    VISIT_RESUME -> {
                        val bundle = bundleOf(
                            "VISIT_ID_KEY" to (visitUpload?.visit?.visitId ?: 0L)
                        )
                        visitActivity.toBottomSheetVisitResumeFragment(bundle)
                    }

                    CUSTOMER_DISCUSSION -> {
                        val bundle = bundleOf(
                            "VISIT_ID_KEY" to (visitUpload?.visit?.visitId ?: 0L)
                        )
                        visitActivity.toBottomSheetCustomerDiscussionFragment(bundle)
                    }

                    SURVEY -> toSurveyActivity()

                    OPEN_DOCUMENTATION -> {}
                }
                dialog?.dismiss()
            }
        }

        dialogCancelCurrentVisit.findViewById<TextView>(R.id.tvWarning).apply {
            text = warningText
        }

        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setView(dialogCancelCurrentVisit)
        dialog?.show()
    }

    /**
     * The positive button reverts the check-in and leaves the screen, and the subtitle names the
     * customer, or uses an empty name before the visit has loaded.
     */
    private fun openDialogCancelCheckIn() {
        val dialog = activity?.let { AlertDialog.Builder(it).create() }
        val dialogCancelCheckIn =
            layoutInflater.inflate(R.layout.dialog_cancel_check_in, null)

        dialogCancelCheckIn.findViewById<TextView>(R.id.btnNegative)
            .setOnClickListener { dialog?.dismiss() }
        dialogCancelCheckIn.findViewById<Button>(R.id.btnPositive)
            .setOnClickListener {
                revertVisit()
                dialog?.dismiss()
            }

        dialogCancelCheckIn.findViewById<TextView>(R.id.tvSubtitle).apply {
            text = resources.getString(
                R.string.cancel_check_in_subtitle,
                visitUpload?.visit?.customer?.name ?: ""
            )
        }

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setView(dialogCancelCheckIn)
        dialog?.show()
    }

    /**
     * The positive button clears interception and then triggers back, so the callback now passes
     * the press through and the screen closes.
     */
    internal fun openDialogBack() {
        val dialog = activity?.let { AlertDialog.Builder(it).create() }
        val dialogCancelCheckIn =
            layoutInflater.inflate(R.layout.dialog_cancel_red_button_no_title, null)

        dialogCancelCheckIn.findViewById<TextView>(R.id.btnNegative).apply {
            text = "Tetap di sini"
            setOnClickListener { dialog?.dismiss() }
        }

        dialogCancelCheckIn.findViewById<Button>(R.id.btnPositive).apply {
            text = "Saya mengerti"
            setOnClickListener {
                shouldInterceptBackPress = false
                activity?.onBackPressed()
                dialog?.dismiss()
            }
        }

        dialogCancelCheckIn.findViewById<TextView>(R.id.tvWarning).text =
            dialogCancelCheckIn.resources.getString(R.string.on_back_check_in)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setView(dialogCancelCheckIn)
        dialog?.show()
    }

    /**
     * Runs the revert on IO and only afterwards, back on the main thread, clears the flags and
     * leaves, so the screen closes after the revert has finished.
     */
    private fun revertVisit() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                revertVisitCoroutine()
            }
            visitActivity.preventCloseResultByBackPressed = false
            shouldInterceptBackPress = false
            visitActivity.onBackPressed()
        }
    }

    private fun subscribeToObserver() {
        // Only a non-empty success result replaces the current history and the list copy; empty,
        // loading and error results keep the previous values.
        viewModel.history.observe(viewLifecycleOwner, { resource ->
            when (resource) {
                is Resource.Success -> {
                    resource.data?.let {
                        if (it.isNotEmpty()) {
                            currentHistory = resource.data[0]
                            visitActivity.viewModel.setHistory(currentHistory)
                            listHistory.clear()
                            listHistory.addAll(it)
                        }
                    }
                }

                is Resource.Loading -> {}

                is Resource.Error -> {}

                else -> Unit
            }
        })
    }
}
