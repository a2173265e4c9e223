/*
 * Renders the bottom sheet for one game, with a header, play and cast buttons, stream rows, a
 * download section and copy progress. GameSheet wraps GameSheetContent in ClBottomSheet. The
 * content computes a plan with GameSheetPlanner.pickPlan and hands one shared FocusRequester to
 * whichever control the plan's focus names, then passes that requester to ClFocusOnOpen. While
 * copyState is not Idle, the play, stream and download controls are swapped for CopyProgress. A
 * cancel button stays visible whenever the copy state reports itself active.
 */
@file:OptIn(ExperimentalMaterial3ExpressiveApi::class)

package com.k2.consolelauncher.shortcuts.presentation

import android.text.format.Formatter
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.games.DeviceKind
import com.k2.consolelauncher.core.domain.games.GameOffer
import com.k2.consolelauncher.core.domain.games.OfferState
import com.k2.consolelauncher.core.domain.games.SourceAction
import com.k2.consolelauncher.core.domain.games.SourceBadge
import com.k2.consolelauncher.core.presentation.components.ButtonType
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.core.presentation.components.ClFocusOnOpen
import com.k2.consolelauncher.core.presentation.components.settingsMenu
import com.k2.consolelauncher.core.presentation.components.dialogs.ClBottomSheet
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButton
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons

// ─── Sections ───────────────────────────────────────────────────────────────

@Composable
fun BestBadge() {
    // A capsule-shaped label in primary colours; StreamList shows it in a row's trailing slot only
    // when that row is flagged best.
    Text(
        text = stringResource(R.string.game_sheet_best),
        modifier =
            Modifier
                .testTag("gameSheetBest")
                .background(MaterialTheme.colorScheme.primary, ClTheme.tokens.shapes.capsule)
                .padding(horizontal = 10.dp, vertical = 3.dp),
        color = MaterialTheme.colorScheme.onPrimary,
        style = MaterialTheme.typography.labelMedium,
    )
}

/**
 * Turns each copy state into a status line and, for some states, a progress bar; Idle emits an
 * empty column, though GameSheetContent calls this only when the state is not Idle.
 */
@Composable
fun CopyProgress(state: CopyProgressState) {
    // Formatter.formatShortFileSize needs a Context, so it is read once here and reused for every
    // size in the Copying branch.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth().testTag("nearbyCopyProgress"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        when (state) {
            CopyProgressState.Idle -> Unit

            // Connecting shows an indeterminate bar because no byte counts exist yet.
            CopyProgressState.Connecting -> {
                Text(stringResource(R.string.game_copy_connecting), style = MaterialTheme.typography.bodyMedium)
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }

            is CopyProgressState.Copying -> {
                val copied = Formatter.formatShortFileSize(context, state.bytes)
                val total = Formatter.formatShortFileSize(context, state.total)
                // Percent is computed in Long arithmetic before converting, with bytes clamped
                // into 0..total so it stays within 0–100; for example, 750 of 1000 bytes gives 75
                // and 1200 of 1000 gives 100. A total of zero or less yields 0 instead of dividing
                // by zero.
                val percent =
                    if (state.total <= 0L) {
                        0
                    } else {
                        (state.bytes.coerceIn(0L, state.total) * 100L / state.total).toInt()
                    }
                val progress = stringResource(R.string.game_copy_progress, copied, total, percent)
                // Speed is appended, after a " · " separator, only when bytesPerSecond is
                // non-null; otherwise the line ends with the progress text.
                val speed =
                    state.bytesPerSecond?.let {
                        " · " + stringResource(R.string.game_copy_speed, Formatter.formatShortFileSize(context, it))
                    }
                Text(progress + (speed ?: ""), style = MaterialTheme.typography.bodyMedium)
                // Bar fraction uses the same zero-total guard as the percent, so an unknown total
                // shows an empty bar.
                LinearProgressIndicator(
                    progress = {
                        if (state.total <= 0L) 0f else state.bytes.toFloat() / state.total
                    },
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            is CopyProgressState.Waiting -> {
                Text(stringResource(R.string.game_copy_waiting, state.deviceName), style = MaterialTheme.typography.bodyMedium)
                // Waiting shows a determinate bar fixed at zero, which keeps it visually distinct
                // from the indeterminate Connecting bar.
                LinearProgressIndicator(progress = { 0f }, modifier = Modifier.fillMaxWidth())
            }

            // Cancelling shows text only; GameSheetContent also disables the cancel button in this
            // state.
            CopyProgressState.Cancelling -> {
                Text(stringResource(R.string.game_copy_cancelling), style = MaterialTheme.typography.bodyMedium)
            }

            is CopyProgressState.Done -> {
                Text(stringResource(R.string.game_copy_done, state.platform), style = MaterialTheme.typography.bodyMedium)
            }

            is CopyProgressState.Failed -> {
                // Failed prints its reason string as given, in the error colour, with no string
                // resource.
                Text(state.reason, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
            }

            CopyProgressState.Cancelled -> {
                Text(stringResource(R.string.game_copy_cancelled), style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/**
 * Shows the download button for the chosen offer and a note beneath it, plus an expandable list of
 * the other sources. The modifier parameter is applied only to the download button, which lets the
 * caller attach the shared focus requester there.
 */
@Composable
fun DownloadSection(
    plan: DownloadPlan,
    modifier: Modifier,
    onAction: (GameOffer, SourceAction) -> Unit,
) {
    val context = LocalContext.current
    val offer = plan.chosen
    val action = plan.action
    val others = plan.others
    // Size label comes from the chosen offer's sizeBytes and is embedded in the button text.
    val size = Formatter.formatShortFileSize(context, offer.offer.sizeBytes)
    // Expansion is kept with rememberSaveable, so the other-sources list stays open or closed
    // across recreation of the sheet.
    var showOthers by rememberSaveable { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        val downloadLabel = stringResource(R.string.game_sheet_download_label, size)
        // Click reports the chosen offer with SourceAction.DOWNLOAD; plan.enabled alone decides
        // whether the button can be pressed.
        ClDialogButton(
            text = downloadLabel,
            onClick = { onAction(plan.chosen.offer, SourceAction.DOWNLOAD) },
            modifier = modifier.fillMaxWidth().testTag("gameSheetDownload"),
            enabled = plan.enabled,
            icon = ClIcons.toImageVector(ClIcon.Download),
        )
        // When disabled, the note falls back from the action's note, to the offer's problem, to a
        // generic unreachable message; when enabled, it names the offer's origin.
        val note =
            if (!plan.enabled) {
                action.note ?: offer.problem ?: stringResource(R.string.game_sheet_download_unreachable)
            } else {
                stringResource(R.string.game_download_source_phone, offer.offer.originName)
            }
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f).padding(horizontal = 16.dp)) {
                Text(text = note, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                // An action warning, when present, is added below the note in the error colour,
                // whether or not the download is enabled.
                action.warning?.let { warning ->
                    Text(text = warning, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                }
            }
            // Toggle appears only when there are other sources; its chevron points up while
            // expanded.
            if (others.isNotEmpty()) {
                val showOthersLabel = stringResource(R.string.game_sheet_show_other_sources)
                ClDialogButton(
                    text = showOthersLabel,
                    onClick = { showOthers = !showOthers },
                    kind = ClDialogButtonKind.Text,
                    modifier = Modifier.testTag("gameSheetOtherSources"),
                    icon = ClIcons.toImageVector(if (showOthers) ClIcon.ChevronUp else ClIcon.ChevronDown),
                )
            }
        }
        // Emptiness is checked again because a saved showOthers of true can outlive the list that
        // set it.
        if (showOthers && others.isNotEmpty()) {
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                others.forEach { o -> OtherSourceItem(state = o, onAction = onAction) }
            }
        }
    }
}

/**
 * Hosts GameSheetContent inside ClBottomSheet; the same onDismiss goes to the sheet and to the
 * header's close button.
 */
@Composable
fun GameSheet(
    state: GameSheetState,
    onPlay: () -> Unit,
    onAction: (GameOffer, SourceAction) -> Unit,
    onDismiss: () -> Unit,
    copyState: CopyProgressState,
    onCancelCopy: () -> Unit,
    onCast: () -> Unit,
) {
    ClBottomSheet(onDismiss) {
        GameSheetContent(state, onPlay, onAction, onDismiss, copyState, onCancelCopy, onCast)
    }
}

/**
 * Lays out the scrollable sheet body and decides focus. The body is capped at
 * layout.sheetMaxHeight. Its bottom padding adds the hint bar height plus 16dp, so the last
 * control is not hidden behind the hint bar.
 */
@Composable
fun GameSheetContent(
    state: GameSheetState,
    onPlay: () -> Unit,
    onAction: (GameOffer, SourceAction) -> Unit,
    onDismiss: () -> Unit,
    copyState: CopyProgressState,
    onCancelCopy: () -> Unit,
    onCast: () -> Unit,
) {
    val layout = LocalClLayout.current
    val offers = state.offers
    val canPlay = state.canPlay
    // Plan is remembered on offers and canPlay only, so changes to other state fields, such as
    // anyAwake or cast, do not recompute it.
    val plan = remember(offers, canPlay) { GameSheetPlanner.pickPlan(offers, canPlay) }
    // One requester serves the whole sheet. In the idle state each branch below attaches it only
    // to the control matching plan.focus; during a copy only the header's close button can receive
    // it.
    val focusRequester = remember { FocusRequester() }
    // Idle is an equality check against the Idle object, and every other copy state counts as
    // busy.
    val idle = copyState == CopyProgressState.Idle
    Box(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier =
                Modifier
                    .heightIn(max = layout.sheetMaxHeight)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = layout.screenPaddingStart,
                        end = layout.screenPaddingEnd,
                        bottom = layout.screenPaddingBottom + layout.hintBarHeight + 16.dp,
                    ).testTag("gameSheet"),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The close button takes the initial focus when the plan points nowhere else or a copy is running.
            GameSheetHeader(
                state = state,
                onClose = onDismiss,
                modifier =
                    if (idle && plan.focus != SheetFocus.Close) {
                        Modifier
                    } else {
                        Modifier.focusRequester(focusRequester)
                    },
            )
            // Play and cast are offered only when the game can be played here and no copy is in
            // progress.
            if (canPlay && idle) {
                val playLabel = stringResource(R.string.game_sheet_play)
                val playModifier = Modifier.fillMaxWidth()
                ClDialogButton(
                    text = playLabel,
                    onClick = onPlay,
                    modifier =
                        (if (plan.focus == SheetFocus.Play) playModifier.focusRequester(focusRequester) else playModifier)
                            .testTag("gameSheetPlay"),
                    icon = ClIcons.toImageVector(ClIcon.Play),
                )
                val cast = state.cast
                if (cast != null) {
                    // Cast label names the target device when deviceName is known and falls back
                    // to a generic cast label otherwise.
                    val castLabel =
                        cast.deviceName?.let { stringResource(R.string.game_sheet_cast_to, it) }
                            ?: stringResource(R.string.game_sheet_cast)
                    ClDialogButton(
                        text = castLabel,
                        onClick = onCast,
                        kind = ClDialogButtonKind.Tonal,
                        modifier = Modifier.fillMaxWidth().testTag("gameSheetCast"),
                    )
                }
            }
            // A running or finished copy replaces the stream and download sections with its
            // progress view.
            if (!idle) {
                CopyProgress(state = copyState)
            } else {
                if (plan.playOn.isNotEmpty()) {
                    // anyAwake only picks the section title in StreamList. The focusModifier
                    // lambda lets StreamList attach the shared requester to whichever row it
                    // matches against plan.focus.
                    StreamList(
                        list = plan.playOn,
                        focusable = state.anyAwake,
                        focus = plan.focus,
                        focusModifier = { modifier, focused ->
                            if (focused) modifier.focusRequester(focusRequester) else modifier
                        },
                        onAction = onAction,
                    )
                }
                // Download section is composed only when the plan contains one.
                plan.download?.let {
                    DownloadSection(
                        it,
                        if (plan.focus == SheetFocus.Download) Modifier.focusRequester(focusRequester) else Modifier,
                        onAction,
                    )
                }
            }
            // Cancel visibility follows copyState.active rather than idle, so it can be absent for
            // non-idle states such as Done. It is disabled while Cancelling, which prevents a
            // second cancel request.
            if (copyState.active) {
                val cancelLabel = stringResource(R.string.game_copy_cancel)
                ClDialogButton(
                    text = cancelLabel,
                    onClick = onCancelCopy,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = copyState != CopyProgressState.Cancelling,
                )
            }
        }
    }
    // Called after the layout so that this composition has already attached the requester to its
    // target.
    ClFocusOnOpen(focusRequester)
}

/**
 * Shows the artwork or a placeholder, the title, an optional remote name, a status note and a
 * close button. The incoming modifier goes only to the close button and carries the focus
 * requester when GameSheetContent assigns it there.
 */
@Composable
fun GameSheetHeader(state: GameSheetState, onClose: () -> Unit, modifier: Modifier) {
    // Art is 1.5 times the grid preview cell; the fallback gamepad icon is half that size inside
    // the same tinted box.
    val artSize = LocalClLayout.current.gridCellPreview * 1.5f
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier =
                Modifier
                    .size(artSize)
                    .clip(MaterialTheme.shapes.largeIncreased)
                    .background(MaterialTheme.colorScheme.surfaceContainer),
            contentAlignment = Alignment.Center,
        ) {
            val art = state.art
            if (art != null) {
                CLImage(model = art.data, modifier = Modifier.size(artSize), contentScale = ContentScale.Crop, contentDescription = null)
            } else {
                Icon(
                    imageVector = ClIcons.toImageVector(ClIcon.Gamepad),
                    contentDescription = null,
                    modifier = Modifier.size(artSize / 2f),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            // Title is limited to two lines.
            Text(state.title, maxLines = 2, style = MaterialTheme.typography.headlineSmallEmphasized)
            val remoteName = state.remoteName
            if (remoteName != null) {
                Text(remoteName, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelLarge)
            }
            // Note choice depends only on canPlay: the wait string when playable and the done
            // string when not.
            val locatorNote =
                stringResource(
                    if (state.canPlay) R.string.remote_shortcuts_sheet_locator_wait else R.string.remote_shortcuts_sheet_locator_done,
                )
            Text(locatorNote, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        }
        val dismiss = stringResource(R.string.remote_shortcuts_sheet_dismiss)
        ClDialogButton(
            text = dismiss,
            onClick = onClose,
            kind = ClDialogButtonKind.Text,
            type = ButtonType.BUTTON_B,
            modifier = modifier.testTag("gameSheetClose"),
            icon = ClIcons.toImageVector(ClIcon.Close),
        )
    }
}

/**
 * Chip showing nearby link quality; POOR switches to the error container colours, and every other
 * level uses the secondary container colours.
 */
@Composable
fun NearbyQualityRow(quality: PairLinkQuality) {
    val poor = quality == PairLinkQuality.POOR
    val background = if (poor) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.secondaryContainer
    val content = if (poor) MaterialTheme.colorScheme.onErrorContainer else MaterialTheme.colorScheme.onSecondaryContainer
    Row(
        modifier = Modifier.background(background, ClTheme.tokens.shapes.capsule).padding(horizontal = 10.dp, vertical = 3.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = ClIcons.toImageVector(ClIcon.Wifi),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = content,
        )
        // The when covers all four quality levels, each mapped to its own string.
        val label =
            stringResource(
                when (quality) {
                    PairLinkQuality.EXCELLENT -> R.string.nearby_quality_excellent
                    PairLinkQuality.GOOD -> R.string.nearby_quality_good
                    PairLinkQuality.FAIR -> R.string.nearby_quality_fair
                    PairLinkQuality.POOR -> R.string.nearby_quality_poor
                },
            )
        Text(
            label,
            modifier = Modifier.testTag("nearbyQuality"),
            color = content,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * One row per alternative download source. It is clickable only when the source is online and has
 * an enabled DOWNLOAD action. When clickable, the subtitle shows the size. Otherwise it falls back
 * from the action's note, to the state's problem, to the unreachable message.
 */
@Composable
fun OtherSourceItem(state: OfferState, onAction: (GameOffer, SourceAction) -> Unit) {
    val offer = state.offer
    // Only the first DOWNLOAD action is considered; other action kinds in the list are ignored
    // here.
    val download = state.actions.firstOrNull { it.action == SourceAction.DOWNLOAD }
    val enabled = state.online && download != null && download.enabled
    val size = Formatter.formatShortFileSize(LocalContext.current, offer.sizeBytes)
    val subtitle =
        if (enabled) {
            size
        } else {
            download?.note ?: state.problem ?: stringResource(R.string.game_sheet_download_unreachable)
        }
    // Passing a null onClick is how the disabled case is expressed.
    settingsMenu(
        title = offer.originName,
        modifier = Modifier.semantics(mergeDescendants = true) {}.testTag("gameSheetOtherSource"),
        subtitle = subtitle,
        icon = gameSource(offer.badge),
        onClick = if (enabled) ({ onAction(state.offer, SourceAction.DOWNLOAD) }) else null,
        compact = true,
    )
}

/**
 * Lists the devices the game can be streamed from, headed by a title that changes when no device
 * is awake. Rows are clickable only when their availability is Ready.
 */
@Composable
fun StreamList(
    list: List<PlayRow>,
    focusable: Boolean,
    focus: SheetFocus,
    focusModifier: (Modifier, Boolean) -> Modifier,
    onAction: (GameOffer, SourceAction) -> Unit,
) {
    SectionTitle(stringResource(if (focusable) R.string.game_sheet_section_stream else R.string.game_sheet_section_stream_asleep))
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        list.forEach { row ->
            val offer = row.state.offer
            val availability = row.availability
            // Ready is extracted once because both the click handler and the quality chip depend
            // on it.
            val ready = availability as? PlayAvailability.Ready
            // Ready rows get no subtitle; Asleep gets a fixed message; Blocked uses its own reason
            // or a generic blocked message.
            val availabilityNote =
                when (availability) {
                    is PlayAvailability.Ready -> null

                    PlayAvailability.Asleep -> stringResource(R.string.game_sheet_stream_asleep)

                    is PlayAvailability.Blocked -> availability.reason ?: stringResource(R.string.game_sheet_stream_blocked)
                }
            val warning = row.warning
            // Focus matches when plan.focus equals a SheetFocus.Row built from this row's offer,
            // so the match depends on SheetFocus.Row equality.
            settingsMenu(
                title = offer.originName,
                modifier =
                    focusModifier(
                        Modifier.semantics(mergeDescendants = true) {}.testTag("gameSheetStream"),
                        focus == SheetFocus.Row(offer),
                    ),
                subtitle = availabilityNote,
                icon = gameSource(offer.badge),
                leading =
                    warning?.let {
                        {
                            // Row warning appears in the leading slot, in the error colour.
                            Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                        }
                    },
                onClick = ready?.let { { onAction(offer, SourceAction.STREAM) } },
                trailing =
                    if (row.best || ready?.quality != null) {
                        {
                            // Trailing slot exists only if there is something to show, with the
                            // quality chip placed before the best badge.
                            ready?.quality?.let { NearbyQualityRow(it) }
                            if (row.best) BestBadge()
                        }
                    } else {
                        null
                    },
            )
        }
    }
}

/**
 * Primary-coloured section heading with a small top gap.
 */
@Composable
fun SectionTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(top = 4.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.labelLargeEmphasized,
    )
}

/**
 * Maps a source badge to its icon: a device-kind icon for devices and a cloud icon for cloud
 * sources.
 */
fun gameSource(badge: SourceBadge): ImageVector =
    when (badge) {
        is SourceBadge.Device ->
            ClIcons.toImageVector(
                when (badge.kind) {
                    DeviceKind.PHONE -> ClIcon.Phone
                    DeviceKind.TABLET -> ClIcon.Tablet
                    DeviceKind.HANDHELD -> ClIcon.Gamepad
                    // TVs and other devices share the monitor icon.
                    DeviceKind.TV, DeviceKind.OTHER -> ClIcon.Monitor
                },
            )

        is SourceBadge.Cloud -> ClIcons.toImageVector(ClIcon.Cloud)
    }
