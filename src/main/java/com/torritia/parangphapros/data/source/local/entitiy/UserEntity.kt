/*
 * Room entity for one row of the "user" table, keyed by an id the caller supplies. It holds
 * employee identity, contact, activity flags, distributor data, divisions and branches. The last
 * two settings are read-only after construction.
 */
package com.torritia.parangphapros.data.source.local.entitiy

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.torritia.parangphapros.data.source.local.model.DivisionItem
import com.torritia.parangphapros.data.source.local.model.EmployeeBranchItem
import com.torritia.parangphapros.data.source.local.model.PositionItem

/**
 * Room can persist position, divisions and employeeBranches only through type converters, because
 * PositionItem and lists are not column types.
 */
@Entity(tableName = UserEntity.TABLE_NAME)
data class UserEntity(
    @PrimaryKey
    var id : Long,

        var employeeId : Long,

        var employeeCode : String,

        var position : PositionItem?,

        var login : String,

        var name : String?,

        var phone : String?,

        var email : String?,

        var address : String?,

        var imageUrl : String?,

        var userActive : Boolean,

        var employeeActive : Boolean,

        var distributorId : Long?,

        var distributorEmployeeCode : String?,

        @ColumnInfo(name = "division")
        var divisions : List<DivisionItem>,

        var employeeBranches : List<EmployeeBranchItem>,

        val requestCustomerSignature: Boolean,

        val captureActivityPhoto: Boolean


) {
    /**
     * Only the table name is given here. Columns take their property names, except divisions,
     * which is stored as "division".
     */
    companion object {
        const val TABLE_NAME = "user"
    }
}
