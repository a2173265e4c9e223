package com.k2.consolelauncher.core.presentation.pause

import unnamed.Stream

/** An app's identity on the pause screen: its label and optional icon. */
data class PauseAppIdentity(val label: String, val icon: Stream?)
