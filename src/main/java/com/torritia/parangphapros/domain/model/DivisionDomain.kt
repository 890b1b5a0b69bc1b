/*
 * Describes a division by id and name, plus a canVisitEvent flag.
 */
package com.torritia.parangphapros.domain.model

data class DivisionDomain(
    val id:Long,
    val name:String,
    val canVisitEvent:Boolean
)
