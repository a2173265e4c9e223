package com.k2.consolelauncher.settings.presentation.pages

// Pairs the library page state with its actions.
internal class LibraryWiring(val state: LibraryUiState, val actions: LibraryActions)
