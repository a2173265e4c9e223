package com.k2.consolelauncher.settings.presentation.homeeditor

import com.k2.consolelauncher.settings.domain.HomeEditorSurface

/** Which surface and pane a view shows. */
internal data class RowsView(val surface: HomeEditorSurface, val pane: String?)
