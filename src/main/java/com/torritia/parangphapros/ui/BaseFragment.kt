package com.torritia.parangphapros.ui

import androidx.fragment.app.Fragment

/**
 * Base of the app's plain fragment screens; each one builds its own binding and view model.
 */
abstract class BaseFragment : Fragment()
