package com.k2.consolelauncher.core.domain.online

/** A friend as a picker offers them. */
data class FriendPickUi(val id: String, val name: String) {
    /**
     * Prints only the class name, so the friend's id and name stay out of logs.
     */
    override fun toString() = "FriendPickUi"
}
