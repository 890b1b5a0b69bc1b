/*
 * Immutable branch record holding only an id and a name.
 */
package com.torritia.parangphapros.data.source.local.model

data class EmployeeBranchItem(
    val id: Long,
    val name: String
)
