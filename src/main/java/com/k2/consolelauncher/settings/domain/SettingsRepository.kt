/*
 * Keeps thirteen groups of launcher settings in memory as state flows, fills them from JSON files
 * in the background when built, and writes each change back to disk. An update applies the
 * caller's transform to the current value and publishes the result at once. It then queues a save
 * through saveInOrder, where one mutex lets only one write run at a time. The file name or
 * fileManager property used to read a group in refresh must match the one its update method writes
 * to.
 */
package com.k2.consolelauncher.settings.domain

import com.k2.consolelauncher.settings.data.AccountsSettings
import com.k2.consolelauncher.settings.data.AppearanceSettings
import com.k2.consolelauncher.settings.data.AudioSettings
import com.k2.consolelauncher.settings.data.ControlsSettings
import com.k2.consolelauncher.settings.data.DisplaySettings
import com.k2.consolelauncher.settings.data.EntitlementsSettings
import com.k2.consolelauncher.settings.data.HomeSettings
import com.k2.consolelauncher.settings.data.InputSettings
import com.k2.consolelauncher.settings.data.IntegrationsSettings
import com.k2.consolelauncher.settings.data.JsonSettingsStore
import com.k2.consolelauncher.settings.data.LibrarySettings
import com.k2.consolelauncher.settings.data.PlatformSettings
import com.k2.consolelauncher.settings.data.ScreenSettings
import com.k2.consolelauncher.settings.data.SystemSettings
import com.ixteno.screenscraper.ScreenScraperCredentials
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.yield

class SettingsRepository(
    private val store: JsonSettingsStore,
) {
    /**
     * With SupervisorJob, a failing child coroutine does not cancel the scope, so later saves can
     * still be launched after one throws.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Held for the whole of each save, so no two writes overlap even when they target different
     * files.
     */
    private val saveMutex = Mutex()

    /** Runs [save] on the IO dispatcher after every save queued before it, in call order. */
    private fun saveInOrder(save: suspend () -> Unit) {
        // UNDISPATCHED runs the new coroutine on the caller's thread up to withLock, so it joins
        // the mutex queue before saveInOrder returns. Since the mutex hands the lock over
        // first-come first-served, saves keep call order. The yield then moves the body onto the
        // IO dispatcher, so the write never runs on the caller's thread even when the lock was
        // free.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { saveMutex.withLock { yield(); save() } }
    }

    /**
     * Each private flow starts from a default instance and keeps it until refresh assigns the
     * loaded value; the public StateFlow beside it is a read-only view of the same object.
     */
    private val appearanceFlow = MutableStateFlow(AppearanceSettings())
    val appearanceState: StateFlow<AppearanceSettings> = appearanceFlow

    private val audioFlow = MutableStateFlow(AudioSettings())
    val audioState: StateFlow<AudioSettings> = audioFlow

    private val controlsFlow = MutableStateFlow(ControlsSettings())
    val controlsState: StateFlow<ControlsSettings> = controlsFlow

    private val homeFlow = MutableStateFlow(HomeSettings())
    val homeState: StateFlow<HomeSettings> = homeFlow

    private val libraryFlow = MutableStateFlow(LibrarySettings())
    val libraryState: StateFlow<LibrarySettings> = libraryFlow

    private val systemFlow = MutableStateFlow(SystemSettings())
    val systemState: StateFlow<SystemSettings> = systemFlow

    private val displayFlow = MutableStateFlow(DisplaySettings())
    val displayState: StateFlow<DisplaySettings> = displayFlow

    private val accountsFlow = MutableStateFlow(AccountsSettings())
    val accountsState: StateFlow<AccountsSettings> = accountsFlow

    private val entitlementsFlow = MutableStateFlow(EntitlementsSettings())
    val entitlementsState: StateFlow<EntitlementsSettings> = entitlementsFlow

    private val inputFlow = MutableStateFlow(InputSettings())
    val inputState: StateFlow<InputSettings> = inputFlow

    private val integrationsFlow = MutableStateFlow(IntegrationsSettings())
    val integrationsState: StateFlow<IntegrationsSettings> = integrationsFlow

    private val platformFlow = MutableStateFlow(PlatformSettings())
    val platformState: StateFlow<PlatformSettings> = platformFlow

    private val screenFlow = MutableStateFlow(ScreenSettings())
    val screenState: StateFlow<ScreenSettings> = screenFlow

    /**
     * Rebuilt from the current accounts value on every read, so it reflects the latest
     * updateAccounts or refresh without caching.
     */
    val screenScraperCredentials: ScreenScraperCredentials?
        get() {
            val account = accountsFlow.value.screenScraperLoginInfo
            val username = account.username
            val password = account.password
            // An account whose username or password is null, empty or only whitespace gives null;
            // for example, username "" with any password returns null.
            if (username.isNullOrBlank() || password.isNullOrBlank()) return null
            // The first three arguments are fixed strings, and the account's username and password
            // fill the last two.
            return ScreenScraperCredentials(
                "PROXY_DEV_ID",
                "PROXY_DEV_PASSWORD",
                "PROXY_SOFT_NAME",
                username,
                password,
            )
        }

    init {
        // Load the persisted settings in the background.
        scope.launch {
            refresh()
        }
    }

    /**
     * Reads the files one after another in this fixed order and assigns each flow as soon as its
     * file is read, so collectors can see some groups reloaded while later ones still hold older
     * values. Each load is passed a fresh default instance.
     */
    suspend fun refresh() {
        val fileManager = store.fileManager
        appearanceFlow.value =
            store.loadAppearance(
                fileManager.resolve("appearance.json"),
                AppearanceSettings(),
            )
        audioFlow.value =
            store.loadAudio(fileManager.resolve("audio.json"), AudioSettings())
        controlsFlow.value =
            store.loadControls(fileManager.resolve("controls.json"), ControlsSettings())
        homeFlow.value =
            store.loadHome(fileManager.resolve("home.json"), HomeSettings())
        libraryFlow.value =
            store.loadLibrary(fileManager.resolve("library.json"), LibrarySettings())
        systemFlow.value =
            store.loadSystem(fileManager.resolve("system.json"), SystemSettings())
        displayFlow.value =
            store.loadDisplay(fileManager.resolve("display.json"), DisplaySettings())
        // Accounts, entitlements, input and integrations use file properties of fileManager, not
        // names resolved here; their update methods use the same properties.
        accountsFlow.value =
            store.loadAccounts(fileManager.accountsFile, AccountsSettings())
        entitlementsFlow.value =
            store.loadEntitlements(fileManager.entitlementsFile, EntitlementsSettings())
        inputFlow.value =
            store.loadInput(fileManager.inputFile, InputSettings())
        integrationsFlow.value =
            store.loadIntegrations(fileManager.integrationsFile, IntegrationsSettings())
        platformFlow.value =
            store.loadPlatform(fileManager.resolve("platform.json"), PlatformSettings())
        screenFlow.value =
            store.loadScreenSettings(fileManager.resolve("screen.json"), ScreenSettings())
    }

    fun updateAccounts(transform: (AccountsSettings) -> AccountsSettings) {
        // The transform gets the value current at call time, and its result is published before
        // any disk work starts.
        val updated = transform(accountsFlow.value)
        accountsFlow.value = updated
        // Saves run on the IO dispatcher one at a time, in the order the updates were made.
        saveInOrder {
            // Saves the captured updated value, not the flow's value at write time, so each queued
            // save writes exactly what its own call produced.
            store.saveAccounts(updated, store.fileManager.accountsFile)
        }
    }

    /**
     * Same pattern as updateAccounts: publish first, then queue the write of appearance.json.
     */
    fun updateAppearance(transform: (AppearanceSettings) -> AppearanceSettings) {
        val updated = transform(appearanceFlow.value)
        appearanceFlow.value = updated
        saveInOrder {
            store.saveAppearance(updated, store.fileManager.resolve("appearance.json"))
        }
    }

    /**
     * Writes audio.json, the name refresh reads it from; renaming the file means changing both
     * places.
     */
    fun updateAudio(transform: (AudioSettings) -> AudioSettings) {
        val updated = transform(audioFlow.value)
        audioFlow.value = updated
        saveInOrder {
            store.saveAudio(updated, store.fileManager.resolve("audio.json"))
        }
    }

    /**
     * Controls go to controls.json through the shared save queue, after any save already waiting.
     */
    fun updateControls(transform: (ControlsSettings) -> ControlsSettings) {
        val updated = transform(controlsFlow.value)
        controlsFlow.value = updated
        saveInOrder {
            store.saveControls(updated, store.fileManager.resolve("controls.json"))
        }
    }

    /**
     * A display change is visible to collectors immediately, even though its write to display.json
     * may still be queued behind others.
     */
    fun updateDisplay(transform: (DisplaySettings) -> DisplaySettings) {
        val updated = transform(displayFlow.value)
        displayFlow.value = updated
        saveInOrder {
            store.saveDisplay(updated, store.fileManager.resolve("display.json"))
        }
    }

    /**
     * Uses fileManager.entitlementsFile, matching refresh, rather than a name resolved here.
     */
    fun updateEntitlements(transform: (EntitlementsSettings) -> EntitlementsSettings) {
        val updated = transform(entitlementsFlow.value)
        entitlementsFlow.value = updated
        saveInOrder {
            store.saveEntitlements(updated, store.fileManager.entitlementsFile)
        }
    }

    /**
     * Home settings follow the same publish-then-queue order, written to home.json.
     */
    fun updateHome(transform: (HomeSettings) -> HomeSettings) {
        val updated = transform(homeFlow.value)
        homeFlow.value = updated
        saveInOrder {
            store.saveHome(updated, store.fileManager.resolve("home.json"))
        }
    }

    /**
     * Input settings are written to fileManager.inputFile, the property refresh reads from.
     */
    fun updateInput(transform: (InputSettings) -> InputSettings) {
        val updated = transform(inputFlow.value)
        inputFlow.value = updated
        saveInOrder {
            store.saveInput(updated, store.fileManager.inputFile)
        }
    }

    /**
     * Integrations are saved to fileManager.integrationsFile under the same one-at-a-time mutex as
     * every other group.
     */
    fun updateIntegrations(transform: (IntegrationsSettings) -> IntegrationsSettings) {
        val updated = transform(integrationsFlow.value)
        integrationsFlow.value = updated
        saveInOrder {
            store.saveIntegrations(updated, store.fileManager.integrationsFile)
        }
    }

    /**
     * Library changes are written to library.json in the order the updates were made.
     */
    fun updateLibrary(transform: (LibrarySettings) -> LibrarySettings) {
        val updated = transform(libraryFlow.value)
        libraryFlow.value = updated
        saveInOrder {
            store.saveLibrary(updated, store.fileManager.resolve("library.json"))
        }
    }

    /**
     * Platform settings are saved to platform.json, the name refresh loads them from.
     */
    fun updatePlatform(transform: (PlatformSettings) -> PlatformSettings) {
        val updated = transform(platformFlow.value)
        platformFlow.value = updated
        saveInOrder {
            store.savePlatform(updated, store.fileManager.resolve("platform.json"))
        }
    }

    /**
     * Named updateScreenSettings rather than updateScreen, matching the store's
     * saveScreenSettings; writes screen.json.
     */
    fun updateScreenSettings(transform: (ScreenSettings) -> ScreenSettings) {
        val updated = transform(screenFlow.value)
        screenFlow.value = updated
        saveInOrder {
            store.saveScreenSettings(updated, store.fileManager.resolve("screen.json"))
        }
    }

    /**
     * System settings are written to system.json; the transform sees the value current at call
     * time, like every other update.
     */
    fun updateSystem(transform: (SystemSettings) -> SystemSettings) {
        val updated = transform(systemFlow.value)
        systemFlow.value = updated
        saveInOrder {
            store.saveSystem(updated, store.fileManager.resolve("system.json"))
        }
    }
}
