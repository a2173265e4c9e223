/*
 * Registers the home feature's Koin graph: data adapters behind their domain gateways, home
 * implementations of core slot interfaces, the feature's view models, a per-request pause model
 * factory, and the AppEntries that map each SharedScreen route to its screen. Most bindings are
 * single, so one instance is created lazily on first lookup and then shared. View models come from
 * viewModel, and the pause model is rebuilt from the caller's parameters on every request.
 * Optional services are fetched with getOrNull and either passed on as null or replaced by a
 * fallback object, so the graph still resolves when they are not bound.
 */
package com.k2.consolelauncher.feature.home.di

import com.k2.consolelauncher.feature.home.presentation.HomePortraitTopStack
import com.k2.consolelauncher.core.presentation.slots.PortraitTopStackSlot
import com.k2.consolelauncher.core.presentation.slots.OverAppPauseHost
import com.k2.consolelauncher.core.presentation.slots.PauseMenuHost
import com.k2.consolelauncher.feature.home.data.BackdropHubGatewayAdapter
import com.k2.consolelauncher.feature.home.data.FolderGatewayAdapter
import com.k2.consolelauncher.feature.home.data.RetroPageSource
import com.k2.consolelauncher.feature.home.presentation.InfoScreenPreview
import com.k2.consolelauncher.feature.home.presentation.FolderGateway
import com.k2.consolelauncher.feature.home.presentation.FolderScreen
import com.k2.consolelauncher.feature.home.presentation.FolderViewModel
import com.k2.consolelauncher.shortcuts.domain.LocalDuplicateFolds
import com.k2.consolelauncher.shortcuts.domain.RemoteReachability
import com.k2.consolelauncher.shortcuts.domain.RemoteVisibility
import com.k2.consolelauncher.feature.home.data.LoungeGatewayAdapter
import com.k2.consolelauncher.feature.home.domain.BackdropHubGateway
import com.k2.consolelauncher.feature.home.domain.LoungeGateway
import com.k2.consolelauncher.feature.home.presentation.LoungeViewModel
import com.k2.consolelauncher.feature.home.presentation.MainScreen
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.presentation.navigation.AppEntries
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.core.presentation.startup.StartupInitializer
import com.k2.consolelauncher.feature.home.data.GlobalSearchSourceAdapter
import com.k2.consolelauncher.feature.home.data.MainScreenGatewayAdapter
import com.k2.consolelauncher.feature.home.data.PackageAppFactsSource
import com.k2.consolelauncher.feature.home.data.ShortcutSelectorGatewayAdapter
import com.k2.consolelauncher.feature.home.data.StartupGatewayAdapter
import com.k2.consolelauncher.feature.home.data.WallpaperPromoGatewayAdapter
import com.k2.consolelauncher.feature.home.domain.ConnectedControllers
import com.k2.consolelauncher.feature.home.domain.FriendsManager
import com.k2.consolelauncher.feature.home.domain.HomeGridCells
import com.k2.consolelauncher.feature.home.domain.MainScreenGateway
import com.k2.consolelauncher.feature.home.domain.ShortcutSelectorGateway
import com.k2.consolelauncher.feature.home.domain.StartupGateway
import com.k2.consolelauncher.feature.home.domain.WallpaperPromoGateway
import com.k2.consolelauncher.feature.home.domain.search.GlobalSearchSource
import com.k2.consolelauncher.feature.home.presentation.AppDrawerScreen
import com.k2.consolelauncher.feature.home.presentation.AppFactsSource
import com.k2.consolelauncher.feature.home.presentation.HomeOverAppPauseHost
import com.k2.consolelauncher.feature.home.presentation.HomePauseMenuHost
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseModel
import com.k2.consolelauncher.feature.home.presentation.PauseOnlineSource
import com.k2.consolelauncher.core.domain.online.OnlineAccount
import com.k2.consolelauncher.core.domain.online.OnlineActivity
import com.k2.consolelauncher.core.domain.online.OnlineFriends
import com.k2.consolelauncher.core.domain.online.OnlineInvites
import com.k2.consolelauncher.core.domain.online.OnlineMessages
import com.k2.consolelauncher.core.domain.onlineparty.OnlineParties
import com.k2.consolelauncher.core.domain.online.OnlineRecentPlayers
import com.k2.consolelauncher.core.domain.online.OnlineSafety
import com.k2.consolelauncher.core.presentation.safety.SendTermsGate
import com.k2.consolelauncher.feature.home.presentation.StartupScreen
import com.k2.consolelauncher.feature.home.presentation.StartupViewModel
import com.k2.consolelauncher.feature.home.presentation.search.GlobalSearchScreen
import com.k2.consolelauncher.feature.home.presentation.search.GlobalSearchViewModel
import com.k2.consolelauncher.gamepad.data.ControllerManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.io.File
import com.k2.consolelauncher.core.presentation.slots.DockViewSelector
import com.k2.consolelauncher.feature.home.presentation.HomeDockViewSelector
import com.k2.consolelauncher.feature.home.presentation.InfoViewModel
import com.k2.consolelauncher.feature.home.presentation.ShortcutSelectorMode
import com.k2.consolelauncher.feature.home.presentation.ShortcutSelectorScreen
import com.k2.consolelauncher.feature.home.presentation.ShortcutSelectorViewModel
import com.k2.consolelauncher.feature.home.data.CoilTopArtPrefetch
import com.k2.consolelauncher.feature.home.data.InfoGatewayAdapter
import com.k2.consolelauncher.feature.home.domain.InfoGateway
import com.k2.consolelauncher.feature.home.data.MediaRichPreviewItems
import com.k2.consolelauncher.feature.home.data.RoleArtTopPreviewGames
import com.k2.consolelauncher.feature.home.domain.PreviewItems
import com.k2.consolelauncher.feature.home.domain.TopArtPrefetch
import com.k2.consolelauncher.feature.home.domain.TopPreviewGames
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The same qualifier object binds the dispatcher and fetches it for the pause model, so both sides
 * must keep using this value.
 */
val pauseModelDispatcher = StringQualifier("pauseModelDispatcher")

/**
 * Being a factory, each lookup reruns the lambda, which returns Dispatchers.IO every time;
 * homeModule pulls this module in through includes.
 */
val homeSupportModule: Module = module {
    // The pause model's dispatcher is bound under the qualifier, so a lookup has to name it.
    factory<CoroutineDispatcher>(pauseModelDispatcher) { Dispatchers.IO }
}

val homeModule: Module = module {
    // Loading homeModule therefore also loads the qualified dispatcher that the pause model
    // factory requests.
    includes(homeSupportModule)
    // The lambda reads homeEntries only when this single is first resolved, after the top-level
    // value declared further down has been initialized. Callers must ask with the "homeEntries"
    // name.
    single(named("homeEntries")) { homeEntries }
    single { HomeGridCells() }
    // The bind adds MainScreenGateway as a second type for this same instance. The
    // ensureRecentGamesFolder lambda captures the definition's scope, so
    // ShortcutEntityCreationService is resolved only when the adapter invokes it. mediaLayouts is
    // null when no matching binding exists.
    single { MainScreenGatewayAdapter(get(), get(), get(), get(), get(), get(), androidContext(), get(), get(), ensureRecentGamesFolder = { EnsureRecentGamesFolderAction(this).run() }, mediaLayouts = getOrNull()) } bind MainScreenGateway::class
    single<ShortcutSelectorGateway> { ShortcutSelectorGatewayAdapter(get(), get(), get(), get()) }
    // Needs androidContext to have been supplied when Koin was started; the app's PackageManager
    // is taken once, at first resolution.
    single<AppFactsSource> { PackageAppFactsSource(androidContext().packageManager) }
    // Only a File path inside the app's private files directory is built here; creating the File
    // object does not create the file.
    single<WallpaperPromoGateway> { WallpaperPromoGatewayAdapter(get(), get(), get(), get(), File(androidContext().filesDir, "wr_promo_force")) }
    // The adapter gets SettingsRepository's libraryFlow property as read when the adapter is first
    // created.
    single<GlobalSearchSource> { GlobalSearchSourceAdapter(get(), get<SettingsRepository>().libraryFlow) }
    // Each get() is typed by the constructor parameter in its position, so adding or removing a
    // parameter means changing this call to match.
    single<StartupGateway> { StartupGatewayAdapter(get(), get(), androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // The dispatcher is passed directly rather than resolved from Koin, so substituting another
    // one means editing this line.
    single { FriendsManager(get(), get(), androidContext(), get(), get(), get(), get(), Dispatchers.Default) }
    single<BackdropHubGateway> { BackdropHubGatewayAdapter(get(), get(), get(), get(), get()) }
    single<TopArtPrefetch> { CoilTopArtPrefetch(androidContext(), get()) }
    // The preview items re-rank whenever the image service's edit version changes.
    single<PreviewItems> {
        // The image service is resolved once and shared by both the candidate builder and the
        // version getter below.
        val images = get<ShortcutImageService>()
        // The builder is created once and handed over as its invoke function. The second lambda
        // reads editVersionState.value anew on each call instead of capturing the value at
        // creation.
        MediaRichPreviewItems(PreviewCandidatesBuilder(get(), get(), images)::invoke, { images.editVersionState.value })
    }
    // One HasSlotArtCheck, bound to the resolved image service, is created for this singleton and
    // handed over as a function.
    single<TopPreviewGames> { RoleArtTopPreviewGames(get(), HasSlotArtCheck(get())::invoke) }
    single<InfoGateway> { InfoGatewayAdapter(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // The portrait info stack above the screens (compiled ModuleDefinitionDispatcher case 21).
    single<PortraitTopStackSlot> { HomePortraitTopStack() }
    // The paged retro source (compiled HomeModuleFactory case 6): each optional remote hook falls
    // back to its pass-through, the duplicate folds to none.
    single {
        // Being a single, this instance is the one the folder gateway receives, as does any other
        // component asking for RetroPageSource.
        RetroPageSource(
            get(), get(), 150L,
            getOrNull<RemoteVisibility>() ?: RemoteVisibility.Always,
            getOrNull<RemoteReachability>() ?: RemoteReachability.Always,
            getOrNull<LocalDuplicateFolds>() ?: LocalDuplicateFolds.none(),
        )
    }
    // The folder gateway (case 14) pages through the RetroPageSource binding itself.
    single<FolderGateway> {
        // The two trailing getOrNull() calls pass null for dependencies that are not bound. Every
        // other positional get() must resolve, or creation fails.
        FolderGatewayAdapter(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            androidContext(), get<RetroPageSource>(), getOrNull(), getOrNull(),
        )
    }
    // Core code that asks for DockViewSelector, PauseMenuHost or OverAppPauseHost receives these
    // home implementations, each shared as a single instance.
    single<DockViewSelector> { HomeDockViewSelector() }
    single<PauseMenuHost> { HomePauseMenuHost() }
    single<OverAppPauseHost> { HomeOverAppPauseHost() }
    single<LoungeGateway> { LoungeGatewayAdapter(get(), get(), get(), get(), get(), get(), get(), get()) }
    // Each viewModel definition yields an instance tied to the requesting ViewModelStoreOwner
    // rather than one shared app-wide.
    viewModel { LoungeViewModel(get()) }
    viewModel { GlobalSearchViewModel(get(), get()) }
    viewModel { FolderViewModel(get(), get()) }
    viewModel { InfoViewModel(get()) }
    // The selector shares the drawer's view model as its data provider (compiled HomeModuleFactory case 1).
    viewModel { ShortcutSelectorViewModel(get(), get()) }
    // The controller count reads the connected gamepads only while a ControllerManager is bound.
    viewModel {
        // The resolved ControllerManager serves only as a presence check; when it is absent, null
        // is passed in place of ConnectedControllers.
        val controllers = getOrNull<ControllerManager>()?.let {
            object : ConnectedControllers {
                /**
                 * getGamepads() is queried on every count() call, so the result reflects the
                 * gamepads connected at that moment rather than at view-model creation.
                 */
                override fun count(): Int = ControllerManager.getGamepads().size
            }
        }
        // The four getOrNull() arguments become null for any dependency that has no binding.
        MainScreenViewModel(get(), get(), get(), getOrNull(), controllers, getOrNull(), getOrNull(), getOrNull())
    }
    // The pause model (compiled HomeModuleFactory case 9): the start comes from the caller's
    // parameters; each online service missing from the graph falls back to its None object.
    factory { params ->
        OverLauncherPauseModel(
            get(), get(), get(), get(), get(), get(), get(), get(), getOrNull(), get(pauseModelDispatcher), params.get(),
            getAll(),
            PauseOnlineSource(
                getOrNull<OnlineAccount>() ?: OnlineAccount.None,
                getOrNull<OnlineFriends>() ?: OnlineFriends.None,
                getOrNull<OnlineMessages>() ?: OnlineMessages.None,
                getOrNull<OnlineParties>() ?: OnlineParties.None,
                getOrNull<OnlineInvites>() ?: OnlineInvites.None,
                getOrNull<OnlineActivity>() ?: OnlineActivity.None,
                SendTermsGate(getOrNull<OnlineSafety>() ?: OnlineSafety.None),
                getOrNull<OnlineRecentPlayers>() ?: OnlineRecentPlayers.None,
                getOrNull<OnlineSafety>() ?: OnlineSafety.None,
            ),
        )
    }
    // A request for StartupInitializer resolves through the StartupViewModel binding.
    viewModel { StartupViewModel(get()) } bind StartupInitializer::class
}

/**
 * Each entry lambda receives the route instance as it, which is how destination arguments reach
 * the screens below.
 */
val homeEntries: AppEntries = AppEntries {
    entry<SharedScreen.Main> { MainScreen() }
    entry<SharedScreen.Startup> { StartupScreen() }
    // Both flags are forwarded from the route unchanged.
    entry<SharedScreen.AppDrawer> { AppDrawerScreen(it.disableBackButton, it.openFind) }
    entry<SharedScreen.GlobalSearch> { GlobalSearchScreen() }
    // The screen gets the raw value unwrapped from the route's folder id.
    entry<SharedScreen.Folder> { FolderScreen(it.folderId.value) }
    // No folder id opens the selector for the home shortcuts (compiled ScreenContentRenderer case 5).
    // The info screen's route renders its preview host (compiled HomeModuleFactory case 27).
    entry<SharedScreen.Info> { InfoScreenPreview() }
    // A non-null folderId is wrapped unchanged in ShortcutSelectorMode.Folder, unlike the Folder
    // entry above, which unwraps it to its value.
    entry<SharedScreen.ShortcutSelector> { ShortcutSelectorScreen(it.folderId?.let { id -> ShortcutSelectorMode.Folder(id) } ?: ShortcutSelectorMode.Home) }
}
