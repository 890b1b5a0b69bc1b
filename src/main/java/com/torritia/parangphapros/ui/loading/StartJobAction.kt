package com.torritia.parangphapros.ui.loading

// Runs the suspending action of a started job.
internal class StartJobAction(
    private val action: suspend () -> Unit,
) {

    /**
     * Suspends until the action finishes; any exception it throws propagates to the caller.
     */
    suspend fun run() {
        action()
    }
}
