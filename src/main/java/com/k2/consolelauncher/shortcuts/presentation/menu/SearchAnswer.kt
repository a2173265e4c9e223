package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.shortcuts.domain.MediaSearchResult

/**
 * This wraps a single search result, so a null answer is told apart from a timeout.
 */
internal class SearchAnswer(val result: MediaSearchResult?)
