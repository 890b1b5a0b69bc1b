/*
 * Names the Metabase dashboard, by number, that a payload targets.
 */
package com.torritia.parangphapros.ui.dashboard.dashboard

data class MetabaseResource (

    var dashboard: Int
)
