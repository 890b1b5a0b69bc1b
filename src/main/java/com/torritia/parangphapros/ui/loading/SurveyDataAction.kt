/*
 * Suspending callback for an optional string whose body does nothing.
 */
package com.torritia.parangphapros.ui.loading

class SurveyDataAction() : suspend (String?) -> Unit {
    override suspend fun invoke(p1: String?) {

    }
}
