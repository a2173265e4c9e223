package com.k2.consolelauncher.settings.presentation.pages

/** Sub-pages of [AboutPage]. */
enum class AboutSubPage { WhatsNew, Licenses, Report }
