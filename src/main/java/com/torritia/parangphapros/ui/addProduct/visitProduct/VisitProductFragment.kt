/*
 * Shows the products of the current visit, which are held in the host activity's shared view
 * model, and lets the user delete one, open the add-product screen or go back. onViewCreated runs
 * three setup steps in order: it builds the adapter and routes deletes to the view model, attaches
 * that adapter to the RecyclerView, then observes visitProducts. Every list change, whether made
 * here or in another fragment, arrives through that observer and replaces the adapter's items.
 */
package com.torritia.parangphapros.ui.addProduct.visitProduct

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torritia.parangphapros.databinding.FragmentVisitProductBinding
import com.torritia.parangphapros.ui.addProduct.AddProductActivity
import com.torritia.parangphapros.ui.addProduct.AddProductActivityViewModel
import com.torritia.parangphapros.ui.addProduct.adapter.ProductAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VisitProductFragment : Hilt_VisitProductFragment() {

    /**
     * Scoped to the host activity, so sibling fragments see this same instance and its product
     * list.
     */
    private val activityViewModel: AddProductActivityViewModel by activityViewModels()

    /**
     * Set in onCreateView, and read only through ?. so calls made before inflation do nothing.
     */
    private var binding: FragmentVisitProductBinding? = null
    private var mAdapter: ProductAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentVisitProductBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initView, which hands mAdapter to the RecyclerView, or the list would
        // get a null adapter.
        initAdapter()
        initView()
        subscribeToObserver()
    }

    private fun initAdapter() {
        mAdapter = ProductAdapter()
        // Deletion only asks the view model to change its data, and the row leaves the screen when
        // visitProducts emits again.
        mAdapter?.setOnDeleteListener { product ->
            activityViewModel.deleteProduct(product)
        }
    }

    private fun initView() {
        binding?.apply {
            cvAddProduct.setOnClickListener {
               (activity as? AddProductActivity)?.toAddVisitProductFragment()
            }
            rvProduct.apply {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                adapter = mAdapter
            }
            ivBack.setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    private fun subscribeToObserver() {
        // viewLifecycleOwner stops updates once the view is destroyed and avoids stacking
        // observers when the view is recreated.
        activityViewModel.visitProducts.observe(viewLifecycleOwner) {
            mAdapter?.setItems(it)
        }
    }
}
