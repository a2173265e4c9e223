package com.k2.consolelauncher.core.domain.online

/**
 * Where a reportable thing lives.
 */
enum class ReportContext { DmMessage, GroupMessage, ForumThread, ForumPost, Profile }
