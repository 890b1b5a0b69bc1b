/*
 * Lets the user pick a product to add to the visit whose id comes from the activity-scoped view
 * model. When the view is created, the adapter is built, the views are wired to it and the product
 * LiveData is observed. Only after that is the load of products not yet in the visit requested, so
 * the first result reaches an adapter that is ready. Typing in the search field filters through
 * the view model and replaces the adapter's items directly. Tapping a product adds it to the visit
 * and then leaves the screen.
 */
package com.torritia.parangphapros.ui.addProduct.addVisitProduct

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torritia.parangphapros.databinding.FragmentAddVisitProductBinding
import com.torritia.parangphapros.ui.addProduct.AddProductActivityViewModel
import com.torritia.parangphapros.ui.addProduct.adapter.OnProductClickListener
import com.torritia.parangphapros.ui.addProduct.adapter.ProductAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

@AndroidEntryPoint
class AddVisitProductFragment : Hilt_AddVisitProductFragment() {

    private var binding: FragmentAddVisitProductBinding? = null
    private val activityViewModel: AddProductActivityViewModel by activityViewModels()
    private var mAdapter: ProductAdapter? = null
    private val mViewModel: AddVisitProductViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddVisitProductBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        binding?.edSearch?.removeTextChangedListener(textWatcher)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val visitId = activityViewModel.visitId
        // initAdapter must run before initView, which hands mAdapter to the RecyclerView; in the
        // other order the list would get a null adapter.
        initAdapter()
        initView()
        subscribeToObserver()
        mViewModel.getProductsNotInVisit(visitId)
    }

    private fun initAdapter(){
        mAdapter = ProductAdapter()
        mAdapter?.setOnClickListener(OnProductClickListener {
            // The add runs on the IO dispatcher, and the screen is closed on Main only after
            // addProductToVisit returns. The scope belongs to the view lifecycle, so the job is
            // cancelled if the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch (Dispatchers.IO){
                mViewModel.addProductToVisit(it)
                withContext(Dispatchers.Main){
                    activity?.onBackPressed()
                }
            }
        })
    }

    private fun initView() {
        binding?.let {
            it.ivBack.setOnClickListener { activity?.onBackPressed() }
            it.rvProduct.setLayoutManager(LinearLayoutManager(it.rvProduct.context))
            it.rvProduct.setHasFixedSize(true)
            it.rvProduct.adapter = mAdapter

            it.edSearch.addTextChangedListener(textWatcher)
        }
    }

    private fun subscribeToObserver(){
        mViewModel.products.observe(viewLifecycleOwner) {
            // Null emissions are skipped, so the rows already shown stay in place.
            if (it != null){
                mAdapter?.setItems(it)
            }
        }
    }

    /**
     * This is created along with the fragment instance, so it is already set when initView
     * registers it and when onDestroy removes it.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // A null Editable gives an empty query; otherwise, for example, "  Soap " becomes
            // "soap".
            val query = s?.let {
                s.toString().trim().lowercase(Locale.ROOT)
            } ?: ""

            // This bypasses the LiveData observer, so the filtered list is shown at once, and a
            // later products emission replaces it.
            val list = mViewModel.filterProduct(query)
            mAdapter?.setItems(list)
        }

    }

}
