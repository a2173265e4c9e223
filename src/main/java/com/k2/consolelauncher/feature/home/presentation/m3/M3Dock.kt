package com.k2.consolelauncher.feature.home.presentation.m3

import android.view.View
import com.k2.consolelauncher.core.model.DockId
import com.k2.consolelauncher.core.presentation.components.ClKeysKt
import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainerKt
import com.k2.consolelauncher.core.presentation.slots.HomePreviewSlotKt
import com.k2.consolelauncher.feature.home.presentation.DockIconKt
import com.k2.consolelauncher.feature.home.presentation.DockReturnFocusKt
import com.k2.consolelauncher.feature.home.presentation.DockState
import com.k2.consolelauncher.feature.home.presentation.DockStateKt
import com.k2.consolelauncher.ui.theme.ClFocusKt
import com.k2.consolelauncher.ui.theme.ClFocusMotionKt
import com.k2.consolelauncher.ui.theme.ClLayout
import com.k2.consolelauncher.ui.theme.ClMotion
import com.k2.consolelauncher.ui.theme.ClMotionKt
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.ClSurface
import com.k2.consolelauncher.ui.theme.ClTheme
import unnamed.Alignments
import unnamed.AndroidLocals
import unnamed.Arrangements
import unnamed.BackgroundModifiers
import unnamed.BaseModifier
import unnamed.BorderModifiers
import unnamed.BoxPolicies
import unnamed.Callback
import unnamed.CallbackAdapter
import unnamed.ClickModifiers
import unnamed.ColorAnimations
import unnamed.ColorValue
import unnamed.ColumnPolicies
import unnamed.ComposableLambdas
import unnamed.ComposerConstants
import unnamed.Coordinates
import unnamed.CoordinatesCallback
import unnamed.CoordinatesSink
import unnamed.DockItemAction
import unnamed.DockRowContent
import unnamed.FloatState
import unnamed.FloatStateHolder
import unnamed.FloatStateUpdater
import unnamed.LabelContent
import unnamed.LabelOffset
import unnamed.LayoutHelpers
import unnamed.ModifierMaterializer
import unnamed.MutableValueState
import unnamed.NodeSetters
import unnamed.NodeUpdaters
import unnamed.OffsetModifiers
import unnamed.OffsetProvider
import unnamed.PaddingModifiers
import unnamed.PositionModifiers
import unnamed.SizeModifiers
import unnamed.StateFactories
import unnamed.StringLookup
import unnamed.TagModifiers
import unnamed.ThemeLocals
import unnamed.ThemeValues
import unnamed.TypeStyle
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import unnamed.Updaters

/** Shows [label] in a chip placed from [labelWidth]; shows nothing while either is missing. */
fun dockLabel(label: String?, labelWidth: Float, metrics: M3HomeMetrics, style: TypeStyle, it: Composer, changed: Int) {
    it.startRestartGroup(1463855339)
    // Each parameter takes a 3-bit slot in the change mask: bit 2 marks "changed", bit 1
    // "unchanged"; a caller that already knows (slot bits nonzero) is trusted and the slot is not
    // re-checked.
    var dirty: Int = if ((changed and 6) == 0) {
        (if (it.changed(label)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (it.changedFloat(labelWidth)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (it.changed(metrics)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (it.changed(style)) 2048 else 1024)
    }
    // 0x493 covers the "changed" and "unchanged" bits of all four slots; 1170 means every slot
    // reported unchanged, so the body may be skipped when the composer allows it.
    if (it.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        // The chip's own width starts at 0 and is stored across recompositions so the offset can
        // be computed after the chip has been measured once.
        var widthRemembered = it.rememberedValue()
        val empty = ComposerConstants.empty
        if (widthRemembered === empty) {
            widthRemembered = FloatState(0.0f)
            it.updateRememberedValue(widthRemembered)
        }
        val chipWidth = widthRemembered as FloatStateHolder
        val base = BaseModifier.instance
        val labelArea = SizeModifiers.height(
            PaddingModifiers.padding(SizeModifiers.fillMaxWidth(base, 1.0f), 0.0f, metrics.layout.dockLabelGap, 0.0f, 0.0f, 13),
            metrics.layout.dockLabelHeight
        )
        // The recorder writes the measured width into chipWidth each time the label area is
        // positioned.
        var widthRecorder = it.rememberedValue()
        if (widthRecorder === empty) {
            widthRecorder = FloatStateUpdater(chipWidth, 0)
            it.updateRememberedValue(widthRecorder)
        }
        val positioned = PositionModifiers.onPositioned(labelArea, widthRecorder as CoordinatesCallback)
        val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
        val keyHash = java.lang.Long.hashCode(it.compoundKeyHash)
        val localMap = it.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(it, positioned)
        val factory = NodeSetters.nodeFactory
        it.startReusableNode()
        if (it.inserting) {
            it.createNode(factory)
        } else {
            it.useNode()
        }
        Updaters.applySetter(NodeSetters.setMeasurePolicy, it, boxPolicy)
        Updaters.applySetter(NodeSetters.setLocalMap, it, localMap)
        Updaters.applySetter(NodeSetters.setKeyHash, it, keyHash)
        Updaters.applyHook(NodeSetters.initHook, it)
        Updaters.applySetter(NodeSetters.setModifier, it, materialized)
        // The label chip only renders once a label exists and the dock center has been measured;
        // the center starts as NaN, so nothing shows before the first layout pass.
        if (label != null && !java.lang.Float.isNaN(labelWidth)) {
            it.startReplaceGroup(-894825610)
            // The offset provider is rebuilt only when labelWidth itself changed (its slot reads
            // exactly "changed"), or on first composition.
            val positionChanged = (dirty and 0x70) == 32
            var offset = it.rememberedValue()
            if (positionChanged || offset === empty) {
                offset = LabelOffset(labelWidth, chipWidth)
                it.updateRememberedValue(offset)
            }
            M3ChromeKt.chromeContainer(
                OffsetModifiers.offset(base, offset as OffsetProvider), false, null, 10.0f, 0.0f, null,
                ComposableLambdas.rememberLambda(1689755606, LabelContent(17, label, style), it), it, 1575936, 54
            )
            it.endGroup(false)
        } else {
            it.startReplaceGroup(-894101667)
            it.endGroup(false)
        }
        it.endGroup(true)
    } else {
        it.skipToGroupEnd()
    }
    val scope = it.endRestartGroup()
    if (scope != null) {
        // Restart passes changed or 1 so the forced-recompose bit is set and the body runs rather
        // than being skipped.
        scope.updateScope = { composer, _ -> dockLabel(label, labelWidth, metrics, style, composer, changed or 1) }
    }
}

/** The M3 pill dock: a column holding the pill with the dock items and, below it, the focused item's label. */
fun dockBar(state: DockState, metrics: M3HomeMetrics, modifier: Modifier, it: Composer, changed: Int, changed1: Int) {
    val topStart = Alignments.topStart
    val layout: ClLayout = metrics.layout
    it.startRestartGroup(-893534881)
    var dirty: Int = if ((changed and 6) == 0) {
        (if (it.changed(state)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (it.changed(metrics)) 32 else 16)
    }
    val modifierDefault = changed1 and 4
    var resolvedModifier: Modifier = modifier
    if (modifierDefault != 0) {
        // With the modifier left at its default, its slot is marked as both bits set so it is
        // never compared; the default BaseModifier is substituted below.
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (it.changed(modifier)) 256 else 128)
    }
    // 0x93 covers the state and metrics slots plus the low bit of the modifier slot; 146 means all
    // three are unchanged.
    if (it.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        var base: Modifier = BaseModifier.instance
        if (modifierDefault != 0) {
            resolvedModifier = base
        }
        val type = M3HomeType(layout)
        val motion: ClMotion = ClMotionKt.currentMotion(it)
        val empty = ComposerConstants.empty
        // The focused dock id starts as null, meaning no item has focus and no label is shown.
        var focusedRemembered = it.rememberedValue()
        if (focusedRemembered === empty) {
            focusedRemembered = StateFactories.mutableStateOf(null)
            it.updateRememberedValue(focusedRemembered)
        }
        val focusedId = focusedRemembered as MutableValueState
        var centerRemembered = it.rememberedValue()
        if (centerRemembered === empty) {
            // NaN marks the center as not yet measured; dockLabel hides the chip until a real
            // value arrives.
            centerRemembered = FloatState(Float.NaN)
            it.updateRememberedValue(centerRemembered)
        }
        val centerX = centerRemembered as FloatStateHolder
        val focused = focusedId.value as DockId?
        val labels = state.labels.value as Map<*, *>
        // A blank custom label falls back to the dock id's name.
        val s7: String? = if (focused == null) {
            null
        } else {
            (labels[focused] as String?)?.takeIf { text -> !text.isBlank() } ?: focused.name
        }
        // The pill turns transparent only when icon mode is on and at least one dock item has an
        // icon; otherwise it uses the theme's container color.
        val iconMode = state.isIconMode.value as Boolean
        val anyIcon = (state.iconMap.value as Map<*, *>).values.any { icon -> icon != null }
        val opaque = !(iconMode && anyIcon)
        val background: Long
        if (opaque) {
            it.startReplaceGroup(306456143)
            background = (it.consume(ThemeLocals.localTheme) as ThemeValues).colors.container
            it.endGroup(false)
        } else {
            it.startReplaceGroup(306457034)
            it.endGroup(false)
            background = ColorValue.transparent
        }
        val pillHeight = layout.dockHeight
        val surface: ClSurface = ClTheme.current(it).surfaces.dock
        val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.centerHorizontally, it, 48)
        val keyHash = java.lang.Long.hashCode(it.compoundKeyHash)
        val localMap = it.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(it, resolvedModifier)
        val factory = NodeSetters.nodeFactory
        it.startReusableNode()
        if (it.inserting) {
            it.createNode(factory)
        } else {
            it.useNode()
        }
        val setPolicy = NodeSetters.setMeasurePolicy
        Updaters.applySetter(setPolicy, it, columnPolicy)
        val setLocals = NodeSetters.setLocalMap
        Updaters.applySetter(setLocals, it, localMap)
        val setKeyHash = NodeSetters.setKeyHash
        Updaters.applySetter(setKeyHash, it, keyHash)
        val initHook = NodeSetters.initHook
        Updaters.applyHook(initHook, it)
        val setModifier = NodeSetters.setModifier
        Updaters.applySetter(setModifier, it, materialized)
        val rowContent = ComposableLambdas.rememberLambda(
            747220126, DockRowContent(state, metrics, pillHeight, motion, focusedId, centerX), it
        )
        // When the dock surface uses a surface container, that container supplies the background
        // and shape; otherwise the pill gets an explicit height, background and, when opaque, a
        // 1-unit border.
        if (ClSurfaceContainerKt.usesSurfaceContainer(surface, 0L, it, 0, 2)) {
            it.startReplaceGroup(1839959948)
            val pill = ClSurfaceContainerKt.surfaceContainer(
                HomePreviewSlotKt.previewSlot(TagModifiers.testTag(base, "m3-dock-pill"), it, 54), surface, 0L, it, 0, 6
            )
            val boxPolicy = BoxPolicies.boxPolicy(topStart, false)
            val pillKeyHash = java.lang.Long.hashCode(it.compoundKeyHash)
            val pillLocals = it.currentLocalMap()
            val pillMaterialized = ModifierMaterializer.materialize(it, pill)
            it.startReusableNode()
            if (it.inserting) {
                it.createNode(factory)
            } else {
                it.useNode()
            }
            Updaters.applySetter(setPolicy, it, boxPolicy)
            Updaters.applySetter(setLocals, it, pillLocals)
            NodeUpdaters.applyKeyHash(pillKeyHash, it, setKeyHash, it, initHook)
            Updaters.applySetter(setModifier, it, pillMaterialized)
            LayoutHelpers.emitContent(rowContent, it, 6, true, false)
        } else {
            it.startReplaceGroup(1840225587)
            val pill = HomePreviewSlotKt.previewSlot(
                SizeModifiers.height(TagModifiers.testTag(base, "m3-dock-pill"), pillHeight), it, 48
            )
            // Both branches open a replace group so that the group structure stays the same
            // whichever way opaque goes.
            if (opaque) {
                it.startReplaceGroup(-633367264)
                base = BorderModifiers.border(base, 1.0f, ClTheme.current(it).shapes.dock, 28)
            } else {
                it.startReplaceGroup(-633365731)
            }
            it.endGroup(false)
            val filled = BackgroundModifiers.background(pill.then(base), background, ClTheme.current(it).shapes.dock)
            val boxPolicy = BoxPolicies.boxPolicy(topStart, false)
            val pillKeyHash = java.lang.Long.hashCode(it.compoundKeyHash)
            val pillLocals = it.currentLocalMap()
            val pillMaterialized = ModifierMaterializer.materialize(it, filled)
            it.startReusableNode()
            if (it.inserting) {
                it.createNode(factory)
            } else {
                it.useNode()
            }
            Updaters.applySetter(setPolicy, it, boxPolicy)
            Updaters.applySetter(setLocals, it, pillLocals)
            NodeUpdaters.applyKeyHash(pillKeyHash, it, setKeyHash, it, initHook)
            Updaters.applySetter(setModifier, it, pillMaterialized)
            LayoutHelpers.emitContent(rowContent, it, 6, true, false)
        }
        // Shifting the dirty mask left by 3 moves the metrics slot into the position of
        // dockLabel's metrics parameter; 0x380 keeps only that slot.
        dockLabel(s7, (centerX as FloatState).readValue(), metrics, type.labelStyle, it, (dirty shl 3) and 0x380)
        it.endGroup(true)
        // The dock effects run after the column is closed and receive only the state slot of the
        // mask.
        DockStateKt.dockEffects(state, it, dirty and 0xe)
    } else {
        it.skipToGroupEnd()
    }
    val restartModifier = resolvedModifier
    val scope = it.endRestartGroup()
    if (scope != null) {
        scope.updateScope = { composer, _ -> dockBar(state, metrics, restartModifier, composer, changed or 1, changed1) }
    }
}

/** Stores the horizontal center of the coordinates held in [traceId] into [block], if they are attached. */
fun trackDockCenter(traceId: MutableValueState, block: FloatStateHolder) {
    // Coordinates that are no longer attached are treated as absent, so a stale center is never
    // written.
    var coordinates = traceId.value as Coordinates?
    if (coordinates != null) {
        if (!coordinates.isAttached()) {
            coordinates = null
        }
        if (coordinates != null) {
            // The packed offset holds x in its high 32 bits as float bits; the packed size holds
            // the integer width there. For example, left 100 and width 60 give a center of 130.
            val left = java.lang.Float.intBitsToFloat((coordinates.localToRoot(0L) shr 32).toInt())
            val center = (coordinates.size() shr 32).toInt() / 2.0f + left
            (block as FloatState).writeValue(center)
        }
    }
}

/**
 * One dock button: a fixed-width, full-height box that reacts to key activation and clicks, with
 * an inner icon box that is tinted, filled and scaled while isTimerDisplaying is true.
 */
fun dockItem(
    state: DockState,
    id: DockId,
    isTimerDisplaying: Boolean,
    metrics: M3HomeMetrics,
    modifier: Modifier,
    it: Composer,
    changed: Int,
) {
    it.startRestartGroup(-477456331)
    // Every parameter is compared here regardless of what the caller reported in changed.
    val dirty: Int = changed or (if (it.changed(state)) 4 else 2) or (if (it.changedInt(id.ordinal)) 32 else 16) or
        (if (it.changedBoolean(isTimerDisplaying)) 256 else 128) or (if (it.changed(metrics)) 2048 else 1024) or
        (if (it.changed(modifier)) 16384 else 8192)
    // 0x2493 spans the "unchanged" bits of all five parameter slots; 9362 means none changed.
    if (it.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        val palette = (it.consume(ThemeLocals.localTheme) as ThemeValues).colors
        val popupName = (state.labels.value as Map<*, *>)[id] as String?
        val glanceTitle: String = StringLookup.stringResource(2131886671, arrayOf<Any>(popupName ?: id.name), it)
        // These dock ids use the accent tint.
        val baseTint: Long = when (id.ordinal) {
            4, 16, 17, 19 -> palette.dockAccentTint
            else -> palette.dockTint
        }
        val motion: ClMotion = ClMotionKt.currentMotion(it)
        val targetTint: Long = if (isTimerDisplaying) palette.selectedTint else baseTint
        val speed = ClMotionSpeed.Default
        val tint = ColorAnimations.animateColor(targetTint, motion.specFor(speed), "dockTint", it, 384, 8)
        val fill = ColorAnimations.animateColor(
            ColorValue.withAlpha(if (isTimerDisplaying) 1.0f else 0.0f, palette.selectedFill),
            motion.specFor(speed), "dockFill", it, 384, 8
        )
        val view = it.consume(AndroidLocals.localView) as View
        val motionFlag = it.consume(ClMotionKt.localMotionFlag) as Boolean
        var holderRemembered = it.rememberedValue()
        val empty = ComposerConstants.empty
        if (holderRemembered === empty) {
            // A single-slot array holds the item's latest coordinates; the action and the position
            // sink share this same array.
            holderRemembered = arrayOfNulls<Coordinates>(1)
            it.updateRememberedValue(holderRemembered)
        }
        @Suppress("UNCHECKED_CAST")
        val coordinates = holderRemembered as Array<Coordinates?>
        // The action is rebuilt when the state, the id, the coordinates holder, the view or the
        // motion flag changes.
        val inputsChanged = ((dirty and 0xe) == 4) or it.changedInstance(coordinates) or it.changedInstance(view) or
            it.changedBoolean(motionFlag)
        val idBits = dirty and 0x70
        val actionChanged = (idBits == 32) or inputsChanged
        var actionRemembered = it.rememberedValue()
        if (actionChanged || actionRemembered === empty) {
            actionRemembered = DockItemAction(state, coordinates, view, motionFlag, id)
            it.updateRememberedValue(actionRemembered)
        }
        val onActivate = actionRemembered as Callback
        val center = Alignments.center
        val sized = SizeModifiers.fillMaxHeight(SizeModifiers.width(modifier, metrics.layout.dockItemWidth), 1.0f)
        val coordinatesChanged = it.changedInstance(coordinates)
        var sink = it.rememberedValue()
        if (coordinatesChanged || sink === empty) {
            sink = CoordinatesSink(coordinates, 2)
            it.updateRememberedValue(sink)
        }
        val focusable = DockReturnFocusKt.dockReturnFocus(
            PositionModifiers.onPositioned(sized, sink as CoordinatesCallback), id, it, idBits
        )
        // Key and click handlers wrap the same action, and each is rebuilt whenever that action
        // instance changes.
        val keyActionChanged = it.changed(onActivate)
        var keyAction = it.rememberedValue()
        if (keyActionChanged || keyAction === empty) {
            keyAction = CallbackAdapter(11, onActivate)
            it.updateRememberedValue(keyAction)
        }
        val keyed = ClKeysKt.onActivateKey(focusable, keyAction as Callback)
        val clickActionChanged = it.changed(onActivate)
        var clickAction = it.rememberedValue()
        if (clickActionChanged || clickAction === empty) {
            clickAction = CallbackAdapter(12, onActivate)
            it.updateRememberedValue(clickAction)
        }
        val clickable = ClickModifiers.clickable(keyed, null, null, false, null, clickAction as Callback, 28)
        val outerPolicy = BoxPolicies.boxPolicy(center, false)
        val keyHash = java.lang.Long.hashCode(it.compoundKeyHash)
        val localMap = it.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(it, clickable)
        val factory = NodeSetters.nodeFactory
        it.startReusableNode()
        if (it.inserting) {
            it.createNode(factory)
        } else {
            it.useNode()
        }
        val setPolicy = NodeSetters.setMeasurePolicy
        Updaters.applySetter(setPolicy, it, outerPolicy)
        val setLocals = NodeSetters.setLocalMap
        Updaters.applySetter(setLocals, it, localMap)
        val setKeyHash = NodeSetters.setKeyHash
        Updaters.applySetter(setKeyHash, it, keyHash)
        val initHook = NodeSetters.initHook
        Updaters.applyHook(initHook, it)
        val setModifier = NodeSetters.setModifier
        Updaters.applySetter(setModifier, it, materialized)
        val iconSize = metrics.layout.dockIconSize
        val iconBox = ClFocusKt.focusBorder(
            BackgroundModifiers.background(
                ClFocusMotionKt.focusScale(
                    SizeModifiers.size(BaseModifier.instance, iconSize), isTimerDisplaying, false, 0.0f, it,
                    (dirty shr 3) and 0x70, 6
                ),
                (fill.value as ColorValue).packed, ClTheme.current(it).shapes.dock
            ),
            ClTheme.current(it).shapes.dock, isTimerDisplaying, 0L, palette.container, (tint.value as ColorValue).packed,
            2.0f, false, false, null, it, dirty and 0x380, 0, 1988
        )
        val innerPolicy = BoxPolicies.boxPolicy(center, false)
        val innerKeyHash = java.lang.Long.hashCode(it.compoundKeyHash)
        val innerLocals = it.currentLocalMap()
        val innerMaterialized = ModifierMaterializer.materialize(it, iconBox)
        it.startReusableNode()
        if (it.inserting) {
            it.createNode(factory)
        } else {
            it.useNode()
        }
        Updaters.applySetter(setPolicy, it, innerPolicy)
        Updaters.applySetter(setLocals, it, innerLocals)
        NodeUpdaters.applyKeyHash(innerKeyHash, it, setKeyHash, it, initHook)
        Updaters.applySetter(setModifier, it, innerMaterialized)
        // The icon is drawn with the animated tint, so its color follows the same transition as
        // the focus border.
        DockIconKt.dockIcon(state.iconFor(id), id, (tint.value as ColorValue).packed, glanceTitle, null, it, idBits, 16)
        DockStateKt.dockItemEffects(state, id, it, dirty and 0x7e)
        it.endGroup(true)
        it.endGroup(true)
    } else {
        it.skipToGroupEnd()
    }
    val scope = it.endRestartGroup()
    if (scope != null) {
        scope.updateScope = { composer, _ ->
            dockItem(state, id, isTimerDisplaying, metrics, modifier, composer, changed or 1)
        }
    }
}
