package com.torritia.parangphapros.ui.loading

import com.torritia.parangphapros.ui.BaseActivity

/**
 * Base of the screens that decide for themselves whether BaseActivity's location and mock-GPS
 * observer runs, through [canSubscribeToMainObserver].
 */
abstract class BaseSubscriberActivity : BaseActivity()
