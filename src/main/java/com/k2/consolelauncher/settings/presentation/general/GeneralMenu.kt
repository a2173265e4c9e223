/*
 * Builds the launcher's general settings screen in Compose. GeneralMenu resolves its collaborators
 * through Koin and collects the settings flows as state. It then stacks one SettingsCard per area,
 * and each card hands its body to a dedicated content composable. DisplayProfileEditor edits one
 * display profile through the screen model: it loads the profile's screen-to-content map and
 * launch mode into the model's state and shows a dropdown per screen and one for the launch mode.
 * It saves only when the model reports main-screen content. Both composables share the same
 * GeneralSettingsScreenModel, whose state holds the in-progress edits and the storage migration
 * progress.
 */
package com.k2.consolelauncher.settings.presentation.general

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.Audio
import com.k2.consolelauncher.core.model.DisplayType
import com.k2.consolelauncher.core.model.StableDisplayId
import com.k2.consolelauncher.core.presentation.components.dialogs.ProgressDialog
import com.k2.consolelauncher.core.data.BackgroundManager
import com.k2.consolelauncher.core.model.DeviceType
import com.k2.consolelauncher.core.model.DisplayContent
import com.k2.consolelauncher.core.model.DisplayLaunchMode
import com.k2.consolelauncher.core.model.DisplayProfile
import com.k2.consolelauncher.settings.domain.HomeShortcutsRepository
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.settings.domain.SystemSettingsManager
import com.k2.consolelauncher.settings.presentation.components.SettingsCard
import com.k2.consolelauncher.settings.presentation.isTelevisionDevice
import com.k2.consolelauncher.settings.presentation.ncomponents.Dropdown
import com.k2.consolelauncher.settings.presentation.ncomponents.EmojiButton
import com.k2.consolelauncher.ui.theme.Dimensions
import kotlinx.coroutines.launch
import org.kodein.emoji.Emoji
import org.kodein.emoji.objects.computer.FloppyDisk
import org.kodein.emoji.objects.household.Broom
import org.kodein.emoji.objects.light_video.Television
import org.kodein.emoji.objects.office.FileCabinet
import org.kodein.emoji.objects.sound.SpeakerMediumVolume
import org.kodein.emoji.objects.tool.Gear
import org.kodein.emoji.travel_places.place_building.House
import org.kodein.emoji.travel_places.transport_air.Rocket
import org.koin.compose.koinInject

/**
 * Every dependency comes from the Koin container, and the model parameter defaults to the injected
 * instance, so a caller may supply its own.
 */
@Composable
fun GeneralMenu(
    model: GeneralSettingsScreenModel = koinInject(),
) {
    val audio: Audio = koinInject()
    val backgroundManager: BackgroundManager = koinInject()
    val deviceType: DeviceType = koinInject()
    val homeShortcutsRepository: HomeShortcutsRepository = koinInject()
    val settingsRepo: SettingsRepository = koinInject()
    val systemSettingsManager: SystemSettingsManager = koinInject()

    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Device detection runs once, when this composable first enters composition, because remember
    // keeps the holder. The holder itself, not its value, is passed to DisplaySettingsContent.
    val isTelevision = remember { mutableStateOf(deviceType.detect(context)) }
    // collectAsState with no initial value reads the current value of a StateFlow, so each of
    // these is ready on the first frame and recomposes the screen on every new emission.
    val audioState by settingsRepo.audioFlow.collectAsState()
    val systemState by settingsRepo.systemFlow.collectAsState()
    val integrationState by settingsRepo.integrationsFlow.collectAsState()
    val entitlementState by settingsRepo.entitlementsFlow.collectAsState()

    val useExternalPublicFolder = integrationState.useExternalPublicFolder

    // The system home-settings shortcut appears only when both the context check and the injected
    // DeviceType report a non-television device. FLAG_ACTIVITY_NEW_TASK lets startActivity work
    // even when the local context is not an Activity.
    if (!context.isTelevisionDevice() && !isTelevision.value) {
        EmojiButton(
            emoji = Emoji.House,
            text = stringResource(R.string.home_settings),
            subtitle = "",
            onClick = {
                context.startActivity(
                    Intent(Settings.ACTION_HOME_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            },
        )
    }

    SettingsCard(
        emoji = Emoji.SpeakerMediumVolume,
        header = stringResource(R.string.general_menu_sound_header),
    ) {
        SoundSettingsContent(
            audio,
            settingsRepo,
            backgroundManager,
            model,
            audioState,
        )
    }

    SettingsCard(
        emoji = Emoji.Television,
        header = stringResource(R.string.display_profiles_header),
    ) {
        DisplaySettingsContent(
            deviceType,
            context,
            settingsRepo,
            model,
            isTelevision
        )
    }

    // Cache clearing is launched in the composable's remembered scope, so it is cancelled if
    // GeneralMenu leaves composition before it finishes.
    SettingsCard(Emoji.Broom, stringResource(R.string.general_menu_data_header)) {
        DataSettingsContent(
            model,
            context,
            homeShortcutsRepository,
            onClearCache = { scope.launch { model.onClearCache() } },
        )
    }

    SettingsCard(Emoji.FileCabinet, stringResource(R.string.image_search_label)) {
        ExternalFolderContent(
            useExternalPublicFolder,
            model,
        )
    }

    SettingsCard(Emoji.Gear, stringResource(R.string.general_menu_system_header)) {
        SystemSettingsContent(
            systemSettingsManager,
            context,
            systemState,
        )
    }

    // The progress dialog is shown only while the model's migration state is non-null, using its
    // message and progress values.
    val currentMigration = model._migrationState.value
    if (currentMigration != null) {
        ProgressDialog(
            title = stringResource(R.string.storage_migration_title),
            message = currentMigration.message,
            progress = currentMigration.progress,
        )
    }
}

@Composable
fun ColumnScope.DisplayProfileEditor(
    profile: DisplayProfile,
    model: GeneralSettingsScreenModel,
) {
    val context = LocalContext.current

    // Keyed on the profile, this effect reruns whenever a different profile is passed and replaces
    // any unsaved edits in the model. toMap gives the model its own copy, so edits never touch the
    // profile's map.
    LaunchedEffect(profile) {
        model.displayContents.value = profile.displayContent.toMap()
        model.launchMode.value = profile.launchMode
    }
    val contentMap = model.displayContents.value
    // Validity and the error text both come from hasMainScreenContent. When it is false, the error
    // message embeds the default_display label and the save button below is disabled.
    val isValid = model.hasMainScreenContent()
    val errorText = if (!model.hasMainScreenContent()) {
        model.context.getString(R.string.display_profile_error_info_only, model.context.getString(R.string.default_display))
    } else null

    HorizontalDivider(modifier = Modifier.padding(Dimensions.padding))

    val screens = profile.screenConfiguration
    // Only BUILT_IN and EXTERNAL screens are counted for the summary. For example, two built-in
    // screens and one external screen give two plural phrases joined with ", ".
    val builtInCount = screens.count { it.type == DisplayType.BUILT_IN }
    val externalCount = screens.count { it.type == DisplayType.EXTERNAL }

    val parts = mutableListOf<String>()
    if (builtInCount > 0) {
        parts.add(context.resources.getQuantityString(R.plurals.display_profile_screen_count_builtin, builtInCount, builtInCount))
    }
    if (externalCount > 0) {
        parts.add(context.resources.getQuantityString(R.plurals.display_profile_screen_count_external, externalCount, externalCount))
    }
    val summaryText = context.getString(R.string.display_profile_screen_count, parts.joinToString(", "))

    Text(
        text = summaryText,
        modifier = Modifier.align(Alignment.CenterHorizontally).padding(Dimensions.padding),
        fontSize = Dimensions.bodyFontSize,
        style = MaterialTheme.typography.bodyMedium
    )

    // Sorting by type ordinal, then by stableKey, gives the same order each time, whatever order
    // the profile lists its screens in.
    val sorted = screens.sortedWith(compareBy<StableDisplayId> { it.type.ordinal }.thenBy { it.stableKey })
    sorted.forEach { screenId ->
        val current = contentMap[screenId] ?: DisplayContent.InfoScreen
        val screenLabel = screenId.getDisplayLabel(context)
        Dropdown(
            emoji = Emoji.Television,
            label = screenLabel,
            subtitle = "",
            selected = current,
            options = DisplayContent.entries.toList(),
            optionLabel = { content -> content.getLabel(context) }
        ) { selected ->
            model.updateScreenContent(screenId, selected)
        }
    }

    val modeId = model.launchMode.value
    // Launch targets are listed in the same order as the screen dropdowns
    val sortedScreens = screens.sortedWith(compareBy<StableDisplayId> { it.type.ordinal }.thenBy { it.stableKey })
    // The options are Manual, then Same, then one Specific per screen in the dropdown order. Two
    // screens, for example, give four options.
    val modeOptions = buildList<DisplayLaunchMode> {
        add(DisplayLaunchMode.Manual)
        add(DisplayLaunchMode.Same)
        sortedScreens.forEach { screenId ->
            add(DisplayLaunchMode.Specific(screenId))
        }
    }
    Dropdown(
        emoji = Emoji.Rocket,
        label = stringResource(R.string.display_profile_launch_mode),
        subtitle = stringResource(R.string.display_profile_launch_mode_desc),
        selected = modeId,
        options = modeOptions,
        optionLabel = { mode -> mode.getLabel(context, modeOptions) }
    ) { model.setLaunchMode(it) }

    // The error line is placed between the launch-mode dropdown and the save button, so it sits
    // directly above the disabled button.
    if (errorText != null) {
        Text(
            text = errorText,
            modifier = Modifier.padding(Dimensions.padding),
            color = MaterialTheme.colorScheme.error,
            fontSize = Dimensions.captionFontSize,
            style = MaterialTheme.typography.bodySmall,
        )
    }

    // saveDisplayProfile receives the original profile, while the edited contents and launch mode
    // stay in the model's state until then.
    EmojiButton(
        emoji = Emoji.FloppyDisk,
        text = stringResource(R.string.display_profile_save),
        subtitle = "",
        enabled = isValid,
        onClick = { model.saveDisplayProfile(profile) }
    )
}
