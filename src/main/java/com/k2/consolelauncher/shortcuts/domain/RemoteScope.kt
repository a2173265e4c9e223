package com.k2.consolelauncher.shortcuts.domain

/** How remote shortcuts are scoped; [code] is the numeric value of each scope. */
enum class RemoteScope(val code: Int) {
    /**
     * The codes are the stored numeric values, so keep them stable when reordering.
     */
    Exclude(0),
    Include(1),
    Only(2),
}
