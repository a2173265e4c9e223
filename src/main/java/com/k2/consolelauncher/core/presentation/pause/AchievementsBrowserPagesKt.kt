/*
 * Renders the pause menu's achievements browser. A sub-page resolves through the host into a
 * profile, game or achievement-detail route. Each loader collects the model's state for that route
 * and passes the Load to loadStateContent, which shows a placeholder for loading, empty, error,
 * offline and signed-out results and the page body for ready ones. Profile and game pages stack a
 * summary or header card over a lazy list in a PauseCardColumn. Each list row goes through
 * browserRow, which records the focused row's key in a view object kept in host.model (profiles,
 * gameViews), so a later visit can refocus that row. A detail route draws the game page and then
 * the sheet for the matched achievement.
 */
package com.k2.consolelauncher.core.presentation.pause

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.model.AchievementsGameDetail
import com.k2.consolelauncher.core.model.AchievementsGameEntry
import com.k2.consolelauncher.core.model.AchievementsGameRef
import com.k2.consolelauncher.core.model.AchievementsProfile
import com.k2.consolelauncher.core.model.AchievementsSubject
import com.k2.consolelauncher.core.model.BrowseResult
import com.k2.consolelauncher.core.model.GameAward
import com.k2.consolelauncher.core.model.PauseAchievement
import com.k2.consolelauncher.core.model.PauseUnlock
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.AchievementSource
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons
import com.k2.consolelauncher.ui.theme.icons.DrawClIcon
import java.text.NumberFormat

/**
 * One achievement row. The last row of the list may wrap its title to two lines, and every other
 * row is cut to one.
 */
@Composable
fun achievementCard(achievement: PauseAchievement, isLast: Boolean, modifier: Modifier, onClick: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    // An achievement counts as hidden only while it is flagged hidden and not yet earned. Hidden
    // rows show fixed placeholder strings instead of the real title and description, and once it
    // is earned the real text appears.
    val hidden = achievement.hidden && !achievement.isEarned
    drawRowSurface(modifier = modifier, onClick = onClick) {
        Column {
            Text(
                if (hidden) stringResource(2131887634) else achievement.title,
                color = colors.onSurface,
                maxLines = if (isLast) 2 else 1,
            )
            Text(
                if (hidden) stringResource(2131887635) else achievement.description,
                color = colors.onSurfaceVariant,
            )
        }
    }
}

/**
 * Full-screen scrim with a centred card at most 560dp wide that scrolls. It shows the badge, the
 * title, the description and a platform/type line, then stat rows for points, rarity, the
 * subject's unlock, the viewer's unlock and progress. Each stat row takes the entry's sourceBadge
 * as its trailing tag.
 */
@Composable
fun achievementDetailSheet(host: AchievementsBrowserHost, detail: AchievementsGameDetail, achievement: PauseAchievement) {
    val colors = MaterialTheme.colorScheme
    val subject = detail.subject
    val entry = detail.entry
    val source = entry.sourceBadge
    val points = achievement.points
    // Same hidden rule as achievementCard. It also locks the badge, so an unearned secret reveals
    // neither its text nor its look.
    val hidden = achievement.hidden && !achievement.isEarned
    Box(
        modifier = Modifier.fillMaxSize().background(ClTheme.tokens.scrims.sheet, RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        // Modifier order matters here. The outer padding and the 560dp cap size the card first,
        // and the surface is drawn on that bounded box before verticalScroll, so the background
        // stays put. The final 20dp padding sits inside the scrolled content.
        Column(
            modifier = Modifier
                .testTag("achBrowserSheet")
                .padding(pauseCardHorizontalPadding())
                .widthIn(max = 560.dp)
                .fillMaxWidth()
                .clSurfaceContainer(
                    ClTheme.tokens.surfaces.sheet.copy(border = 0.dp),
                    MaterialTheme.shapes.extraLarge,
                )
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
                achievementBadge(achievement.badgeUrl, 80f, earned = achievement.isEarned, locked = hidden)
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        if (hidden) stringResource(2131887634) else achievement.title,
                        color = colors.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.titleLarge,
                    )
                    Text(
                        if (hidden) stringResource(2131887635) else achievement.description,
                        color = colors.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    val typeLabel = achievement.type?.let { type ->
                        // Labels follow the declaration order of PauseAchievementType
                        stringResource(
                            when (type.ordinal) {
                                0 -> 2131887639
                                1 -> 2131887640
                                2 -> 2131887638
                                else -> throw NoWhenBranchMatchedException()
                            }
                        )
                    }
                    // Joins platform and type label with a middle dot and drops nulls. A platform
                    // of "SNES" with no type gives just "SNES", and if both are null the line is
                    // empty.
                    Text(
                        listOfNotNull(entry.platform, typeLabel).joinToString(" \u00b7 "),
                        color = colors.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
            // The points row appears only for a positive value. The number goes through the
            // default locale's NumberFormat, so 1500 shows as "1,500" in a US locale.
            if (points > 0) {
                statRow(
                    stringResource(2131887595),
                    stringResource(2131887816, NumberFormat.getInstance().format(points)),
                    source,
                )
            }
            // The rarity row appears only when the unlock rate is known. formatPercent gives one
            // decimal below 10 and a whole number from 10 up, so 4.56 becomes "4.6%" and 42.9
            // becomes "42%".
            achievement.unlockRatePercent?.let { rarity ->
                statRow(stringResource(2131887596), stringResource(2131887594, formatPercent(rarity)), source)
            }
            // A mode label exists only for an earned achievement, and the hardcore flag picks
            // between its two strings. Unearned achievements therefore show a date without a mode.
            val modeLabel = if (achievement.isEarned) {
                stringResource(if (achievement.hardcore) 2131887633 else 2131887637)
            } else {
                null
            }
            // A keyless subject uses a fixed label. Any other subject gets a label formatted with
            // its name.
            val subjectLabel = if (subject.hasNoKey) {
                stringResource(2131887598)
            } else {
                stringResource(2131887597, subject.name)
            }
            // With an earn time the value reads "date · mode". With no earn time the whole value
            // falls back to a fixed string, and the mode is dropped.
            val subjectValue = achievement.earnedAtMillis?.let { millis ->
                listOfNotNull(formatDate(millis), modeLabel).joinToString(" \u00b7 ")
            } ?: stringResource(2131887600)
            statRow(subjectLabel, subjectValue, source)
            // This second row appears only when the subject has a key. It sets
            // viewerEarnedAtMillis beside the subject's unlock, with the same fallback string when
            // that time is null.
            if (!subject.hasNoKey) {
                statRow(
                    stringResource(2131887598),
                    achievement.viewerEarnedAtMillis?.let { formatDate(it) } ?: stringResource(2131887600),
                    source,
                )
            }
            // Progress shows only when target is positive, which keeps out values such as "3 / 0".
            // Three of ten reads "3 / 10".
            achievement.progress?.takeIf { it.target > 0 }?.let { progress ->
                statRow(stringResource(2131887619), "${progress.value} / ${progress.target}", source)
            }
            // Closing pops navigation back to the parent of the current sub-page. That removes the
            // Detail route, so the sheet disappears and the game page below it stays.
            PauseActionButton(
                tag = "achBrowserClose",
                label = stringResource(2131887693),
                primary = false,
                onClick = { host.onNav(host.nav.popTo(host.nav.sub?.parent)) },
            )
        }
    }
}

/**
 * Dispatches a sub-page to its loader. A null route draws nothing. Game and Detail both go through
 * gameLoader, so the game list stays composed under a detail sheet, and only Detail passes an
 * achievement id.
 */
@Composable
fun achievementsBrowserPage(host: AchievementsBrowserHost, page: PauseSubPage) {
    when (val route = host.routeFor(page)) {
        null -> Unit
        is AchievementsRoute.Profile -> profileLoader(host, route.subject)
        is AchievementsRoute.Game -> gameLoader(host, route.subject, route.ref, null)
        is AchievementsRoute.Detail -> gameLoader(host, route.subject, route.ref, route.achievementId)
    }
}

/**
 * Draws nothing at all for an entry without an award, because the early return comes before the
 * surface. Mastered and Perfect awards take the theme accent colour, and every other award uses
 * the outline colour.
 */
@Composable
fun gameAwardCard(entry: AchievementsGameEntry, modifier: Modifier, onClick: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    val award = entry.award ?: return
    val color = if (award == GameAward.Mastered || award == GameAward.Perfect) {
        LocalThemeTokens.current.colors.accentColor
    } else {
        colors.outline
    }
    drawRowSurface(modifier = modifier, onClick = onClick) {
        Text(entry.title, color = color)
    }
}

/**
 * Each header cell takes an equal weighted share of its Row, right-aligned on one line. It must be
 * called inside a Row because it uses RowScope.weight.
 */
@Composable
fun RowScope.headerCell(text: String) {
    Text(
        text,
        Modifier.weight(1f, fill = true),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        textAlign = TextAlign.End,
        maxLines = 1,
        style = MaterialTheme.typography.labelMedium,
    )
}

/**
 * Section heading padded 16dp on all sides across the full width.
 */
@Composable
fun sectionTitle(text: String) {
    Text(
        text,
        Modifier.padding(16.dp).fillMaxWidth(),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * Lays content out in a wrapping row. It applies only the start, top and end parts of
 * contentPadding and leaves out the bottom. Start and end are resolved as for left-to-right. The
 * spacing parameter sets only the horizontal gap, and the vertical gap is always ringRoomSmall.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun browserFlowRow(
    contentPadding: PaddingValues,
    spacing: Dp = ClRingRoom.ringRoomSmall.dp,
    content: @Composable () -> Unit,
) {
    val start = contentPadding.calculateStartPadding(LayoutDirection.Ltr)
    val end = contentPadding.calculateEndPadding(LayoutDirection.Ltr)
    FlowRow(
        modifier = Modifier
            .padding(start = start, top = contentPadding.calculateTopPadding(), end = end)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalArrangement = Arrangement.spacedBy(ClRingRoom.ringRoomSmall.dp),
        itemVerticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}

/**
 * Column header for the comparison layout. A weighted spacer pushes the subject label and the
 * fixed "you" column to the end, and their widths are passed in so they can line up with the
 * progress columns below. Each side adds 12dp to the content padding.
 */
@Composable
fun compareHeader(label: String, labelWidth: Dp, youWidth: Dp, contentPadding: PaddingValues) {
    val colors = MaterialTheme.colorScheme
    val start = contentPadding.calculateStartPadding(LayoutDirection.Ltr) + 12.dp
    val end = contentPadding.calculateEndPadding(LayoutDirection.Ltr) + 12.dp
    Row(
        modifier = Modifier
            .testTag("achBrowserCompare")
            .fillMaxWidth()
            .padding(start = start, top = ClRingRoom.ringRoomSmall.dp, end = end),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Spacer(Modifier.weight(1f, fill = true))
        Text(
            label,
            Modifier.width(labelWidth),
            color = colors.onSurfaceVariant,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
        Text(
            stringResource(2131887632),
            Modifier.width(youWidth),
            color = colors.primary,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * Square badge of size dp, clipped to the theme's badge shape, or to MaterialTheme's small shape
 * when the theme defines none. With a URL the image is cropped to fill the square. Without one a
 * trophy icon is drawn at half the size, so a badge of 80 gets a 40dp icon.
 */
@Composable
fun achievementBadge(
    url: String?,
    size: Float,
    modifier: Modifier = Modifier,
    earned: Boolean = false,
    locked: Boolean = false,
) {
    val shape = ClTheme.tokens.surfaces.badge.shape ?: MaterialTheme.shapes.small
    Box(
        modifier = modifier
            .size(size.dp)
            .clip(shape)
            .clSurfaceContainer(ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.Well), shape),
        contentAlignment = Alignment.Center,
    ) {
        if (url != null) {
            CLImage(url, Modifier.matchParentSize(), ContentScale.Crop, null)
        } else {
            DrawClIcon(ClIcon.Trophy, null, Modifier.size((size / 2f).dp), LocalThemeTokens.current.colors.accentColor)
        }
    }
}

/**
 * The source line appears only when AchievementSource.fromName resolves the entry's sourceBadge,
 * and it is shown in upper case.
 */
@Composable
fun gameHeaderCard(detail: AchievementsGameDetail, modifier: Modifier) {
    val colors = MaterialTheme.colorScheme
    val entry = detail.entry
    val source = AchievementSource.fromName(entry.sourceBadge)
    PauseCard(testTag = "achBrowserGameHeader", modifier = modifier) {
        Column {
            Text(entry.title, color = colors.onSurface, style = MaterialTheme.typography.titleMedium)
            if (source != null) Text(source.displayName.uppercase(), color = colors.onSurfaceVariant)
        }
    }
}

@Composable
fun gamePage(host: AchievementsBrowserHost, detail: AchievementsGameDetail, ref: AchievementsGameRef) {
    val subject = detail.subject
    // Views are keyed by the pair of subject key and ref text, so each subject and game
    // combination remembers its own focused row across visits.
    val view = host.model.gameViews.getOrPut(subject.key to ref.text) { GameView() }
    // Only a subject with a key shows the comparison header above the list.
    val showProgress = !subject.hasNoKey
    val header = PauseCardSpec { padding -> gameHeaderCard(detail, padding) }
    // Landing captures the key focused on the previous visit before any row can overwrite
    // view.url by gaining focus.
    val landing = remember { Landing(view.url) }
    // Taken once from the landing snapshot. It is true only when no row key was stored from an
    // earlier visit.
    val firstVisit = remember { landing.pending == null }
    val list = PauseCardSpec { padding ->
        val listState = rememberLazyListState()
        // LaunchedEffect(Unit) runs once when the list enters composition. On a first visit it
        // resets the list to the top, and on later visits it leaves scrolling to the landing row's
        // focus request.
        LaunchedEffect(Unit) {
            if (firstVisit) listState.scrollToItem(0)
        }
        LazyColumn(modifier = padding.fillMaxWidth(), state = listState) {
            if (showProgress) {
                // The 88dp label and "you" widths match progressRow's fixed 88dp column, so the
                // header lines up over progress cells.
                item { compareHeader(subject.name, 88.dp, 88.dp, PaddingValues(0.dp)) }
            }
            // Achievement ids key the items and also serve as the browserRow focus key. LazyColumn
            // requires distinct keys, so ids must be unique within one game's list.
            itemsIndexed(detail.achievements, key = { _, achievement -> achievement.id }) { index, achievement ->
                achievementCard(
                    achievement = achievement,
                    isLast = index == detail.achievements.lastIndex,
                    modifier = Modifier.browserRow(view, landing, achievement.id),
                    onClick = { host.navigateToRoute(AchievementsRoute.Detail(subject.takeUnless { it.hasNoKey }, ref, achievement.id), null) },
                )
            }
        }
    }
    // The header gets 1 share and the list 2.2 of the 3.2 total, which is roughly 31% and 69% of
    // the column.
    PauseCardColumn(listOf(listOf(header), listOf(list)), weights = listOf(1f, 2.2f))
}

/**
 * A highlighted entry uses the brighter onSurface text colour, and the rest use onSurfaceVariant.
 */
@Composable
fun gameEntryCard(entry: AchievementsGameEntry, highlighted: Boolean, lastPlayedMillis: Long, modifier: Modifier, onClick: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    drawRowSurface(modifier = modifier, onClick = onClick) {
        Text(entry.title, color = if (highlighted) colors.onSurface else colors.onSurfaceVariant)
    }
}

/**
 * Reads the model's current load state for this subject and ref, and recomposes when it changes.
 * Retry calls reloadGame for the same pair.
 */
@Composable
fun gameLoader(
    host: AchievementsBrowserHost,
    subject: AchievementsSubject?,
    ref: AchievementsGameRef,
    achievementId: String?,
) {
    val load = host.model.game(subject, ref).collectAsState().value
    loadStateContent(
        load = load,
        onRetry = { host.model.reloadGame(subject, ref) },
    ) { detail ->
        gamePage(host, detail, ref)
        // Matches the route's achievement id against the loaded list. An id that is not in the
        // list leaves only the game page showing, with no sheet.
        val selected = achievementId?.let { id ->
            detail.achievements.firstOrNull { achievement -> achievement.id == id }
        }
        // The sheet is emitted after the page, so it comes later in composition order than the
        // list it covers.
        if (selected != null) achievementDetailSheet(host, detail, selected)
    }
}

/**
 * Maps a Load to content. Loading shows a bare placeholder with no icon, text or retry. Error and
 * Offline are the only states tappable to retry, while Empty and SignedOut are not.
 */
@Composable
fun <T : Any> loadStateContent(
    load: Load<T>,
    onRetry: () -> Unit,
    content: @Composable (T) -> Unit,
) {
    when (load) {
        Load.Loading -> placeholderState("Loading", null, null, null, null)
        is Load.Done -> when (val result = load.result) {
            is BrowseResult.Ready -> content(result.value)
            BrowseResult.Empty -> placeholderState("Empty", ClIcons.toImageVector(ClIcon.Trophy), 2131887623, 2131887622, null)
            BrowseResult.Error -> placeholderState("Error", ClIcons.toImageVector(ClIcon.WarningAlt), 2131887625, 2131887624, onRetry)
            BrowseResult.Offline -> placeholderState("Offline", ClIcons.toImageVector(ClIcon.CloudOff), 2131887627, 2131887626, onRetry)
            BrowseResult.SignedOut -> placeholderState("SignedOut", ClIcons.toImageVector(ClIcon.Lock), 2131887629, 2131887628, null)
        }
    }
}

@Composable
fun profilePage(host: AchievementsBrowserHost, profile: AchievementsProfile) {
    // Each profile view is kept under the subject's key, so the focused row survives leaving and
    // returning to the same profile.
    val view = host.model.profiles.getOrPut(profile.subject.key) { ProfileView() }
    // The current time is taken once when the page enters composition, and every row receives that
    // same value.
    val now = remember { System.currentTimeMillis() }
    val summary = PauseCardSpec { padding -> profileSummary(profile, padding) }
    val landing = remember { Landing(view.url) }
    val firstVisit = remember { landing.pending == null }
    val list = PauseCardSpec { padding ->
        val listState = rememberLazyListState()
        LaunchedEffect(Unit) {
            if (firstVisit) listState.scrollToItem(0)
        }
        LazyColumn(modifier = padding.fillMaxWidth(), state = listState) {
            // Recent keys start with "r-" and game keys with "g-", so the two kinds cannot collide
            // with each other. The same string is used as the focus key so a restored landing
            // matches. Two unlocks that share both game title and title would produce the same
            // key, which LazyColumn does not allow.
            items(profile.recent, key = { unlock -> "r-${unlock.gameTitle}-${unlock.title}" }) { unlock ->
                unlockCard(
                    unlock = unlock,
                    lastPlayedMillis = now,
                    modifier = Modifier.browserRow(view, landing, "r-${unlock.gameTitle}-${unlock.title}"),
                    onClick = {
                        // Only an unlock with its game and achievement ids opens its detail.
                        val gameId = unlock.gameId
                        val achievementId = unlock.achievementId
                        if (gameId != null && achievementId != null) {
                            // The game ref wraps unlock.gameId as AchievementsGameRef.Ra. For a
                            // keyless subject a null subject is passed, just as in the game rows
                            // below.
                            host.navigateToRoute(AchievementsRoute.Detail(profile.subject.takeUnless { it.hasNoKey }, AchievementsGameRef.Ra(gameId), achievementId), null)
                        }
                    },
                )
            }
            // Game rows show for every subject, the own keyless one too (as compiled: ProfileGameEntryBody).
            items(profile.games, key = { game -> "g-${game.title}" }) { game ->
                gameEntryCard(
                    entry = game,
                    highlighted = false,
                    lastPlayedMillis = now,
                    modifier = Modifier.browserRow(view, landing, "g-${game.title}"),
                    onClick = { host.navigateToRoute(AchievementsRoute.Game(profile.subject.takeUnless { it.hasNoKey }, game.ref), null) },
                )
            }
        }
    }
    PauseCardColumn(listOf(listOf(summary), listOf(list)), weights = listOf(1f, 2.2f))
}

/**
 * Same loading pattern as gameLoader, for the profile of the given subject. Retry calls
 * reloadProfile.
 */
@Composable
fun profileLoader(host: AchievementsBrowserHost, subject: AchievementsSubject?) {
    val load = host.model.profile(subject).collectAsState().value
    loadStateContent(
        load = load,
        onRetry = { host.model.reloadProfile(subject) },
    ) { profile ->
        profilePage(host, profile)
    }
}

/**
 * When the badge name is not recognised, the source falls back to RetroAchievements. Null points
 * give an empty text line instead of removing the line.
 */
@Composable
fun profileSummary(profile: AchievementsProfile, modifier: Modifier) {
    val colors = MaterialTheme.colorScheme
    val accent = LocalThemeTokens.current.colors.accentColor
    val numberFormat = NumberFormat.getInstance()
    val source = AchievementSource.fromName(profile.sourceBadge) ?: AchievementSource.RetroAchievements
    PauseCard(testTag = "achBrowserSummary", modifier = modifier) {
        Column {
            Text(profile.subject.name, color = colors.onSurface, style = MaterialTheme.typography.titleSmall)
            Text(profile.points?.let { numberFormat.format(it) }.orEmpty(), color = accent)
            Text(source.displayName.uppercase(), color = colors.onSurfaceVariant)
        }
    }
}

/**
 * Fixed 88dp progress cell that compareHeader's columns are sized to match. A null earned count
 * shows a fixed string and an empty bar. Otherwise the bar fills to earned divided by total, so 12
 * of 40 gives 0.3, and a total of zero or less gives 0.
 */
@Composable
fun progressRow(earned: Int?, total: Int, including: Boolean) {
    val colors = MaterialTheme.colorScheme
    Column(
        modifier = Modifier.width(88.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.End,
    ) {
        Text(
            if (earned == null) stringResource(2131887605) else "$earned / $total",
            color = if (including) colors.onSurface else colors.primary,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium,
        )
        val barColor = if (including) LocalThemeTokens.current.colors.accentColor else colors.tertiary
        val trackColor = ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.ProgressTrack).fill
        LinearProgressIndicator(
            progress = { if (earned == null || total <= 0) 0f else earned / total.toFloat() },
            modifier = Modifier.fillMaxWidth().height(6.dp),
            color = barColor,
            trackColor = trackColor,
            gapSize = 0.dp,
            drawStopIndicator = {},
        )
    }
}

/**
 * One stat line: a fixed 110dp label, a value that takes the remaining width up to two lines, and
 * a small tertiary-coloured tag at the end.
 */
@Composable
fun statRow(label: String, value: String, sub: String) {
    val colors = MaterialTheme.colorScheme
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            label,
            Modifier.width(110.dp),
            color = colors.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium,
        )
        Text(
            value,
            Modifier.weight(1f),
            color = colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodyMedium,
        )
        Text(
            sub,
            color = colors.tertiary,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * A single card for a non-ready state. The title is used only in the test tag, so "Error" gives
 * "achBrowserError". Any null icon, heading or message is simply left out, and the card is
 * clickable only when a retry callback is given.
 */
@Composable
fun placeholderState(
    title: String,
    icon: ImageVector?,
    headingRes: Int?,
    messageRes: Int?,
    onRetry: (() -> Unit)?,
) {
    val colors = MaterialTheme.colorScheme
    PauseCardColumn(
        listOf(
            listOf(
                PauseCardSpec { padding ->
                    Column(
                        padding
                            .testTag("achBrowser$title")
                            .then(if (onRetry != null) Modifier.clickable(onClick = onRetry) else Modifier)
                    ) {
                        if (icon != null) Icon(icon, null, tint = colors.onSurfaceVariant)
                        if (headingRes != null) Text(stringResource(headingRes), color = colors.onSurface)
                        if (messageRes != null) Text(stringResource(messageRes), color = colors.onSurfaceVariant)
                    }
                }
            )
        )
    )
}

/**
 * Shows the unlock's title above its game title.
 */
@Composable
fun unlockCard(unlock: PauseUnlock, lastPlayedMillis: Long, modifier: Modifier, onClick: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    drawRowSurface(modifier = modifier, onClick = onClick) {
        Column {
            Text(unlock.title, color = colors.onSurface)
            Text(unlock.gameTitle, color = colors.onSurfaceVariant)
        }
    }
}

/**
 * An earn time shows a check icon with the formatted date. No earn time shows a lock icon with the
 * fallback string.
 */
@Composable
fun unlockDate(epochMillis: Long?, modifier: Modifier = Modifier) {
    val colors = MaterialTheme.colorScheme
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            ClIcons.toImageVector(if (epochMillis != null) ClIcon.Check else ClIcon.Lock),
            null,
            Modifier.size(12.dp),
            tint = colors.onSurfaceVariant,
        )
        Text(
            epochMillis?.let { formatDate(it) } ?: stringResource(2131887600),
            color = colors.onSurfaceVariant,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * Centres the unlock date for the achievement's earnedAtMillis inside the given modifier.
 */
@Composable
fun achievementRow(achievement: PauseAchievement, modifier: Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        unlockDate(achievement.earnedAtMillis)
    }
}

/**
 * Gives each list row focus tracking so a revisit lands on the row last focused. Only the row
 * whose key matches the landing key at first composition gets a FocusRequester; every row records
 * itself into view.url when it gains focus.
 */
@Composable
internal fun Modifier.browserRow(view: BrowserView, landing: Landing, key: String): Modifier {
    val focusRequester = remember { FocusRequester() }
    // Remembered once, so later focus changes that rewrite view.url never move the
    // requester to another row during this visit.
    val isLanding = remember { landing.pending == key }
    // Requests focus only if this row was the landing row at first composition and landing.pending
    // still names it when the effect runs.
    LaunchedEffect(Unit) {
        if (isLanding && landing.pending == key) focusRequester.requestFocus()
    }
    // Only the landing row gets the requester. The focus listener, by contrast, is on every row,
    // so whichever row gains focus last becomes the key the next Landing reads.
    return this
        .then(if (isLanding) Modifier.focusRequester(focusRequester) else Modifier)
        .onFocusChanged { state -> if (state.isFocused) view.url = key }
}

/**
 * Formats the time with Android DateUtils in the current Context's locale, using a fixed set of
 * flags.
 */
@Composable
fun formatDate(epochMillis: Long): String =
    DateUtils.formatDateTime(LocalContext.current, epochMillis, 65556)

/**
 * Any value below 10, negative values included, takes one decimal. From 10 up the value is cut to
 * an integer rather than rounded.
 */
fun formatPercent(value: Float): String = when {
    value < 10f -> "%.1f%%".format(value)
    else -> "${value.toInt()}%"
}

/**
 * One row of the browser's lists: [content] on a focusable pause surface that runs [onClick] when
 * selected (declared nowhere; written from its callers, on PauseRowItem's surface).
 */
@Composable
fun drawRowSurface(modifier: Modifier, onClick: () -> Unit, content: @Composable () -> Unit) {
    val colors = MaterialTheme.colorScheme
    // The row fills its width. Padding is applied after pauseSurface, so the 10dp by 8dp inset
    // sits inside the selectable surface, and content is aligned to the start and centred
    // vertically.
    Box(
        modifier
            .fillMaxWidth()
            .pauseSurface(colors.surfaceContainerHighest, colors.surfaceContainerLow, onSelect = onClick)
            .padding(horizontal = 10.dp, vertical = 8.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        content()
    }
}
