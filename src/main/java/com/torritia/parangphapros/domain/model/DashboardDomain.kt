/*
 * Groups the call plan summary and status with the top product and top customer lists.
 */
package com.torritia.parangphapros.domain.model

data class DashboardDomain(
    val callPlanSummary: CallPlanSummaryDomain,
    val callPlanStatus: CallPlanStatusDomain,
    val topProducts:List<TopProductsItemDomain>,
    val topCustomers:List<TopCustomersItemDomain>
)
