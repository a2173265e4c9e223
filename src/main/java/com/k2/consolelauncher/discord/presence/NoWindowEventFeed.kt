/*
 * A feed that reports itself unavailable and drops any listener it is given; its constructor is
 * private.
 */
package com.k2.consolelauncher.discord.presence

class NoWindowEventFeed private constructor(): WindowEventFeed {
    override fun isAvailable(): Boolean = false

    override fun setListener(listener: ForegroundGameObserver?) = Unit
}
