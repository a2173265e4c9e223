package com.k2.consolelauncher.core.domain.online

/** The four independent privacy controls. */
enum class PrivacyField { Messages, Invites, Presence, Activity }
