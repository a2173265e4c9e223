/*
 * Adapts the shortcut index, the settings managers, the unhandled key-event stream and the image
 * service to the AppDrawerGateway that the drawer uses, and hands every BrowsePageSource call to
 * pagedBrowseSource by delegation. The read-side methods return flows: settings merge four
 * settings-repository flows into one AppDrawerSettings, section counts merge five DAO count flows,
 * and filters go straight to the DAO's id query. The write-side methods pass a single value to
 * HomeSettingsManager or LibrarySettingsManager. The class keeps no mutable state, and the
 * settings and appList flows are built once and shared by every caller.
 */
package com.k2.consolelauncher.feature.home.data

import android.view.KeyEvent
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.settings.HomeSettingsManager
import com.k2.consolelauncher.core.data.settings.LibrarySettingsManager
import com.k2.consolelauncher.core.domain.UnhandledKeyEvents
import com.k2.consolelauncher.core.model.AppDrawerType
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SortType
import com.k2.consolelauncher.feature.home.domain.AppDrawerGateway
import com.k2.consolelauncher.feature.home.domain.BrowsePageSource
import com.k2.consolelauncher.feature.home.domain.DrawerKeyAction
import com.k2.consolelauncher.feature.home.domain.DrawerSectionCounts
import com.k2.consolelauncher.feature.home.presentation.AppDrawerSettings
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.BuildShortcutViewStateSnapshot
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.shortcuts.domain.TileSlotScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull

class AppDrawerGatewayAdapter(
    private val indexRepository: ShortcutIndexRepository,
    settingsRepository: SettingsRepository,
    private val buildViewStateSnapshot: BuildShortcutViewStateSnapshot,
    private val unhandledKeyEvents: UnhandledKeyEvents,
    shortcutImageService: ShortcutImageService,
    private val homeSettingsManager: HomeSettingsManager,
    private val librarySettingsManager: LibrarySettingsManager,
    private val pagedBrowseSource: BrowsePageSource,
) : AppDrawerGateway, BrowsePageSource by pagedBrowseSource {

    /**
     * combine emits nothing until each of the four sources has emitted once. After that, any
     * change to any source rebuilds the whole AppDrawerSettings from the latest value of each.
     */
    private val settings: Flow<AppDrawerSettings> = combine(
        settingsRepository.homeFlow,
        settingsRepository.libraryFlow,
        settingsRepository.appearanceFlow,
        settingsRepository.artworkDerivedFlow,
    ) { home, library, appearance, artworkDerived ->
        AppDrawerSettings(
            drawerSortType = home.drawerSortType,
            folderSortType = home.folderSortType,
            disabledDrawerTypes = home.disabledDrawerTypes,
            showHiddenInDrawer = library.showHiddenInDrawer,
            showShortcutAppBadge = appearance.showShortcutAppBadge,
            drawerAppType = artworkDerived.drawer.iconType,
        )
    }

    override fun getSettings(): Flow<AppDrawerSettings> = settings

    /**
     * Each call builds a new combined flow, so separate collectors get separate DAO subscriptions.
     * The first count set appears only after all five counts have emitted.
     */
    override fun observeSortState(): Flow<DrawerSectionCounts> =
        indexRepository.dao.let { dao ->
            combine(
                dao.observeAppCount(),
                dao.observeFolderCount(),
                dao.observePlatformCount(),
                dao.observeRetroRowCount(),
                dao.observePinnedShortcutCount(),
            ) { apps, folders, platforms, retro, pinned ->
                DrawerSectionCounts(
                    apps = apps,
                    folders = folders,
                    platforms = platforms,
                    retro = retro,
                    pinned = pinned,
                )
            }
        }

    // Released shoulder buttons that nothing else handled switch between drawer sections.
    override fun observeSpecialApps(): Flow<DrawerKeyAction> =
        unhandledKeyEvents.events().mapNotNull { event ->
            if (event.action != KeyEvent.ACTION_UP) return@mapNotNull null
            // mapNotNull drops every event that maps to null. An L1 release gives PreviousSection,
            // while an L1 press, or the release of any other key, emits nothing.
            when (event.keyCode) {
                KeyEvent.KEYCODE_BUTTON_L1 -> DrawerKeyAction.PreviousSection
                KeyEvent.KEYCODE_BUTTON_R1 -> DrawerKeyAction.NextSection
                else -> null
            }
        }
    /**
     * The image service's editVersionState is exposed unchanged, and observeAppList returns this
     * same instance on every call.
     */
    private val appList: Flow<Int> = shortcutImageService.editVersionState

    override fun observeAppList(): Flow<Int> = appList
    /**
     * Forwards to the snapshot builder with the fixed value 1 in the fourth position and the
     * screen passed by name as tileArtScreen, so the other arguments must keep their order.
     */
    override suspend fun toViewState(
        cached: ShortcutData,
        viewType: ShortcutViewType,
        debounce: Boolean,
        homeSortType: SortType,
        screen: TileSlotScreen,
    ) =
        buildViewStateSnapshot(
            cached,
            viewType,
            debounce,
            1,
            homeSortType,
            tileArtScreen = screen,
        )

    /**
     * Writes enabled through the library manager's setShowShortcuts and returns nothing.
     */
    override fun setCompactMode(enabled: Boolean) {
        librarySettingsManager.setShowShortcuts(enabled)
    }

    /**
     * Passes the id set straight to the index repository's data flow.
     */
    override fun observeHidden(preferences: Set<ShortcutId>): Flow<List<ShortcutData>> =
        indexRepository.shortcutsDataFlow(preferences)

    /**
     * Hands the type to the home settings manager.
     */
    override fun setDrawerType(type: AppDrawerType) {
        homeSettingsManager.setDrawerType(type)
    }

    /**
     * Hands the sort type to the home settings manager.
     */
    override fun setSortType(type: SortType) {
        homeSettingsManager.setSortType(type)
    }

    /**
     * The six flags go to observeDrawerShortcutIds by position, not by name, so this parameter
     * order must match the DAO's.
     */
    override fun observeFilters(
        showHidden: Boolean,
        includeApps: Boolean,
        includePinnedShortcuts: Boolean,
        includeFolders: Boolean,
        includePlatforms: Boolean,
        includeRetroGames: Boolean,
    ) = indexRepository.dao.observeDrawerShortcutIds(
        showHidden,
        includeApps,
        includePinnedShortcuts,
        includeFolders,
        includePlatforms,
        includeRetroGames,
    )
}
