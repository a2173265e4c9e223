package unnamed

import com.k2.consolelauncher.core.domain.LaunchSource
import com.k2.consolelauncher.core.model.ShortcutId

/**
 * Actions on the suspended (running or resumable) games shown in a home row: a suspended tile's
 * launch resumes its game, and its menu can close it.
 */
class Navigator(
    private val resume: (ShortcutId, LaunchSource?) -> Unit,
    private val close: (ShortcutId) -> Unit,
) {
    /** Brings the suspended game of [id] back; [source] is where the launch came from, if known. */
    fun onOpen(id: ShortcutId, source: LaunchSource? = null) = resume(id, source)

    /** Closes the suspended game of [id]. */
    fun onClose(id: ShortcutId) = close(id)
}
