package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.text.font.FontFamily

/** The console's monospace face, the family of the default mono type role. */
val ConsoleMono: FontFamily = FontFamily.Monospace
