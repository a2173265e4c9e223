package com.k2.consolelauncher.feature.home.onboarding.domain

import android.net.Uri
import com.k2.consolelauncher.core.domain.AppUpdater
import com.k2.consolelauncher.core.domain.OnboardingProgressStore
import com.k2.consolelauncher.core.model.HomeThemes
import kotlinx.coroutines.flow.Flow
import unnamed.InstallCallback
import kotlinx.coroutines.flow.StateFlow

/**
 * Boundary between the onboarding flow and the platform, storage and settings it reads and
 * changes.
 */
interface OnboardingGateway {
    fun isDeviceCompatible(): Boolean
    fun isUpdateAvailable(): Boolean
    fun requestOverlayPermission()

    fun isSoundEnabled(): Boolean

    fun showWelcome()
    fun dismissWelcome()

    val progress: OnboardingProgressStore
    fun isLoading(): Boolean
    fun clearFolderSelection()
    fun isFinished(): Boolean
    fun isCatchUpPending(): Boolean
    fun isAndroidAppsReady(): Boolean

    fun isHomeScreenSet(): Boolean
    fun setGameScreenChoice(choice: GameScreenChoice)
    fun markFirstRunDone()

    fun restoreDefaults()
    fun setIconUri(uri: Uri)
    fun applyTheme(theme: HomeThemes)
    fun dismissTutorial()

    fun storeCredentials(username: String, password: CharArray)
    fun resetSetup()

    fun resetCatchUp()
    fun completeSetup()

    /**
     * Returns a pair of counts from saved progress.
     */
    suspend fun loadSavedProgress(): Pair<Int, Int>

    suspend fun loadOnboardingState(): Boolean
    suspend fun syncPlatforms(): Boolean
    /**
     * Suspending calls may wait on downloads, folder picks or permission prompts before returning.
     */
    suspend fun fetchCatalog(): Any?
    suspend fun verifyFolder(folderPath: String): Boolean
    suspend fun applyInstallPlan(onProgress: InstallCallback): String?
    suspend fun checkPermissions(): Unit
    suspend fun awaitPermissionGrant(): Unit
    suspend fun saveSelections(selections: List<String>): Unit
    suspend fun selectUseCase(useCase: OnboardingUseCase): Unit
    suspend fun installPlatforms(selected: List<*>): Unit
    suspend fun awaitFolderPick(): Unit
    suspend fun awaitDownloadComplete(): Any?

    fun resetProgress()
    fun selectLanguage(language: String)
    fun skipDownload()
    fun skipPermissions()
    fun startPlatformSetup()
    fun cancelDownloads()
    fun resetHomeSettings()
    fun resetInstallState()
    fun setFoundFolders(names: List<String>)
    fun setSelectedPlatforms(ids: Set<String>)
    fun setCurrentPage(page: Int)
    fun setProgressCounts(completed: Int, total: Int)
    fun setTheme(theme: HomeThemes)
    fun setWallpaperUri(uri: Uri)
    fun setAndroidApps(apps: ArrayList<*>)
    fun clearPermissions()
    fun isRetroArchInstalled(): Boolean
    fun isFolderPicked(): Boolean
    fun hasFolderAccess(): Boolean
    fun isFolderAccessGranted(): Boolean
    fun isWritable(): Boolean
    fun getPendingItems(): List<*>
    fun getFoundCount(): Int
    /**
     * May return null.
     */
    fun getSelectedCount(): Int?
    fun getCurrentFolderPath(): String
    fun getTheme(): HomeThemes
    fun getSelectedPlatformIds(): Set<String>
    fun getFoundFolderNames(): List<String>
    /**
     * Null while no permission result is available.
     */
    fun getPermissionResult(): Boolean?
    fun getAndroidApps(): ArrayList<*>
    fun getDeviceTraits(): OnboardingDeviceTraits

    /**
     * Observable streams the onboarding UI follows for downloads, installs, loading, folder and
     * permission state.
     */
    val downloadProgress: Flow<*>
    val downloadFlow: Flow<*>
    val installState: Flow<*>
    val loadingState: Flow<*>
    val folderState: Flow<*>
    val permissionState: Flow<*>
    val settings: StateFlow
    val stateHolder: StateFlow
    val appUpdater: AppUpdater
}
