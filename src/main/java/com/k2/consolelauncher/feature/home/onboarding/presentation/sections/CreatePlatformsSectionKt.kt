/*
 * Draws the onboarding step where the user builds the list of game folders that platforms are
 * created from. CreatePlatformsSection shows folders found by a search and folders picked by hand,
 * each with a remove button wired to its own callback. It also offers buttons to grant folder
 * access, add a folder and open help. It keeps no state of its own: every list and flag comes from
 * the caller, which must pass updated values after each callback for the screen to change.
 * FocusableButton and SectionHeading are the helpers it uses for remove buttons and list headings.
 */
@file:JvmName("CreatePlatformsSectionKt")

package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.FoundFolderChoice
import com.k2.consolelauncher.feature.home.onboarding.domain.FoundFolderSummary
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingButton
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingButtonStyle
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingColumn
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingIcon
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingNavButtons
import com.k2.consolelauncher.feature.home.onboarding.presentation.StepLayout
import com.k2.consolelauncher.feature.home.onboarding.presentation.onboardingKeys
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Folder

/**
 * Onboarding step that lists the game folders found on the device and the folders picked by hand;
 * each can be removed, more can be added through the picker, and folder access is asked for while
 * it is missing.
 */
@Composable
internal fun CreatePlatformsSection(
    selectedUris: List<Uri>,
    foundFolders: List<FoundFolderChoice>,
    foundFolderSummaries: Map<String, FoundFolderSummary>,
    foundFoldersSearching: Boolean,
    onShowHelp: () -> Unit,
    onAddFolder: () -> Unit,
    onRemoveUri: (String) -> Unit,
    onFoundFolderRemoved: (String) -> Unit,
    folderAccessNeeded: Boolean,
    onFolderAccessPressed: () -> Unit,
    onFolderAccessResumed: () -> Unit,
    pickerAvailable: Boolean,
    onContinue: () -> Unit,
) {
    // While access is missing, every resume re-checks it, so returning from the settings screen
    // moves the step on.
    if (folderAccessNeeded) {
        // Keyed on Unit, so recomposition does not restart this effect. The effect leaves
        // composition once folderAccessNeeded turns false, which stops the checks.
        LifecycleResumeEffect(Unit) {
            onFolderAccessResumed()
            // Nothing needs undoing on pause or disposal, so the cleanup block is empty.
            onPauseOrDispose { }
        }
    }
    // Found and picked folders count alike, so a single entry in either list is enough.
    val hasAny = selectedUris.isNotEmpty() || foundFolders.isNotEmpty()
    StepLayout(
        title = stringResource(R.string.onboarding_folders_title),
        // Binds navigation to onContinue.
        modifier = onboardingKeys(onPrimary = onContinue),
        subtitle = stringResource(R.string.onboarding_folders_subtitle),
        icon = { OnboardingIcon(Icons.Rounded.Folder) },
        // The continue button shows only once there is a folder to create platforms from.
        secondaryAction = { if (hasAny) OnboardingNavButtons(onNext = onContinue) },
        extra = {
            OnboardingColumn {
                // This button stays until the caller reports that access is granted, even if
                // folders are already listed.
                if (folderAccessNeeded) {
                    OnboardingButton(stringResource(R.string.onboarding_folders_access), onFolderAccessPressed, style = OnboardingButtonStyle.Filled)
                }
                // The spinner row shows during a search even when found folders are already listed
                // beneath it.
                if (foundFoldersSearching) {
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                        CircularProgressIndicator()
                        Text(stringResource(R.string.onboarding_folders_searching))
                    }
                }
                if (foundFolders.isNotEmpty()) {
                    SectionHeading(stringResource(R.string.onboarding_folders_found))
                    foundFolders.forEach { choice ->
                        val path = choice.root.path
                        // Summaries are keyed by the folder's root path, so a folder with no entry
                        // yet gets a null second line.
                        val summary = foundFolderSummaries[path]
                        // Example: names [A, B] with more = 3 gives "A, B, +3". With more = 0 the
                        // count is dropped, giving "A, B".
                        val line = summary?.let { s -> (s.names + if (s.more > 0) listOf("+${s.more}") else emptyList()).joinToString(", ") }
                        StepRow(path, line) {
                            // The path is both what removal reports back and part of the test tag,
                            // so each row's button is addressed separately.
                            FocusableButton(stringResource(R.string.onboarding_folders_remove), { onFoundFolderRemoved(path) }, Modifier.testTag("onboarding-found-folder-remove:$path"))
                        }
                    }
                }
                if (selectedUris.isNotEmpty()) {
                    SectionHeading(stringResource(R.string.onboarding_folders_picked))
                    // The label is the URI's last path segment, or the whole URI string when it
                    // has none. Removal reports uri.toString(), so the caller must match on that
                    // form.
                    selectedUris.forEach { uri ->
                        StepRow(uri.lastPathSegment ?: uri.toString(), null) {
                            FocusableButton(stringResource(R.string.onboarding_folders_remove), { onRemoveUri(uri.toString()) }, Modifier.testTag("onboarding-picked-folder-remove:$uri"))
                        }
                    }
                }
                // Help is always offered, but the add button appears only when the picker can be
                // used.
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    if (pickerAvailable) {
                        OnboardingButton(stringResource(R.string.onboarding_folders_add), onAddFolder, Modifier.testTag("onboarding-add-folder"))
                    }
                    OnboardingButton(stringResource(R.string.onboarding_folders_help), onShowHelp, style = OnboardingButtonStyle.Text)
                }
            }
        },
    )
}

/**
 * A Button that remembers whether it has focus and passes that to clFocusIndicator with the
 * extraLarge shape, so the indicator follows focus as it moves. The focus flag starts false and
 * resets if the button leaves composition. The modifier has no default, so every caller must pass
 * one; here it is a test tag.
 */
@Composable
fun FocusableButton(text: String, onClick: () -> Unit, modifier: Modifier) {
    var focused by remember { mutableStateOf(false) }
    Button(
        onClick,
        modifier.onFocusChanged { focused = it.isFocused }.clFocusIndicator(MaterialTheme.shapes.extraLarge, focused),
    ) {
        Text(text)
    }
}

/**
 * Draws onSurfaceVariant-coloured small-title text with more space above (14 dp) than below (8
 * dp), which sets off the found and picked lists.
 */
@Composable
fun SectionHeading(text: String) {
    Text(
        text,
        Modifier.padding(start = 4.dp, top = 14.dp, bottom = 8.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.titleSmall,
    )
}
