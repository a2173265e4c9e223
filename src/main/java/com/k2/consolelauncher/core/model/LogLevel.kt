package com.k2.consolelauncher.core.model

/** Log severity levels, lowest first. */
enum class LogLevel { Debug, Info, Warn, Error }
