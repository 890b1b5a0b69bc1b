/*
 * Pairs a Metabase resource with its parameters in one payload.
 */
package com.torritia.parangphapros.ui.dashboard.dashboard

data class MetabasePayload (

    var resource: MetabaseResource,
    var params: MetabaseParams

)
