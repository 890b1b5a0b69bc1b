/*
 * Runs the given suspending action on the edited text and waits for it.
 */
package com.torritia.parangphapros.ui.visit

import android.text.Editable

internal suspend fun BaseCustomerFormFragment.runAfterTextChangedAction(
    action: suspend (Editable) -> Unit,
    s: Editable
) {
    action(s)
}
