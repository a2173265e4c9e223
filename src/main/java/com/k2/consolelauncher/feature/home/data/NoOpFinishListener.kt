package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.feature.home.presentation.StartupStep

/** Step listener that ignores every step. */
internal val noOpFinishListener: suspend (StartupStep) -> Unit = {}
