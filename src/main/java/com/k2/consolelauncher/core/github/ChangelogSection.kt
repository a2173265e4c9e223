package com.k2.consolelauncher.core.github

/** Which changelog section a block belongs to. */
enum class ChangelogSection { New, Fixed }
