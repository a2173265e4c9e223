package com.k2.consolelauncher.settings.presentation.homeeditor

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.settings.domain.HomeEditorSurface

/**
 * Preview-only composable that feeds a fixed set of block layouts into the catalog, one entry per
 * surface and layout variant, so every editor state can be inspected without live settings.
 */
private val homeEditorPreview = @Composable {
    // Several grid variants share the same GridFirst fixture; they differ only in how the catalog
    // renders them, except the two that drop a block ("secondary_filters", "compactSearch") to
    // show the layout without it.
    val preview = HomeEditorPreviewData(
        list = HomeEditorBlockFixture.all(order = HomeEditorBlockOrder.ListFirst),
        gridCollected = HomeEditorBlockFixture.all(order = HomeEditorBlockOrder.GridFirst),
        gridContinuous = HomeEditorBlockFixture.all(order = HomeEditorBlockOrder.GridFirst),
        gridSeparated = HomeEditorBlockFixture.all(order = HomeEditorBlockOrder.GridFirst),
        gridSeparatedNoSecondary = HomeEditorBlockFixture.all(order = HomeEditorBlockOrder.GridFirst)
            .filterNot { it.id == "secondary_filters" },
        gridMinimal = listOf(
            previewBlock(
                id = "statusDots",
                title = "Indicador",
                kind = HomeEditorBlockKind.StatusDots,
                visibility = HomeBlockVisibility.DesktopOnly,
            ),
            previewBlock("selectionHeader", "Selector", HomeEditorBlockKind.Selection, visibility = HomeBlockVisibility.AlwaysVisible),
            previewBlock("search", "Buscar", HomeEditorBlockKind.Search, visibility = HomeBlockVisibility.DesktopOnly),
            previewBlock("appList", "Apps", HomeEditorBlockKind.AppList, visibility = HomeBlockVisibility.AlwaysVisible),
        ),
        mergedListContinuous = HomeEditorBlockFixture.all(order = HomeEditorBlockOrder.MergedPrimary),
        mergedListSeparated = HomeEditorBlockFixture.all(order = HomeEditorBlockOrder.MergedPrimary),
        compactTvSearchOn = HomeEditorBlockFixture.all(order = HomeEditorBlockOrder.GridFirst),
        compactTvSearchOff = HomeEditorBlockFixture.all(order = HomeEditorBlockOrder.GridFirst).removeBlock("compactSearch"),
        listWithFallback = HomeEditorBlockFixture.all(order = HomeEditorBlockOrder.DesktopFirst),
    )

    // The current accent, surface and page are fixed here, so the catalog always opens on the Grid
    // page with List marked as the active surface.
    HomeEditorPreviewCatalog(
        preview,
        currentAccent = HomeEditorAccent.GBDimGreen,
        currentSurface = HomeEditorSurface.List,
        currentPage = HomeEditorPage.Grid,
    )
}
