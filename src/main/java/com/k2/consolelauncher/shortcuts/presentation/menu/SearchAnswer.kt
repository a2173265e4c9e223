package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.shortcuts.domain.MediaSearchResult

/**
 * This wraps a single search result and is visible only in this file.
 */
private class SearchAnswer(val result: MediaSearchResult)
