/*
 * Suspending string callback that stores a session from a token that decodes, then asks the view
 * model for the user.
 */
package com.torritia.parangphapros.ui.loading

import com.torritia.parangphapros.data.utils.JWTUtils

class LoginSessionAction(private val model: LoadingViewModel) : suspend (String?) -> Unit {
    override suspend fun invoke(p1: String?) {
        p1?.let { token ->
            val decodeToken = JWTUtils.decode(token)
            decodeToken?.let {
                model.loadingHelper.writeSession(it, token)
            }
        }
        // Runs even when the token is null or fails to decode.
        model.getUser()
    }
}
