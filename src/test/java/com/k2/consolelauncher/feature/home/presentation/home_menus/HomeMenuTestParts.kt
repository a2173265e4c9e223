/*
 * Fixtures for the menu tests in this package. tile builds a tile view state whose normalized
 * title is the lowercased title, and HomeGateway serves a fixed home through observeState. subtree
 * and nodes flatten Compose semantics so tests can look nodes up by tag or text. A test passes
 * tiles to HomeGateway, composes a menu over a view model built on it, then searches the nodes of
 * the window.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.core.presentation.components.DockButton
import com.k2.consolelauncher.feature.home.domain.MainScreenGateway
import com.k2.consolelauncher.feature.home.presentation.HandheldUiState
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.AppMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeInfo
import com.k2.consolelauncher.shortcuts.presentation.ShortcutDisplayMetadata
import com.k2.consolelauncher.shortcuts.presentation.ShortcutImageState
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf

// What the theme-menu tests (CanvasMenuTest, StreamMenuTest) share: a home tile, a main-screen gateway
// holding the home's tiles, and the semantics nodes of a window.
internal fun tile(id: String, title: String, packageName: String) = ShortcutViewState(
    id, AppEntity(id, packageName), title, title.lowercase(), ShortcutImageState.AddButton, null,
    ShortcutViewType.Tile, ShortcutDisplayMetadata(0L, false, ""),
)

/** The main-screen gateway: the home holds [tiles]; nothing else is stored. */
internal class HomeGateway(tiles: List<ShortcutViewState>) : MainScreenGateway {
    // Built once from the tiles plus one ShortcutData per tile, which pairs the tile's entity with
    // empty AppMetadata and runtime info holding its title; observeState returns this same flow on
    // every call.
    private val state = MutableStateFlow(
        HandheldUiState(tiles, tiles.map { ShortcutData(it.entity, AppMetadata(), ShortcutRuntimeInfo(it.title)) }),
    )
    override suspend fun isShortcutIndexEmpty() = false
    // Gives no library tiles for any set of ids.
    override fun libraryTiles(ids: Set<ShortcutId>) = flowOf(emptyMap<ShortcutId, Any?>())
    override fun observeState() = state
    override fun refresh() {}
    override fun getOrder() = ArrayList<DockButton>()
    override fun replaceOrder(ids: ArrayList<ShortcutId>) {}
    override fun saveHomeShortcuts(ids: ArrayList<ShortcutId>) {}
    override fun switchToManualOrder(ids: ArrayList<ShortcutId>) {}
    override fun resetOrder() {}
    override fun getHiddenIds() = emptySet<ShortcutId>()
    override fun clearHidden() {}
    override fun getSortType(baseTabsEmpty: Boolean): SortType = SortType.Auto
    override fun setSortAscending(ascending: Boolean) {}
}

/**
 * Pre-order list of node and all its descendants; a leaf gives a list holding only itself.
 */
internal fun subtree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::subtree)

/**
 * Gathers the unmerged semantics tree of every Compose root under view, recursing into child
 * views; the unmerged tree keeps each node's own text and tags apart.
 */
internal fun nodes(view: View): List<SemanticsNode> {
    val out = ArrayList<SemanticsNode>()
    if (view is ViewRootForTest) out += subtree(view.semanticsOwner.unmergedRootSemanticsNode)
    if (view is android.view.ViewGroup) for (i in 0 until view.childCount) out += nodes(view.getChildAt(i))
    return out
}
