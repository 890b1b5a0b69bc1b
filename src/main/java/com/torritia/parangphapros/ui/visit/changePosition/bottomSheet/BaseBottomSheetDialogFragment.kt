package com.torritia.parangphapros.ui.visit.changePosition.bottomSheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the location-choosing bottom sheets.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment()
