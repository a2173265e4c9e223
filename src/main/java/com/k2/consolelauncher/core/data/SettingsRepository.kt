/*
 * Gathers every category of launcher settings behind one object backed by a JsonSettingsStore.
 * Each category lives in a SettingsSlot that is wired to the store's load and save functions for
 * that category and exposes a flow. Callers change a category by passing a function from its
 * current value to a new one. All slots share one IO scope, and their loading starts as soon as
 * the repository is built; loadAll lets callers suspend until that loading has finished. The many
 * gateway interface members are thin aliases over the same slots, so every caller observes and
 * changes the same state. The class also derives per-screen artwork settings and ScreenScraper
 * credentials from the current slot values.
 */
package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.domain.AccountsSettingsGateway
import com.k2.consolelauncher.core.domain.ArtworkSettingsGateway
import com.k2.consolelauncher.core.domain.AudioSettingsGateway
import com.k2.consolelauncher.core.domain.ControllerSettingsRepository
import com.k2.consolelauncher.core.domain.DisplaySettingsGateway
import com.k2.consolelauncher.core.domain.EntitlementsGateway
import com.k2.consolelauncher.core.domain.HomeSettingsGateway
import com.k2.consolelauncher.core.domain.IntegrationsSettingsGateway
import com.k2.consolelauncher.core.domain.LibrarySettingsGateway
import com.k2.consolelauncher.core.domain.PlatformUpdateGateway
import com.k2.consolelauncher.core.domain.SystemSettingsGateway
import com.k2.consolelauncher.core.domain.ThemeStateGateway
import com.k2.consolelauncher.core.model.AccountsSettings
import com.k2.consolelauncher.core.model.AppearanceSettings
import com.k2.consolelauncher.core.model.ArtworkSettings
import com.k2.consolelauncher.core.model.AudioSettings
import com.k2.consolelauncher.core.model.ControlsSettings
import com.k2.consolelauncher.core.model.DisplaySettings
import com.k2.consolelauncher.core.model.EntitlementsSettings
import com.k2.consolelauncher.core.model.HomeSettings
import com.k2.consolelauncher.core.model.HomeThemes
import com.k2.consolelauncher.core.model.InputSettings
import com.k2.consolelauncher.core.model.IntegrationsSettings
import com.k2.consolelauncher.core.model.LibrarySettings
import com.k2.consolelauncher.core.model.PlatformSettings
import com.k2.consolelauncher.core.model.SystemSettings
import com.k2.consolelauncher.core.model.ThemeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import com.k2.consolelauncher.core.model.ArtScreen
import com.k2.consolelauncher.core.model.ScreenSettings
import com.ixteno.screenscraper.ScreenScraperCredentials

class SettingsRepository(
    store: JsonSettingsStore,
) : ControllerSettingsRepository,
    AudioSettingsGateway,
    HomeSettingsGateway,
    LibrarySettingsGateway,
    SystemSettingsGateway,
    PlatformUpdateGateway,
    AccountsSettingsGateway,
    IntegrationsSettingsGateway,
    DisplaySettingsGateway,
    EntitlementsGateway,
    ArtworkSettingsGateway,
    ThemeStateGateway {
    // Shared scope in which every slot loads and saves its settings file
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Each slot starts from its model's default value, so its flow holds these defaults until the
     * store's load finishes.
     */
    internal val appearanceSlot =
        SettingsSlot(
            initial = AppearanceSettings(),
            scope = scope,
            load = store::loadAppearance,
            save = store::saveAppearance,
        )
    val appearanceFlow = appearanceSlot.flow
    internal val audioSlot =
        SettingsSlot(
            initial = AudioSettings(),
            scope = scope,
            load = store::loadAudio,
            save = store::saveAudio,
        )
    val audioFlow = audioSlot.flow
    /**
     * The override returns the same flow object as audioFlow, so observers through the gateway and
     * through the property see identical emissions.
     */
    override fun observeAudio() = audioFlow
    internal val controlsSlot =
        SettingsSlot(
            initial = ControlsSettings(),
            scope = scope,
            load = store::loadControls,
            save = store::saveControls,
        )
    val controlsFlow = controlsSlot.flow
    override fun observeSettings() = controlsFlow
    internal val homeSlot =
        SettingsSlot(
            initial = HomeSettings(),
            scope = scope,
            load = store::loadHome,
            save = store::saveHome,
        )
    override val homeFlow = homeSlot.flow
    internal val librarySlot =
        SettingsSlot(
            initial = LibrarySettings(),
            scope = scope,
            load = store::loadLibrary,
            save = store::saveLibrary,
        )
    override val libraryFlow = librarySlot.flow
    internal val systemSlot =
        SettingsSlot(
            initial = SystemSettings(),
            scope = scope,
            load = store::loadSystem,
            save = store::saveSystem,
        )
    val systemFlow = systemSlot.flow
    /**
     * Despite its name, this only returns the system flow; loading is driven by the slots, not by
     * this call.
     */
    override fun loadSettings() = systemFlow
    internal val displaySlot =
        SettingsSlot(
            initial = DisplaySettings(),
            scope = scope,
            load = store::loadDisplay,
            save = store::saveDisplay,
        )
    override val display = displaySlot.flow
    internal val accountsSlot =
        SettingsSlot(
            initial = AccountsSettings(),
            scope = scope,
            load = store::loadAccounts,
            save = store::saveAccounts,
        )
    val accountsFlow = accountsSlot.flow
    /**
     * The getter hands back the same accounts flow on every access; it creates nothing new.
     */
    override val settings get() = accountsFlow
    internal val entitlementsSlot =
        SettingsSlot(
            initial = EntitlementsSettings(),
            scope = scope,
            load = store::loadEntitlements,
            save = store::saveEntitlements,
        )
    val entitlementsFlow = entitlementsSlot.flow
    override val entitlements get() = entitlementsFlow
    internal val inputSlot =
        SettingsSlot(
            initial = InputSettings(),
            scope = scope,
            load = store::loadInput,
            save = store::saveInput,
        )
    val inputFlow = inputSlot.flow
    override fun observeBindings() = inputFlow
    internal val integrationsSlot =
        SettingsSlot(
            initial = IntegrationsSettings(),
            scope = scope,
            load = store::loadIntegrations,
            save = store::saveIntegrations,
        )
    override val integrationsFlow = integrationsSlot.flow
    internal val platformSlot =
        SettingsSlot(
            initial = PlatformSettings(),
            scope = scope,
            load = store::loadPlatform,
            save = store::savePlatform,
        )
    val platformFlow = platformSlot.flow
    internal val artworkSlot =
        SettingsSlot(
            initial = ArtworkSettings(),
            scope = scope,
            load = store::loadArtwork,
            save = store::saveArtwork,
        )
    val artworkFlow = artworkSlot.flow
    override fun observeArtwork() = artworkFlow
    internal val themeSlot =
        SettingsSlot(
            initial = ThemeState(),
            scope = scope,
            load = store::loadTheme,
            save = store::saveTheme,
        )
    val themeFlow = themeSlot.flow
    override fun observeTheme() = themeFlow

    /** True while a theme pack supplies the game art, so its art outranks the built-in images. */
    fun outranksBuiltIn(): Boolean = themeFlow.value.gameArtFrom != null

    /**
     * Each artwork value is mapped to a ScreenSettings made from the configs for the Home, Drawer
     * and Folder screens, in that order.
     */
    internal val artworkDerivedFlow =
        DerivedStateFlow(artworkFlow) { ScreenSettings(it.configFor(ArtScreen.Home), it.configFor(ArtScreen.Drawer), it.configFor(ArtScreen.Folder)) }

    /**
     * Properties and init blocks run in declaration order, so this list must stay above the init
     * block below and after every slot field. Declared any earlier, it would be read while still
     * null when the load starts. The order here is the order in which loads are started.
     */
    private val slots: List<SettingsSlot<*>> =
        listOf(
            appearanceSlot,
            audioSlot,
            controlsSlot,
            homeSlot,
            librarySlot,
            systemSlot,
            displaySlot,
            accountsSlot,
            entitlementsSlot,
            inputSlot,
            integrationsSlot,
            platformSlot,
            artworkSlot,
            themeSlot,
        )

    /**
     * The SupervisorJob in the shared scope keeps one slot's failed load from cancelling the loads
     * of the other slots.
     */
    init {
        // Begin loading every settings file as soon as the repository exists
        slots.forEach { it.startLoad() }
    }

    // Suspends until every slot has finished loading
    suspend fun loadAll() {
        // startLoad is called again here and the jobs it returns are joined, so this returns only
        // after each slot's load job has completed.
        slots.map { it.startLoad() }.joinAll()
    }

    /**
     * Theme changes go through the slot, so themeFlow and outranksBuiltIn reflect them.
     */
    override fun updateTheme(block: (ThemeState) -> ThemeState) {
        themeSlot.update(block)
    }

    fun getScreenScraperCredentials(): ScreenScraperCredentials? {
        // Reads the accounts value current at call time; credentials changed later need another
        // call.
        val login = accountsFlow.value.screenScraperLoginInfo
        val username = login.username
        val password = login.password
        // Both fields must be non-null and non-blank. For example, username "abc" with password ""
        // or "  " yields null, and so does a null username.
        return if (!username.isNullOrBlank() && !password.isNullOrBlank()) {
            ScreenScraperCredentials(
                devId = "PROXY_DEV_ID",
                devPassword = "PROXY_DEV_PASSWORD",
                softName = "PROXY_SOFT_NAME",
                userId = login.username,
                userPassword = password,
            )
        } else {
            // Callers get null rather than credentials with empty login fields.
            null
        }
    }

    /**
     * This and the other update methods below each pass the transform to one slot; none of them
     * touches more than one category.
     */
    override fun updateArtwork(updates: (ArtworkSettings) -> ArtworkSettings) {
        artworkSlot.update(updates)
    }

    fun updateAppearance(updates: (AppearanceSettings) -> AppearanceSettings) {
        appearanceSlot.update(updates)
    }

    override fun updateAudio(updates: (AudioSettings) -> AudioSettings) {
        audioSlot.update(updates)
    }

    override fun updateHome(updates: (HomeSettings) -> HomeSettings) {
        homeSlot.update(updates)
    }

    override fun updateLibrary(updates: (LibrarySettings) -> LibrarySettings) {
        librarySlot.update(updates)
    }

    /**
     * Despite the name, this applies a transform like the other update methods rather than writing
     * a given value.
     */
    override fun saveSettings(updates: (SystemSettings) -> SystemSettings) {
        systemSlot.update(updates)
    }

    /**
     * The display transform goes to the display slot, whose flow is exposed as display.
     */
    override fun updateSettings(updates: (DisplaySettings) -> DisplaySettings) {
        displaySlot.update(updates)
    }

    fun updateAccounts(updates: (AccountsSettings) -> AccountsSettings) {
        accountsSlot.update(updates)
    }

    /**
     * Both accounts entry points write the same slot, so a change through either one is seen by
     * every observer of accountsFlow.
     */
    override fun updateAccountsSettings(block: (AccountsSettings) -> AccountsSettings) = updateAccounts(block)

    override fun updateEntitlements(updates: (EntitlementsSettings) -> EntitlementsSettings) {
        entitlementsSlot.update(updates)
    }

    /**
     * Controls and input are separate slots: this changes the flow returned by observeSettings,
     * not observeBindings.
     */
    override fun updateControls(updates: (ControlsSettings) -> ControlsSettings) {
        controlsSlot.update(updates)
    }

    override fun updateInput(updates: (InputSettings) -> InputSettings) {
        inputSlot.update(updates)
    }

    override fun updateIntegrations(updates: (IntegrationsSettings) -> IntegrationsSettings) {
        integrationsSlot.update(updates)
    }

    /**
     * The platform gateway's onUpdate writes the platform slot; platformFlow then emits the new
     * value.
     */
    override fun onUpdate(updates: (PlatformSettings) -> PlatformSettings) {
        platformSlot.update(updates)
    }

    /**
     * Each access reads the current home value anew; nothing subscribes, so callers that need
     * changes should collect homeFlow.
     */
    override val homeTheme: HomeThemes get() = homeFlow.value.currentHomeTheme
}
