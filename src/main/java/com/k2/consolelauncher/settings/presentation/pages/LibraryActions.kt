package com.k2.consolelauncher.settings.presentation.pages

import unnamed.BinaryInvokableDefault
import unnamed.DefaultValueProvider
import unnamed.MultiStepMapper
import unnamed.UnaryCallbackDefault

/**
 * Every callback has a default, so callers can build this with only the handlers they use and the
 * rest fall back to shared defaults.
 */
data class LibraryActions(
    val onAddGameFolder: (String) -> Unit = MultiStepMapper(13),
    val onRemoveGameFolder: (String) -> Unit = MultiStepMapper(15),
    val onConfirmRemoveFolder: () -> Unit = DefaultValueProvider(23),
    val onCancelRemoveFolder: () -> Unit = DefaultValueProvider(23),
    val found: FoundFoldersActions = FoundFoldersActions(),
    val onScan: () -> Unit = DefaultValueProvider(23),
    val onDismissScanMessages: () -> Unit = DefaultValueProvider(23),
    val onCancelScan: () -> Unit = DefaultValueProvider(23),
    val onUpdatePlatforms: () -> Unit = DefaultValueProvider(23),
    val onUpdateOnStartupChange: (Boolean) -> Unit = UnaryCallbackDefault(28),
    val onIndexUrlChange: (String) -> Unit = MultiStepMapper(17),
    val onImportPlatformFile: () -> Unit = DefaultValueProvider(23),
    val onDeleteOverride: (String) -> Unit = MultiStepMapper(14),
    val onUpdateCore: (String, String) -> Unit = BinaryInvokableDefault(3),
    val onDeleteCore: (String, String) -> Unit = BinaryInvokableDefault(4),
    val onAutoLaunchM3UChange: (Boolean) -> Unit = UnaryCallbackDefault(28),
    val onCombineGameFilesChange: (Boolean) -> Unit = UnaryCallbackDefault(28),
    val onFlattenSubfoldersChange: (Boolean) -> Unit = UnaryCallbackDefault(28),
    val onPerformanceOverlayChange: (Boolean) -> Unit = UnaryCallbackDefault(28),
    val onStandaloneGlesChange: (Boolean) -> Unit = UnaryCallbackDefault(28),
    val onRunAheadChange: (Boolean) -> Unit = UnaryCallbackDefault(28),
    val onKeepGamesRunningChange: (Boolean) -> Unit = UnaryCallbackDefault(28),
    val onGameNamesChange: (Int) -> Unit = MultiStepMapper(16),
    val onDeviceLinkChange: (Boolean) -> Unit = UnaryCallbackDefault(28),
    val onAllowCastOverApps: () -> Unit = DefaultValueProvider(23),
)
