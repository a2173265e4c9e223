package com.k2.consolelauncher.feature.home.presentation

/** The veil laid over a logo: dark or light. */
internal enum class LogoVeil { Dark, Light }
