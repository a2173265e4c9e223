package com.k2.consolelauncher.core.presentation.pause

/** Why a manual could not be opened or read. */
enum class ManualError { Locked, Unreadable }
