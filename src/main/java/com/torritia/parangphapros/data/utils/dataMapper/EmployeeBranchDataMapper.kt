/*
 * Converts employee branches between server responses, local items and domain models by copying
 * only id and name.
 */
package com.torritia.parangphapros.data.utils.dataMapper

import com.torritia.parangphapros.data.source.local.model.EmployeeBranchItem
import com.torritia.parangphapros.data.source.remote.response.EmployeeBranchResponse
import com.torritia.parangphapros.domain.model.EmployeeBranchDomain

object EmployeeBranchDataMapper {

    fun mapEntityToDomain (branch: EmployeeBranchItem):EmployeeBranchDomain{
        return EmployeeBranchDomain(
            id = branch.id,
            name = branch.name
        )
    }

    fun mapApiToEntity(branch: EmployeeBranchResponse):EmployeeBranchItem{
        return EmployeeBranchItem(
            id = branch.id,
            name = branch.name
        )
    }

    /**
     * Reverses mapEntityToDomain, so going from entity to domain and back yields the same id and
     * name.
     */
    fun mapDomainToEntity(branch: EmployeeBranchDomain):EmployeeBranchItem{
        return EmployeeBranchItem(
            id = branch.id,
            name = branch.name
        )
    }

}
