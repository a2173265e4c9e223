/*
 * Builds the accounts settings screens: a summary list with one row per account kind, and detail
 * sections with sign-in rows, per-service settings and dialogs. Plain mapping functions turn an
 * AccountKind plus AccountUiState into a title, status text, signed-in summary and catalog
 * SettingDef, and the composables combine these results. The entry points take state and actions
 * from rememberAccountsWiring. Dialogs appear while a flag in the state is set, and each close
 * callback clears that flag through a setter on the actions. Panels for the friends list and for
 * Steam sign-in come from injected hosts; the convenience overloads pass hosts that draw nothing.
 */
package com.k2.consolelauncher.settings.presentation.pages

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.ExternalGameDetectionTier
import com.k2.consolelauncher.core.domain.ReleaseFeatures
import com.k2.consolelauncher.core.model.DiscordAccountStatus
import com.k2.consolelauncher.core.model.DiscordNotification
import com.k2.consolelauncher.core.model.DiscordPresence
import com.k2.consolelauncher.core.presentation.LocalReleaseFeatures
import com.k2.consolelauncher.core.presentation.accounts.IidbKeyDialog
import com.k2.consolelauncher.core.presentation.accounts.ScreenScraperSignInDialog
import com.k2.consolelauncher.core.presentation.components.AchievementSource
import com.k2.consolelauncher.core.presentation.components.ServiceAvatar
import com.k2.consolelauncher.core.presentation.settings.SettingDef
import com.k2.consolelauncher.core.presentation.settings.SettingsAccountBadge
import com.k2.consolelauncher.core.presentation.settings.SettingsButtonRow
import com.k2.consolelauncher.core.presentation.settings.SettingsInfoRow
import com.k2.consolelauncher.core.presentation.settings.SettingsLinkRow
import com.k2.consolelauncher.core.presentation.settings.SettingsMeterRow
import com.k2.consolelauncher.core.presentation.settings.SettingsPageRow
import com.k2.consolelauncher.core.presentation.settings.SettingsSectionHeader
import com.k2.consolelauncher.core.presentation.settings.SettingsSwitchRow
import com.k2.consolelauncher.core.presentation.settings.renderRowsForKey
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.core.presentation.slots.PauseMenuHost
import com.k2.consolelauncher.core.presentation.slots.SteamSignInPanel
import com.k2.consolelauncher.retroachievements.presentation.showAchievementsTutorial
import com.k2.consolelauncher.retroachievements.presentation.RetroAchievementsSignInDialog
import com.k2.consolelauncher.settings.presentation.accounts.SignInResult
import com.k2.consolelauncher.settings.domain.ScreenScraperUsage
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.presentation.accounts.AccountActions
import com.k2.consolelauncher.settings.presentation.accounts.AccountUiState
import com.k2.consolelauncher.settings.presentation.accounts.rememberAccountsWiring
import com.k2.consolelauncher.settings.presentation.rows.AchievementBadgeRow
import com.k2.consolelauncher.settings.presentation.rows.sectionHeader
import com.k2.consolelauncher.settings.presentation.rows.settingsRow
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import java.text.NumberFormat

/**
 * A blank or whitespace-only name reads as signed out; any other name is formatted into the
 * signed-in string, so "" gives the signed-out text and "abc" gives the signed-in text with "abc"
 * filled in.
 */
@Composable
fun usernameText(name: String): String =
    if (name.isBlank()) stringResource(R.string.accounts_signed_out) else stringResource(R.string.accounts_title_signed_in_as, name)

/**
 * RetroAchievements and Steam reuse the achievement badge row, and the other kinds draw a drawable
 * through SettingsAccountBadge with a test tag for each kind. Iidb and Discord pass the theme's
 * onSurface colour where ScreenScraper passes null, and the Dp is handed over as its raw float
 * value.
 */
@Composable
fun AccountLogo(kind: AccountKind, size: Dp = 36.dp) {
    when (kind) {
        AccountKind.RetroAchievements -> AchievementBadgeRow(AchievementSource.RetroAchievements, null, size)
        AccountKind.ScreenScraper ->
            SettingsAccountBadge(painterResource(R.drawable.screenscraper_logo), null, Modifier.testTag("account-logo-screenscraper"), size.value)
        AccountKind.Iidb ->
            SettingsAccountBadge(painterResource(R.drawable.ic_iidb), LocalThemeTokens.current.colors.onSurface, Modifier.testTag("account-logo-iidb"), size.value)
        AccountKind.Discord ->
            SettingsAccountBadge(painterResource(R.drawable.ic_discord_mark), LocalThemeTokens.current.colors.onSurface, Modifier.testTag("account-logo-discord"), size.value)
        AccountKind.Steam -> AchievementBadgeRow(AchievementSource.Steam, null, size)
    }
}

/**
 * The when is exhaustive, so a new AccountKind entry will not compile until it is mapped here and
 * in the other per-kind mappers in this file.
 */
@Composable
fun accountKindTitle(kind: AccountKind): String = when (kind) {
    AccountKind.RetroAchievements -> stringResource(R.string.settings_accounts_title_retroachievements)
    AccountKind.ScreenScraper -> stringResource(R.string.settings_accounts_title_screenscraper)
    AccountKind.Iidb -> stringResource(R.string.settings_accounts_title_iidb)
    AccountKind.Discord -> stringResource(R.string.settings_accounts_title_discord)
    AccountKind.Steam -> stringResource(R.string.settings_accounts_title_steam)
}

/**
 * RetroAchievements and ScreenScraper show the stored username, Iidb only reports whether a
 * credential is stored, Steam picks between two fixed strings, and Discord uses its own status
 * logic.
 */
@Composable
fun accountStatusText(
    kind: AccountKind,
    state: AccountUiState,
): String = when (kind) {
    AccountKind.RetroAchievements -> usernameText(state.retroUsername)
    AccountKind.ScreenScraper -> usernameText(state.screenScraperUsername)
    AccountKind.Iidb -> stringResource(
        if (state.iidbKeySet) R.string.settings_accounts_credential_stored else R.string.accounts_signed_out,
    )
    AccountKind.Discord -> discordStatusText(state)
    AccountKind.Steam -> stringResource(if (state.steamSignedIn) R.string.accounts_steam_explain_signed_in else R.string.accounts_signed_out)
}

/**
 * Not composable, so it can also be called from a default parameter. The signed-in flag comes from
 * the same state fields as the status text: a username "abc" gives (true, avatar URL), and a blank
 * username gives (false, null).
 */
fun accountSummary(
    kind: AccountKind,
    state: AccountUiState,
): AccountSummary = when (kind) {
    // The avatar URL is built from the username alone.
    AccountKind.RetroAchievements -> state.retroUsername.takeIf { it.isNotBlank() }
        ?.let { AccountSummary(true, "https://retroachievements.org/UserPic/$it.png") }
        ?: AccountSummary(false, null)
    // ScreenScraper never supplies an avatar, so only a non-blank username matters.
    AccountKind.ScreenScraper -> AccountSummary(state.screenScraperUsername.isNotBlank(), null)
    // The key itself is never shown here.
    AccountKind.Iidb -> AccountSummary(state.iidbKeySet, null)
    AccountKind.Discord -> {
        // A Discord user counts as signed in only when the status is Ready; a user object present
        // under any other status is ignored.
        val user = state.discordUser.takeIf { state.discordStatus == DiscordAccountStatus.Ready }
        // A blank avatar URL becomes null, so AccountStatusAvatar falls back to its placeholder.
        AccountSummary(user != null, user?.avatarUrl?.takeIf { it.isNotBlank() })
    }
    AccountKind.Steam -> AccountSummary(state.steamSignedIn, null)
}

/**
 * Branch order decides the text. Ready with a user shows the display name; Ready without a user
 * falls through to "connecting". Disconnected while a sign-in is pending also shows "connecting".
 */
@Composable
fun discordStatusText(state: AccountUiState): String {
    val user = state.discordUser
    return when {
        state.discordStatus == DiscordAccountStatus.Ready && user != null ->
            stringResource(R.string.accounts_discord_status_signed_in_as, user.displayName)
        // Disconnected without a pending sign-in reads as signed out.
        !state.isDiscordSigningIn && state.discordStatus == DiscordAccountStatus.Disconnected -> stringResource(R.string.accounts_signed_out)
        else -> stringResource(R.string.accounts_discord_status_connecting)
    }
}

/**
 * These sign-in SettingDefs supply search targets, row keys and descriptions; they are separate
 * from the per-kind section defs used as detail headers.
 */
fun accountSettingDef(kind: AccountKind): SettingDef = when (kind) {
    AccountKind.RetroAchievements -> SettingsCatalog.Accounts.raSignIn
    AccountKind.ScreenScraper -> SettingsCatalog.Accounts.screenScraperSignIn
    AccountKind.Iidb -> SettingsCatalog.Accounts.iidbSignIn
    AccountKind.Discord -> SettingsCatalog.Accounts.discordSignIn
    AccountKind.Steam -> SettingsCatalog.Accounts.steamSignIn
}

/**
 * Keeps the group's order and drops only Iidb, and only when features.notForNextRelease is false.
 * A new list is returned on each call.
 */
fun visibleKindsForGroup(
    group: AccountGroup,
    features: ReleaseFeatures,
): ArrayList<AccountKind> = group.kinds.filterTo(ArrayList()) { it != AccountKind.Iidb || features.notForNextRelease }

/**
 * The default for isCategoryLoading is the signed-in flag from accountSummary. DiscordSection
 * overrides it so that connecting states also count.
 */
@Composable
fun AccountRow(
    kind: AccountKind,
    state: AccountUiState,
    username: String,
    onSignIn: () -> Unit,
    onSignOut: () -> Unit,
    isCategoryLoading: Boolean = accountSummary(kind, state).signedIn,
    isNavigation: Boolean = false,
) {
    // The summary is computed again here for the avatar URL, separately from the default-parameter
    // evaluation.
    val accountSummary = accountSummary(kind, state)
    val title = accountKindTitle(kind)
    // Only RetroAchievements and Discord get an avatar kind. The others also always have a null
    // avatarUrl in accountSummary.
    val avatarKind = when (kind) {
        AccountKind.RetroAchievements -> "ra"
        AccountKind.Discord -> "discord"
        else -> null
    }
    // Arguments are positional, so their order must match settingsRow's parameter list.
    settingsRow(
        title,
        username,
        isCategoryLoading,
        onSignIn,
        onSignOut,
        { AccountLogo(kind) },
        Modifier.searchTarget(accountSettingDef(kind)),
        isNavigation,
        accountSummary.avatarUrl,
        avatarKind,
    )
}

/**
 * Dispatches to the detail section for the kind; only RetroAchievements receives pauseHost and
 * only Steam receives steamHost.
 */
@Composable
fun AccountKindContent(
    kind: AccountKind,
    state: AccountUiState,
    actions: AccountActions,
    pauseHost: PauseMenuHost,
    steamHost: SteamSignInPanel,
) {
    when (kind) {
        AccountKind.RetroAchievements -> RetroAchievementsSection(state, actions, pauseHost)
        AccountKind.ScreenScraper -> ScreenScraperSection(state, actions)
        AccountKind.Iidb -> IidbSection(state, actions)
        AccountKind.Discord -> DiscordSection(state, actions)
        AccountKind.Steam -> SteamSection(state, actions, steamHost)
    }
}

/** Avatar for a signed-in account; a placeholder stands in when there is no URL. */
@Composable
fun AccountStatusAvatar(avatarUrl: String?) {
    // The size comes from the layout local, so the spacer placeholder takes the same space as a
    // loaded avatar and the row does not shift.
    val size = LocalClLayout.current.avatar
    val placeholder: @Composable () -> Unit = { Spacer(Modifier.size(size)) }
    // Both composable slots passed to ServiceAvatar also draw an equal-size spacer, so any
    // fallback keeps the same footprint.
    if (avatarUrl == null) {
        placeholder()
    } else {
        ServiceAvatar(
            avatarUrl,
            size,
            { placeholder() },
            Modifier.testTag("account-status-avatar"),
            { Spacer(Modifier.size(size)) },
        )
    }
}

/** Flat account rows with each account's detail panels; dialogs render when active. */
@Composable
fun AccountsFlatContent(
    state: AccountUiState,
    actions: AccountActions,
    pauseHost: PauseMenuHost,
    steamHost: SteamSignInPanel,
) {
    // The release features are read once and used to filter every group below.
    val features = LocalReleaseFeatures.current
    // Groups render in AccountGroup declaration order, each as a header followed by its visible
    // kinds.
    AccountGroup.entries.forEach { group ->
        SettingsSectionHeader(stringResource(group.section.title), key = group.section.key)
        // Rows contributed under "accounts.first" appear only in the Features group, after its
        // header and before its account kinds.
        if (group == AccountGroup.Features) {
            renderRowsForKey("accounts.first")
        }
        visibleKindsForGroup(group, features).forEach { row ->
            val label = accountKindTitle(row)
            // Each kind's section SettingDef gives the header its key, which keeps detail headers
            // apart from the sign-in row keys.
            val contribution = when (row) {
                AccountKind.RetroAchievements -> SettingsCatalog.Accounts.retroAchievementsSection
                AccountKind.ScreenScraper -> SettingsCatalog.Accounts.screenScraperSection
                AccountKind.Iidb -> SettingsCatalog.Accounts.iidbSection
                AccountKind.Discord -> SettingsCatalog.Accounts.discordSection
                AccountKind.Steam -> SettingsCatalog.Accounts.steamSection
            }
            SettingsSectionHeader(label, key = contribution.key)
            AccountKindContent(row, state, actions, pauseHost, steamHost)
        }
    }
}

/** Flat account content with hosts that render nothing. */
@Composable
fun AccountsFlatContent(
    state: AccountUiState,
    actions: AccountActions,
) {
    // The hosts here have empty render bodies, so the RetroAchievements friends list and the Steam
    // sign-in panel show nothing even when their state flags are set.
    AccountsFlatContent(
        state,
        actions,
        object : PauseMenuHost {
            @Composable
            override fun render(onClose: () -> Unit) {
            }
        },
        object : SteamSignInPanel {
            @Composable
            override fun render(onClose: () -> Unit) {
            }
        },
    )
}

@Composable
fun AccountsPage() {
    // State and actions come from the remembered wiring, and both are passed down to the summary
    // groups.
    val wiring = rememberAccountsWiring()
    AccountSummaryGroups(wiring.state, wiring.actions)
}

@Composable
fun AccountSummaryGroups(
    state: AccountUiState,
    actions: AccountActions,
) {
    // Uses the same grouping and Iidb filtering as the flat content, but renders one navigable
    // page row per kind instead of full sections.
    val features = LocalReleaseFeatures.current
    AccountGroup.entries.forEach { group ->
        SettingsSectionHeader(stringResource(group.section.title), key = group.section.key)
        if (group == AccountGroup.Features) {
            renderRowsForKey("accounts.first")
        }
        visibleKindsForGroup(group, features).forEach { row ->
            val summary = accountSummary(row, state)
            val status = accountStatusText(row, state)
            val title = accountKindTitle(row)
            val setting = accountSettingDef(row)
            // The description resource is read with a non-null assertion, so each sign-in
            // SettingDef used here must carry one.
            val description = stringResource(setting.description!!)
            // The trailing avatar is added only when signed in. A signed-in kind with a null URL
            // still gets the placeholder spacer, which keeps signed-in rows aligned.
            val avatar: (@Composable () -> Unit)? = if (summary.signedIn) {
                { AccountStatusAvatar(summary.avatarUrl) }
            } else {
                null
            }
            // The status string is passed both as the subtitle and as the note.
            SettingsPageRow(
                title,
                status,
                setting.key,
                Modifier.searchTarget(setting),
                description,
                leading = { AccountLogo(row) },
                trailingContent = avatar,
                note = status,
            )
        }
    }
    // After every group, rows contributed under "accounts.contributed" render at the very end of
    // the page.
    renderRowsForKey("accounts.contributed")
}

@Composable
fun ExternalDetectionSection(state: AccountUiState, actions: AccountActions) {
    val setting = SettingsCatalog.Accounts.discordDetectExternal
    val title = stringResource(setting.title)
    // Off, or which detection method is currently available.
    val cue = stringResource(
        when {
            !state.discordDetectExternal -> R.string.accounts_external_detection_off
            state.externalDetectionTier == ExternalGameDetectionTier.Accessibility -> R.string.accounts_external_detection_accessibility
            state.externalDetectionTier == ExternalGameDetectionTier.UsageAccess -> R.string.accounts_external_detection_usage_access
            else -> R.string.accounts_external_detection_none
        },
    )
    // The switch writes straight through detectExternalGamesSetter, and the cue computed above is
    // its supporting text.
    SettingsSwitchRow(title, state.discordDetectExternal, actions.detectExternalGamesSetter, Modifier.searchTarget(setting), cue)

    // While detection is off, the permission buttons below are not shown.
    if (!state.discordDetectExternal) return
    val usage = SettingsCatalog.Accounts.discordUsageAccess
    SettingsButtonRow(stringResource(usage.title), actions.openUsageAccess, Modifier.searchTarget(usage), stringResource(usage.description!!))

    // The usage-access button always shows once detection is on; the accessibility button also
    // needs state.accessibilityAvailable.
    if (state.accessibilityAvailable) {
        val access = SettingsCatalog.Accounts.discordAccessibility
        SettingsButtonRow(stringResource(access.title), actions.openAccessibility, Modifier.searchTarget(access), stringResource(access.description!!))
    }
}

/**
 * The sign-in row shows at every status, while the presence, detection and notification rows
 * depend on the Ready status computed first.
 */
@Composable
fun DiscordSection(state: AccountUiState, actions: AccountActions) {
    val ready = state.discordStatus == DiscordAccountStatus.Ready
    sectionHeader(
        stringResource(R.string.settings_accounts_header_discord),
        listOf(
            stringResource(R.string.settings_accounts_steps_discord_one),
            stringResource(R.string.settings_accounts_steps_discord_two),
        ),
        null,
    )
    // The row counts as loading for any status other than Disconnected, or while a sign-in is
    // pending, and it switches to navigation style only during sign-in.
    AccountRow(
        kind = AccountKind.Discord,
        state = state,
        username = discordStatusText(state),
        onSignIn = actions.discordSignIn,
        onSignOut = actions.discordSignOut,
        isCategoryLoading = state.discordStatus != DiscordAccountStatus.Disconnected || state.isDiscordSigningIn,
        isNavigation = state.isDiscordSigningIn,
    )
    // Presence, detection and notification settings only apply to a live connection.
    if (ready) {
        // One switch per DiscordPresence entry, checked when the channel is in
        // state.discordPresence; the toggle passes the channel so the action can flip that channel
        // alone.
        DiscordPresence.entries.forEach { channel ->
            val presenceSetting = when (channel) {
                DiscordPresence.Launcher -> SettingsCatalog.Accounts.discordLauncherPresence
                DiscordPresence.Playing -> SettingsCatalog.Accounts.discordPlayingPresence
            }
            SettingsSwitchRow(
                stringResource(presenceSetting.title),
                state.discordPresence.contains(channel),
                { actions.discordPresenceToggle(channel) },
                Modifier.searchTarget(presenceSetting),
                stringResource(presenceSetting.description!!),
            )
        }
        ExternalDetectionSection(state, actions)
        // Notification switches follow the same pattern, driven by membership in
        // state.discordNotifications and one toggle per channel.
        DiscordNotification.entries.forEach { channel ->
            val notificationSetting = when (channel) {
                DiscordNotification.DirectMessages -> SettingsCatalog.Accounts.discordDirectMessages
                DiscordNotification.FriendActivity -> SettingsCatalog.Accounts.discordFriendActivity
            }
            SettingsSwitchRow(
                stringResource(notificationSetting.title),
                state.discordNotifications.contains(channel),
                { actions.discordNotificationToggle(channel) },
                Modifier.searchTarget(notificationSetting),
                stringResource(notificationSetting.description!!),
            )
        }
    }
}

@Composable
fun IidbSection(state: AccountUiState, actions: AccountActions) {
    // Signing in opens the key-entry dialog; a read-only link points at the IIDB site.
    sectionHeader(
        stringResource(R.string.settings_accounts_header_iidb),
        listOf(
            stringResource(R.string.settings_accounts_steps_iidb_one),
            stringResource(R.string.accounts_iidb_help),
        ),
        null,
    )
    // Signing in does not act directly; it sets the dialog flag, and the status text only tells
    // whether a key is stored.
    AccountRow(
        AccountKind.Iidb,
        state,
        accountStatusText(AccountKind.Iidb, state),
        onSignIn = { actions.iidbKeyDialogSetter(true) },
        onSignOut = actions.iidbSignOut,
    )
    SettingsInfoRow(stringResource(R.string.accounts_iidb_view_link), "https://iidb.iisu.network")

    // The dialog's callback clears the same flag, which removes the dialog on the next
    // composition.
    if (state.showIidbKeyDialog) {
        IidbKeyDialog { actions.iidbKeyDialogSetter(false) }
    }
}

@Composable
fun RetroAchievementsSection(
    state: AccountUiState,
    actions: AccountActions,
    pauseHost: PauseMenuHost,
) {
    // Signed-in means a non-blank username, matching accountSummary, and it controls whether the
    // friends row appears.
    val signedIn = state.retroUsername.isNotBlank()
    sectionHeader(
        stringResource(R.string.settings_accounts_header_retroachievements),
        listOf(
            stringResource(R.string.settings_accounts_steps_retroachievements_one),
            stringResource(R.string.settings_accounts_steps_retroachievements_two),
        ),
        null,
    )
    AccountRow(
        AccountKind.RetroAchievements,
        state,
        usernameText(state.retroUsername),
        onSignIn = { actions.retroSignInDialogSetter(true) },
        onSignOut = actions.retroSignOut,
    )
    // The retroAchievements object can be null; the cache count and the clear action below both
    // allow for that.
    val original = state.retroAchievements
    if (signedIn) {
        val friends = SettingsCatalog.Accounts.raFriends
        val friendsTitle = stringResource(friends.title)
        val friendsDescription = friends.description?.let { stringResource(it) }
        SettingsLinkRow(friendsTitle, { actions.retroFriendsListSetter(true) }, Modifier.searchTarget(friends), friendsDescription)
    }
    val tutorial = SettingsCatalog.Accounts.raTutorial
    val tutorialTitle = stringResource(tutorial.title)
    val tutorialDescription = stringResource(tutorial.description!!)
    SettingsLinkRow(tutorialTitle, { actions.raTutorialSetter(true) }, Modifier.searchTarget(tutorial), tutorialDescription)

    // With no object the count falls back to 0, so the cached-games text still renders.
    val cachedCount = original?.let { it.cachedGameCount.value } ?: 0
    val clearCache = SettingsCatalog.Accounts.raClearCache
    val clearTitle = stringResource(clearCache.title)
    val cachedGames = stringResource(R.string.settings_accounts_ra_cached_games, cachedCount)
    // Clearing does nothing while the cache is empty.
    val onClear: () -> Unit = if (original != null && cachedCount > 0) actions.clearRetroCache else { {} }
    SettingsButtonRow(clearTitle, onClear, Modifier.searchTarget(clearCache), cachedGames)

    if (state.showRetroSignInDialog) {
        // The dialog flag is cleared before onRetroSignedIn runs, and onRetroSignedIn runs only
        // when the dialog reports a successful sign-in.
        RetroAchievementsSignInDialog { signedIn -> actions.retroSignInDialogSetter(false); if (signedIn) actions.onRetroSignedIn() }
    }
    if (state.showRaTutorial) {
        showAchievementsTutorial { actions.raTutorialSetter(false) }
    }
    // The friends list goes through pauseHost, so with the empty hosts used by the overloads
    // nothing is drawn here.
    if (state.showRetroFriendsList) {
        pauseHost.render { actions.retroFriendsListSetter(false) }
    }
}

@Composable
fun ScreenScraperSection(
    state: AccountUiState,
    actions: AccountActions,
) {
    // Signed-in means a non-blank username; it decides the usage rows, the manuals description and
    // the manuals switch state.
    val signedIn = state.screenScraperUsername.isNotBlank()
    sectionHeader(
        stringResource(R.string.settings_accounts_header_screenscraper),
        listOf(
            stringResource(R.string.settings_accounts_steps_screenscraper_one),
            stringResource(R.string.settings_accounts_steps_screenscraper_two),
        ),
        null,
    )
    AccountRow(
        AccountKind.ScreenScraper,
        state,
        usernameText(state.screenScraperUsername),
        onSignIn = { actions.screenScraperSignInDialogSetter(true) },
        onSignOut = actions.screenScraperSignOut,
    )
    if (signedIn) {
        val info = state.screenScraperUserInfo
        // Only positive limits count; today's requests are shown only against a known daily maximum.
        val usage = if (info == null) {
            null
        } else {
            // The server fields arrive as strings. For example, "20000" parses to a cap of 20000,
            // while "0", "-5" or "abc" give null, and a null cap also nulls today's count so the
            // meter is skipped.
            val maxRequestsPerDay = info.maxRequestsPerDay.toIntOrNull()?.takeIf { it > 0 }
            val requestsToday = if (maxRequestsPerDay != null) {
                // A negative count is clamped to 0; text that does not parse gives null.
                info.requestsToday.toIntOrNull()?.coerceAtLeast(0)
            } else {
                null
            }
            // The failed-request count is optional. A value of "0" becomes null, so that row is
            // hidden rather than showing zero.
            val requestsKoToday = info.requestsKoToday?.toIntOrNull()?.takeIf { it > 0 }
            val maxThreads = info.maxThreads.toIntOrNull()?.takeIf { it > 0 }
            ScreenScraperUsage(requestsToday, maxRequestsPerDay, requestsKoToday, maxThreads)
        }
        ScreenScraperUsageRows(usage)
    }
    val manuals = SettingsCatalog.Accounts.screenScraperManuals
    val manualsTitle = stringResource(manuals.title)
    // Signed out, the manuals row shows dedicated signed-out text instead of the catalog
    // description.
    val manualsDescription = stringResource(
        if (signedIn) manuals.description!! else R.string.settings_accounts_screenscraper_manuals_signed_out,
    )
    // The checked state is forced off while signed out, so a stored preference never shows as on
    // without an account.
    SettingsSwitchRow(
        manualsTitle,
        signedIn && state.screenScraperDownloadManuals,
        actions.screenScraperManualsSetter,
        Modifier.searchTarget(manuals),
        manualsDescription,
        signedIn,
        true,
    )

    if (state.showScreenScraperSignInDialog) {
        // The dialog flag is cleared first, and onScreenScraperSignedIn runs only for
        // SignInResult.Success.
        ScreenScraperSignInDialog { actions.screenScraperSignInDialogSetter(false); if (it == SignInResult.Success) actions.onScreenScraperSignedIn() }
    }
}

/**
 * Draws nothing for a null usage and otherwise adds one row for each field that has a value.
 */
@Composable
internal fun ScreenScraperUsageRows(usage: ScreenScraperUsage?) {
    if (usage == null) return
    // The formatter is remembered across recompositions and groups digits by the default locale,
    // for example 20000 becoming "20,000" under a US locale.
    val formatter = remember { NumberFormat.getIntegerInstance() }
    val requestsToday = usage.requestsToday
    val maxRequestsPerDay = usage.maxRequestsPerDay
    if (requestsToday != null && maxRequestsPerDay != null) {
        // For 18500 of 20000 the fraction is 0.925, which is above 0.9 and so sets the warning
        // flag. A count over the cap is clamped to 1 so the meter never overflows.
        val fraction = (requestsToday.toFloat() / maxRequestsPerDay).coerceIn(0f, 1f)
        SettingsMeterRow(
            stringResource(R.string.accounts_signed_in_title_screenscraper_status_requests_today),
            stringResource(
                R.string.accounts_signed_in_title_screenscraper_status_requests_today_value,
                formatter.format(requestsToday),
                formatter.format(maxRequestsPerDay),
            ),
            fraction,
            fraction > 0.9f,
            stringResource(R.string.accounts_signed_in_title_screenscraper_status_usage),
            Modifier,
        )
    }
    // Each optional row appears only when its value survived the filtering in
    // ScreenScraperSection.
    usage.requestsKoToday?.let {
        SettingsInfoRow(stringResource(R.string.accounts_signed_in_title_screenscraper_status_requests_ko_today), formatter.format(it))
    }
    usage.maxThreads?.let {
        SettingsInfoRow(stringResource(R.string.accounts_signed_in_title_screenscraper_status_max_threads), formatter.format(it))
    }
}

@Composable
fun SteamSection(
    state: AccountUiState,
    actions: AccountActions,
    steamHost: SteamSignInPanel,
) {
    // Unlike the other sections, Steam lists three setup steps.
    sectionHeader(
        stringResource(R.string.settings_accounts_header_steam),
        listOf(
            stringResource(R.string.settings_accounts_steps_steam_one),
            stringResource(R.string.settings_accounts_steps_steam_two),
            stringResource(R.string.settings_accounts_steps_steam_three),
        ),
        null,
    )
    // Sign-in and sign-out actions are passed positionally, with the status text from
    // accountStatusText.
    AccountRow(AccountKind.Steam, state, accountStatusText(AccountKind.Steam, state), actions.steamSignIn, actions.steamSignOut)

    // While the flag is set, the host renders the Steam panel and gets steamSignInDone as its
    // close callback.
    if (state.showSteamSignIn) {
        steamHost.render(actions.steamSignInDone)
    }
}

/** Per-kind account pane: detail rows and dialogs in a scrolling pane, with hosts that render nothing. */
@Composable
fun AccountPaneContent(kind: AccountKind) {
    // Each pane remembers its own wiring. Its hosts render nothing, so the friends list and the
    // Steam sign-in panel stay hidden in this pane even when their flags are set.
    val wiring = rememberAccountsWiring()
    SettingsPane {
        AccountKindContent(
            kind,
            wiring.state,
            wiring.actions,
            object : PauseMenuHost {
                @Composable
                override fun render(onClose: () -> Unit) {
                }
            },
            object : SteamSignInPanel {
                @Composable
                override fun render(onClose: () -> Unit) {
                }
            },
        )
    }
}
