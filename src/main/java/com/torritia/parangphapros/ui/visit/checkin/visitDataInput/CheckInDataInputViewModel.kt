/*
 * Holds the visit id, leave plan id and three texts for the check-in input screens. The texts are
 * exposed as read-only LiveData so fragments can observe them, while the ids are plain fields read
 * on demand. Text setters assign .value, so they must run on the main thread.
 */
package com.torritia.parangphapros.ui.visit.checkin.visitDataInput

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CheckInDataInputViewModel : ViewModel() {
    private var visitId: Long = 0
    private var leavePlanId: Long = 0

    private val _resume = MutableLiveData<String?>()
    val resume: LiveData<String?> = _resume

    private val _customerDiscussion = MutableLiveData<String?>()
    val customerDiscussion: LiveData<String?> = _customerDiscussion

    private val _leavePlanRemark = MutableLiveData<String?>()
    val leavePlanRemark: LiveData<String?> = _leavePlanRemark

    /**
     * Returns both ids to 0 and clears all three texts, so observers receive null.
     */
    fun reset() {
        visitId = 0
        leavePlanId = 0
        _resume.value = null
        _customerDiscussion.value = null
        _leavePlanRemark.value = null
    }

    fun getVisitId() = visitId
    fun getLeavePlanId() = leavePlanId

    fun setVisitId(visitId: Long) {
        this.visitId = visitId
    }

    fun setLeavePlanId(leavePlanId: Long) {
        this.leavePlanId = leavePlanId
    }

    fun setResume(resume: String?) {
        _resume.value = resume
    }

    fun setCustomerDiscussion(discussion: String?) {
        _customerDiscussion.value = discussion
    }

    fun setLeavePlanRemark(remark: String?) {
        _leavePlanRemark.value = remark
    }
}
