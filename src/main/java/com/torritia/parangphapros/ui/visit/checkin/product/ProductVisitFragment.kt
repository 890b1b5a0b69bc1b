/*
 * Lists the products of the current visit, filters them by a search keyword, and keeps passing
 * their supporting files to a document downloader. When the view is created, it binds the host
 * VisitActivity, builds the adapter, wires the search box and add buttons, and observes the visit.
 * It also creates a lazy polling job that starts only when the first visit arrives. The visit id
 * comes from the activity's view model, or from the datastore if that is null. The cached visit is
 * shared by the observer, the search watcher and the polling loop, which all touch it on the main
 * thread.
 */
package com.torritia.parangphapros.ui.visit.checkin.product

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.data.utils.DataStoreUtils
import com.torritia.parangphapros.databinding.FragmentProductVisitBinding
import com.torritia.parangphapros.domain.model.ProductDomain
import com.torritia.parangphapros.domain.model.SalesmanSupportingFileDomain
import com.torritia.parangphapros.domain.model.Visit
import com.torritia.parangphapros.extension.getDatastore
import com.torritia.parangphapros.ui.addProduct.AddProductActivity
import com.torritia.parangphapros.ui.document.DocumentViewModel
import com.torritia.parangphapros.ui.visit.VisitActivity
import com.torritia.parangphapros.ui.visit.checkin.customer.CustomerListViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

@AndroidEntryPoint
class ProductVisitFragment : Hilt_ProductVisitFragment() {

    /**
     * Cleared in onDestroyView, so every access uses a safe call and does nothing once the view is
     * gone.
     */
    private var binding: FragmentProductVisitBinding? = null

    internal val viewModel by viewModels<CustomerListViewModel>()

    internal val supportingFileViewModel by viewModels<DocumentViewModel>()

    private val productSearchViewModel by viewModels<ProductSearchViewModel>()

    /**
     * Belongs to the view lifecycle scope. Nulling it in onDestroyView lets the next view create a
     * fresh job.
     */
    private var downloadJob: Job? = null

    private var productAdapter: ProductVisitAdapter? = null

    internal lateinit var visitActivity: VisitActivity


    /**
     * The last successfully loaded visit. It stays null until the first Success, so search and
     * downloads see no products before then.
     */
    internal var visit: Visit? = null

    /**
     * Copied into the view model before each load, but only when it is not blank.
     */
    var date = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProductVisitBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            visitActivity = (activity as VisitActivity)

            // The adapter must exist before initView, because initView attaches productAdapter to
            // the RecyclerView.
            initAdapter()
            initView()
            subscribeToObserver()
            // The job is created after the observer is registered. LiveData delivers nothing until
            // the view is started, so the job already exists when the first Success arrives.
            downloadManagerJob()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        downloadJob?.cancel()
        downloadJob = null
        binding = null
    }

    private fun initAdapter() {
        productAdapter = ProductVisitAdapter().apply {
            setOnClickListener {
                toProductSupportingFileFragment(it)
            }
        }
    }

    private fun toProductSupportingFileFragment(product: ProductDomain) {
        val bundle = Bundle()
        // The receiver gets the product name plus the ids of its supporting files, in the
        // product's own order.
        bundle.putString("PRODUCT_NAME_KEY", product.name)
        bundle.putLongArray(
            "DOCUMENT_PRODUCT_KEY",
            product.supportingFiles.map { it.id }.toLongArray()
        )
        visitActivity.toProductSupportingFileFragment(bundle)
    }

    private fun initView() = binding?.apply {
        rvProductDetail.apply {
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
            adapter = productAdapter
        }

        layoutEmptyProduct.btnAddProduct.setOnClickListener {
            val intent = Intent(context, AddProductActivity::class.java)
            intent.putExtra(
                "VISIT_ID",
                visitActivity.viewModel.visitId as Serializable?
            )
            startActivity(intent)
        }

        tvChange.setOnClickListener {
            val intent = Intent(context, AddProductActivity::class.java)
            intent.putExtra(
                "VISIT_ID",
                visitActivity.viewModel.visitId as Serializable?
            )
            startActivity(intent)
        }

        // The saved keyword is set before the watcher is attached, so restoring the text does not
        // trigger a filter pass against a visit that is still null.
        edSearch.setText(productSearchViewModel.keyword)
        edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(editable: Editable?) {
                // The trimmed keyword lives in the view model, so it survives view recreation.
                // Each edit re-filters the cached visit, and a null visit yields an empty list,
                // which shows the empty layout.
                productSearchViewModel.keyword = editable?.toString()?.trim().orEmpty()
                val products = visit?.products.orEmpty()
                setProductToView(productSearchViewModel.filterProducts(products))
            }
        })
    }

    override fun onResume() {
        super.onResume()
        binding?.root?.requestLayout()
    }

    private fun setProductToView(products: List<ProductDomain>) {
        showHideEmptyProductLayout(products.isEmpty())
        productAdapter?.setProducts(products)
    }

    private fun showHideEmptyProductLayout(isEmpty: Boolean) {
        binding?.apply {
            layoutEmptyProduct.root.isVisible = isEmpty
            // The change link appears only when products are shown and the visit is not in read
            // mode. For example, 3 products in edit mode show it, and 0 products hide it.
            tvChange.isVisible = isEmpty.not() && visitActivity.viewModel.isReadMode.not()
            showReadMode()
        }
    }

    private fun showReadMode() {
        if (visitActivity.viewModel.isReadMode) {
            binding?.apply {
                // In read mode the empty layout keeps its title but loses the subtitle and the add
                // button.
                layoutEmptyProduct.tvProductEmptySubtitle.isVisible = false
                layoutEmptyProduct.btnAddProduct.isVisible = false
            }
        }
    }

    private fun downloadManagerJob() {
        if (downloadJob == null) {
            // LAZY means the loop does not run until the first Success calls start(). Later
            // start() calls on the running job have no effect.
            downloadJob = viewLifecycleOwner.lifecycleScope.launch(
                context = Dispatchers.IO,
                start = CoroutineStart.LAZY
            ) {
                val documents = arrayListOf<SalesmanSupportingFileDomain>()
                // Re-collect the distinct product documents and hand them to the downloader every second
                while (isActive) {
                    // The loop waits on IO but switches to Main to read the visit and call the
                    // view model, the same thread on which the visit is updated.
                    withContext(Dispatchers.Main) {
                        documents.clear()
                        documents.addAll(
                            visit?.products?.flatMap { product ->
                                product.supportingFiles
                            }?.toSet()?.toList().orEmpty()
                        )
                        supportingFileViewModel.handleDocumentDownload(documents)
                    }
                    // The list is resent every second until the view is destroyed and the job is
                    // cancelled.
                    delay(1_000L)
                }
            }
        }
    }

    private fun subscribeToObserver() {
        with(viewModel) {
            visitItem.observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Success -> {
                        it.data?.let { visit ->
                            this@ProductVisitFragment.visit = visit
                            // The search keyword set is applied to each new emission too, so a
                            // reload of the visit keeps the list filtered.
                            setProductToView(productSearchViewModel.filterProducts(visit.products))

                            // Starts the download loop only after a visit has been cached.
                            downloadJob?.start()
                        }
                    }
                    is Resource.Error -> Unit
                    is Resource.Loading -> Unit
                    else -> Unit
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs each time the view returns to STARTED, so coming back from
            // AddProductActivity reloads the visit.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                var visitId = visitActivity.viewModel.visitId
                if (visitId == null) {
                    // When the activity has no id, the id saved for the current check-in in the
                    // datastore is used. If neither exists, nothing is loaded.
                    visitId = context?.getDatastore()?.data?.firstOrNull()?.get(
                        DataStoreUtils.CURRENT_CHECK_IN_VISIT_ID_KEY
                    )?.toLong()
                }

                visitId?.let {
                    if (date.isNotBlank()) viewModel.date = date
                    viewModel.getVisitWithProductDocument(it)
                }
            }
        }
    }
}
