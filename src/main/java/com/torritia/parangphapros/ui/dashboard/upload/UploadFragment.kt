/*
 * Shows the employee's pending uploads and lets the user send all of them, or a single item,
 * through UploadViewModel.uploadInBackground. While the fragment is started, a lazily started
 * polling job reloads the list into listAllUpload, with deleted-option items first and upload
 * items after, and refreshes the adapter and upload state only when that list changed. Progress
 * comes from MainViewModel.outputWorkInfos: finished entries add up their output counts, and the
 * sum is shown against a total kept in TotalUploadHolder. When every entry has finished,
 * checkIsUploadDone shows a done or failed bubble, then either restores the counters or leaves the
 * view at 100 %. MainViewModel is scoped to the activity, so its isUploading flag lets a recreated
 * view restore the uploading state.
 */
package com.torritia.parangphapros.ui.dashboard.upload

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.data.utils.DeepCopyUtils
import com.torritia.parangphapros.databinding.FragmentUploadBinding
import com.torritia.parangphapros.databinding.LayoutUploadProgressBinding
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadLeaveDomain
import com.torritia.parangphapros.domain.model.retryUpload.RetryUploadVisitCustomerDomain
import com.torritia.parangphapros.extension.datastore
import com.torritia.parangphapros.ui.dashboard.MainActivity
import com.torritia.parangphapros.ui.dashboard.MainViewModel
import com.torritia.parangphapros.ui.dashboard.upload.bottomSheet.BottomSheetVisitDeletedFragment
import com.torritia.parangphapros.utils.TotalUploadHolder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class UploadFragment : Hilt_UploadFragment() {

    /**
     * Scoped to this fragment; it supplies the upload and deleted-option items and starts the
     * background uploads.
     */
    private val viewModel: UploadViewModel by viewModels()

    private lateinit var binding: FragmentUploadBinding
    /**
     * Bound to the same root view as binding, so the progress views are looked up inside this
     * fragment's layout rather than inflated separately.
     */
    private lateinit var layoutUploadProgressBinding: LayoutUploadProgressBinding
    /**
     * Shared with the host activity, so employeeId, isUploading and outputWorkInfos outlive this
     * fragment's view.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Non-null only between onStart and onStop, which keeps at most one polling job alive at a
     * time.
     */
    private var getDataFromRoomJob: Job? = null
    private lateinit var uploadAdapter: UploadAdapter

    /**
     * The four counters hold the pending counts from the last countTotalUpload call; their sum is
     * the fallback total whenever TotalUploadHolder has none.
     */
    private var customerCounter = 0
    private var leaveCounter = 0
    private var imagesCounter = 0
    private var visitCounter = 0
    /**
     * Last value passed to setProgressToView; subscribeToObserver compares against it to skip
     * repeated updates, and it is reset to 0 when a run finishes.
     */
    private var progress: Int = 0
    /**
     * Written only by getData, as deleted-option items followed by upload items; everything else
     * reads it.
     */
    private val listAllUpload = ArrayList<RetryUploadDomain>()
    /**
     * Filled just before uploadInBackground and cleared right after, so each request carries only
     * what that click selected.
     */
    private val listToBeUploaded = ArrayList<RetryUploadDomain>()
    /**
     * Overwritten on every datastore emission collected by readSession; token is passed to each
     * uploadInBackground call.
     */
    var employeeId: Int = 0
    var token: String = ""

    /**
     * getData sets this to false while it compares and replaces listAllUpload and sets it back to
     * true afterwards; isUploaded returns false while it is false.
     */
    private var canModify: Boolean = true

    /**
     * Swaps the arrow icon when the sheet settles expanded or collapsed; dragging and settling
     * states keep the current icon.
     */
    private val bottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int
            ) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    binding.layoutUploadNotEmpty.layoutBottomSheet.ivState
                        .setImageResource(
                            R.drawable.ic_upload_bottomsheet_expand
                        )
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.layoutUploadNotEmpty.layoutBottomSheet.ivState
                        .setImageResource(
                            R.drawable.ic_upload_bottomsheet_collapse
                        )
                }
            }

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float
            ) {
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUploadBinding.inflate(inflater, container, false)
        // Binding the progress layout to binding.root gives its views from the already inflated
        // hierarchy.
        layoutUploadProgressBinding = LayoutUploadProgressBinding.bind(binding.root)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Without a host activity, nothing below runs and the view stays as inflated, with no
        // listeners or data.
        if (activity != null) {
            // Collection is asynchronous, so token and employeeId change whenever the datastore
            // emits, not before this call returns.
            readSession()

            val uploadViewModel = viewModel

            with(binding.layoutUploadNotEmpty.layoutBottomSheet) {
                // Peek height is 300 px and the sheet starts collapsed; the callback keeps the
                // arrow icon in step with later state changes.
                val bottomSheetBehavior = BottomSheetBehavior.from(root)
                bottomSheetBehavior.apply {
                    peekHeight = 300
                    state = BottomSheetBehavior.STATE_COLLAPSED
                    addBottomSheetCallback(bottomSheetCallback)
                }

                uploadAdapter = UploadAdapter().apply {
                    setOnUploadClickListener(object : OnUploadClickListener {
                        override fun onClick(item: RetryUploadDomain) {
                            // The list was cleared at the end of the previous click, so this
                            // request holds only the tapped item; the counters are not recomputed
                            // on this path.
                            listToBeUploaded.add(item)

                            showProgress()
                            mainViewModel.isUploading = true
                            showBubbleState(
                                tvUploadStatusUploadingVisibility = View.VISIBLE,
                                tvUploadStatusDoneVisibility = View.INVISIBLE,
                                tvUploadStatusFailedVisibility = View.INVISIBLE
                            )

                            uploadViewModel.uploadInBackground(
                                token = token,
                                uploads = listToBeUploaded.map { it.toUploadDomain() }
                            )

                            // map has already built the request list, so clearing here affects
                            // only the next click.
                            this@UploadFragment.listToBeUploaded.clear()
                        }
                    })

                    setOnUploadDeletedClickListener(object :
                        OnUploadDeletedClickListener {
                        override fun onClick(item: RetryUploadDomain) {
                            // The bottom sheet is told only the kind of item: leave-plan items map
                            // to LEAVEPLAN and every other item type maps to VISIT.
                            val bundle = Bundle().apply {
                                putString(
                                    "DELETED_TYPE_KEY",
                                    if (item is RetryUploadLeaveDomain) {
                                        BottomSheetVisitDeletedFragment.DeletedType.LEAVEPLAN.name
                                    } else {
                                        BottomSheetVisitDeletedFragment.DeletedType.VISIT.name
                                    })
                            }

                            (activity as? MainActivity)?.toBottomSheetVisitDeletedFragment(
                                bundle
                            )
                        }

                    })
                }
                // Fixed size lets the RecyclerView skip relayout of itself when adapter contents
                // change.
                rvUploadItem.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    setHasFixedSize(true)
                    adapter = uploadAdapter
                }
            }

            with(layoutUploadProgressBinding) {
                // The bar works in percent: max 100, with secondary progress filled to the end and
                // primary progress starting at 0.
                progressBar.apply {
                    this.progress = 0
                    secondaryProgress = 100
                    max = 100
                }
            }

            // Order matters: data and counters are set first, then the upload-all button is wired,
            // and only then are progress updates observed.
            viewLifecycleOwner.lifecycleScope.launch {
                showInitialData()
                setContentView()
                subscribeToObserver()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // The job is created lazily, so start() is required; the null check stops a second start
        // from creating a second poller.
        if (getDataFromRoomJob == null) {
            getDataFromRoomJob = setDataListener()
            getDataFromRoomJob?.start()
        }
    }

    override fun onStop() {
        super.onStop()

        // Cancellation takes effect at the loop's next isActive check or suspension; clearing the
        // field lets the next onStart create a fresh job.
        getDataFromRoomJob?.cancel()
        getDataFromRoomJob = null
    }

    /**
     * Returns true only when listAllUpload was replaced. It returns false when the flow emits
     * nothing, the resource is not Success, its data is null, or the combined content hashes the
     * same as before.
     */
    private suspend fun getData(): Boolean {
        return withContext(Dispatchers.IO) {
            // The view model property is read on the main dispatcher, and only the first value of
            // the upload flow is taken.
            withContext(Dispatchers.Main) {
                viewModel
            }.getUploadItems(mainViewModel.employeeId).firstOrNull()?.let { resource ->
                if (resource is Resource.Success) {
                    resource.data?.let { dataList ->
                        withContext(Dispatchers.IO) {
                            // Deleted-option items are fetched separately and placed ahead of the
                            // upload items in both the hash and the stored list.
                            viewModel.getUploadDeletedItems(mainViewModel.employeeId)
                        }.let { deletedOptionData ->
                            canModify = false
                            // The list is only replaced when its content hash changed
                            val dataListHash = listAllUpload.hashCode()
                            // List hashCode depends on the element hashes and their order, so the
                            // same items in the same order give an equal hash and leave the list
                            // untouched, while a reordered or changed list is replaced.
                            val newDataListHash = (deletedOptionData + dataList).hashCode()
                            // apply returns the comparison result unchanged, and also restores
                            // canModify whether or not the list was replaced.
                            return@withContext (dataListHash != newDataListHash).apply {
                                if (this) {
                                    listAllUpload.apply {
                                        clear()
                                        addAll(deletedOptionData)
                                        addAll(dataList)
                                    }
                                }
                            }.also {
                                canModify = true
                            }
                        }
                    }
                }

                // Reached when the resource is not Success or carries no data.
                return@withContext false
            }
            false
        }
    }

    /**
     * getData's result is ignored here; the layout is chosen from listAllUpload itself, so an
     * empty result shows the empty state.
     */
    private suspend fun showInitialData() {
        withContext(Dispatchers.Main) {
            getData()
            if (listAllUpload.isNotEmpty()) {
                setLayoutVisibility(
                    uploadEmptyState = View.GONE,
                    uploadNotEmptyState = View.VISIBLE
                )
                // Besides filling the counters, this records TotalUploadHolder.totalUpload if no
                // total has been stored yet.
                countTotalUpload(listAllUpload)

                setItemState()

                // A non-empty list whose items are all uploaded or deleted counts as uploaded and
                // gets the finished view instead of the upload button.
                if (isUploaded()) {
                    setViewUploaded()
                } else {
                    setUploadStateView()
                }
            } else {
                setLayoutVisibility(
                    uploadEmptyState = View.VISIBLE,
                    uploadNotEmptyState = View.GONE
                )
            }
        }
    }

    /**
     * Does nothing unless MainViewModel reports a running upload; then it shows either the
     * uploading bubble or the finished view.
     */
    private suspend fun setUploadStateView() {
        if (mainViewModel.isUploading) {
            if (!isUploaded()) {
                withContext(Dispatchers.Main) {
                    showProgress()
                    showBubbleState(
                        tvUploadStatusUploadingVisibility = View.VISIBLE,
                        tvUploadStatusDoneVisibility = View.INVISIBLE,
                        tvUploadStatusFailedVisibility = View.INVISIBLE
                    )
                }
            } else {
                withContext(Dispatchers.Main) {
                    if (isUploaded()) {
                        setViewUploaded()
                    }
                }
            }
        }
    }

    /**
     * Example: [uploaded leave, pending deleted visit] gives true, while [pending visit that is
     * not deleted] gives false. An empty list also gives true, because none holds when there are
     * no items.
     */
    private fun isUploaded(): Boolean {
        if (canModify) {
            return listAllUpload.none { data ->
                data.itemStatus != "uploaded" && isNotDeletedUpload(data)
            }
        }
        return false
    }

    /**
     * Deleted leave plans and deleted visits count as done; a visit item whose visit is null
     * counts as not deleted.
     */
    private fun isNotDeletedUpload(data: RetryUploadDomain): Boolean {
        if (data is RetryUploadLeaveDomain) {
            if (data.leavePlan.isDeleted) return false
        } else if (data is RetryUploadVisitCustomerDomain) {
            if (data.visit?.isDeleted == true) return false
        }

        return true
    }

    /**
     * The progress area stays visible with its bar hidden, leaving the "100 %" text, while the
     * status texts and the bubble are hidden.
     */
    private fun setViewUploaded() {
        showProgress()
        layoutUploadProgressBinding.progressBar.visibility = View.GONE
        layoutUploadProgressBinding.tvCountUploaded.text = "100 %"
        showBubbleState(
            tvUploadStatusUploadingVisibility = View.GONE,
            tvUploadStatusDoneVisibility = View.GONE,
            tvUploadStatusFailedVisibility = View.GONE
        )
        binding.layoutUploadNotEmpty.ivBubble.visibility = View.GONE
    }

    /**
     * The upload-all button queues every item that is neither deleted nor marked "uploaded", and
     * recounts the totals from that subset only.
     */
    private fun setContentView() {
        val uploadViewModel = viewModel

        binding.layoutUploadNotEmpty.ivUpload.setOnClickListener {
            showProgress()

            val list = listAllUpload.filter { data ->
                data.itemStatus != "uploaded" && isNotDeletedUpload(data)
            }
            listToBeUploaded.addAll(list)
            // countTotalUpload keeps any total already stored in TotalUploadHolder, so only the
            // on-screen counters reflect this subset.
            countTotalUpload(this.listToBeUploaded)
            showBubbleState(
                tvUploadStatusUploadingVisibility = View.VISIBLE,
                tvUploadStatusDoneVisibility = View.INVISIBLE,
                tvUploadStatusFailedVisibility = View.INVISIBLE
            )
            mainViewModel.isUploading = true
            uploadViewModel.uploadInBackground(
                token = token,
                uploads = listToBeUploaded.map { it.toUploadDomain() }
            )

            this@UploadFragment.listToBeUploaded.clear()
        }
    }

    /**
     * ivUpload becomes INVISIBLE rather than GONE, so it keeps its space while the progress views
     * cover the area.
     */
    private fun showProgress() {
        with(binding.layoutUploadNotEmpty) {
            clUploadInfo.visibility = View.GONE
            ivUpload.visibility = View.INVISIBLE
        }
        setUploadProgressVisibility(View.VISIBLE)
    }

    private fun hideProgress() {
        with(binding.layoutUploadNotEmpty) {
            clUploadInfo.visibility = View.VISIBLE
            ivUpload.visibility = View.VISIBLE
        }
        setUploadProgressVisibility(View.GONE)
    }

    /**
     * Renders progress against the total with the progress_upload_count string, and stores
     * progress for the duplicate check in subscribeToObserver.
     */
    private fun setProgressToView(progress: Int) {
        val totalUpload =
            TotalUploadHolder.totalUpload
                ?: (customerCounter + leaveCounter + imagesCounter + visitCounter)
        layoutUploadProgressBinding.tvCountUploaded.text = resources.getString(
            R.string.progress_upload_count,
            progress.toString(),
            totalUpload.toString()
        )
        this.progress = progress
    }

    private fun setProgressBarToView() {
        val totalUpload =
            TotalUploadHolder.totalUpload
                ?: (customerCounter + leaveCounter + imagesCounter + visitCounter)
        // Example: progress 3 with total 12 gives 3.0 / 12 * 100 = 25. With a total of 0 and
        // progress 0 the division is NaN, and toInt turns that into 0.
        val progressBarFinalValue = (progress.toDouble() / totalUpload * 100).toInt()
        // The animated setProgress(int, boolean) exists only from API 24, so on older devices the
        // bar is not moved here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            layoutUploadProgressBinding.progressBar.setProgress(
                progressBarFinalValue,
                true
            )
    }

    /**
     * Runs once per finished run. After 2 s it shows the failed bubble if listAllUpload still
     * holds an item that is neither deleted nor uploaded, otherwise the done bubble; 2 s later it
     * either restores the counters and button or leaves 100 %, then hides the bubble and shows a
     * toast.
     */
    private fun checkIsUploadDone() {
        // launchWhenCreated suspends the block while the view lifecycle is below CREATED, so the
        // views are not touched after destruction.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            withContext(Dispatchers.Default) {
                // delay only suspends, so the context switch to Default does not block the main
                // thread either way.
                delay(2000L)
            }

            listAllUpload.filter { data ->
                data.itemStatus != "uploaded" && isNotDeletedUpload(data)
            }.let { list ->
                if (list.isNotEmpty()) {
                    showBubbleState(
                        tvUploadStatusUploadingVisibility = View.INVISIBLE,
                        tvUploadStatusDoneVisibility = View.INVISIBLE,
                        tvUploadStatusFailedVisibility = View.VISIBLE
                    )
                } else {
                    showBubbleState(
                        tvUploadStatusUploadingVisibility = View.INVISIBLE,
                        tvUploadStatusDoneVisibility = View.VISIBLE,
                        tvUploadStatusFailedVisibility = View.INVISIBLE
                    )
                }
                withContext(Dispatchers.Default) {
                    delay(2000L)
                }
                if (list.isNotEmpty()) {
                    // Remaining items are recounted so the counters show only what still needs
                    // uploading, and the upload button comes back.
                    countTotalUpload(list)
                    setUploadCounter()
                    hideProgress()
                } else {
                    with(layoutUploadProgressBinding) {
                        progressBar.visibility = View.GONE
                        tvCountUploaded.text = "100 %"
                    }
                }
                showBubbleState(
                    tvUploadStatusUploadingVisibility = View.INVISIBLE,
                    tvUploadStatusDoneVisibility = View.INVISIBLE,
                    tvUploadStatusFailedVisibility = View.INVISIBLE
                )
                binding.layoutUploadNotEmpty.ivBubble.visibility = View.GONE

                Toast.makeText(requireContext(), "Proses unggah selesai", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Uses the fragment's lifecycleScope, so collection continues across view recreation; missing
     * keys give an empty token and employee id 0.
     */
    private fun readSession() {
        lifecycleScope.launch {
            activity?.applicationContext?.datastore?.data?.collect {
                token = it[DataStoreUtils.TOKEN] ?: ""
                employeeId = it[DataStoreUtils.EMPLOYEE_ID]?.toInt() ?: 0
            }
        }
    }

    private fun resetUploadCount() {
        customerCounter = 0
        leaveCounter = 0
        imagesCounter = 0
        visitCounter = 0
    }

    /**
     * Example: a visit item with customer status "pending", visit status "uploaded", two images
     * with one unsynchronized and an unsynchronized documentation photo yields customer 1, visit 0
     * and images 2. Null statuses are never counted.
     */
    private fun countTotalUpload(list: List<RetryUploadDomain>) {
        resetUploadCount()
        list.filter {
            when (it) {
                is RetryUploadLeaveDomain -> !it.leavePlan.isDeleted
                is RetryUploadVisitCustomerDomain -> it.visit?.isDeleted != true
                else -> true
            }
        }.forEach { data ->
            if (data is RetryUploadVisitCustomerDomain) {
                if (data.customer.statusUpload != "uploaded" && data.customer.statusUpload != null) {
                    customerCounter++
                }

                if (data.visit?.statusUpload != null) {
                    if (data.visit?.statusUpload != "uploaded") {
                        visitCounter++
                    }
                }

                imagesCounter += data.images.filter { !it.isSynchronized }.size
            } else if (data is RetryUploadLeaveDomain) {
                if (data.leavePlan.statusUpload != "uploaded") {
                    if (data.leavePlan.statusUpload != null) {
                        leaveCounter++
                    }
                }
            }
            data.documentationPhoto?.let {
                if (!it.isSynchronize) imagesCounter++
            }

            data.documentationSignature?.let {
                if (!it.isSynchronize) imagesCounter++
            }
        }

        // The total is stored once and then kept, so progress during a run stays measured against
        // the first total rather than the shrinking remainder.
        if (TotalUploadHolder.totalUpload == null) {
            TotalUploadHolder.totalUpload = customerCounter + leaveCounter + imagesCounter + visitCounter
        }

        setUploadCounter()
    }

    /**
     * Switching between empty and non-empty layouts also hides every progress view.
     */
    private fun setLayoutVisibility(uploadEmptyState: Int, uploadNotEmptyState: Int) {
        binding.layoutUploadEmpty.root.visibility = uploadEmptyState
        binding.layoutUploadNotEmpty.root.visibility = uploadNotEmptyState
        setUploadProgressVisibility(View.GONE)
    }

    private fun setUploadProgressVisibility(state: Int) {
        with(layoutUploadProgressBinding) {
            ivBackground.visibility = state
            ivSecondLayer.visibility = state
            tvCountUploaded.visibility = state
            tvUploaded.visibility = state
            progressBar.visibility = state
        }
        // The bubble is shown and hidden together with the progress layers.
        binding.layoutUploadNotEmpty.ivBubble.visibility = state
    }

    private fun showBubbleState(
        tvUploadStatusUploadingVisibility: Int,
        tvUploadStatusDoneVisibility: Int,
        tvUploadStatusFailedVisibility: Int
    ) {
        with(binding.layoutUploadNotEmpty) {
            tvUploadStatusUploading.visibility = tvUploadStatusUploadingVisibility
            tvUploadStatusDone.visibility = tvUploadStatusDoneVisibility
            tvUploadStatusFailed.visibility = tvUploadStatusFailedVisibility
        }
    }

    /**
     * Customer and visit counts share one field on screen.
     */
    private fun setUploadCounter() {
        binding.layoutUploadNotEmpty.tvCustomerVisitValue.text =
            (customerCounter + visitCounter).toString()
        binding.layoutUploadNotEmpty.tvLeaveValue.text = leaveCounter.toString()
        binding.layoutUploadNotEmpty.tvImageValue.text = imagesCounter.toString()
    }

    /**
     * The adapter receives the copy made by DeepCopyUtils instead of listAllUpload, which getData
     * clears and refills.
     */
    private fun setItemState() {
        uploadAdapter.setListUpload(
            DeepCopyUtils.deepCopyRetryUploadDomains(
                listAllUpload
            )
        )
    }

    // Polls the stored uploads while active and refreshes the views when they changed
    private fun setDataListener(): Job = viewLifecycleOwner.lifecycleScope.launch(start = CoroutineStart.LAZY) {
        // Each pass suspends inside getData, where cancellation from onStop is picked up; only a
        // replaced list refreshes the adapter and upload state.
        while (isActive) {
            if (getData()) {
                setItemState()
                setUploadStateView()
            }
        }
    }

    private fun subscribeToObserver() {
        // Example: two finished entries reporting 4 and 3 plus one running entry give
        // progressValue 7 and isFinished false.
        mainViewModel.outputWorkInfos.observe(viewLifecycleOwner) { listOfWorkInfo ->
            if (listOfWorkInfo.isNullOrEmpty()) {
                return@observe
            }
            var progressValue = 0
            var isFinished = true
            listOfWorkInfo.forEach {
                // Only finished entries contribute their WORKER_OUTPUT value, which defaults to 0
                // when the key is absent.
                if (!it.state.isFinished) {
                    isFinished = false
                } else {
                    progressValue += it.outputData.getInt("WORKER_OUTPUT", 0)
                }
            }

            // A positive value equal to the last one shown is skipped; a value of zero is always
            // redrawn.
            if (!(progressValue > 0 && progressValue == this.progress)) {
                setProgressToView(progressValue)
                setProgressBarToView()
            }

            if (isFinished) {
                // The isUploading guard makes checkIsUploadDone run once per run; later emissions
                // that are all finished do nothing.
                if (mainViewModel.isUploading) {
                    mainViewModel.isUploading = false
                    this.progress = 0

                    checkIsUploadDone()
                }
            } else {
                // Any unfinished entry marks an upload as running, even when it was not started
                // from this fragment.
                mainViewModel.isUploading = true
            }
        }
    }
}
