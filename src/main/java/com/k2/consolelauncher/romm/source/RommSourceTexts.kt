package com.k2.consolelauncher.romm.source

/**
 * UI wording the RomM source needs, supplied from outside so this module stays free of the app's
 * Android resources.
 */
interface RommSourceTexts {
    /**
     * Wraps a server's shown name into the label used for that origin.
     */
    fun formatSourceText(text: String): String

    fun getLoginRequiredText(): String
    fun getSignInText(): String
    fun getRetryText(): String
    fun getDownloadingText(): String
    fun formatFileSize(size: Long): String
}
