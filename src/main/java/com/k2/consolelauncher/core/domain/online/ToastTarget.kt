package com.k2.consolelauncher.core.domain.online

/** Who arriving messages from a chat notify as, and whether to notify at all. */
data class ToastTarget(val name: String, val isGroup: Boolean, val muted: Boolean)
