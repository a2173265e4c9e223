package com.k2.consolelauncher.core.presentation.chat

import androidx.annotation.StringRes

/** A transient outcome shown above the composer. */
enum class ChatNotice(@param:StringRes
    val resId: Int) {
    /**
     * Each notice points at the string resource the UI displays for it.
     */
    Reported(com.k2.consolelauncher.R.string.chat_report_sent),
    ReportFailed(com.k2.consolelauncher.R.string.chat_report_failed),
}
