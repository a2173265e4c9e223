@file:JvmName("PausePagesKt")

package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.PauseController
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.ClMarqueeText
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIconImage
import com.k2.consolelauncher.ui.theme.icons.ClIcons

import unnamed.AchievementsLambda
import unnamed.AchievementsListContent
import unnamed.AchievementsReadyRestart
import unnamed.AchievementsSummaryContent
import unnamed.ActivityCardContent
import unnamed.Alignments
import unnamed.Arrangements
import unnamed.ArrayHelpers
import unnamed.Backgrounds
import unnamed.BoxPolicies
import unnamed.BoxScopeValue
import unnamed.BrowserHostAction
import unnamed.CardRestart
import unnamed.Clipping
import unnamed.ColorMath
import unnamed.ColumnPolicies
import unnamed.ColumnScopeValue
import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ComposableLambdas
import unnamed.ComposeErrors
import unnamed.ComposeHelpers
import androidx.compose.runtime.Composer
import unnamed.ComposerValues
import unnamed.ControllersContent
import unnamed.ControllersRestart
import unnamed.DetailCardScope
import unnamed.DetailCardState
import unnamed.ExtraCardContent
import unnamed.Failures
import unnamed.FilterStateInit
import unnamed.FriendsActionListRestart
import unnamed.FriendsActionsContent
import unnamed.FriendsContentRestart
import unnamed.FriendsLambda
import unnamed.FriendsListContent
import unnamed.GamesRowRestart
import unnamed.GuardLocal
import unnamed.IntState
import unnamed.Lambda0
import unnamed.Lambda2
import androidx.compose.ui.Modifier
import unnamed.ModifierExtensions
import unnamed.ModifierMaterializer
import unnamed.ModifierRoot
import unnamed.Paddings
import unnamed.PageLambda
import unnamed.PagesRestart
import unnamed.RowPolicies
import unnamed.Saveables
import unnamed.SessionAction
import unnamed.SessionListContent
import unnamed.SetHelpers
import unnamed.SignedOutRestart
import unnamed.Sizes
import unnamed.SnapshotIntState
import unnamed.SpacedArrangement
import unnamed.SpacingAlignment
import unnamed.StringResources
import unnamed.SuspendedListContent
import unnamed.SuspendedSession
import unnamed.SuspendedSessionActions
import unnamed.SuspendedTileRestart
import unnamed.Texts
import unnamed.ThemeLocals
import unnamed.ThemeValues
import unnamed.UiHelpers
import unnamed.UiNodeSetters
import unnamed.Updater
import unnamed.WeightModifier

fun AchievementsReady(ready: PauseAchievementsState.Ready, composer: Composer, changed: Int) {
    var achievements = ready.achievements
    composer.startRestartGroup(650346125)
    // Bit 0x4 means the state changed and 0x2 means it is the same; the caller's bits are ORed in,
    // so a caller-certified change is kept.
    val readyBits = (if (composer.changed(ready)) 4 else 2) or changed
    val modifier = ModifierRoot.empty
    val dirty = readyBits or (if (composer.changed(modifier)) 32 else 16)
    // The body is skipped only when the force bit 1 is clear and both tracked parameters report
    // unchanged (0x2 and 0x10, which together make 18).
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val keys = arrayOf<Any?>()
        var init = composer.rememberedValue()
        // The filter initializer is created once per composition slot and reused on
        // recompositions, so rememberSaveable always receives the same lambda instance.
        if (init === ComposerValues.empty) {
            init = FilterStateInit(5)
            composer.updateRememberedValue(init)
        }
        // The keys array is empty, so the saved filter tab is never reset by input changes and
        // survives configuration changes.
        val selected = Saveables.rememberSaveable(keys, init as Lambda0, composer, 48) as IntState
        // Filter tab: 1 keeps unlocked rows, 2 keeps locked rows, anything else keeps all
        when ((selected as SnapshotIntState).intValue()) {
            1 -> achievements = achievements.filter { it.unlocked }
            2 -> achievements = achievements.filter { !it.unlocked }
        }
        val portrait = composer.consume(LocalPauseLayout) == PauseLayout.Portrait
        val browserHost = composer.consume(LocalAchievementsBrowserHost) as AchievementsBrowserHost?
        val summaryCard = PauseCardSpec(content = ComposableLambdas.remember(-875926655, AchievementsSummaryContent(ready, portrait, browserHost, selected, 0), composer))
        val achievementsCard = PauseCardSpec(content = ComposableLambdas.remember(-531835169, AchievementsListContent(portrait, achievements), composer))
        // Summary and list share the row in a 1.0 to 2.2 ratio; if the filter leaves no
        // achievements, an empty list card is still shown.
        DetailCardsRow(UiHelpers.listOfAll(arrayOf(UiHelpers.listOfOne(summaryCard), UiHelpers.listOfOne(achievementsCard))), modifier, UiHelpers.listOfAll(arrayOf(1.0f, 2.2f)), null, null, composer, (dirty and 0x70) or 0x186, 24)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = AchievementsReadyRestart(ready, changed, 28)
    }
}

fun ErrorWithRetry(message: String, onRetry: Lambda0?, composer: Composer, changed: Int) {
    composer.startRestartGroup(-793986763)
    // A parameter is compared only when the caller left its two bits at zero; otherwise the
    // caller's verdict is used as it stands.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(message)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onRetry)) 32 else 16)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // With no retry callback only the plain message is drawn; the two branches use separate
        // replace groups, so switching between them rebuilds that subtree.
        if (onRetry == null) {
            composer.startReplaceGroup(-1274670039)
            PauseMessage(message, composer, dirty and 0xe)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-1274622950)
            val boxModifier = Paddings.paddingValues(Sizes.fillSize(ModifierRoot.empty, 1.0f), contentPadding())
            val policy = BoxPolicies.boxPolicy(Alignments.boxStart, false)
            val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val locals = composer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, boxModifier)
            val factory = UiNodeSetters.factory
            // Each reusable node follows the same order: create or reuse the node, then set
            // policy, locals, key hash, deferred apply and modifier, then emit children, then
            // end(true).
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(UiNodeSetters.setMeasurePolicy, composer, policy)
            Updater.set(UiNodeSetters.setLocals, composer, locals)
            Updater.set(UiNodeSetters.setKeyHash, composer, keyHash)
            Updater.apply(UiNodeSetters.applyDeferred, composer)
            Updater.set(UiNodeSetters.setModifier, composer, materialized)
            // The message bits keep their place, and the onRetry bits are shifted from 0x30 up to
            // the third parameter slot (0x380).
            PauseMessageWithAction(message, StringResources.string(2131886192, composer), onRetry, "pauseRetry", null, composer, (dirty and 0xe) or 0xc00 or ((dirty shl 3) and 0x380))
            composer.end(true)
            composer.end(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = PageLambda(message, onRetry, changed, 7)
    }
}

fun SignedOutState(onSignIn: Lambda0?, helperLine: String, unavailableMessage: String?, onSecondary: Lambda0?, composer: Composer, changed: Int) {
    composer.startRestartGroup(-787036204)
    val dirty1 = (if ((changed and 6) == 0) (if (composer.changedInstance(onSignIn)) 4 else 2) or changed else changed) or (if (composer.changed(helperLine)) 32 else 16)
    // The unavailable message is compared only when the caller's bits 0x180 are clear; the two
    // lambdas are always compared by instance.
    val dirty = (if ((changed and 0x180) == 0) dirty1 or (if (composer.changed(unavailableMessage)) 256 else 128) else dirty1) or (if (composer.changedInstance(onSecondary)) 2048 else 1024)
    // 1170 is 0x492, the value when all four tracked parameters report unchanged.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        if (onSignIn != null) {
            composer.startReplaceGroup(-368912138)
            val base = ModifierRoot.empty
            val boxModifier = Sizes.fillSize(base, 1.0f)
            val policy = BoxPolicies.boxPolicy(Alignments.boxStart, false)
            val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
            val locals = composer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, boxModifier)
            val factory = UiNodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(UiNodeSetters.setMeasurePolicy, composer, policy)
            Updater.set(UiNodeSetters.setLocals, composer, locals)
            Updater.set(UiNodeSetters.setKeyHash, composer, keyHash)
            Updater.apply(UiNodeSetters.applyDeferred, composer)
            Updater.set(UiNodeSetters.setModifier, composer, materialized)
            PauseSignInEmptyState(StringResources.string(2131887642, composer), helperLine, StringResources.string(2131887858, composer), StringResources.string(2131887856, composer), onSignIn, UiHelpers.verticalScroll(base, UiHelpers.rememberScroll(composer), false, 14), onSecondary, null, false, composer, (dirty and 0x70) or ((dirty shl 12) and 0xe000) or ((dirty shl 9) and 0x380000), 384)
            composer.end(true)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-368356866)
            // A null unavailableMessage falls back to a resource string, and a non-null one still
            // opens and closes a group so slot positions stay stable.
            val msg = if (unavailableMessage == null) {
                ComposeHelpers.groupedString(composer, -427523057, 2131887642, composer, false)
            } else {
                composer.startReplaceGroup(-427523708)
                composer.end(false)
                unavailableMessage
            }
            PauseMessage(msg, composer, 0)
            composer.end(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = SignedOutRestart(onSignIn, helperLine, unavailableMessage, onSecondary, changed, 14)
    }
}

fun CardWithContent(cardScope: DetailCardScope, cardState: DetailCardState, spacing: Float, content: ComposableLambda, composer: Composer, changed: Int) {
    composer.startRestartGroup(-233455616)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(cardScope)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(cardState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedFloat(spacing)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        val arrangement = SpacedArrangement(spacing, true, SpacingAlignment(12))
        // Only the scope and state bits (0x7e) are passed on, because detailCardModifier takes
        // just those two parameters.
        val cardModifier = detailCardModifier(cardScope, cardState, composer, dirty and 0x7e)
        val contentBits = dirty and 0x1c00
        val policy = ColumnPolicies.columnPolicy(arrangement, Alignments.columnStart, composer, 0)
        val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val locals = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, cardModifier)
        val factory = UiNodeSetters.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(UiNodeSetters.setMeasurePolicy, composer, policy)
        Updater.set(UiNodeSetters.setLocals, composer, locals)
        Updater.set(UiNodeSetters.setKeyHash, composer, keyHash)
        Updater.apply(UiNodeSetters.applyDeferred, composer)
        Updater.set(UiNodeSetters.setModifier, composer, materialized)
        // The content bits sit at 0x1c00 and shift by 6 into the lambda's second slot (0x70); 6
        // marks the column scope as static.
        content.invoke(ColumnScopeValue.instance, composer, ((contentBits shr 6) and 0x70) or 6)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = CardRestart(cardScope, cardState, spacing, content, changed, 7)
    }
}

fun GamesRow(gameCount: Int, changed: Int, composer: Composer) {
    composer.startRestartGroup(-1914936967)
    val dirty = changed or (if (composer.changedInt(gameCount)) 4 else 2)
    // Only gameCount is tracked, so the row recomposes only when the count changes or the force
    // bit is set.
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val themeLocal = ThemeLocals.localTheme
        val colors = (composer.consume(themeLocal) as ThemeValues).colors
        val rowAlignment = Alignments.rowCenter
        val arrangement = SpacedArrangement(12.0f, true, SpacingAlignment(12))
        val base = ModifierRoot.empty
        val rowModifier = Paddings.paddingSymmetric(Backgrounds.background(ModifierExtensions.testTag(Sizes.fillWidth(base, 1.0f), "pausePageRow:".plus("pad-join")), colors.container, (composer.consume(themeLocal) as ThemeValues).shapes.card), 14.0f, 12.0f)
        val rowPolicy = RowPolicies.rowPolicy(arrangement, rowAlignment, composer, 54)
        val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val locals = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, rowModifier)
        val factory = UiNodeSetters.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
        Updater.set(setMeasurePolicy, composer, rowPolicy)
        val setLocals = UiNodeSetters.setLocals
        Updater.set(setLocals, composer, locals)
        val setKeyHash = UiNodeSetters.setKeyHash
        Updater.set(setKeyHash, composer, keyHash)
        val applyDeferred = UiNodeSetters.applyDeferred
        Updater.apply(applyDeferred, composer)
        val setModifier = UiNodeSetters.setModifier
        Updater.set(setModifier, composer, materialized)
        val contentColor = colors.content
        val iconTint = ColorMath.blend(ClTheme.current(composer).accents.primary, contentColor)
        val iconModifier = Sizes.size(base, 24.0f)
        ClIconImage(ClIcon.Games, null, iconModifier, iconTint, composer, 438, 0)
        val textWeight = WeightModifier(1.0f, true)
        val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.columnStart, composer, 0)
        val columnKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val columnLocals = composer.currentLocalMap()
        val columnModifier = ModifierMaterializer.materialize(composer, textWeight)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(setMeasurePolicy, composer, columnPolicy)
        Updater.set(setLocals, composer, columnLocals)
        // Children reuse the setter values captured for the outer row; the key hash is updated
        // through a helper only when needed.
        ComposeHelpers.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, applyDeferred)
        Updater.set(setModifier, composer, columnModifier)
        val title = StringResources.formatted(2131887700, arrayOf<Any?>(gameCount), composer)
        val titleStyle = (composer.consume(themeLocal) as ThemeValues).typography.title
        Texts.text(title, null, colors.content, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131066)
        val subtitle = StringResources.string(2131887814, composer)
        val subtitleStyle = (composer.consume(themeLocal) as ThemeValues).typography.body
        Texts.text(subtitle, null, colors.content, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 131066)
        composer.end(true)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = GamesRowRestart(gameCount, changed, 5)
    }
}

fun ControllerRow(index: Int, controller: PauseController, onClick: Lambda0?, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1945290186)
    val dirty = (if (composer.changedInt(index)) 4 else 2) or changed or (if (composer.changed(controller)) 32 else 16) or (if (composer.changedInstance(onClick)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val battery = controller.batteryLevel
        // A null battery level shows no suffix; a value such as 87.6 is cut to 87 by toInt and
        // shown as "87%".
        val suffix = if (battery != null) ComposeHelpers.withSuffix(battery.toInt(), "%") else null
        val tag = "pausePageRow:".plus("pad:".plus(controller.id))
        // Only the first row, index 0, gets the focus highlight.
        DashboardCard(focusHighlight(ModifierExtensions.testTag(ModifierRoot.empty, tag), index == 0, composer, 0, 2), onClick, 0.0f, ComposableLambdas.remember(1438806924, PageLambda(controller, index, suffix), composer), composer, ((dirty shr 3) and 0x70) or 0xc00, 4)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = PageLambda(index, controller, onClick, changed)
    }
}

fun AchievementsContent(data: PauseAchievementsState, onSignIn: Lambda0?, onSecondary: Lambda0?, onRetry: Lambda0?, composer: Composer, changed: Int) {
    composer.startRestartGroup(-703817937)
    // ModifierRoot.empty always compares equal to itself, so the modifier bit always reports
    // unchanged.
    val dirty = changed or (if (composer.changed(data)) 4 else 2) or (if (composer.changed(ModifierRoot.empty)) 32 else 16) or (if (composer.changedInstance(onSignIn)) 256 else 128) or (if (composer.changedInstance(onSecondary)) 2048 else 1024) or (if (composer.changedInstance(onRetry)) 16384 else 8192)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        // Loading opens an empty group, because the surrounding loading container draws the
        // indicator.
        if (data == PauseAchievementsState.Loading) {
            composer.startReplaceGroup(-2059164877)
            composer.end(false)
        } else if (data == PauseAchievementsState.SignedOut) {
            composer.startReplaceGroup(-2059163159)
            SignedOutState(onSignIn, StringResources.string(2131887641, composer), StringResources.string(2131887648, composer), onSecondary, composer, ((dirty shr 6) and 0xe) or (dirty and 0x1c00))
            composer.end(false)
        } else if (data == PauseAchievementsState.Unavailable) {
            composer.startReplaceGroup(-2059156810)
            PauseMessage(StringResources.string(2131887651, composer), composer, 0)
            composer.end(false)
        } else if (data == PauseAchievementsState.Unreachable) {
            composer.startReplaceGroup(-2059153022)
            ErrorWithRetry(StringResources.string(2131887652, composer), onRetry, composer, (dirty shr 9) and 0x70)
            composer.end(false)
        } else if (data == PauseAchievementsState.Failed) {
            composer.startReplaceGroup(-2059149027)
            ErrorWithRetry(StringResources.string(2131887643, composer), onRetry, composer, (dirty shr 9) and 0x70)
            composer.end(false)
        } else if (data == PauseAchievementsState.AccountSignedOut) {
            composer.startReplaceGroup(-2059144838)
            // 0x180 tells SignedOutState that the unavailable-message argument, null here, is
            // certified as unchanged.
            SignedOutState(onSignIn, StringResources.string(2131887641, composer), null, onSecondary, composer, ((dirty shr 6) and 0xe) or 0x180 or (dirty and 0x1c00))
            composer.end(false)
        } else if (data is PauseAchievementsState.Account) {
            composer.startReplaceGroup(-2059140019)
            AchievementsOverview(data, composer, dirty and 0xe)
            composer.end(false)
        } else {
            // Ready must be the last remaining subtype; any other state throws, so new states need
            // their own branch here.
            if (data !is PauseAchievementsState.Ready) {
                throw ComposeErrors.noBranch(-2059165758, composer, false)
            }
            composer.startReplaceGroup(-2059137647)
            AchievementsReady(data, composer, dirty and 0x7e)
            composer.end(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = AchievementsLambda(data, onSignIn, onSecondary, onRetry, changed)
    }
}

fun AchievementsPage(data: PauseAchievementsState, modifier: Modifier?, onSignIn: Lambda0?, onSecondary: Lambda0?, onRetry: Lambda0?, composer: Composer, changed: Int) {
    var modifier = modifier
    composer.startRestartGroup(593218177)
    // 0x30 marks the modifier as static, because the function always uses ModifierRoot.empty.
    val dirty = (if (composer.changed(data)) 4 else 2) or changed or 0x30 or (if (composer.changedInstance(onSignIn)) 256 else 128) or (if (composer.changedInstance(onSecondary)) 2048 else 1024) or (if (composer.changedInstance(onRetry)) 16384 else 8192)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        PauseLoadingContainer(data == PauseAchievementsState.Loading, null, true, ComposableLambdas.remember(-562542584, AchievementsLambda(data, onSignIn, onSecondary, onRetry), composer), composer, 3456, 2)
        // The restart block receives the empty modifier after a full run and the caller's modifier
        // after a skip.
        modifier = ModifierRoot.empty
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = PagesRestart(data, modifier, onSignIn, onSecondary, onRetry, changed, 17)
    }
}

fun ControllersPage(controllers: List<*>, actions: PauseControllersActions, modifier: Modifier?, composer: Composer, changed: Int) {
    composer.startRestartGroup(-2027153328)
    val dirty = (if (composer.changedInstance(controllers)) 4 else 2) or changed or (if (composer.changed(actions)) 32 else 16) or 0xd80
    val modifier2: Modifier?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        val content = ComposableLambdas.remember(918729245, ControllersContent(5, controllers, actions), composer)
        val base = ModifierRoot.empty
        PauseButtonTest(base, content, composer, 54)
        modifier2 = base
    } else {
        composer.skipToGroupEnd()
        modifier2 = modifier
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = ControllersRestart(controllers, actions, modifier2, changed, 29)
    }
}

fun FriendsPage(data: PauseFriendsState, actions: PauseFriendsActions, friendsList: FriendsListUi, activity: PauseActivityState?, compactShortcutLabels: Boolean, composer: Composer, changed: Int) {
    val fullWeight = 1.0f
    composer.startRestartGroup(586932828)
    val stateBits = changed or (if (composer.changed(data)) 4 else 2) or (if (composer.changed(actions)) 32 else 16)
    val modifier = ModifierRoot.empty
    val dirty = stateBits or (if (composer.changed(modifier)) 256 else 128) or (if (composer.changed(friendsList)) 2048 else 1024) or (if (composer.changed(activity)) 16384 else 8192) or (if (composer.changedBoolean(compactShortcutLabels)) 131072 else 65536)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x12493) != 74898)) {
        val browserHost = composer.consume(LocalAchievementsBrowserHost) as AchievementsBrowserHost?
        val pageActions = if (browserHost != null && actions.onBrowseAchievements == null) {
            val friendsHost = actions.friendsHost
            actions.copy(friendsHost = friendsHost.copy(capabilities = SetHelpers.withElement(friendsHost.capabilities, "ra")), onBrowseAchievements = BrowserHostAction(browserHost, 24))
        } else {
            actions
        }
        val layoutLocal = LocalPauseLayout
        val layout = PauseLayout.Large
        // The friends list uses two columns only in the Large layout.
        val columns = if (composer.consume(layoutLocal) == layout) 2 else 1
        val listHeight = ClRingRoom.scaled(480.0f)
        val friendsCard = PauseCardSpec(content = ComposableLambdas.remember(-1024271191, FriendsListContent(compactShortcutLabels, data, friendsList, pageActions, columns, listHeight), composer))
        // If the guard local is present, the page fails and returns before drawing anything, and
        // no restart block is registered.
        if (composer.consume(GuardLocal.key) != null) {
            Failures.fail()
            return
        }
        PauseCardSpec(0.0f, content = ComposableLambdas.remember(1187660141, FriendsActionsContent(pageActions, 0), composer))
        val activityTitle = StringResources.string(2131887654, composer)
        val activityCard = PauseCardSpec(content = ComposableLambdas.remember(-963861943, ActivityCardContent(activityTitle, activity, pageActions, 19), composer))
        // The leading null is dropped, so sideCards holds only the activity card, and only when
        // activity is non-null.
        val sideCards = ArrayHelpers.nonNullListOf(arrayOf<PauseCardSpec?>(null, if (activity != null) activityCard else null))
        val cards = if (sideCards.isEmpty()) UiHelpers.listOfOne(UiHelpers.listOfOne(friendsCard)) else UiHelpers.listOfAll(arrayOf(UiHelpers.listOfOne(friendsCard), sideCards))
        composer.startReplaceGroup(1401945145)
        // One full-weight column when there are no side cards; otherwise 2.2:1 in the Large layout
        // and 1.5:1 elsewhere.
        val weights = if (sideCards.isEmpty()) {
            UiHelpers.listOfOne(fullWeight)
        } else if (composer.consume(layoutLocal) == layout) {
            UiHelpers.listOfAll(arrayOf(2.2f, fullWeight))
        } else {
            UiHelpers.listOfAll(arrayOf(1.5f, fullWeight))
        }
        composer.end(false)
        DetailCardsRow(cards, modifier, weights, null, null, composer, (dirty shr 3) and 0x70, 24)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = FriendsLambda(data, actions, friendsList, activity, compactShortcutLabels, changed)
    }
}

fun FriendsContent(data: PauseFriendsState, actions: PauseFriendsActions, modifier: Modifier?, friendsList: FriendsListUi, activity: PauseActivityState?, compactShortcutLabels: Boolean, composer: Composer, changed: Int) {
    val modifier2: Modifier?
    composer.startRestartGroup(291828470)
    val dirty = changed or (if (composer.changed(data)) 4 else 2) or (if (composer.changed(actions)) 32 else 16) or 0x180 or (if (composer.changed(friendsList)) 2048 else 1024) or (if (composer.changed(activity)) 16384 else 8192) or (if (composer.changedBoolean(compactShortcutLabels)) 131072 else 65536)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x12493) != 74898)) {
        val loading = data == PauseFriendsState.Loading
        PauseLoadingContainer(loading, null, false, ComposableLambdas.remember(-596770865, FriendsLambda(data, actions, friendsList, activity, compactShortcutLabels), composer), composer, 3072, 6)
        modifier2 = ModifierRoot.empty
    } else {
        composer.skipToGroupEnd()
        modifier2 = modifier
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = FriendsContentRestart(data, actions, modifier2, friendsList, activity, compactShortcutLabels, changed)
    }
}

fun FriendsActionList(friends: PauseFriendsActions, composer: Composer, changed: Int) {
    composer.startRestartGroup(1193812186)
    val dirty = (if (composer.changed(friends)) 4 else 2) or changed
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val signIn = friends.onSignIn
        val pendingMessages = friends.messageCount
        val pendingRequests = friends.requestCount
        // While signed out only the sign-in action is offered
        if (signIn != null) {
            composer.startReplaceGroup(-1765260945)
            DetailActionRow("online-sign-in", StringResources.string(2131887728, composer), ClIcons.forIcon(ClIcon.Person), signIn, null, null, false, composer, 6, 8176)
            composer.end(false)
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = FriendsActionListRestart(friends, changed, 1)
                return
            }
            return
        }
        composer.startReplaceGroup(-1765260946)
        composer.end(false)
        val add = friends.onAddFriend
        if (add == null) {
            composer.startReplaceGroup(-1765084060)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-1765084059)
            DetailActionRow("online-add-friend", StringResources.string(2131887784, composer), ClIcons.forIcon(ClIcon.PersonAdd), add, null, null, false, composer, 6, 8176)
            composer.end(false)
        }
        val requests = friends.onRequests
        if (requests == null) {
            composer.startReplaceGroup(-1764924937)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-1764924936)
            val label: String
            // A zero or negative count shows the label without a number.
            if (pendingRequests > 0) {
                composer.startReplaceGroup(1796359449)
                label = StringResources.formatted(2131887792, arrayOf<Any?>(pendingRequests), composer)
                composer.end(false)
            } else {
                label = ComposeHelpers.groupedString(composer, 1796361981, 2131887791, composer, false)
            }
            DetailActionRow("online-requests", label, ClIcons.forIcon(ClIcon.Inbox), requests, null, null, false, composer, 6, 8176)
            composer.end(false)
        }
        val messages = friends.onMessages
        if (messages == null) {
            composer.startReplaceGroup(-1764630189)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-1764630188)
            val label: String
            if (pendingMessages > 0) {
                composer.startReplaceGroup(-1272361990)
                label = StringResources.formatted(2131887789, arrayOf<Any?>(pendingMessages), composer)
                composer.end(false)
            } else {
                label = ComposeHelpers.groupedString(composer, -1272359396, 2131887788, composer, false)
            }
            DetailActionRow("online-messages", label, ClIcons.forIcon(ClIcon.Forum), messages, null, null, false, composer, 6, 8176)
            composer.end(false)
        }
        val hub = friends.onHub
        // Hub, invite and lobbies share one end() after either branch, so both branches must open
        // exactly one group.
        if (hub == null) {
            composer.startReplaceGroup(-1764337394)
        } else {
            composer.startReplaceGroup(-1764337393)
            DetailActionRow("online-hub", StringResources.string(2131887786, composer), ClIcons.forIcon(ClIcon.PhotoLibrary), hub, null, null, false, composer, 6, 8176)
        }
        composer.end(false)
        val groupInvite = friends.onInvite
        if (groupInvite == null) {
            composer.startReplaceGroup(-1764194546)
        } else {
            composer.startReplaceGroup(-1764194545)
            DetailActionRow("online-invite", StringResources.string(2131887787, composer), ClIcons.forIcon(ClIcon.Groups), groupInvite, null, null, false, composer, 6, 8176)
        }
        composer.end(false)
        val publicLobbies = friends.onPublicLobbies
        if (publicLobbies == null) {
            composer.startReplaceGroup(-1764044289)
        } else {
            composer.startReplaceGroup(-1764044288)
            DetailActionRow("online-public-lobbies", StringResources.string(2131887790, composer), ClIcons.forIcon(ClIcon.Public), publicLobbies, null, null, false, composer, 6, 8176)
        }
        composer.end(false)
        val invisibleAction = friends.onAppearOffline
        if (invisibleAction == null) {
            composer.startReplaceGroup(-1763872301)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-1763872300)
            // appearOffline is passed as the toggle state of this row, which changes the default
            // mask from 8176 to 8048.
            DetailActionRow("online-appear-offline", StringResources.string(2131887785, composer), ClIcons.forIcon(ClIcon.Hidden), invisibleAction, null, friends.appearOffline, false, composer, 6, 8048)
            composer.end(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope == null) {
        return
    }
    restartScope.block = FriendsActionListRestart(friends, changed, 2)
}

fun DetailCards(sessions: List<*>, actions: SuspendedSessionActions, modifier: Modifier?, extraContent: Lambda2?, artwork: ComposableLambda?, composer: Composer, changed: Int) {
    composer.startRestartGroup(-545596239)
    val dirty = changed or (if (composer.changedInstance(sessions)) 4 else 2) or (if (composer.changed(actions)) 32 else 16) or 0x180
    val modifier2: Modifier?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        val sessionsCard = PauseCardSpec(content = ComposableLambdas.remember(52443632, SuspendedListContent(sessions, actions, artwork, 1), composer))
        val extraCard = PauseCardSpec(content = ComposableLambdas.remember(1432268888, ExtraCardContent(3, extraContent), composer))
        val actionsCard = PauseCardSpec(0.0f, content = ComposableLambdas.remember(-1788871696, SessionListContent(actions, 3), composer))
        composer.startReplaceGroup(-331917489)
        val shownExtraCard = if (!isCardVisible(extraContent, composer)) null else extraCard
        composer.end(false)
        composer.startReplaceGroup(-331916103)
        // The actions card is checked with null content, so its visibility depends only on what
        // isCardVisible decides for null.
        val shownActionsCard = if (!isCardVisible(null, composer)) null else actionsCard
        composer.end(false)
        val secondary = ArrayHelpers.nonNullListOf(arrayOf(shownExtraCard, shownActionsCard))
        // Empty columns are removed, so a hidden extra card and a hidden actions card leave only
        // the sessions column.
        val cards = UiHelpers.listOfAll(arrayOf(UiHelpers.listOfOne(sessionsCard), secondary)).filter { !it.isEmpty() }
        val base = ModifierRoot.empty
        DetailCardsRow(cards, Sizes.fillSize(base, 1.0f), null, null, null, composer, 0, 28)
        modifier2 = base
    } else {
        composer.skipToGroupEnd()
        modifier2 = modifier
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = PagesRestart(sessions, actions, modifier2, extraContent, artwork, changed, 18)
    }
}

fun SuspendedTile(session: SuspendedSession, actions: SuspendedSessionActions, artwork: ComposableLambda, focused: Boolean, composer: Composer, changed: Int) {
    composer.startRestartGroup(-241885353)
    val dirty = changed or (if (composer.changed(session)) 4 else 2) or (if (composer.changed(actions)) 32 else 16) or (if (composer.changedInstance(artwork)) 256 else 128) or (if (composer.changedBoolean(focused)) 2048 else 1024)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        val arrangement = SpacedArrangement(8.0f, true, SpacingAlignment(12))
        val base = ModifierRoot.empty
        val tileWidth = Sizes.width(base, 200.0f)
        val id = session.id
        val tagged = ModifierExtensions.testTag(tileWidth, "pauseSuspendedTile:".plus(id))
        val themeLocal = ThemeLocals.localTheme
        val tileModifier = Paddings.padding(Backgrounds.background(tagged, (composer.consume(themeLocal) as ThemeValues).colors.container, (composer.consume(themeLocal) as ThemeValues).shapes.card), 10.0f)
        val columnPolicy = ColumnPolicies.columnPolicy(arrangement, Alignments.columnStart, composer, 6)
        val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val locals = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, tileModifier)
        val factory = UiNodeSetters.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
        Updater.set(setMeasurePolicy, composer, columnPolicy)
        val setLocals = UiNodeSetters.setLocals
        Updater.set(setLocals, composer, locals)
        val setKeyHash = UiNodeSetters.setKeyHash
        Updater.set(setKeyHash, composer, keyHash)
        val applyDeferred = UiNodeSetters.applyDeferred
        Updater.apply(applyDeferred, composer)
        val setModifier = UiNodeSetters.setModifier
        Updater.set(setModifier, composer, materialized)
        // A 4:3 artwork area spans the tile width; for a 200 dp tile minus 10 dp padding on each
        // side, 180 dp wide gives 135 dp high.
        val artModifier = Clipping.clip(ModifierExtensions.aspectRatio(Sizes.fillWidth(base, 1.0f), 1.3333334f, false), ClTheme.current(composer).shapes.tile)
        val kind = SurfaceKind.Well
        val cardColors = LocalPauseCardColors
        val surfaceModifier = clSurfaceContainer(artModifier, ClTheme.current(composer).surfaces.colorFor(kind), ClTheme.current(composer).shapes.tile, 0L, composer, 12)
        val boxPolicy = BoxPolicies.boxPolicy(Alignments.boxStart, false)
        val boxKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val boxLocals = composer.currentLocalMap()
        val boxModifier = ModifierMaterializer.materialize(composer, surfaceModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(setMeasurePolicy, composer, boxPolicy)
        Updater.set(setLocals, composer, boxLocals)
        ComposeHelpers.updateKeyHash(boxKeyHash, composer, setKeyHash, composer, applyDeferred)
        Updater.set(setModifier, composer, boxModifier)
        val iconColor = (composer.consume(themeLocal) as ThemeValues).colors.content
        val iconModifier = Sizes.size(base, 32.0f)
        ClIconImage(ClIcon.Games, null, iconModifier, iconColor, composer, 438, 0)
        // The placeholder icon is drawn first, so artwork drawn by the lambda covers it; session
        // and focused bits are moved into the lambda's slots.
        artwork.invoke(BoxScopeValue.instance, session, composer, 6 or ((dirty shl 3) and 0x70) or (dirty and 0x380))
        composer.end(true)
        ClMarqueeText(session.title, (composer.consume(themeLocal) as ThemeValues).typography.body, (composer.consume(themeLocal) as ThemeValues).colors.contentVariant, null, null, composer, 0, 24)
        val gap = ClRingRoom.gap
        val rowPolicy = RowPolicies.rowPolicy(SpacedArrangement(gap, true, SpacingAlignment(12)), Alignments.rowTop, composer, 0)
        val rowKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val rowLocals = composer.currentLocalMap()
        val rowModifier = ModifierMaterializer.materialize(composer, base)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(setMeasurePolicy, composer, rowPolicy)
        Updater.set(setLocals, composer, rowLocals)
        ComposeHelpers.updateKeyHash(rowKeyHash, composer, setKeyHash, composer, applyDeferred)
        Updater.set(setModifier, composer, rowModifier)
        val resumeTag = "resume:" + id
        val resumeLabel = StringResources.string(2131887841, composer)
        val sessionBits = dirty and 0xe
        // The resume lambda is rebuilt when session or actions changed (bits 4 or 32); otherwise
        // the remembered one is reused.
        val resumeInvalid = (if (sessionBits == 4) 1 else 0) or (if ((dirty and 0x70) == 32) 1 else 0)
        var resumeAction = composer.rememberedValue()
        val empty = ComposerValues.empty
        if (resumeInvalid != 0 || resumeAction === empty) {
            resumeAction = SessionAction(10, actions, session)
            composer.updateRememberedValue(resumeAction)
        }
        val onResume = resumeAction as Lambda0
        PauseActionButton(resumeTag, resumeLabel, true, onResume, focusHighlight(ModifierExtensions.testTag(base, "pauseSuspendedResume:".plus(id)), focused, composer, ((dirty shr 6) and 0x70) or 0x180, 0), false, 0, false, composer, 384, 224)
        val onClose = actions.onClose
        if (onClose == null) {
            composer.startReplaceGroup(-1535366393)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-1535366392)
            val closeTag = "close:".plus(id)
            val closeLabel = StringResources.string(2131887693, composer)
            // The close lambda depends on onClose and session, so a change in either rebuilds it.
            val closeInvalid = composer.changed(onClose) or (sessionBits == 4)
            var closeAction = composer.rememberedValue()
            if (closeInvalid || closeAction === empty) {
                closeAction = SessionAction(11, onClose, session)
                composer.updateRememberedValue(closeAction)
            }
            PauseActionButton(closeTag, closeLabel, false, closeAction as Lambda0, ModifierExtensions.testTag(base, "pauseSuspendedClose:".plus(id)), false, 0, false, composer, 384, 224)
            composer.end(false)
        }
        composer.end(true)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = SuspendedTileRestart(session, actions, artwork, focused, changed)
    }
}
