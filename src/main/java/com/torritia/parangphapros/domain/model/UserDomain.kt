/*
 * Holds one user's account and employee profile, with their divisions and branches, and derives
 * from those divisions whether the user may visit events.
 */
package com.torritia.parangphapros.domain.model

/**
 * Most fields are var and can be reassigned after construction, but the signature and photo flags
 * are fixed.
 */
data class UserDomain(
    var id : Long,
    var employeeId : Long,
    var employeeCode : String,
    var position : PositionDomain?,
    var login : String,
    var name : String?,
    var phone : String?,
    var email : String?,
    var address : String?,
    var imageUrl: String?,
    var userActive : Boolean,
    var employeeActive : Boolean,
    var distributorId : Long?,
    var distributorEmployeeCode : String?,
    var divisions : List<DivisionDomain>,
    var branches : List<EmployeeBranchDomain>,
    val requestCustomerSignature: Boolean,
    val captureActivityPhoto: Boolean
) {
    /**
     * True when at least one division allows event visits, so an empty divisions list gives false.
     */
    fun canVisitEvent() = divisions.any {
        it.canVisitEvent
    }
}
