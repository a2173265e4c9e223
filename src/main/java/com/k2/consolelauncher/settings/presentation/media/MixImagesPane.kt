/*
 * Draws the mix artwork settings page from one MixImagesState: four switch rows, a regenerate
 * button with a status line, and the advanced choice rows. MixImagesNestedPane collects the
 * ViewModel's state flow and passes down its change and regenerateAll handlers. Each edit is sent
 * as a function from MixImageSettings to MixImageSettings. The ViewModel applies that function to
 * the stored mix inside updateArtwork, so each row copies only its own field onto whatever value
 * is current.
 */
package com.k2.consolelauncher.settings.presentation.media

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.MixImageSettings
import com.k2.consolelauncher.core.model.MixPieceSize
import com.k2.consolelauncher.core.presentation.components.Choice
import com.k2.consolelauncher.core.presentation.settings.SettingsButtonRow
import com.k2.consolelauncher.core.presentation.settings.SettingsChoiceRow
import com.k2.consolelauncher.core.presentation.settings.SettingDef
import com.k2.consolelauncher.core.presentation.settings.SettingsSwitchRow
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.core.presentation.settings.settingsListSection
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.presentation.pages.SettingsPane
import org.koin.androidx.compose.koinViewModel

/**
 * Nested screen behind Mix Images. Composes [MixImagesPane] with ViewModel-bound state
 * and handlers.
 */
@Composable
fun MixImagesNestedPane(model: MixImagesViewModel = koinViewModel()) {
    SettingsPane {
        // collectAsState recomposes this pane on every emission of the state flow.
        MixImagesPane(
            state = model.state.collectAsState().value,
            onChange = model::change,
            onRegenerate = model::regenerateAll,
        )
    }
}

/**
 * Nested page for the mix artwork options: the toggles, the regenerate action with its
 * progress, and the advanced options.
 */
@Composable
fun MixImagesPane(
    state: MixImagesState,
    onChange: ((MixImageSettings) -> MixImageSettings) -> Unit,
    onRegenerate: () -> Unit,
) {
    val mix = state.mix
    val run = state.run

    // One toggle per mix option, each bound to its catalog entry.
    MixSettingRow(
        def = SettingsCatalog.Library.artworkMixEnabled,
        enabled = mix.enabled,
        onChange = { enabled -> onChange { it.copy(enabled = enabled) } },
    )
    // Logo, box and disc each flip one include flag and leave the other mix fields as they are.
    MixSettingRow(
        def = SettingsCatalog.Library.artworkMixLogo,
        enabled = mix.includeLogo,
        onChange = { enabled -> onChange { it.copy(includeLogo = enabled) } },
    )
    MixSettingRow(
        def = SettingsCatalog.Library.artworkMixBox,
        enabled = mix.includeBox,
        onChange = { enabled -> onChange { it.copy(includeBox = enabled) } },
    )
    MixSettingRow(
        def = SettingsCatalog.Library.artworkMixDisc,
        enabled = mix.includeDisc,
        onChange = { enabled -> onChange { it.copy(includeDisc = enabled) } },
    )

    val regenDef = SettingsCatalog.Library.artworkMixRegenerate
    val title = stringResource(regenDef.title)
    // The per-outcome counts of the current or most recent run.
    val progress = run.counts
    // While running, the four counts are summed and shown against the total; for example, 3
    // generated, 1 regenerated, 2 skipped and 0 failed with a total of 10 passes 6 and 10 to the
    // string.
    val status = when {
        run.running ->
            stringResource(
                R.string.mix_progress_running,
                progress.generated + progress.regenerated + progress.skipped + progress.failed,
                run.total,
            )
        // When not running, a positive total shows the four counts separately; a total of 0 falls
        // back to the idle text.
        run.total > 0 ->
            stringResource(
                R.string.mix_progress_done_counts,
                progress.generated, progress.regenerated, progress.skipped, progress.failed,
            )
        else -> stringResource(R.string.mix_progress_idle)
    }
    // Can't start a second run while one is in flight; also needs mixing enabled.
    SettingsButtonRow(
        title = title,
        onClick = onRegenerate,
        modifier = Modifier.searchTarget(regenDef),
        value = status,
        enabled = mix.enabled && !run.running,
    )

    // The advanced sub-options of the mix.
    val advancedItems = SettingsCatalog.Library.artworkMixItems.filter { it.advanced }
    // Only advanced catalog entries reach this section.
    settingsListSection(advancedItems) {
        advancedItems.forEach {
            // Only the box-size key has a row; any other advanced key draws nothing here.
            when (it.key) {
                SettingsCatalog.Library.artworkMixBoxSize.key ->
                    SettingsChoiceRow(
                        title = stringResource(it.title),
                        choices = pieceSizeChoices(),
                        selected = mix.boxSize,
                        onSelect = { choice -> onChange { s -> s.copy(boxSize = choice) } },
                        modifier = Modifier.searchTarget(it),
                    )
            }
        }
    }
}

/** Toggle row for a mix boolean, mapped straight from a [SettingDef]. */
@Composable
private fun MixSettingRow(def: SettingDef, enabled: Boolean, onChange: (Boolean) -> Unit) {
    // The description string is looked up only when the definition has one; otherwise null is
    // passed.
    SettingsSwitchRow(
        title = stringResource(def.title),
        checked = enabled,
        onCheckedChange = onChange,
        modifier = Modifier.searchTarget(def),
        description = def.description?.let { stringResource(it) },
    )
}

/** Choices for the box piece size. */
@Composable
private fun pieceSizeChoices(): List<Choice<MixPieceSize>> = listOf(
    Choice(MixPieceSize.Small, stringResource(R.string.mix_piece_small)),
    Choice(MixPieceSize.Medium, stringResource(R.string.mix_piece_medium)),
    Choice(MixPieceSize.Large, stringResource(R.string.mix_piece_large)),
)
