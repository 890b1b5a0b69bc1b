/*
 * Drives the dashboard home screen: it shows the user's name, role and photo, today's visit count,
 * recent visits and broadcast news, and swaps the start-visit button for a holiday button on off
 * days. Data reaches the screen through LiveData observers registered in subscribeToObserver.
 * Meanwhile readSession streams stored preferences to supply the token and employee id that
 * downloadData and getRecentVisitData send with each request. Because both view models are scoped
 * to the host activity, flags such as isStillVisit, isLeaveInProgress and isUploading are shared
 * between this screen and the activity. Navigation and loading-screen actions go through the host,
 * which must be a MainActivity.
 */
package com.torritia.parangphapros.ui.dashboard.home

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.snackbar.Snackbar
import com.torritia.parangphapros.R
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.data.utils.DateUtils
import com.torritia.parangphapros.data.utils.ForceUpdateUtils
import com.torritia.parangphapros.data.utils.ImageUtils
import com.torritia.parangphapros.databinding.FragmentHomeBinding
import com.torritia.parangphapros.domain.model.UserDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.extension.datastore
import com.torritia.parangphapros.extension.toString
import com.torritia.parangphapros.ui.dashboard.MainActivity
import com.torritia.parangphapros.ui.dashboard.MainViewModel
import com.torritia.parangphapros.ui.holiday.HolidayViewModel
import com.torritia.parangphapros.ui.news.NewsActivity
import com.torritia.parangphapros.ui.news.adapter.OnNewsClickListener
import com.torritia.parangphapros.ui.news.model.NewsModel
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.ui.visit.history.adapter.HistoryAdapter
import com.torritia.parangphapros.utils.GlideUrlUtils
import com.torritia.parangphapros.utils.GlideUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    /**
     * Scoped to the host activity, so this instance and its state are shared with the activity and
     * any other fragment that uses activityViewModels.
     */
    private val viewModel: MainViewModel by activityViewModels()
    private val holidayViewModel: HolidayViewModel by activityViewModels()
    /**
     * Set in onViewCreated; calls made through it are skipped without effect while it is null.
     */
    private var mainActivity: MainActivity? = null

    private lateinit var recentAdapter: HistoryAdapter
    private var newsAdapter: NewsDashboardAdapter? = null
    /**
     * Built from this fragment in onViewCreated; showUserData loads the profile photo only when it
     * is set.
     */
    private var glide: RequestManager? = null

    /**
     * Filled from stored preferences by readSession and empty until the first emission arrives.
     */
    private var token: String = ""
    /**
     * Zero means no id has been read yet; downloadData sends nothing while it stays zero.
     */
    private var employeeId: Long = 0
    /**
     * Holds the latest holiday value, with null taken as false.
     */
    private var isOffDay: Boolean = false

    /**
     * Assigned in onCreateView, so it must not be touched before that call.
     */
    private lateinit var binding: FragmentHomeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity != null) {
            // The host is required to be a MainActivity; the cast throws for any other host.
            mainActivity = activity as MainActivity
        }
        glide = GlideUtils.provideGlideInstance(this)
        recentAdapter = HistoryAdapter()
        // Tapping a news item passes its id under BROADCAST_ID to the host's broadcast-detail
        // navigation.
        newsAdapter = NewsDashboardAdapter(requireContext(), this).apply {
            setOnClickListener(object : OnNewsClickListener {
                override fun onClick(item: NewsModel) {
                    Bundle().apply {
                        putLong("BROADCAST_ID", item.id)
                    }.also {
                        mainActivity?.toDetailBroadcastDashboardFragment(it)
                    }
                }

            })
        }
        binding.btnStartVisit.setOnClickListener {
            (activity as? MainActivity)?.toVisitActivity()
        }

        binding.btnHoliday.setOnClickListener {
            mainActivity?.toBottomSheetHolidayFragment()
        }

        // The refresh card does not sync directly; checkCurrentUploadState first decides whether
        // syncing is allowed.
        binding.cvRefresh.setOnClickListener {
            checkCurrentUploadState()
        }

        binding.rvRecentActivity.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            // Nested scrolling is off so this list moves with its scrolling parent instead of
            // scrolling on its own.
            isNestedScrollingEnabled = false
            adapter = recentAdapter
        }

        binding.rvNews.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            adapter = newsAdapter
        }

        binding.tvNewsSeeMore.setOnClickListener {
            startActivity(Intent(context, NewsActivity::class.java))
        }

        binding.tvRecentActivitySeeMore.setOnClickListener {
            val intent = Intent(context, VisitActivity::class.java)
            // VisitActivity receives the mode as a string extra, so this key and value must match
            // what it reads.
            intent.putExtra("VISIT_ACTIVITY_MENU_MODE", "HISTORY_MENU")
            startActivity(intent)
        }


        subscribeToObserver()
        readSession()

        // Broadcasts are requested once per view creation, for the current date.
        viewModel.getBroadcast(DateUtils.getCurrentDateTime().toString("yyyy-MM-dd"))
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on each return to the screen, so visits and recent activity are reloaded
        // each time. On the first start readSession may not have loaded the employee id yet, so
        // the id is still 0 and downloadData skips the request; readSession loads both once the
        // id arrives.
        val date = getCurrentDateTime()
        downloadData(false)
        getRecentVisitData()

        // The date label is refreshed on every start, formatted as day, full month name and year.
        binding.tvDate.text = date.toString("dd MMMM yyyy")
    }

    override fun onResume() {
        super.onResume()
        // Host flags are read on every resume; while the host reports no internet, an indefinite
        // snackbar shows its message, or an empty one when the message is null.
        val hostActivity = this@HomeFragment.activity as MainActivity
        val isNoInternet = hostActivity.isNoInternet
        if(isNoInternet){
            showErrorMsg(hostActivity.isNoInternetMessage.orEmpty())
        }
    }

    /**
     * The upload check runs on the IO dispatcher, then the branches are tried in order. If
     * everything is uploaded and no visit or leave is open, the host shows its loading screen. An
     * open visit wins over an open leave, even when everything is uploaded. When data is still
     * pending and neither is open, the upload dialog is shown.
     */
    private fun checkCurrentUploadState(){
        lifecycleScope.launch {
            var isSynchronized = false
            withContext(Dispatchers.IO){
                isSynchronized = viewModel.isAllUploaded(employeeId)
            }
            if (isSynchronized && !viewModel.isStillVisit && !viewModel.isLeaveInProgress) {
                //masuk ke dalam menu unggah with progress bar
                val hostActivity = this@HomeFragment.activity as MainActivity
                hostActivity.showLoadingScreen()
            } else if (viewModel.isStillVisit) {
                //tampil modal bilang harap selesaikan kunjungan
                openStillVisitDialog("Harap selesaikan kunjungan sebelum melakukan sinkronisasi.")
            } else if (viewModel.isLeaveInProgress) {
                openStillVisitDialog("Harap selesaikan leave sebelum melakukan sinkronisasi.")
            } else {
                //show status upload dashboard
                openUploadDialog()
            }
        }
    }

    /**
     * Stays until dismissed; its retry action asks the host to show its loading screen, the same
     * step a permitted refresh takes.
     */
    private fun showErrorMsg(errorMsg: String) {
        Snackbar.make(
            binding.root,
            errorMsg,
            Snackbar.LENGTH_INDEFINITE
        )
            .setBackgroundTint(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.red_snackbar
                )
            )
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.text_white))
            .setAction("ULANGI") {
                val hostActivity = this@HomeFragment.activity as MainActivity
                hostActivity.showLoadingScreen()
            }
            .setActionTextColor(ContextCompat.getColor(requireContext(), R.color.text_white))
            .show()
    }

    /**
     * Has no id check, so it runs with the current id even while that is still 0; readSession
     * calls it again once a new id arrives.
     */
    private fun getRecentVisitData() {
        viewModel.getRecentVisitList(
            getCurrentDateTime().toString("yyyy-MM-dd"),
            employeeId
        )
    }

    /**
     * isForceUpdate is true only from the retry action after a failed visit load; every other call
     * passes false.
     */
    private fun downloadData(isForceUpdate: Boolean) {
        if (employeeId != 0L) {
            viewModel.getVisitAndLeaveList(
                token,
                employeeId,
                getCurrentDateTime().toString("yyyy-MM-dd"),
                isForceUpdate
            )
        }
    }

    /**
     * The start button becomes INVISIBLE and keeps its space, while in hideHolidayButton the
     * holiday button becomes GONE and frees its space.
     */
    private fun showHolidayButton() {
        binding.btnStartVisit.visibility = View.INVISIBLE
        binding.btnHoliday.visibility = View.VISIBLE
    }

    private fun hideHolidayButton() {
        binding.btnStartVisit.visibility = View.VISIBLE
        binding.btnHoliday.visibility = View.GONE
    }

    /**
     * Collects the preferences flow for as long as the view exists, handling each emission in
     * turn. Token and id are stored before any request, so downloadData uses the fresh values.
     * Visit data is reloaded only when the id changes. For example, a first emission moving the id
     * from 0 to 42 triggers both loads, while a later emission with the same id only refreshes the
     * last-sync label and the user. Because the user flow is collected inside this block, the next
     * preferences emission waits until that flow completes.
     */
    private fun readSession() {
        viewLifecycleOwner.lifecycleScope.launch {
            mainActivity?.applicationContext?.datastore?.data?.collect { preferences ->
                token = preferences[DataStoreUtils.TOKEN].orEmpty()
                val previousEmployeeId = employeeId
                employeeId = preferences[DataStoreUtils.EMPLOYEE_ID]?.toLong() ?: 0
                // Copies the id into the shared view model as well.
                viewModel.employeeId = employeeId
                if (previousEmployeeId != employeeId) {
                    downloadData(false)
                    getRecentVisitData()
                }
                binding.tvLastSync.text = getString(
                    R.string.last_sync,
                    preferences[DataStoreUtils.LAST_UPDATE] ?: "Belum Sinkronisasi"
                )
                withContext(Dispatchers.IO){
                    viewModel.getUser(
                      token
                    ).collect { res ->
                        withContext(Dispatchers.Main){
                            // Error and NoInternet results may still carry data, which is shown
                            // just as for a success; results without data and every other kind
                            // change nothing.
                            when (res) {
                                is Resource.Success, is Resource.Error, is Resource.NoInternet-> {
                                    res.data?.let { user ->
                                        showUserData(user.position == null, user)
                                    }
                                }
                                else -> Unit
                            }
                        }

                    }
                }

            }
        }
    }

    /**
     * isStatusNull picks one of two header layouts: without a position, a welcome line and the
     * bare name; with one, the name and the position's name.
     */
    private fun showUserData(isStatusNull: Boolean, user: UserDomain) {
        if (isStatusNull) {
            binding.tvUsername.visibility = View.GONE
            binding.tvUserStatus.visibility = View.GONE
            binding.tvWelcome.visibility = View.VISIBLE
            binding.tvUsernameNoStatus.visibility = View.VISIBLE
            binding.tvUsernameNoStatus.text = user.name
        } else {
            binding.tvWelcome.visibility = View.GONE
            binding.tvUsernameNoStatus.visibility = View.GONE
            binding.tvUsername.visibility = View.VISIBLE
            binding.tvUsername.text = user.name
            binding.tvUserStatus.visibility = View.VISIBLE
            binding.tvUserStatus.text = user.position?.name
        }

        if (glide != null) {
            // The photo URL is built from the user's employee id, so id 42 gives BASE_URL followed
            // by /api/employees/42/image, and the token goes with it through GlideUrlUtils.
            val imageUrl = ImageUtils.BASE_URL + "/api/employees/" + user.employeeId + "/image"
            val glideUrl = GlideUrlUtils.createGlideUrl(imageUrl, token)
            if (ImageUtils.timestamp == null) ImageUtils.timestamp = DateUtils.getCurrentDateTime().toString()
            // Disk caching is disabled, so the photo is not read back from a stored disk copy; the
            // same drawable serves as placeholder and as the image shown on failure.
            glide?.load(glideUrl)
                ?.diskCacheStrategy(DiskCacheStrategy.NONE)
                ?.placeholder(com.torritia.parangphapros.R.drawable.ic_no_profile_picture)
                ?.error(com.torritia.parangphapros.R.drawable.ic_no_profile_picture)
                ?.into(binding.ivUser)
        }
    }

    private fun getCurrentDateTime(): Date {
        return Calendar.getInstance().time
    }

    /**
     * Counts only the VISITED and FAILED statuses: a list with VISITED, PLANNED and FAILED gives
     * 2. Any other status, including null, is not counted.
     */
    private fun countVisit(visits: List<Visit>): Int {
        return visits.filter { it.status == "VISITED" || it.status == "FAILED" }.size
    }

    /**
     * Reuses the cancel-visit layout with its own texts; the positive button opens the upload
     * status screen. If the fragment has no activity, the builder is null and nothing is shown.
     */
    private fun openUploadDialog() {
        val builder = activity?.let { AlertDialog.Builder(it).create() }
        val dialogView = layoutInflater.inflate(com.torritia.parangphapros.R.layout.dialog_cancel_current_visit, null)
        val negativeBtn = dialogView.findViewById<TextView>(R.id.btnNegative)
        negativeBtn.text = "Batal"
        negativeBtn.setOnClickListener {
            builder?.dismiss()
        }
        val positiveBtn = dialogView.findViewById<Button>(R.id.btnPositive)
        positiveBtn.text = "Lihat unggahan"
        positiveBtn.setOnClickListener {
            (activity as MainActivity).toStatusUpload()
            builder?.dismiss()
        }
        val warningTxt = dialogView.findViewById<TextView>(R.id.tvWarning)
        warningTxt.text = "Harap selesaikan proses unggah sebelum melakukan sinkronisasi."

        // A transparent window background leaves only the inflated layout's own background
        // visible.
        builder?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        builder?.setView(dialogView)
        builder?.show()
    }

    /**
     * Uses the same layout as openUploadDialog but hides the negative button, leaving a single
     * button that only closes the dialog.
     */
    private fun openStillVisitDialog(warningTxt: String){
        val builder = activity?.let { AlertDialog.Builder(it).create() }
        val dialogView = layoutInflater.inflate(com.torritia.parangphapros.R.layout.dialog_cancel_current_visit, null)
        val negativeBtn = dialogView.findViewById<TextView>(R.id.btnNegative)
        negativeBtn.visibility = View.GONE
        val positiveBtn = dialogView.findViewById<Button>(R.id.btnPositive)
        positiveBtn.text = "Tutup"
        positiveBtn.setOnClickListener {
            builder?.dismiss()
        }
        val warningTextView = dialogView.findViewById<TextView>(R.id.tvWarning)
        warningTextView.text = warningTxt

        builder?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        builder?.setView(dialogView)
        builder?.show()
    }
    /**
     * The four news views are always toggled together, so the news header never shows without its
     * list.
     */
    private fun hideNewsView() {
        binding.apply {
            ivGuideline2.visibility = View.GONE
            tvNews.visibility = View.GONE
            tvNewsSeeMore.visibility = View.GONE
            rvNews.visibility = View.GONE
        }
    }

    private fun showNewsView() {
        binding.apply {
            ivGuideline2.visibility = View.VISIBLE
            tvNews.visibility = View.VISIBLE
            tvNewsSeeMore.visibility = View.VISIBLE
            rvNews.visibility = View.VISIBLE
        }
    }



    /**
     * Every observer uses viewLifecycleOwner, so each is removed when the view is destroyed and
     * added again on the next onViewCreated.
     */
    private fun subscribeToObserver() {

        viewModel.listVisit.observe(viewLifecycleOwner) { res ->
            when (res) {
                is Resource.Success -> {
                    res.data?.let {
                        // Shows how many of today's visits reached VISITED or FAILED.
                        binding.tvTodayVisitValue.text = countVisit(it).toString()
                    }
                }
                is Resource.Error -> {
                    // Any error is reported with a fixed no-connection message; its retry repeats
                    // the download with isForceUpdate set.
                    Snackbar.make(
                        binding.root,
                        "Tidak ada koneksi internet",
                        Snackbar.LENGTH_LONG
                    )
                        .setBackgroundTint(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.red_snackbar
                            )
                        )
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.text_white))
                        .setAction("ULANGI") {
                            downloadData(true)
                        }
                        .setActionTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.text_white
                            )
                        )
                        .show()
                }
                is Resource.Loading -> {}
                is Resource.NeedUpdate -> {
                    ForceUpdateUtils.redirectToPlayStore(context)
                }
               is Resource.NoInternet,
                is Resource.CallPlanDeleted -> {

                }

            }
        }

        // A null value counts as not a holiday, which brings back the start-visit button.
        holidayViewModel.isHoliday.observe(viewLifecycleOwner) { isHoliday ->
            isOffDay = isHoliday ?: false
            if (isOffDay) {
                showHolidayButton()
            } else {
                hideHolidayButton()
            }
        }

        viewModel.listRecentVisit.observe(viewLifecycleOwner) { res ->
            when (res) {
                is Resource.Success -> {
                    res.data?.let {
                        // Only a success replaces the list; errors and loading keep the items
                        // already shown.
                        recentAdapter.setVisits(it)
                    }
                }
                is Resource.Error -> Unit

                is Resource.Loading -> Unit
                else -> Unit
            }
        }

        viewModel.broadcast.observe(viewLifecycleOwner) { res ->
            when (res) {
                is Resource.Success -> {
                    // Each broadcast becomes a NewsModel of type "Broadcast" with its id, name and
                    // creation time. Null or empty data leaves this list empty, which hides the
                    // whole news section. Non-success results leave the section as it was.
                    val newsDashboard = arrayListOf<NewsModel>()
                    res.data?.let { broadcast ->
                        if (broadcast.isNotEmpty()) {
                            newsDashboard.addAll(broadcast.map {
                                NewsModel(
                                    it.id,
                                    "Broadcast",
                                    it.name,
                                    it.createdAt
                                )
                            })
                        }
                    }
                    if (newsDashboard.isNotEmpty()) {
                        showNewsView()
                        newsAdapter?.setListNews(newsDashboard)
                    } else {
                        hideNewsView()
                    }
                }
                else -> Unit
            }
        }

        // Empty or null lists leave isUploading unchanged. Otherwise isUploading is true while any
        // item is unfinished: two items, one finished and one still running, give finished false
        // and isUploading true.
        viewModel.outputWorkInfos.observe(viewLifecycleOwner) { listWorkInfo ->
            if(listWorkInfo.isNullOrEmpty()){
                return@observe
            }
            val finished = listWorkInfo.all {
                it.state.isFinished
            }
            viewModel.isUploading = !finished
        }
    }

}
