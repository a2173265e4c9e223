/*
 * Decides whether a package counts as gone at a given time by combining the running check with the
 * foreground package lookup.
 */
package com.k2.consolelauncher.pauseoverlay

import com.k2.consolelauncher.core.domain.pauseoverlay.ForegroundAppSource
import com.k2.consolelauncher.core.domain.running.PackageActions

/**
 * [SubjectGone] の実装。[PackageActions] の判定が true なら対象は消えたとみなし、
 * そうでなければ [ForegroundAppSource] が返す前面パッケージで判定する。
 */
internal class SubjectGoneCheck(
    private val foregroundApp: ForegroundAppSource,
    private val packageActions: PackageActions,
) : SubjectGone {
    override fun isGone(timeMs: Long, packageName: String): Boolean {
        val running = packageActions.isStillRunning(timeMs, packageName)
        // A false or null answer falls back to the foreground lookup; for example, a null answer
        // with foreground "b" for package "a" returns true.
        if (running != true) {
            val foreground = foregroundApp.currentPackageAt(timeMs)
            // 前面が分からない (null) か、前面がこのパッケージなら、まだ消えていない。
            if (foreground == null || foreground == packageName) return false
        }
        return true
    }
}
