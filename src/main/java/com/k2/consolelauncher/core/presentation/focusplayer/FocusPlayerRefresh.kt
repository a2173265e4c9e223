package com.k2.consolelauncher.core.presentation.focusplayer

/**
 * Rafraîchit le mapping quand un périphérique est branché ou débranché : lit la source, puis applique
 * [FocusPlayerTracker.assignSlots] sur l'executor du tracker.
 */
internal class FocusPlayerRefresh(private val tracker: FocusPlayerTracker) : () -> Unit {

    /**
     * The device list is read on the watcher's thread; only applying it to the mapping goes
     * through applyOn.
     */
    override fun invoke() {
        val devices = tracker.source.listPlayerDevices()
        // The snapshot is captured before the post, so the mapping uses the list as it was when
        // the change was seen.
        tracker.applyOn.execute { tracker.assignSlots(devices) }
    }
}
