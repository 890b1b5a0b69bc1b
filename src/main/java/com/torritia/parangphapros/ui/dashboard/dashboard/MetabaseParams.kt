/*
 * Carries the employee id used as a Metabase filter parameter.
 */
package com.torritia.parangphapros.ui.dashboard.dashboard

data class MetabaseParams (

    var employee_id_filter: Long

)
