/*
 * Composes the children of the grid menu's constraint layout: an optional header, a box holding
 * ControllerView, left and right arrows, the pager of menu items, a taskbar background, the dock,
 * and a settings button when the dock has none. Each child's modifier pairs one of eight values
 * taken from the layout scope with a constraint lambda. That lambda is kept in the composer's slot
 * table and rebuilt only when its keys change. The arrows' click handlers and the pager content
 * share pagerState and coroutineScope. After every child is emitted, a remembered side effect
 * holding the constraint scope, both reference states and the layout channel is recorded to run
 * once composition is applied.
 */
package com.k2.consolelauncher.core.presentation.home_menus

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.PagerKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.FloatingActionButtonKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import cafe.adriel.voyager.navigator.Navigator
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.data.UiSkinDownloader
import com.k2.consolelauncher.core.data.UiSkinSlot
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.domain.Vibrate
import com.k2.consolelauncher.core.presentation.HandheldUiState
import com.k2.consolelauncher.core.presentation.MainScreenScreenModel
import com.k2.consolelauncher.core.presentation.MainScreenSize
import com.k2.consolelauncher.core.presentation.components.Dock
import com.k2.consolelauncher.core.presentation.components.DockColorMode
import com.k2.consolelauncher.core.presentation.components.DockState
import com.k2.consolelauncher.core.presentation.components.NinePatchTintMode
import com.k2.consolelauncher.core.presentation.components.isAdaptiveContent
import com.k2.consolelauncher.core.presentation.components.ninePatchFrame
import com.k2.consolelauncher.core.presentation.components.rememberDockState
import com.k2.consolelauncher.gamepad.presentation.ControllerView
import com.k2.consolelauncher.settings.data.AppearanceSettings
import com.k2.consolelauncher.ui.theme.screenPercent
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * Holds every value the layout content needs, captured at construction and read again on each
 * composition by invoke; the field types, not the names, show what each holds (vibrator is a View,
 * accessibilityManager an AppState).
 */
class GridMenuConstraintLayout1(
    val layoutTrigger: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val constraintScope: ConstraintLayoutScope,
    val layoutChannel: Channel<Unit>,
    val firstReferenceState: MutableState<Unit>,
    val secondReferenceState: MutableState<Unit>,
    val containerWidth: Float,
    val pagerState: PagerState,
    val leftIconFile: File?,
    val iconTintAlpha: Float?,
    val iconTintMode: NinePatchTintMode,
    val coroutineScope: CoroutineScope,
    val pageCount: Int,
    val rightIconFile: File?,
    val bottomPadding: Float,
    val screenModel: MainScreenScreenModel,
    val soundPlayer: SoundEffectsPlayer,
    val navigator: Navigator,
    val edgeOffset: Float,
    val menuItems: List<*>,
    val focusedItemState: Map<*, *>,
    val selectedIndexState: MutableState<Int>,
    val pageItemState: MutableState<Int>,
    val handheldUiState: MutableState<Int>,
    val uiState: State<HandheldUiState>,
    val activity: Vibrate,
    val vibrator: View,
    val accessibilityManager: AppState,
    val isRemapEnabled: File?,
    val soundPlayerState: Float?,
    val screenHeight: NinePatchTintMode,
    val enterFocused: File?,
    val screenWidth: Float?,
    val savedPowerPressed: MutableState<Unit>,
    val hasFirstConnection: State<AppearanceSettings>,
    val touchIdEnabled: State<Int>,
    val uiSkinConfig: UiSkinDownloader
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if ((changed and 3) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    // Runs on every composition that is not skipped, before any child is emitted.
    layoutTrigger.value = Unit
    // Only an Unknown source is replaced; any other value set earlier is left as it is.
    if (compositionSource.value === CompositionSource.Unknown) {
      compositionSource.value = CompositionSource.Content
    }
    constraintScope.d()
    composer.startReplaceGroup(-1852430880)
    // Each of the eight values is used for exactly one child below: taskbarLayoutRef for the
    // header, safeAreaRef for the controller box, controllerRef for the left arrow, recentAppsIcon
    // for the pager, homeIcon for the right arrow, taskbarBackgroundRef for the taskbar frame,
    // allAppsIcon for the dock and settingsIcon for the settings button.
    val scope = constraintScope.c().`this$0`
    val taskbarLayoutRef = scope.b()
    val safeAreaRef = scope.b()
    val controllerRef = scope.b()
    val recentAppsIcon = scope.b()
    val homeIcon = scope.b()
    val allAppsIcon = scope.b()
    val settingsIcon = scope.b()
    val taskbarBackgroundRef = scope.b()
    // The header is composed only when isAdaptiveContent returns false; the else branch opens and
    // closes an empty group so both branches keep a matching group structure.
    val adaptiveContent = isAdaptiveContent(composer)
    val empty = Composer.Empty
    if (!adaptiveContent) {
      composer.startReplaceGroup(-1852578410)
      val headerModifier = SizeKt.n(Modifier, screenPercent(7, composer).widthDp)
      val headerRefChanged = composer.changed(recentAppsIcon)
      var headerConstraints = composer.rememberedValue()
      // Remember pattern used throughout: on first composition the slot holds Composer.Empty, so
      // the lambda is built then, and later only when recentAppsIcon changes; otherwise the stored
      // instance is reused.
      if (headerRefChanged || headerConstraints === empty) {
        headerConstraints = `GridMenuKt$GridMenu$2$1$1`(recentAppsIcon)
        composer.updateRememberedValue(headerConstraints)
      }
      MainScreenSize(
          ConstraintLayoutScope.a(headerModifier, taskbarLayoutRef,
              headerConstraints as ConstrainScope.() -> Unit),
          1.05f,
          0.0f,
          composer,
          48,
          4)
      composer.endReplaceGroup()
    } else {
      composer.startReplaceGroup(-1852125779)
      composer.endReplaceGroup()
    }
    val headerHeight = screenPercent(4, composer).heightDp
    // containerWidth serves as the total height here; the safe area gets that minus a header
    // height of screenPercent(4), so 80 and 30 give a safeHeight of 50.
    val height = containerWidth
    val safeHeight = height - headerHeight
    val safeHeightChanged = composer.changed(safeHeight)
    var safeAreaConstraints = composer.rememberedValue()
    if (safeHeightChanged || safeAreaConstraints === empty) {
      safeAreaConstraints = `GridMenuKt$GridMenu$2$2$1`(safeHeight)
      composer.updateRememberedValue(safeAreaConstraints)
    }
    val safeAreaModifier = ConstraintLayoutScope.a(Modifier, safeAreaRef,
        safeAreaConstraints as ConstrainScope.() -> Unit)
    // Emits the Box node that hosts the controller view.
    val boxPolicy = BoxKt.d(Alignment.Companion.b, false)
    val keyHash = composer.n().hashCode()
    val localMap = composer.p()
    val materializedModifier = ComposedModifierKt.d(composer, safeAreaModifier)
    val nodeFactory = ComposeUiNode.Companion.b
    // Stops through invalidApplier when the composer's applier is not an Applier, before any node
    // is created or reused.
    if (composer.applier !is Applier<*>) {
      invalidApplier()
    }
    // A new node comes from nodeFactory only while inserting, on first composition; on
    // recomposition the existing node is reused and the values below are written to it again.
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(nodeFactory)
    } else {
      composer.useNode()
    }
    // The node receives the box measure policy, the current composition locals, the composite key
    // hash and the materialized modifier, then ControllerView is emitted inside it before endNode
    // closes it.
    Updater.d(composer, boxPolicy, ComposeUiNode.Companion.g)
    Updater.d(composer, localMap, ComposeUiNode.Companion.f)
    Updater.a(composer, keyHash, ComposeUiNode.Companion.j)
    Updater.c(composer, ComposeUiNode.Companion.k)
    Updater.d(composer, materializedModifier, ComposeUiNode.Companion.d)
    ControllerView(true, null, composer, 6, 2)
    composer.endNode()
    // The left arrow is enabled from the second page on; on page 0 hasPreviousPage is false.
    val hasPreviousPage = pagerState.currentPage > 0
    val leftRefsChanged = composer.changed(safeAreaRef) or composer.changed(allAppsIcon) or
        composer.changed(recentAppsIcon)
    var leftArrowConstraints = composer.rememberedValue()
    val offset = edgeOffset
    // edgeOffset is captured by the arrow and pager constraint lambdas but is not one of their
    // keys, so a changed offset on its own does not rebuild them.
    if (leftRefsChanged || leftArrowConstraints === empty) {
      leftArrowConstraints = `GridMenuKt$GridMenu$2$4$1`(safeAreaRef, allAppsIcon, recentAppsIcon, offset)
      composer.updateRememberedValue(leftArrowConstraints)
    }
    val leftArrowModifier = ConstraintLayoutScope.a(Modifier, controllerRef,
        leftArrowConstraints as ConstrainScope.() -> Unit)
    val animationScope = coroutineScope
    // The previous-page handler is rebuilt when the coroutine scope instance or pagerState
    // changes, so it holds the same pair the pager uses.
    val previousInputsChanged = composer.changedInstance(animationScope) or composer.changed(pagerState)
    var onPrevious = composer.rememberedValue()
    if (previousInputsChanged || onPrevious === empty) {
      onPrevious = `GridMenuKt$GridMenu$2$5$1`(animationScope, pagerState)
      composer.updateRememberedValue(onPrevious)
    }
    GridArrowPlaceholder(true,
        leftArrowModifier,
        hasPreviousPage,
        leftIconFile,
        iconTintAlpha,
        iconTintMode,
        onPrevious as () -> Unit,
        composer,
        6)
    val pagerRefsChanged = composer.changed(safeAreaRef) or composer.changed(allAppsIcon) or
        composer.changed(controllerRef) or composer.changed(homeIcon)
    var pagerConstraints = composer.rememberedValue()
    if (pagerRefsChanged || pagerConstraints === empty) {
      pagerConstraints = `GridMenuKt$GridMenu$2$6$1`(safeAreaRef, edgeOffset, allAppsIcon, controllerRef, homeIcon)
      composer.updateRememberedValue(pagerConstraints)
    }
    val pagerModifier = ConstraintLayoutScope.a(Modifier, recentAppsIcon,
        pagerConstraints as ConstrainScope.() -> Unit)
    // Page content captures the menu items, the focus map, the screen model and the selection and
    // UI states, plus the same coroutineScope and pagerState the arrows use.
    val pageContent = ComposableLambdaKt.c(772654932,
        `GridMenuKt$GridMenu$2$7`(menuItems, focusedItemState, screenModel, selectedIndexState, pageItemState,
            handheldUiState, uiState, activity, vibrator, coroutineScope, pagerState, accessibilityManager,
            isRemapEnabled, soundPlayerState, screenHeight, enterFocused, screenWidth, savedPowerPressed),
        composer)
    PagerKt.a(pagerState, pagerModifier, null, null, 1, 0.0f, null, null, false, null, null, null, pageContent,
        composer, 24576)
    // With pageCount 3, hasNextPage is true on pages 0 and 1 and false on page 2; with pageCount 0
    // or 1 it is false on every page, since currentPage is never below 0.
    val hasNextPage = pagerState.currentPage < pageCount - 1
    val rightRefsChanged = composer.changed(safeAreaRef) or composer.changed(allAppsIcon) or
        composer.changed(recentAppsIcon)
    var rightArrowConstraints = composer.rememberedValue()
    if (rightRefsChanged || rightArrowConstraints === empty) {
      rightArrowConstraints = `GridMenuKt$GridMenu$2$8$1`(safeAreaRef, allAppsIcon, recentAppsIcon, offset)
      composer.updateRememberedValue(rightArrowConstraints)
    }
    val rightArrowModifier = ConstraintLayoutScope.a(Modifier, homeIcon,
        rightArrowConstraints as ConstrainScope.() -> Unit)
    val nextInputsChanged = composer.changedInstance(animationScope) or composer.changed(pagerState)
    var onNext = composer.rememberedValue()
    if (nextInputsChanged || onNext === empty) {
      onNext = `GridMenuKt$GridMenu$2$9$1`(animationScope, pagerState)
      composer.updateRememberedValue(onNext)
    }
    GridArrowPlaceholder(false,
        rightArrowModifier,
        hasNextPage,
        rightIconFile,
        iconTintAlpha,
        iconTintMode,
        onNext as () -> Unit,
        composer,
        6)
    val skinName = hasFirstConnection.value.uiSkin
    val skinKey = touchIdEnabled.value
    // The lookup is keyed on the skin name and on touchIdEnabled's value, though only the skin
    // name goes to findSkinFile; a change in either repeats the file lookup.
    val skinChanged = composer.changed(skinName) or composer.changed(skinKey)
    var taskbarSkin = composer.rememberedValue()
    if (skinChanged || taskbarSkin === empty) {
      taskbarSkin = uiSkinConfig.findSkinFile(hasFirstConnection.value.uiSkin, UiSkinSlot.Taskbar)
      composer.updateRememberedValue(taskbarSkin)
    }
    val taskbarFile = taskbarSkin as File?
    val padding = bottomPadding
    val taskbarFrame: Modifier
    // With no skin file the taskbar background gets a plain Modifier and no frame; with one, the
    // frame height is height plus padding, so 50 and 8 give Dp(58).
    if (taskbarFile != null) {
      composer.startReplaceGroup(-1844547147)
      taskbarFrame = ninePatchFrame(taskbarFile, false, Dp(height + padding), 2.0f, iconTintMode, iconTintAlpha,
          composer, 196614, 42)
      composer.endReplaceGroup()
    } else {
      composer.startReplaceGroup(2018714013)
      composer.endReplaceGroup()
      taskbarFrame = Modifier
    }
    val taskbarSizeChanged = composer.changed(height) or composer.changed(padding)
    var taskbarConstraints = composer.rememberedValue()
    if (taskbarSizeChanged || taskbarConstraints === empty) {
      taskbarConstraints = `GridMenuKt$GridMenu$2$10$1`(height, padding)
      composer.updateRememberedValue(taskbarConstraints)
    }
    // The constraint modifier comes first and the nine-patch frame is chained after it with then.
    BoxKt.a(ConstraintLayoutScope.a(Modifier, taskbarBackgroundRef,
        taskbarConstraints as ConstrainScope.() -> Unit).then(taskbarFrame), composer, 0)
    // The dock state is derived from the launcher's dock entries in icon-only colour mode.
    val dockState: DockState = rememberDockState(screenModel.launcher.dockEntries, DockColorMode.IconOnly,
        composer, 0)
    val dockArrangement = Arrangement.g
    val dockModifier = PaddingKt.l(PaddingKt.i(Modifier, screenPercent(1, composer).dp), 0.0f, 0.0f, 0.0f,
        bottomPadding, 7)
    // The dock constraints depend on recentAppsIcon, the pager's reference, and on height and
    // padding; any of these changing rebuilds the lambda.
    val dockInputsChanged = composer.changed(recentAppsIcon) or composer.changed(height) or
        composer.changed(padding)
    var dockConstraints = composer.rememberedValue()
    if (dockInputsChanged || dockConstraints === empty) {
      dockConstraints = `GridMenuKt$GridMenu$2$11$1`(recentAppsIcon, height, padding)
      composer.updateRememberedValue(dockConstraints)
    }
    Dock(dockState,
        ConstraintLayoutScope.a(dockModifier, allAppsIcon, dockConstraints as ConstrainScope.() -> Unit),
        dockArrangement,
        false,
        composer,
        384,
        8)
    // The floating settings button appears only when the UI state reports no settings entry in the
    // dock; its click handler is built from soundPlayer and navigator, its constraints from a
    // screenPercent(2) offset, and its size is screenPercent(12).
    if (!uiState.value.hasSettingsInDock) {
      composer.startReplaceGroup(-1843224501)
      val buttonOffset = screenPercent(2, composer).dp
      val settingsInputsChanged = composer.changedInstance(soundPlayer) or composer.changedInstance(navigator)
      var onSettingsClick = composer.rememberedValue()
      if (settingsInputsChanged || onSettingsClick === empty) {
        onSettingsClick = `GridMenuKt$GridMenu$2$12$1`(soundPlayer, navigator)
        composer.updateRememberedValue(onSettingsClick)
      }
      val offsetChanged = composer.changed(buttonOffset)
      var buttonConstraints = composer.rememberedValue()
      if (offsetChanged || buttonConstraints === empty) {
        buttonConstraints = `GridMenuKt$GridMenu$2$13$1`(buttonOffset)
        composer.updateRememberedValue(buttonConstraints)
      }
      FloatingActionButtonKt.a(onSettingsClick as () -> Unit,
          SizeKt.n(ConstraintLayoutScope.a(Modifier, settingsIcon, buttonConstraints as ConstrainScope.() -> Unit),
              screenPercent(12, composer).dp),
          null,
          0L,
          0L,
          null,
          `ComposableSingletons$GridMenuKt`.a,
          composer,
          12582912,
          124)
      composer.endReplaceGroup()
    } else {
      composer.startReplaceGroup(-1842453779)
      composer.endReplaceGroup()
    }
    // Closes the replace group opened before the eight values were taken, so every child above
    // sits inside that one group.
    composer.endReplaceGroup()
    // The side effect is recreated only when constraintScope or layoutChannel is a different
    // instance; the two reference states are captured but are not keys, and recordSideEffect
    // defers the call until the composition's changes are applied.
    val effectInputsChanged = composer.changedInstance(constraintScope) or composer.changedInstance(layoutChannel)
    var sideEffect = composer.rememberedValue()
    if (effectInputsChanged || sideEffect === empty) {
      sideEffect = `GridMenuKt$GridMenu$$inlined$ConstraintLayout$1$1`(constraintScope, firstReferenceState,
          secondReferenceState, layoutChannel)
      composer.updateRememberedValue(sideEffect)
    }
    composer.recordSideEffect(sideEffect as () -> Unit)
  }
}
