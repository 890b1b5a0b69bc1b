/*
 * Outcomes of the loading step, including the in-progress LOADING state.
 */
package com.torritia.parangphapros.ui.loading

enum class LoadingResponse {
    SUCCESS,
    ERROR,
    NO_INTERNET,
    LOADING,
    NEED_UPDATE,
    NO_EMPLOYEE,
}
