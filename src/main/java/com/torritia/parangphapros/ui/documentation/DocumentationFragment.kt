/*
 * Hosts the documentation screen by inflating its layout and, on first creation only, filling
 * three child containers with the document, signature and photo fragments in one transaction.
 */
package com.torritia.parangphapros.ui.documentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import com.torritia.parangphapros.R
import com.torritia.parangphapros.databinding.FragmentDocumentationNewBinding
import com.torritia.parangphapros.ui.BaseFragment
import com.torritia.parangphapros.ui.document.DocumentFragment
import com.torritia.parangphapros.ui.documentation.photo.DocumentationPhotoFragment
import com.torritia.parangphapros.ui.documentation.signature.DocumentationSignatureFragment

class DocumentationFragment : BaseFragment() {
    /**
     * Set in onCreateView and read through safe calls, since it is null until inflation.
     */
    private var binding: FragmentDocumentationNewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDocumentationNewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
    }

    private fun initView(savedInstanceState: Bundle?) {
        // Only on a fresh start, because after recreation the child fragment manager restores the
        // children itself, and replacing them again would rebuild them and drop their restored
        // state.
        if (savedInstanceState == null) {
            // If the view was not inflated, no child fragments are added.
            binding?.let {
                // A single commit adds all three children together, so the screen never shows only
                // some of them.
                childFragmentManager.commit {
                    replace(R.id.containerDocument, DocumentFragment())
                    replace(R.id.containerSignature, DocumentationSignatureFragment())
                    replace(R.id.containerPhoto, DocumentationPhotoFragment())
                }
            }
        }
    }
}
