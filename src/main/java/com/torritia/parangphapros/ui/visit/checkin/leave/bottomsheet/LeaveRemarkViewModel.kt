/*
 * Holds the leave plan that the remark sheet parses and edits.
 */
package com.torritia.parangphapros.ui.visit.checkin.leave.bottomsheet

import androidx.lifecycle.ViewModel
import com.torritia.parangphapros.domain.model.LeavePlanDomain

class LeaveRemarkViewModel : ViewModel() {
    var leavePlan: LeavePlanDomain? = null
}
