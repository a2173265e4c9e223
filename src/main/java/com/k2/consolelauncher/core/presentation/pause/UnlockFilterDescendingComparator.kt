package com.k2.consolelauncher.core.presentation.pause

/**
 * Orders unlocks by earned time, newest first.
 */
internal val UnlockFilterDescendingComparator = Comparator<PauseRecentUnlock> { a, b -> compareValues(b.earnedAtMillis, a.earnedAtMillis) }
