/*
 * Holds a customer category's id and name, both mutable.
 */
package com.torritia.parangphapros.domain.model

data class CustomerCategoryDomain(
    var customerCategoryId: Long,
    var name: String
)
