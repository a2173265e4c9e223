package com.k2.consolelauncher.settings.presentation.pages

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * True while a settings indexing pass composes the About hub and its sub-pages together, so every
 * setting target exists at once. Nothing provides it yet, so About shows one page at a time.
 */
val LocalSettingsIndexing = staticCompositionLocalOf { false }

/** True on a debug/QA run, where About resolves no updater. Nothing provides it yet. */
val LocalIsDebugQA = staticCompositionLocalOf { false }
