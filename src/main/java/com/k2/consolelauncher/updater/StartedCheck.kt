package com.k2.consolelauncher.updater

/** Tells [Relauncher] whether an activity has started since [watcher] was registered. */
internal class StartedCheck(private val watcher: ActivityStartWatcher) : () -> Boolean {
    override fun invoke(): Boolean = watcher.started
}
