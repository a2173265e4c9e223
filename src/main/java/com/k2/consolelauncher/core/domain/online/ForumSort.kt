package com.k2.consolelauncher.core.domain.online

/** A thread list ordering. */
enum class ForumSort { Active, New, Top, Unanswered }
