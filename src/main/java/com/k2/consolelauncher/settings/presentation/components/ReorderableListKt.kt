package com.k2.consolelauncher.settings.presentation.components

import android.view.View
import com.k2.consolelauncher.core.domain.Haptics
import com.k2.consolelauncher.core.domain.SoundEffects
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.vibrateLocal
import com.k2.consolelauncher.settings.domain.ReorderState
import com.k2.consolelauncher.ui.theme.ClMotion
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.clFocus
import com.k2.consolelauncher.ui.theme.rememberClMotion
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function0
import unnamed.Alignments
import unnamed.AndroidLocals
import unnamed.AnimatedLayerLambda
import unnamed.AnimatedState
import unnamed.Animations
import unnamed.ArcToNode
import unnamed.Backgrounds
import unnamed.BasicShapes
import unnamed.BinaryCallback
import unnamed.CachedIcons
import unnamed.CloseNode
import unnamed.ColorAnimations
import unnamed.ColorFactory
import unnamed.ColorValue
import unnamed.ComposableBlock
import unnamed.ComposableLambdas
import unnamed.ContentLocals
import unnamed.ContentWrapper
import unnamed.Continuation
import unnamed.CornerShape
import unnamed.CornerShapes
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.unit.Dp
import unnamed.Effects
import unnamed.EmptyUiModifier
import unnamed.FeedbackLambda
import unnamed.FocusEvents
import unnamed.FocusHandle
import unnamed.FocusModifiers
import unnamed.FocusStateLambda
import unnamed.Focusables
import unnamed.HapticsLambda
import unnamed.Icons
import androidx.compose.ui.input.key.KeyEvent
import unnamed.KeyEvents
import unnamed.KeyModifiers
import unnamed.Keys
import unnamed.Layers
import unnamed.ListExtensions
import unnamed.LocalBindings
import unnamed.Locals
import unnamed.ModifierMaterializer
import unnamed.MoveToNode
import unnamed.MutableValue
import unnamed.NodeUpdater
import unnamed.Paddings
import unnamed.ReorderItemContent
import unnamed.ReorderRowRestart
import unnamed.ReorderableColumn
import unnamed.ReorderableListRestart
import unnamed.ResultChecks
import unnamed.RowLayouts
import unnamed.Shadows
import unnamed.SizeModifiers
import unnamed.SlotDefaults
import unnamed.SolidFill
import unnamed.SpacedArrangement
import unnamed.SpacingAlignment
import unnamed.States
import unnamed.StringResources
import unnamed.TextViews
import unnamed.ThemeLocals
import unnamed.ThemeValues
import androidx.compose.runtime.Composer
import unnamed.UiExtensions
import androidx.compose.ui.Modifier
import unnamed.UiNodeOps
import kotlin.jvm.functions.Function1
import kotlin.Unit
import unnamed.VectorBuilder

@JvmField
val RowShape: CornerShape = CornerShapes.rounded(16.0f)

@JvmField
val RowMinHeight: Float = 48.0f

@JvmField
val LiftShadowElevation: Float = 8.0f

/**
 * This draws one row with its number, content and grip handle. Keys select, step or cancel the
 * row, and the row lifts visually while selected.
 */
fun ReorderRow(
    index: Int,
    selected: Boolean,
    enabled: Boolean,
    focusHandle: FocusHandle,
    onSelect: Function0,
    onMove: Function1,
    onCancel: Function0,
    modifier: Modifier,
    handleModifier: Modifier,
    content: ComposableBlock,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-347570005)
    val dirty = changed or
        (if (composer.changed(index)) 4 else 2) or
        (if (composer.changed(selected)) 32 else 16) or
        (if (composer.changed(enabled)) 256 else 128) or
        (if (composer.changed(focusHandle)) 2048 else 1024) or
        (if (composer.changedInstance(onSelect)) 16384 else 8192) or
        (if (composer.changedInstance(onMove)) 131072 else 65536) or
        (if (composer.changedInstance(onCancel)) 1048576 else 524288) or
        (if (composer.changed(modifier)) 8388608 else 4194304) or
        (if (composer.changed(handleModifier)) 67108864 else 33554432)
    if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
        val motion: ClMotion = rememberClMotion(composer)
        val themeKey = ThemeLocals.theme
        val colors = (composer.consume(themeKey) as ThemeValues).colors
        var focusedValue = composer.rememberedValue()
        val empty = SlotDefaults.EMPTY
        if (focusedValue === empty) {
            focusedValue = States.mutableStateOf(false)
            composer.updateRememberedValue(focusedValue)
        }
        val focused = focusedValue as MutableValue
        // A selected row scales to 1.03 and casts an 8 dp shadow, so it appears lifted above its
        // neighbours while being moved.
        val liftTarget = if (selected) 1.03f else 1.0f
        val speed = ClMotionSpeed.Default
        val lift: AnimatedState = Animations.animateFloat(liftTarget, motion.floatSpec(speed), "reorderLift", composer, 3072, 20)
        val shadow: AnimatedState = Animations.animateDp(
            if (selected) LiftShadowElevation else 0.0f,
            motion.floatSpec(speed),
            "reorderShadow",
            composer,
            384,
            8
        )
        // The band is highlighted when the row is either selected or focused, and transparent
        // otherwise.
        val band: AnimatedState = ColorAnimations.animateColor(
            if (selected) colors.highlight else if (focused.value as Boolean) colors.highlight else ColorValue.TRANSPARENT,
            motion.colorSpec(speed),
            "reorderBand",
            composer,
            384,
            8
        )
        // Reading enabled through an updated state lets the remembered key listener see the latest
        // value without being rebuilt when only enabled changes.
        val enabledState = States.rememberUpdatedState(enabled, composer)
        val alignment = Alignments.centerVertically
        val arrangement = SpacedArrangement(12.0f, true, SpacingAlignment(12))
        val root = EmptyUiModifier.INSTANCE
        val tagged = UiExtensions.testTag(SizeModifiers.fillMaxWidth(root, 1.0f), "reorder-row-$index")
        val liftChanged = composer.changed(lift)
        var layerBlock = composer.rememberedValue()
        // The layer lambda is recreated only when the animated lift state object changes, not on
        // each frame of its value.
        if (liftChanged || layerBlock === empty) {
            layerBlock = AnimatedLayerLambda(lift, 15)
            composer.updateRememberedValue(layerBlock)
        }
        val layered = Layers.graphicsLayer(tagged, layerBlock as Function1)
        val elevation = (shadow.value as Dp).value
        val shape = RowShape
        val withFocusHandle = FocusModifiers.focusRequester(Shadows.shadow(layered, elevation, shape, 28), focusHandle)
        // The focus listener writes into the remembered focused flag. It is created once because
        // that flag keeps the same identity for the row's lifetime.
        var focusListener = composer.rememberedValue()
        if (focusListener === empty) {
            focusListener = FocusStateLambda(focused, 3)
            composer.updateRememberedValue(focusListener)
        }
        val withFocusEvents = FocusEvents.onFocusChanged(withFocusHandle, focusListener as Function1)
        val isFocused = focused.value as Boolean
        val highlighted = Backgrounds.background(
            clFocus(withFocusEvents, shape, isFocused, 0L, 0L, 0L, 0.0f, false, false, null, composer, 48, 0, 2044),
            (band.value as ColorValue).value,
            BasicShapes.RECTANGLE
        )
        // The key listener is rebuilt when onSelect, onMove or onCancel change instance, or when
        // the enabled state holder changes. A stale listener would otherwise call old callbacks.
        val handlerChanged = ((dirty and 0xe000) == 16384) or
            composer.changed(enabledState) or
            ((dirty and 0x70000) == 131072) or
            ((dirty and 0x380000) == 1048576)
        var keyHandler = composer.rememberedValue()
        if (handlerChanged || keyHandler === empty) {
            keyHandler = ReorderRowKeyListener(enabledState, onSelect, onMove, onCancel)
            composer.updateRememberedValue(keyHandler)
        }
        val rowModifier = Paddings.paddingSymmetric(
            SizeModifiers.heightIn(
                Focusables.focusable(KeyModifiers.onKeyEvent(highlighted, keyHandler as Function1), null, 3).then(modifier),
                RowMinHeight,
                0.0f,
                2
            ),
            12.0f,
            6.0f
        )
        val policy = RowLayouts.rowMeasurePolicy(arrangement, alignment, composer, 54)
        val keyHash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentLocals()
        val materialized = ModifierMaterializer.materialize(composer, rowModifier)
        val factory = UiNodeOps.constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(UiNodeOps.setMeasurePolicy, composer, policy)
        NodeUpdater.set(UiNodeOps.setLocals, composer, locals)
        NodeUpdater.set(UiNodeOps.setKeyHash, composer, keyHash)
        NodeUpdater.update(UiNodeOps.applyKeyHash, composer)
        NodeUpdater.set(UiNodeOps.setModifier, composer, materialized)
        // Rows are numbered from one, so index 0 shows "1".
        val number = (index + 1).toString()
        val labelStyle = (composer.consume(themeKey) as ThemeValues).typography.label
        TextViews.text(number, null, colors.muted, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 131066)
        Locals.provide(
            LocalBindings.bind(
                if (!selected && !(focused.value as Boolean)) colors.onSurface else colors.onHighlight,
                ContentLocals.contentColor
            ),
            ComposableLambdas.remember(-1459625465, ContentWrapper(content, 1, 0.toByte()), composer),
            composer,
            56
        )
        // The grip icon is built once and cached for later rows.
        var icon = CachedIcons.gripHorizontal
        if (icon == null) {
            val builder = VectorBuilder("grip-horizontal", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
            val fill = SolidFill(ColorFactory.fromArgb(4278190080L))
            val path = ArrayList<Any>(32)
            path.add(MoveToNode(13.0f, 9.0f))
            path.add(ArcToNode(1.0f, 1.0f, 0.0f, false, true, 12.0f, 10.0f))
            path.add(ArcToNode(1.0f, 1.0f, 0.0f, false, true, 11.0f, 9.0f))
            path.add(ArcToNode(1.0f, 1.0f, 0.0f, false, true, 13.0f, 9.0f))
            val close = CloseNode.INSTANCE
            path.add(close)
            VectorBuilder.addPath(builder, path, 0, null, fill, 2.0f, 1, 1, 1.0f, 14336)
            val fill1 = SolidFill(ColorFactory.fromArgb(4278190080L))
            val path1 = ArrayList<Any>(32)
            path1.add(MoveToNode(20.0f, 9.0f))
            path1.add(ArcToNode(1.0f, 1.0f, 0.0f, false, true, 19.0f, 10.0f))
            path1.add(ArcToNode(1.0f, 1.0f, 0.0f, false, true, 18.0f, 9.0f))
            path1.add(ArcToNode(1.0f, 1.0f, 0.0f, false, true, 20.0f, 9.0f))
            path1.add(close)
            VectorBuilder.addPath(builder, path1, 0, null, fill1, 2.0f, 1, 1, 1.0f, 14336)
            val fill2 = SolidFill(ColorFactory.fromArgb(4278190080L))
            val path2 = ArrayList<Any>(32)
            path2.add(MoveToNode(6.0f, 9.0f))
            path2.add(ArcToNode(1.0f, 1.0f, 0.0f, false, true, 5.0f, 10.0f))
            path2.add(ArcToNode(1.0f, 1.0f, 0.0f, false, true, 4.0f, 9.0f))
            path2.add(ArcToNode(1.0f, 1.0f, 0.0f, false, true, 6.0f, 9.0f))
            path2.add(close)
            VectorBuilder.addPath(builder, path2, 0, null, fill2, 2.0f, 1, 1, 1.0f, 14336)
            val fill3 = SolidFill(ColorFactory.fromArgb(4278190080L))
            val path3 = ArrayList<Any>(32)
            path3.add(MoveToNode(13.0f, 15.0f))
            path3.add(ArcToNode(1.0f, 1.0f, 0.0f, false, true, 12.0f, 16.0f))
            path3.add(ArcToNode(1.0f, 1.0f, 0.0f, false, true, 11.0f, 15.0f))
            path3.add(ArcToNode(1.0f, 1.0f, 0.0f, false, true, 13.0f, 15.0f))
            path3.add(close)
            VectorBuilder.addPath(builder, path3, 0, null, fill3, 2.0f, 1, 1, 1.0f, 14336)
            val fill4 = SolidFill(ColorFactory.fromArgb(4278190080L))
            val path4 = ArrayList<Any>(32)
            path4.add(MoveToNode(20.0f, 15.0f))
            path4.add(ArcToNode(1.0f, 1.0f, 0.0f, false, true, 19.0f, 16.0f))
            path4.add(ArcToNode(1.0f, 1.0f, 0.0f, false, true, 18.0f, 15.0f))
            path4.add(ArcToNode(1.0f, 1.0f, 0.0f, false, true, 20.0f, 15.0f))
            path4.add(close)
            VectorBuilder.addPath(builder, path4, 0, null, fill4, 2.0f, 1, 1, 1.0f, 14336)
            val fill5 = SolidFill(ColorFactory.fromArgb(4278190080L))
            val path5 = ArrayList<Any>(32)
            path5.add(MoveToNode(6.0f, 15.0f))
            path5.add(ArcToNode(1.0f, 1.0f, 0.0f, false, true, 5.0f, 16.0f))
            path5.add(ArcToNode(1.0f, 1.0f, 0.0f, false, true, 4.0f, 15.0f))
            path5.add(ArcToNode(1.0f, 1.0f, 0.0f, false, true, 6.0f, 15.0f))
            path5.add(close)
            VectorBuilder.addPath(builder, path5, 0, null, fill5, 2.0f, 1, 1, 1.0f, 14336)
            icon = builder.build()
            CachedIcons.gripHorizontal = icon
        }
        val description = StringResources.get(2131888496, composer)
        val tint = colors.muted
        // The handle modifier is applied only to the 32 dp grip icon, so the drag handle area is
        // the icon and not the whole row.
        Icons.icon(icon, description, Paddings.padding(SizeModifiers.size(root, 32.0f), 4.0f).then(handleModifier), tint, composer, 0, 0)
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ReorderRowRestart(index, selected, enabled, focusHandle, onSelect, onMove, onCancel, modifier, handleModifier, content, changed)
    }
}

/**
 * This lays out the items with one focus handle each and keeps focus on the picked row while it
 * moves. Moves are paired with sound and haptic feedback.
 */
fun ReorderableList(
    items: ArrayList<*>,
    reorder: ReorderState<*>,
    onMove: Function1,
    onDrop: Function1,
    onPick: Function0,
    onCancel: Function0,
    item: BinaryCallback,
    modifier: Modifier?,
    content: ComposableBlock,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-2022548016)
    val dirty = changed or
        (if (composer.changedInstance(items)) 4 else 2) or
        (if (composer.changedInstance(reorder)) 32 else 16) or
        (if (composer.changedInstance(onMove)) 256 else 128) or
        (if (composer.changedInstance(onDrop)) 2048 else 1024) or
        (if (composer.changedInstance(onCancel)) 131072 else 65536) or
        (if (composer.changedInstance(item)) 1048576 else 524288) or
        // These bits are forced into the dirty mask, so onPick and modifier are always treated as
        // unchanged for skipping purposes.
        0xc00000
    val usedModifier: Modifier?
    if (composer.shouldExecute(dirty and 1, (0x2490493 and dirty) != 38339730)) {
        val effects = composer.consume(LocalSoundEffects) as SoundEffects
        val haptics = composer.consume(vibrateLocal) as Haptics
        val view = composer.consume(AndroidLocals.view) as View
        val sizeChanged = composer.changed(items.size)
        // One focus handle is kept per item and the list is rebuilt whenever the item count
        // changes. For example, going from 5 to 6 items creates six new handles, and any handle
        // held from the old list stops matching a row.
        var handlesValue = composer.rememberedValue()
        val empty = SlotDefaults.EMPTY
        if (sizeChanged || handlesValue === empty) {
            val size = items.size
            val created = ArrayList<FocusHandle>(size)
            for (i in 0 until size) {
                created.add(FocusHandle())
            }
            composer.updateRememberedValue(created)
            handlesValue = created
        }
        @Suppress("UNCHECKED_CAST")
        val focusHandles = handlesValue as List<FocusHandle>
        val pickedIndex: Int? = reorder.pickedIndex
        // The focus effect is recreated when the reorder state or the handle list instance
        // changes, so it never indexes into a stale handle list.
        val effectChanged = composer.changedInstance(reorder) or composer.changedInstance(focusHandles)
        var focusEffect = composer.rememberedValue()
        if (effectChanged || focusEffect === empty) {
            focusEffect = ReorderFocusEffect(reorder, focusHandles, null)
            composer.updateRememberedValue(focusEffect)
        }
        // The effect restarts whenever the picked index or items change, and moves focus to the
        // row now holding the picked item.
        Effects.launchedEffect(pickedIndex, items, focusEffect as BinaryCallback, composer)
        val root = EmptyUiModifier.INSTANCE
        val listModifier = SizeModifiers.fillMaxWidth(root, 1.0f)
        val arrangement = SpacedArrangement(4.0f, true, SpacingAlignment(12))
        val moveChanged = composer.changedInstance(effects) or ((0x380000 and dirty) == 1048576)
        var moveCallback = composer.rememberedValue()
        if (moveChanged || moveCallback === empty) {
            // The move feedback pairs the sound player with the item callback. It is rebuilt when
            // either the player or that callback changes.
            moveCallback = FeedbackLambda(25, effects, item)
            composer.updateRememberedValue(moveCallback)
        }
        val feedbackCallback = moveCallback as BinaryCallback
        val hapticsChanged = composer.changedInstance(haptics) or composer.changedInstance(view)
        var hapticCallback = composer.rememberedValue()
        // The haptic callback captures the view along with the haptics service, so a new view
        // forces a new callback.
        if (hapticsChanged || hapticCallback === empty) {
            hapticCallback = HapticsLambda(haptics, view, 2)
            composer.updateRememberedValue(hapticCallback)
        }
        ReorderableColumn.list(
            items,
            feedbackCallback,
            listModifier,
            arrangement,
            null,
            hapticCallback as Function0,
            ComposableLambdas.remember(
                -928282114,
                ReorderItemContent(reorder, focusHandles, effects, onMove, haptics, view, onDrop, onCancel, content),
                composer
            ),
            composer,
            (dirty and 0xe) or 0x180c00
        )
        // After a full composition the restart receives the empty modifier rather than the
        // caller's one. A skipped pass passes the caller's modifier on unchanged.
        usedModifier = root
    } else {
        composer.skipToGroupEnd()
        usedModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ReorderableListRestart(items, reorder, onMove, onDrop, onPick, onCancel, item, usedModifier, content, changed)
    }
}

/**
 * This handles key events for one reorder row. It returns true only for keys it consumes, letting
 * other keys pass to parent handlers.
 */
internal class ReorderRowKeyListener(
    private val enabledState: AnimatedState,
    private val onSelect: Function0,
    private val onStep: Function1,
    private val onCancel: Function0
) : Function1 {
    override fun invoke(event: Any?): Any {
        val nativeEvent = (event as KeyEvent).nativeKeyEvent
        val type = KeyEvents.typeOf(nativeEvent)
        var handled = false
        // The Enter, Numpad Enter, D-pad Center and A keys select on release and B cancels on
        // release. The matching key-down events go unconsumed for selection, but B's key down is
        // consumed while the row is enabled.
        val released = type == 1
        val key = UiExtensions.keyFromCode(nativeEvent.keyCode)
        if (!Keys.equalsKey(key, Keys.enter) && !Keys.equalsKey(key, Keys.numpadEnter) &&
            !Keys.equalsKey(key, Keys.dpadCenter) && !Keys.equalsKey(key, Keys.buttonA)
        ) {
            val up = Keys.directionUp
            val isUp = Keys.equalsKey(key, up)
            if (!isUp && !Keys.equalsKey(key, Keys.directionDown)) {
                // B is consumed only while the row is enabled, so a disabled row lets it reach
                // outer handlers.
                if (Keys.equalsKey(key, Keys.buttonB) && enabledState.value as Boolean) {
                    if (released) {
                        onCancel.invoke()
                    }
                    handled = true
                }
            } else if (enabledState.value as Boolean) {
                // Steps are taken on key down so that holding the key repeats them.
                if (KeyEvents.typeOf(nativeEvent) == 2) {
                    // Up gives -1 and Down gives +1, so onStep receives the signed offset from the
                    // current position.
                    val step = if (Keys.equalsKey(UiExtensions.keyFromCode(nativeEvent.keyCode), up)) -1 else 1
                    onStep.invoke(step)
                }
                handled = true
            }
        } else if (released) {
            onSelect.invoke()
            handled = true
        }
        return handled
    }
}

internal class ReorderFocusEffect(
    private val reorder: ReorderState<*>,
    private val focusHandles: List<FocusHandle>,
    completion: Continuation?
) : SuspendLambda(2, completion), BinaryCallback {
    private var scope: Any? = null

    override fun create(value: Any?, completion: Continuation?): Continuation {
        val effect = ReorderFocusEffect(reorder, focusHandles, completion)
        effect.scope = value
        return effect
    }

    override fun invoke(value: Any?, completion: Any?): Any {
        val effect = create(value as CoroutineScope, completion as Continuation) as ReorderFocusEffect
        val unit = Unit
        effect.invokeSuspend(unit)
        return unit
    }

    /**
     * This runs without suspending. If nothing is picked, nothing happens.
     */
    override fun invokeSuspend(result: Any?): Any {
        ResultChecks.throwOnFailure(result)
        val index = reorder.pickedIndex
        if (index != null) {
            // Moves the focus to the picked row; failures are ignored.
            try {
                // An index outside the handle list gives null and is ignored. This can happen
                // briefly after the item count changes.
                val handle = ListExtensions.getOrNull(index, focusHandles) as FocusHandle?
                if (handle != null) {
                    // The row may not be attached yet, so focus requests can throw. Any exception
                    // is swallowed and focus simply stays where it was.
                    FocusHandle.requestFocus(handle)
                }
            } catch (e: Throwable) {
            }
        }
        return Unit
    }
}
