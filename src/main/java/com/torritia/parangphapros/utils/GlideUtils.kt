/*
 * Gives a Glide RequestManager with shared defaults, bound to either a Context or a Fragment,
 * which Glide uses to tie requests to that lifecycle. Both overloads build the same options: a
 * broken-image drawable as placeholder and error, a 10000 ms timeout, no memory cache, and disk
 * caching of the fetched source data only. A change to the defaults has to be made in both
 * overloads.
 */
package com.torritia.parangphapros.utils

import android.content.Context
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.torritia.parangphapros.R

object GlideUtils {
    fun provideGlideInstance(context: Context): RequestManager {
        val requestOptions = RequestOptions()
            .placeholder(R.drawable.ic_broken_image)
            .error(R.drawable.ic_broken_image)
            .timeout(10000)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.DATA)

        return Glide.with(context)
            .setDefaultRequestOptions(requestOptions)
    }

    fun provideGlideInstance(fragment: Fragment): RequestManager {
        val requestOptions = RequestOptions()
            .placeholder(R.drawable.ic_broken_image)
            .error(R.drawable.ic_broken_image)
            .timeout(10000)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.DATA)

        return Glide.with(fragment)
            .setDefaultRequestOptions(requestOptions)
    }
}
