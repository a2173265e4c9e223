package com.k2.consolelauncher.core.model

private val imageExtensions = listOf("png", "jpg", "jpeg", "webp", "gif", "bmp")
private val videoExtensions = listOf("mp4", "webm", "mkv", "3gp", "mov")

/** File kinds: the lower-case extensions (without the dot) they accept and their MIME pattern. */
enum class FileType(val extensions: List<String>, val mimeType: String) {
    IMAGE(imageExtensions, "image/*"),
    VIDEO(videoExtensions, "video/*"),
    VISUAL(imageExtensions + videoExtensions, "*/*"),
    JSON(listOf("json"), "application/json");
}
