/*
 * Pairs a branch id with its name; toString returns the name alone.
 */
package com.torritia.parangphapros.domain.model

data class EmployeeBranchDomain(
    val id:Long,
    val name:String
){
    override fun toString(): String = name
}
