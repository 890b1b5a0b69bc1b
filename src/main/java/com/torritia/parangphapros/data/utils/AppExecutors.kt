package com.torritia.parangphapros.data.utils

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Handed to every [com.torritia.parangphapros.data.NetworkBoundResource]; the coroutine flows pick
 * their own dispatchers, so it holds no executor of its own.
 */
@Singleton
class AppExecutors @Inject constructor()
