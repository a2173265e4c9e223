package com.k2.consolelauncher.feature.home.presentation.home_menus

import com.k2.consolelauncher.core.domain.Haptics
import com.k2.consolelauncher.core.domain.SoundEffects
import com.k2.consolelauncher.core.presentation.LocalFeedbackKt
import com.k2.consolelauncher.core.presentation.components.ClFocusRoomKt
import com.k2.consolelauncher.core.presentation.components.ClKeysKt
import com.k2.consolelauncher.core.presentation.components.ThemeSlotTagKt
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogsKt
import com.k2.consolelauncher.core.presentation.slots.HomePreviewSlotKt
import com.k2.consolelauncher.core.presentation.slots.ProfileSwitcherSlot
import com.k2.consolelauncher.feature.home.presentation.DockState
import com.k2.consolelauncher.ui.theme.ClFocusKt
import com.k2.consolelauncher.ui.theme.ClFocusMotionKt
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.ClLayout
import com.k2.consolelauncher.ui.theme.ClLayoutKt
import com.k2.consolelauncher.ui.theme.ClMotionKt
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.ClTheme
import unnamed.Alignments
import unnamed.BackgroundModifiers
import unnamed.BorderModifiers
import unnamed.BoxLayouts
import androidx.compose.foundation.layout.BoxScope
import unnamed.BoxScopeInstance
import unnamed.ColorAnimations
import unnamed.ColorValue
import unnamed.Comparables
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ComposableLambdas
import unnamed.ComposeUtil
import unnamed.ComposedModifiers
import androidx.compose.runtime.Composer
import unnamed.ComposerCompanion
import unnamed.DialogContentLambda
import unnamed.DiContext
import unnamed.DiResolver
import unnamed.DiScopes
import unnamed.DockStateLambda
import androidx.compose.ui.unit.Dp
import unnamed.FloatRestartLambda
import unnamed.FocusFeedbackLambda
import unnamed.FocusInsets
import unnamed.FocusManager
import unnamed.FocusModifiers
import unnamed.FocusRows
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import unnamed.GuardedClickLambda
import unnamed.IconImage
import unnamed.IconViews
import unnamed.InspectionLocals
import unnamed.IntSwitchLambda
import unnamed.ListOps
import unnamed.MenuDialogContentLambda
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import unnamed.NodeUpdater
import unnamed.PairRestartLambda
import unnamed.PlatformLocals
import unnamed.Reflection
import unnamed.Resources
import unnamed.RowLayouts
import unnamed.SemanticsLabelLambda
import unnamed.SemanticsModifiers
import unnamed.SemanticsRole
import androidx.compose.ui.graphics.Shape
import unnamed.SingleRestartLambda
import unnamed.SizeModifiers
import unnamed.SnapshotStates
import unnamed.SpacedArrangement
import unnamed.StateToggleLambda
import unnamed.StreamBarContent
import unnamed.StreamBarRestart
import unnamed.StreamButtonRestart
import unnamed.StreamDockButtonsRestart
import unnamed.StreamDockItemContent
import unnamed.StreamLayoutIconRestart
import unnamed.StreamMenuRestart
import unnamed.ThemeLocals
import unnamed.ThemeValues
import unnamed.UiNodeOps
import kotlin.Unit

/**
 * Extra room around a stream button for its focus ring: the ring width plus a 2-unit margin, so
 * the ring does not clip against neighbours.
 */
@JvmField
val StreamFocusOutset: Float = ClFocusTokens.ringWidth + 2.0f

/** Upper bound for the chrome outline width of a stream button. */
@JvmField
val StreamBorderMaxWidth: Float = 3.0f

/**
 * Hosts the stream bar content; when streamed, the layout handed down is shrunk to the compact
 * sizes so every child reads the smaller button, icon and label sizes.
 */
fun StreamBar(
    state: DockState,
    showApps: Boolean,
    showSettings: Boolean,
    streamMode: StreamMode,
    onStreamModeChange: Function1,
    onApps: Function0,
    onSettings: Function0,
    onSearch: Function0,
    modifier: Modifier?,
    onFreeDesktop: Function0?,
    shortcutRouter: Function3?,
    pinned: List<*>?,
    streamed: Boolean,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1315170457)
    // Two bits per parameter: the low bit of each pair means unchanged, the high bit changed;
    // modifier is given the fixed 0x6000000 so it is never compared.
    val dirty = changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changed(showApps)) 32 else 16) or
        (if (composer.changed(showSettings)) 256 else 128) or
        (if (composer.changed(streamMode.ordinal)) 2048 else 1024) or
        (if (composer.changedInstance(onStreamModeChange)) 16384 else 8192) or
        (if (composer.changedInstance(onApps)) 131072 else 65536) or
        (if (composer.changedInstance(onSettings)) 1048576 else 524288) or
        (if (composer.changedInstance(onSearch)) 8388608 else 4194304) or 0x6000000 or
        (if (composer.changedInstance(onFreeDesktop)) 536870912 else 268435456)
    val dirty1 = (if (composer.changedInstance(shortcutRouter)) 4 else 2) or
        (if (composer.changedInstance(pinned)) 32 else 16) or 0x180 or
        (if (composer.changed(streamed)) 2048 else 1024)
    val modifierOut: Modifier?
    if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 0x493) != 1170)) {
        val localLayout = ClLayoutKt.LocalClLayout
        var layout = composer.consume(localLayout) as ClLayout
        if (streamed) {
            // Streamed rows take the compact button, icon and label sizes.
            val compact = ClLayout.Compact
            // Only the three sizes are replaced; every other layout value from the surrounding
            // theme is kept.
            layout = layout.copy(
                buttonSize = compact.buttonSize,
                iconSize = compact.iconSize,
                labelSize = compact.labelSize,
            )
        }
        // The content lambda reads LocalClLayout, so the compact override applies to everything
        // drawn inside it.
        ComposeUtil.provideLocal(
            localLayout.provides(layout),
            ComposableLambdas.rememberLambda(
                -1942234151,
                StreamBarContent(
                    state, showApps, pinned, showSettings, shortcutRouter, onFreeDesktop, onSearch, onApps,
                    streamed, onSettings, streamMode, onStreamModeChange,
                ),
                composer,
            ),
            composer,
            56,
        )
        modifierOut = Modifier
    } else {
        // On a skip the caller's modifier is passed on unchanged to the restart lambda.
        composer.skipToGroupEnd()
        modifierOut = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Re-runs this bar with the same arguments when its scope is invalidated.
        scope.block = StreamBarRestart(
            state, showApps, showSettings, streamMode, onStreamModeChange, onApps, onSettings, onSearch,
            modifierOut, onFreeDesktop, shortcutRouter, pinned, streamed, changed,
        )
    }
}

/**
 * One bar button: a focusable, clickable box whose fill and tint animate with focus,
 * outlined with the themed chrome border unless its fill is transparent.
 */
fun StreamButton(
    label: String,
    textColour: Long,
    onClick: Function0,
    modifier: Modifier?,
    focusColour: Long,
    shape: Shape?,
    fillColour: Long,
    enabled: Boolean,
    transparent: Boolean,
    icon: ComposableLambda,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(924721643)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(label)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(textColour)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
    }
    val modifierDefault = defaults and 8
    var modifierOut = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
    }
    var focusColourOut = focusColour
    if ((changed and 0x6000) == 0) {
        // A defaulted focus colour is marked unchanged here, because its value is only resolved
        // from the theme further down.
        dirty = dirty or (if ((defaults and 0x10) == 0 && composer.changed(focusColour)) 16384 else 8192)
    }
    var shapeOut = shape
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if ((defaults and 0x20) == 0 && composer.changed(shape)) 131072 else 65536)
    }
    var fillColourOut = fillColour
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if ((defaults and 0x40) == 0 && composer.changed(fillColour)) 1048576 else 524288)
    }
    val enabledDefault = defaults and 0x80
    var enabledOut = enabled
    if (enabledDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changed(enabled)) 8388608 else 4194304)
    }
    val transparentDefault = defaults and 0x100
    var transparentOut = transparent
    if (transparentDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changed(transparent)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(icon)) 536870912 else 268435456)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378)) {
        composer.startDefaults()
        var border: Modifier = Modifier
        // When re-entering with defaults already resolved, the defaulted bits are only cleared;
        // the theme values are not read again.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
            dirty = if ((defaults and 0x40) != 0) dirty and 0x380000.inv() else dirty
        } else {
            if (modifierDefault != 0) {
                modifierOut = border
            }
            if ((defaults and 0x10) != 0) {
                // The defaults are the theme highlight for focus, the theme button shape and the
                // chrome fill; enabled defaults to true and transparent to false.
                focusColourOut = (composer.consume(ThemeLocals.LocalThemeValues) as ThemeValues).colors.highlight
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x20) != 0) {
                shapeOut = ClTheme.current(composer).shapes.button
                dirty = dirty and 0x70000.inv()
            }
            if ((defaults and 0x40) != 0) {
                fillColourOut = ClTheme.current(composer).style.chrome.fill
                dirty = dirty and 0x380000.inv()
            }
            if (enabledDefault != 0) {
                enabledOut = true
            }
            transparentOut = if (transparentDefault != 0) false else transparentOut
        }
        composer.endDefaults()
        val colors = (composer.consume(ThemeLocals.LocalThemeValues) as ThemeValues).colors
        val motion = ClMotionKt.clMotion(composer)
        val effects = composer.consume(LocalFeedbackKt.LocalSoundEffects) as SoundEffects
        val focusManager = composer.consume(PlatformLocals.LocalFocusManager) as FocusManager
        val haptics = composer.consume(LocalFeedbackKt.LocalHaptics) as Haptics
        // Focus is held in remembered state so it survives recomposition; the focus handler writes
        // it and tint, fill and scale read it.
        var focusedState = composer.rememberedValue()
        val empty = ComposerCompanion.Empty
        if (focusedState === empty) {
            focusedState = SnapshotStates.mutableStateOf(false)
            composer.updateRememberedValue(focusedState)
        }
        val focused = focusedState as MutableState
        // The click handler is rebuilt only when enabled, the sound effects or onClick change, so
        // the remembered lambda never holds a stale enabled flag.
        val clickChanged = ((dirty and 0x1c00000) == 8388608) or composer.changedInstance(effects) or
            ((dirty and 0x380) == 256)
        var clickHandler = composer.rememberedValue()
        if (clickChanged || clickHandler === empty) {
            clickHandler = GuardedClickLambda(enabledOut, effects, onClick, 3)
            composer.updateRememberedValue(clickHandler)
        }
        val click = clickHandler as Function0
        val isFocused = focused.getValue() as Boolean
        val chrome = ClTheme.current(composer).style.chrome
        val tint: Long
        if (isFocused) {
            tint = colors.focusedContent
        } else {
            val surfaceTint = chrome.tint
            // When unfocused, a chrome tint set by the theme wins over the passed text colour.
            tint = surfaceTint?.value ?: textColour
        }
        val speed = ClMotionSpeed.Default
        val animatedTint = ColorAnimations.animateColorAsState(tint, motion.spec(speed), "streamBarTint", composer, 384, 8)
        val clear: Boolean
        if (transparentOut) {
            composer.startReplaceGroup(463800768)
            composer.end(false)
            clear = true
        } else {
            composer.startReplaceGroup(-400680414)
            val chromeFill = ClTheme.current(composer).style.chrome
            // A chrome fill with zero alpha counts as transparent, so it gets no fill and no
            // outline just like transparent = true.
            clear = ColorValue.alpha(chromeFill.fill) == 0.0f
            composer.end(false)
        }
        val animatedFill = ColorAnimations.animateColorAsState(
            if (isFocused) colors.focusedFill else if (clear) ColorValue.Transparent else if (chrome.tint != null) chrome.fill else fillColourOut,
            motion.spec(speed),
            "streamBarFill",
            composer,
            384,
            8,
        )
        val center = Alignments.Center
        val scaled = ClFocusMotionKt.focusScale(
            SizeModifiers.size(modifierOut, (composer.consume(ClLayoutKt.LocalClLayout) as ClLayout).buttonSize),
            isFocused,
            false,
            0.0f,
            composer,
            0,
            6,
        )
        // Only a visible (non-transparent) fill gets the themed chrome outline.
        if (clear) {
            composer.startReplaceGroup(-400663821)
        } else {
            composer.startReplaceGroup(-400663067)
            val tagged = ThemeSlotTagKt.themeSlotTag(54, composer, border, "surfaces.chrome")
            val maxWidth = Dp(StreamBorderMaxWidth)
            // The stroke width from the theme is capped at StreamBorderMaxWidth; for example a
            // width of 5 is drawn as 3.
            border = BorderModifiers.border(
                tagged,
                (Comparables.coerceAtMost(ClTheme.current(composer).style.stroke.width, maxWidth) as Dp).value,
                shapeOut,
                24,
            )
        }
        composer.end(false)
        // The border is applied before the background, and the focus ring wraps both.
        val ring = ClFocusKt.clFocusRing(
            BackgroundModifiers.background(scaled.then(border), (animatedFill.getValue() as ColorValue).value, shapeOut),
            shapeOut,
            isFocused,
            0L,
            focusColourOut,
            (animatedTint.getValue() as ColorValue).value,
            2.0f,
            false,
            false,
            null,
            composer,
            ((dirty shr 12) and 0x70) or (dirty and 0xe000),
            0,
            1988,
        )
        val focusChanged = composer.changedInstance(focusManager) or composer.changedInstance(effects) or
            composer.changedInstance(haptics)
        var focusHandler = composer.rememberedValue()
        if (focusChanged || focusHandler === empty) {
            // Focus changes feed the remembered focused flag and trigger sound and haptic
            // feedback.
            focusHandler = FocusFeedbackLambda(focusManager, effects, haptics, focused, 25)
            composer.updateRememberedValue(focusHandler)
        }
        val focusAware = FocusModifiers.onFocusChanged(ring, focusHandler as Function1)
        // The semantics label block is rebuilt only when the label's own dirty bits report a
        // change.
        val labelChanged = (dirty and 0xe) == 4
        var semanticsBlock = composer.rememberedValue()
        if (labelChanged || semanticsBlock === empty) {
            semanticsBlock = SemanticsLabelLambda(label, 4)
            composer.updateRememberedValue(semanticsBlock)
        }
        val clickable = ComposeUtil.clickable(
            ClKeysKt.onActivateKey(SemanticsModifiers.semantics(focusAware, false, semanticsBlock as Function1), click),
            null,
            null,
            false,
            SemanticsRole(0),
            click,
            12,
        )
        val measurePolicy = BoxLayouts.measurePolicy(center, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ComposedModifiers.materialize(composer, clickable)
        val factory = UiNodeOps.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(UiNodeOps.SetMeasurePolicy, composer, measurePolicy)
        NodeUpdater.set(UiNodeOps.SetCompositionLocalMap, composer, localMap)
        NodeUpdater.set(UiNodeOps.SetCompositeKeyHash, composer, keyHash)
        NodeUpdater.apply(UiNodeOps.VerifyNotDeactivated, composer)
        NodeUpdater.set(UiNodeOps.SetModifier, composer, materialized)
        val tintValue = ColorValue((animatedTint.getValue() as ColorValue).value)
        // The icon receives the animated tint, so its glyph fades along with the button's state.
        icon.invoke(BoxScopeInstance.INSTANCE, tintValue, composer, ((dirty shr 21) and 0x380) or 6)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = StreamButtonRestart(
            label, textColour, onClick, modifierOut, focusColourOut, shapeOut, fillColourOut, enabledOut,
            transparentOut, icon, changed, defaults,
        )
    }
}

/**
 * When docks is defaulted it falls back to state.visibleDocks(); when tint is defaulted it falls
 * back to the theme highlight.
 */
fun StreamDockButtons(state: DockState, tint: Long, docks: List<*>?, composer: Composer, changed: Int, defaults: Int) {
    composer.startRestartGroup(201270824)
    val stateDirty = changed or (if (composer.changed(state)) 4 else 2)
    val tintBits = if ((defaults and 2) == 0 && composer.changed(tint)) 32 else 16
    var docksOut = docks
    val docksBits = if ((defaults and 4) == 0 && composer.changedInstance(docks)) 256 else 128
    var dirty = stateDirty or tintBits or docksBits
    var tintOut = tint
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            if ((defaults and 2) != 0) {
                dirty = dirty and 0x70.inv()
            }
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
        } else {
            if ((defaults and 2) != 0) {
                tintOut = (composer.consume(ThemeLocals.LocalThemeValues) as ThemeValues).colors.highlight
                dirty = dirty and 0x70.inv()
            }
            if ((defaults and 4) != 0) {
                // The fallback list is taken from state at the time the defaults are resolved.
                docksOut = state.visibleDocks()
                dirty = dirty and 0x380.inv()
            }
        }
        composer.endDefaults()
        val motion = ClMotionKt.clMotion(composer)
        val keyOf = state.keyOf
        val gap = streamButtonGap(composer)
        val arrangement = SpacedArrangement(gap, true, IntSwitchLambda(12))
        // The row is given enough room around it to draw focus rings for the current button size.
        val room = ClFocusRoomKt.focusRoom(
            HomePreviewSlotKt.homePreviewSlot(Modifier, composer, 54),
            FocusInsets.current(composer),
            ClFocusTokens.roomFor((composer.consume(ClLayoutKt.LocalClLayout) as ClLayout).buttonSize),
        )
        val stateChanged = (dirty and 0xe) == 4
        var onSelect = composer.rememberedValue()
        // The selection callback is rebuilt only when the state instance changes.
        if (stateChanged || onSelect === ComposerCompanion.Empty) {
            onSelect = DockStateLambda(state, 5)
            composer.updateRememberedValue(onSelect)
        }
        FocusRows.focusRow(
            docksOut,
            keyOf,
            room,
            arrangement,
            null,
            onSelect as Function0,
            ComposableLambdas.rememberLambda(598079738, StreamDockItemContent(motion, state, tintOut), composer),
            composer,
            ((dirty shr 6) and 0xe) or 0x180000,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = StreamDockButtonsRestart(state, tintOut, docksOut, changed, defaults)
    }
}

/**
 * Lays out the docks that fit in maxWidth and moves the rest into an overflow menu.
 */
fun StreamDockRow(state: DockState, docks: ArrayList<*>, maxWidth: Float, composer: Composer, changed: Int) {
    composer.startRestartGroup(-772766365)
    val dirty = changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changedInstance(docks)) 32 else 16) or
        (if (composer.changed(maxWidth)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val layout = composer.consume(ClLayoutKt.LocalClLayout) as ClLayout
        val gap = streamButtonGap(composer)
        val buttonSize = layout.buttonSize
        val size = docks.size
        // How many buttons of buttonSize (with gaps) fit into maxWidth.
        val capacity: Int = if (Dp.compare(maxWidth, buttonSize) < 0) {
            // If even one button does not fit, capacity is zero.
            0
        } else {
            ((maxWidth + gap) / (buttonSize + gap)).toInt()
        }
        // When not all docks fit, one slot is given up for the overflow button.
        val fit = if (size <= capacity) {
            StreamDockFit(size, false)
        } else {
            // With capacity 3 and 5 docks, 2 are shown and 3 go to overflow; a capacity of 0 is
            // clamped to 0 shown.
            val shown = capacity - 1
            StreamDockFit(if (shown < 0) 0 else shown, true)
        }
        val verticalAlignment = Alignments.CenterVertically
        val measurePolicy = RowLayouts.rowMeasurePolicy(SpacedArrangement(gap, true, IntSwitchLambda(12)), verticalAlignment, composer, 48)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ComposedModifiers.materialize(composer, Modifier)
        val factory = UiNodeOps.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(UiNodeOps.SetMeasurePolicy, composer, measurePolicy)
        NodeUpdater.set(UiNodeOps.SetCompositionLocalMap, composer, localMap)
        NodeUpdater.set(UiNodeOps.SetCompositeKeyHash, composer, keyHash)
        NodeUpdater.apply(UiNodeOps.VerifyNotDeactivated, composer)
        NodeUpdater.set(UiNodeOps.SetModifier, composer, materialized)
        val count = fit.count
        val shownDocks = ListOps.take(docks, count)
        val stateBits = dirty and 0xe
        // Defaults flag 2 makes the tint fall back to the theme highlight; the shown docks are
        // always passed explicitly.
        StreamDockButtons(state, 0L, shownDocks, composer, stateBits, 2)
        if (fit.overflow) {
            composer.startReplaceGroup(-236253424)
            // The overflow gets exactly the docks that were not taken, so together the two cover
            // the whole list.
            StreamOverflowMenu(state, ListOps.drop(docks, count), composer, stateBits)
        } else {
            composer.startReplaceGroup(1266125539)
        }
        composer.end(false)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = FloatRestartLambda(maxWidth, changed, 9, state, docks)
    }
}

fun StreamLayoutIcon(icon: IconImage, tint: Long, composer: Composer, changed: Int) {
    composer.startRestartGroup(-694042278)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(icon)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(tint)) 32 else 16)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val iconSize = (composer.consume(ClLayoutKt.LocalClLayout) as ClLayout).iconSize
        IconViews.icon(
            icon,
            null,
            SizeModifiers.size(Modifier, iconSize),
            tint,
            composer,
            (dirty and 0xe) or 0x30 or ((dirty shl 6) and 0x1c00),
            0,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = StreamLayoutIconRestart(icon, tint, changed)
    }
}

/** The layout button: shows the current stream mode's icon and opens the mode chooser dialog. */
fun StreamLayoutButton(streamMode: StreamMode, onStreamModeChange: Function1, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1363672809)
    val dirty = changed or (if (composer.changed(streamMode.ordinal)) 4 else 2) or
        (if (composer.changedInstance(onStreamModeChange)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // Open state is remembered locally, so each layout button owns its own dialog.
        var openState = composer.rememberedValue()
        val empty = ComposerCompanion.Empty
        if (openState === empty) {
            openState = SnapshotStates.mutableStateOf(false)
            composer.updateRememberedValue(openState)
        }
        val dialogOpen = openState as MutableState
        val measurePolicy = BoxLayouts.measurePolicy(Alignments.TopStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ComposedModifiers.materialize(composer, Modifier)
        val factory = UiNodeOps.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(UiNodeOps.SetMeasurePolicy, composer, measurePolicy)
        NodeUpdater.set(UiNodeOps.SetCompositionLocalMap, composer, localMap)
        NodeUpdater.set(UiNodeOps.SetCompositeKeyHash, composer, keyHash)
        NodeUpdater.apply(UiNodeOps.VerifyNotDeactivated, composer)
        NodeUpdater.set(UiNodeOps.SetModifier, composer, materialized)
        val label = Resources.stringResource(2131889095, composer)
        val labelColour = (composer.consume(ThemeLocals.LocalThemeValues) as ThemeValues).colors.mutedContent
        var onOpen = composer.rememberedValue()
        if (onOpen === empty) {
            // The open and dismiss lambdas never change, because they only toggle this button's
            // own remembered state.
            onOpen = StateToggleLambda(dialogOpen, 8)
            composer.updateRememberedValue(onOpen)
        }
        StreamButton(
            label, labelColour, onOpen as Function0, null, 0L, null, 0L, false, false,
            ComposableLambdas.rememberLambda(-9612292, StreamLayoutIconLambda(streamMode), composer),
            composer, 805306752, 504,
        )
        val isOpen = dialogOpen.getValue() as Boolean
        var onDismiss = composer.rememberedValue()
        if (onDismiss === empty) {
            onDismiss = StateToggleLambda(dialogOpen, 9)
            composer.updateRememberedValue(onDismiss)
        }
        ClDialogsKt.clDialog(
            isOpen,
            onDismiss as Function0,
            ComposableLambdas.rememberLambda(1776614275, DialogContentLambda(streamMode, onStreamModeChange, dialogOpen, 27), composer),
            composer,
            432,
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = PairRestartLambda(streamMode, onStreamModeChange, changed, 27)
    }
}

/** The overflow button; its dialog lists the docks that did not fit on the row. */
fun StreamOverflowMenu(state: DockState, hidden: List<*>, composer: Composer, changed: Int) {
    composer.startRestartGroup(588985542)
    val dirty = changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changedInstance(hidden)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        var openState = composer.rememberedValue()
        val empty = ComposerCompanion.Empty
        if (openState === empty) {
            openState = SnapshotStates.mutableStateOf(false)
            composer.updateRememberedValue(openState)
        }
        val dialogOpen = openState as MutableState
        val measurePolicy = BoxLayouts.measurePolicy(Alignments.TopStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ComposedModifiers.materialize(composer, Modifier)
        val factory = UiNodeOps.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(UiNodeOps.SetMeasurePolicy, composer, measurePolicy)
        NodeUpdater.set(UiNodeOps.SetCompositionLocalMap, composer, localMap)
        NodeUpdater.set(UiNodeOps.SetCompositeKeyHash, composer, keyHash)
        NodeUpdater.apply(UiNodeOps.VerifyNotDeactivated, composer)
        NodeUpdater.set(UiNodeOps.SetModifier, composer, materialized)
        val label = Resources.stringResource(2131889098, composer)
        val labelColour = (composer.consume(ThemeLocals.LocalThemeValues) as ThemeValues).colors.mutedContent
        var onOpen = composer.rememberedValue()
        if (onOpen === empty) {
            onOpen = StateToggleLambda(dialogOpen, 10)
            composer.updateRememberedValue(onOpen)
        }
        StreamButton(
            label, labelColour, onOpen as Function0, null, 0L, null, 0L, false, false,
            `ComposableSingletons$StreamBarKt`.overflowIcon, composer, 805306752, 504,
        )
        val isOpen = dialogOpen.getValue() as Boolean
        var onDismiss = composer.rememberedValue()
        if (onDismiss === empty) {
            onDismiss = StateToggleLambda(dialogOpen, 11)
            composer.updateRememberedValue(onDismiss)
        }
        ClDialogsKt.clDialog(
            isOpen,
            onDismiss as Function0,
            ComposableLambdas.rememberLambda(1022319410, DialogContentLambda(hidden, state, dialogOpen, 28), composer),
            composer,
            432,
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = PairRestartLambda(state, hidden, changed, 28)
    }
}

fun StreamSettingsButton(onClick: Function0, composer: Composer, changed: Int) {
    composer.startRestartGroup(-612898560)
    val dirty = if ((changed and 6) == 0) changed or (if (composer.changedInstance(onClick)) 4 else 2) else changed
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val label = Resources.stringResource(2131889175, composer)
        val themeLocal = ThemeLocals.LocalThemeValues
        StreamButton(
            label,
            (composer.consume(themeLocal) as ThemeValues).colors.accentContent,
            onClick,
            null,
            0L,
            null,
            (composer.consume(themeLocal) as ThemeValues).colors.accentFill,
            false,
            false,
            `ComposableSingletons$StreamBarKt`.settingsIcon,
            composer,
            ((dirty shl 6) and 0x380) or 0x30000000,
            440,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SingleRestartLambda(onClick, changed, 6)
    }
}

/**
 * A menu button rendered by [button]; it opens a dialog and, when a [ProfileSwitcherSlot]
 * can be resolved, also hosts the profile switcher.
 */
fun StreamMenu(
    button: Function3,
    onPrimaryAction: Function0,
    onSecondaryAction: Function0,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(2036221743)
    val dirty = (if (composer.changedInstance(button)) 4 else 2) or changed or
        (if (composer.changedInstance(onPrimaryAction)) 32 else 16) or
        (if (composer.changedInstance(onSecondaryAction)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        var menuState = composer.rememberedValue()
        val empty = ComposerCompanion.Empty
        if (menuState === empty) {
            menuState = SnapshotStates.mutableStateOf(false)
            composer.updateRememberedValue(menuState)
        }
        val menuOpen = menuState as MutableState
        var switcherState = composer.rememberedValue()
        if (switcherState === empty) {
            switcherState = SnapshotStates.mutableStateOf(false)
            composer.updateRememberedValue(switcherState)
        }
        val switcherOpen = switcherState as MutableState
        composer.startReplaceGroup(-1156384838)
        // The slot is only resolved outside inspection mode and once a DI context exists.
        val inspecting = composer.consume(InspectionLocals.LocalInspectionMode) as Boolean
        var resolved: Any? = null
        if (!inspecting && DiContext.current != null) {
            val diScope = DiScopes.currentScope(composer)
            val scopeChanged = composer.changed(diScope)
            val remembered = composer.rememberedValue()
            // The resolved slot is reused until the DI scope changes.
            resolved = if (!scopeChanged && remembered !== empty) {
                remembered
            } else {
                DiResolver.resolve(Reflection.factory, ProfileSwitcherSlot::class.java, diScope, null, composer)
            }
        }
        composer.end(false)
        val slot = resolved as ProfileSwitcherSlot?
        val measurePolicy = BoxLayouts.measurePolicy(Alignments.TopStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ComposedModifiers.materialize(composer, Modifier)
        val factory = UiNodeOps.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(UiNodeOps.SetMeasurePolicy, composer, measurePolicy)
        NodeUpdater.set(UiNodeOps.SetCompositionLocalMap, composer, localMap)
        NodeUpdater.set(UiNodeOps.SetCompositeKeyHash, composer, keyHash)
        NodeUpdater.apply(UiNodeOps.VerifyNotDeactivated, composer)
        NodeUpdater.set(UiNodeOps.SetModifier, composer, materialized)
        var onOpenMenu = composer.rememberedValue()
        if (onOpenMenu === empty) {
            onOpenMenu = StateToggleLambda(menuOpen, 5)
            composer.updateRememberedValue(onOpenMenu)
        }
        button.invoke(onOpenMenu as Function0, composer, ((dirty shl 3) and 0x70) or 6)
        // Without a slot no switcher is composed; the empty replace group keeps the group
        // structure the same in both cases.
        if (slot == null) {
            composer.startReplaceGroup(1829688701)
        } else {
            composer.startReplaceGroup(-79525116)
            val showSwitcher = switcherOpen.getValue() as Boolean
            var onDismissSwitcher = composer.rememberedValue()
            if (onDismissSwitcher === empty) {
                onDismissSwitcher = StateToggleLambda(switcherOpen, 6)
                composer.updateRememberedValue(onDismissSwitcher)
            }
            slot.Switcher(showSwitcher, onDismissSwitcher as Function0, composer, 48)
        }
        composer.end(false)
        val showMenu = menuOpen.getValue() as Boolean
        var onDismissMenu = composer.rememberedValue()
        if (onDismissMenu === empty) {
            onDismissMenu = StateToggleLambda(menuOpen, 7)
            composer.updateRememberedValue(onDismissMenu)
        }
        ClDialogsKt.clDialog(
            showMenu,
            onDismissMenu as Function0,
            ComposableLambdas.rememberLambda(
                1759641243,
                MenuDialogContentLambda(slot, onPrimaryAction, onSecondaryAction, menuOpen, switcherOpen, 8),
                composer,
            ),
            composer,
            432,
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = StreamMenuRestart(button, onPrimaryAction, onSecondaryAction, changed)
    }
}

/** Spacing between stream buttons, derived from the current button size. */
fun streamButtonGap(composer: Composer): Float {
    // Spacing between stream buttons, taken from the ring room for the current button size.
    return ClRingRoom.spacingFor((composer.consume(ClLayoutKt.LocalClLayout) as ClLayout).buttonSize)
}

/** Icon content of the layout button: the glyph of the current [StreamMode]. */
private class StreamLayoutIconLambda(@JvmField val mode: StreamMode) : Function4 {
    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        o as BoxScope
        val tint = (o1 as ColorValue).value
        val composer = o2 as Composer
        var changed = (o3 as Number).toInt()
        if ((changed and 0x30) == 0) {
            changed = changed or (if (composer.changed(tint)) 32 else 16)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x91) != 144)) {
            // Only two modes are mapped; any other ordinal throws.
            val icon = when (mode.ordinal) {
                0 -> StreamLayoutIcons.Row
                1 -> StreamLayoutIcons.Grid
                else -> {
                    IntSwitchLambda.throwNoWhenBranchMatched()
                    return null
                }
            }
            // Only the tint bits are passed on to the icon.
            StreamLayoutIcon(icon, tint, composer, changed and 0x70)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
