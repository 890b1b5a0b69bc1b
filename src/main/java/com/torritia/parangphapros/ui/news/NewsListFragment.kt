/*
 * Shows active broadcasts as a news list. When the view is created, it builds the adapter, wires
 * up the toolbar and RecyclerView, starts observing the activity-scoped NewsViewModel, and only
 * then asks it to load, so the observer is attached before results arrive. Successful results
 * become NewsModel rows, and tapping a row hands its id to NewsActivity to navigate to the detail
 * screen.
 */
package com.torritia.parangphapros.ui.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torritia.parangphapros.data.Resource
import com.torritia.parangphapros.databinding.FragmentNewsListBinding
import com.torritia.parangphapros.ui.news.adapter.NewsListAdapter
import com.torritia.parangphapros.ui.news.adapter.OnNewsClickListener
import com.torritia.parangphapros.ui.news.model.NewsModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewsListFragment : Hilt_NewsListFragment() {

    private var binding: FragmentNewsListBinding? = null
    private var newsActivity: NewsActivity? = null
    private var newsAdapter: NewsListAdapter? = null

    private val activityViewModel: NewsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNewsListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            // The cast expects NewsActivity as the host, and any other host throws
            // ClassCastException.
            newsActivity = activity as NewsActivity
            // The adapter must exist before initView assigns it to the RecyclerView, or the list
            // would get a null adapter.
            initAdapter()
            initView()
            subscribeToObserver()
            activityViewModel.getBroadcast()
        }
    }

    private fun initAdapter() {
        newsAdapter = NewsListAdapter(requireContext())
        newsAdapter?.setOnClickListener(object : OnNewsClickListener {
            override fun onClick(item: NewsModel) {
                val bundle = Bundle()
                // The detail destination receives the broadcast id as a Long under the
                // BROADCAST_ID key.
                bundle.putLong("BROADCAST_ID", item.id)
                newsActivity?.toDetailBroadcastFragment(bundle)
            }
        })
    }

    private fun initView() {
        binding?.apply {
            tvTitle.text = StringBuilder("Berita")
            ivBack.setOnClickListener {
                newsActivity?.onBackPressed()
            }
            rvAllNews.apply {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                adapter = newsAdapter
            }
        }
    }

    private fun subscribeToObserver() {
        // Because delivery is tied to viewLifecycleOwner, updates stop once this fragment's view
        // is destroyed.
        activityViewModel.broadcast.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Success -> {
                    if (response.data != null) {
                        // Each broadcast maps to a NewsModel with its id, the fixed label
                        // "Broadcast", its name and its creation time; a null list leaves the
                        // adapter unchanged.
                        val listNews = response.data.map {
                            NewsModel(
                                it.id,
                                "Broadcast",
                                it.name,
                                it.createdAt
                            )
                        }
                        newsAdapter?.setListNews(listNews)
                    }
                }

                else -> {

                }
            }
        }
    }

}
