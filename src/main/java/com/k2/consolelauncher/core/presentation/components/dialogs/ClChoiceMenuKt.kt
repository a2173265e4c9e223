@file:JvmName("ClChoiceMenuKt")

package com.k2.consolelauncher.core.presentation.components.dialogs

import com.k2.consolelauncher.core.domain.SoundEffects
import com.k2.consolelauncher.core.domain.StableInsetsKt
import com.k2.consolelauncher.core.presentation.LocalFeedbackKt
import com.k2.consolelauncher.core.presentation.components.Choice
import com.k2.consolelauncher.core.presentation.components.ClKeysKt
import com.k2.consolelauncher.ui.theme.ClFocusKt
import com.k2.consolelauncher.ui.theme.ClMotion
import com.k2.consolelauncher.ui.theme.ClMotionKt
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIconSetKt

import kotlin.coroutines.coroutineContext

import unnamed.aa1
import unnamed.ag2
import unnamed.b23
import unnamed.b45
import kotlin.jvm.functions.Function0
import androidx.compose.ui.Modifier
import unnamed.cd2
import kotlin.Unit
import unnamed.da2
import unnamed.dw9
import unnamed.e24
import kotlin.jvm.functions.Function1
import unnamed.f87
import unnamed.fa2
import androidx.compose.runtime.MutableState
import unnamed.fk9
import unnamed.gg9
import unnamed.gk7
import unnamed.gz9
import unnamed.h35
import androidx.compose.runtime.Composer
import unnamed.j45
import unnamed.jd5
import unnamed.jr4
import unnamed.jy
import unnamed.k1
import unnamed.kb6
import unnamed.ko0
import unnamed.kw6
import unnamed.lf4
import unnamed.lz0
import unnamed.mc9
import unnamed.mq1
import unnamed.mz0
import unnamed.n32
import unnamed.nb1
import unnamed.nu8
import unnamed.nz0
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.internal.ComposableLambda
import unnamed.oy6
import unnamed.oz0
import unnamed.p51
import kotlin.jvm.functions.Function2
import unnamed.pd0
import unnamed.pl1
import unnamed.py6
import unnamed.pz0
import unnamed.pz4
import kotlin.jvm.functions.Function3
import unnamed.qc0
import kotlinx.coroutines.CoroutineScope
import unnamed.r51
import unnamed.rl0
import unnamed.ru
import unnamed.s41
import unnamed.si0
import unnamed.t08
import unnamed.tj
import unnamed.tz4
import unnamed.vi0
import unnamed.vs7
import unnamed.vz4
import unnamed.wh8
import unnamed.wz4
import unnamed.x24
import unnamed.xx5
import unnamed.y5
import unnamed.yh0
import unnamed.yz4
import unnamed.z10

/** Row anchor the dropdown menu is positioned against. */
@JvmField
val LocalMenuRowAnchor = t08(z10(20))

/** Horizontal offset of the menu row the dropdown belongs to. */
@JvmField
val LocalMenuOffset = t08(z10(21))

@JvmField
val MenuItemMinHeight = 44.0f

fun ClChoiceMenu(
    expanded: Boolean,
    onDismiss: Function0,
    choices: List<Choice<*>>,
    selectedValue: Any?,
    optionLabel: Function1,
    modifier: Modifier,
    tc: Composer,
    changed: Int,
) {
    tc.e0(-1052470131)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = (if (tc.g(expanded)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (tc.h(onDismiss)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (tc.h(choices)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        val valueChanged = if ((changed and 0x1000) == 0) tc.f(selectedValue) else tc.h(selectedValue)
        dirty = dirty or (if (valueChanged) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (tc.h(optionLabel)) 16384 else 8192)
    }
    // The modifier parameter is marked as unchanged, so the modifier is not compared and
    // ClDropdownMenu always receives the default modifier.
    dirty = dirty or 0x30000
    val usedModifier: Modifier
    if (tc.S(dirty and 1, (dirty and 0x12493) != 74898)) {
        // If selectedValue matches no choice, index 0 is used as the initial item. An empty list
        // still yields 0.
        val selectedIndex = choices.indexOfFirst { it.value == selectedValue }
        val initialIndex = if (selectedIndex >= 0) selectedIndex else 0
        val content = mq1.Q(-839809261, lz0(choices, selectedValue, initialIndex, optionLabel, onDismiss), tc)
        val defaultModifier = Modifier
        ClDropdownMenu(
            expanded,
            onDismiss,
            defaultModifier,
            0L,
            content,
            tc,
            (dirty and 0xe) or 0x6000 or (dirty and 0x70) or ((dirty shr 9) and 0x380),
            8,
        )
        usedModifier = defaultModifier
    } else {
        tc.V()
        usedModifier = modifier
    }
    val scope = tc.t()
    if (scope != null) {
        scope.d = qc0(expanded, onDismiss, choices, selectedValue, optionLabel, usedModifier, changed, 3)
    }
}

fun ClChoiceMenuItem(
    label: String,
    selected: Boolean,
    onClick: Function0,
    modifier: Modifier,
    secondaryText: String?,
    leadingIcon: Function2?,
    initiallyFocused: Boolean,
    enabled: Boolean,
    tc: Composer,
    changed: Int,
    default: Int,
) {
    tc.e0(1122003950)
    var dirty = changed or (if (tc.f(label)) 4 else 2)
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (tc.g(selected)) 32 else 16)
    }
    dirty = dirty or (if (tc.h(onClick)) 256 else 128)
    val secondaryDefault = default and 0x10
    var secondary = secondaryText
    dirty = if (secondaryDefault != 0) {
        dirty or 0x6c00
    } else {
        dirty or 0xc00 or (if (tc.f(secondaryText)) 16384 else 8192)
    }
    val leadingDefault = default and 0x20
    dirty = if (leadingDefault != 0) {
        dirty or 0x30000
    } else {
        dirty or (if (tc.h(leadingIcon)) 131072 else 65536)
    }
    dirty = dirty or (if (tc.g(initiallyFocused)) 1048576 else 524288)
    val enabledDefault = default and 0x80
    dirty = if (enabledDefault != 0) {
        dirty or 0xc00000
    } else {
        dirty or (if (tc.g(enabled)) 8388608 else 4194304)
    }
    var isEnabled = enabled
    val usedModifier: Modifier
    val icon: Function2?
    if (tc.S(dirty and 1, (dirty and 0x492493) != 4793490)) {
        if (secondaryDefault != 0) {
            secondary = null
        }
        icon = if (leadingDefault != 0) null else leadingIcon
        if (enabledDefault != 0) {
            isEnabled = true
        }
        val effects = tc.j(LocalFeedbackKt.LocalSoundEffects) as SoundEffects
        // Focus state, requester and bring-into-view handle are remembered once per item. The
        // focused flag starts false and is updated by the focus-change handler below.
        var focusedHolder = tc.N()
        val empty = Composer.Empty
        if (focusedHolder === empty) {
            focusedHolder = b45.A(false)
            tc.m0(focusedHolder)
        }
        val focusedState = focusedHolder as MutableState
        val requesterHolder = tc.N()
        val focusRequester = (if (requesterHolder === empty) ko0.d(tc) else requesterHolder) as b23
        var bringHolder = tc.N()
        if (bringHolder === empty) {
            bringHolder = vi0()
            tc.m0(bringHolder)
        }
        val bringIntoView = bringHolder as si0
        val shape: gk7 = ClTheme.current(tc).shapes.menuItem
        val background: Long
        if (selected) {
            tc.c0(209023104)
            background = (tc.j(tz4.b) as pz4).a.h
            tc.q(false)
        } else {
            tc.c0(209024057)
            tc.q(false)
            background = s41.h
        }
        val contentColor: Long
        if (selected) {
            tc.c0(209026306)
            contentColor = (tc.j(tz4.b) as pz4).a.i
        } else {
            tc.c0(209027959)
            contentColor = (tc.j(tz4.b) as pz4).a.q
        }
        tc.q(false)
        val secondaryColor: Long
        if (selected) {
            tc.c0(209030242)
            secondaryColor = (tc.j(tz4.b) as pz4).a.i
        } else {
            tc.c0(209031902)
            secondaryColor = (tc.j(tz4.b) as pz4).a.s
        }
        tc.q(false)
        // The click handler is recreated when onClick, enabled or the sound effects change. Any
        // change to these leaves a stale enabled state or callback in place otherwise.
        val clickChanged = ((dirty and 0x380) == 256) or (((dirty and 0x1c00000) == 8388608) or tc.h(effects))
        var clickHolder = tc.N()
        if (clickChanged || clickHolder === empty) {
            clickHolder = mz0(isEnabled, effects, onClick, 0)
            tc.m0(clickHolder)
        }
        val click = clickHolder as Function0
        val verticalAlignment: pd0 = ag2.k0
        val arrangement = ru(12.0f, true, cd2(12))
        // Disabled items are drawn at 38% opacity. The item stays in the list.
        val alpha = if (isEnabled) 1.0f else 0.38f
        val base = Modifier
        val filled = vs7.e(dw9.f(base, alpha), 1.0f)
        val sized = vs7.g(filled, 48.0f, 0.0f, 2)
            .f(if (initiallyFocused) fk9.h(gg9.u(base, focusRequester), bringIntoView) else base)
        var focusChangeHolder = tc.N()
        if (focusChangeHolder === empty) {
            focusChangeHolder = k1(focusedState, 20)
            tc.m0(focusChangeHolder)
        }
        val rowModifier = h35.N(
            gz9.F(
                ClKeysKt.onConfirmKey(
                    mc9.j(
                        ClFocusKt.clFocusIndicator(
                            nu8.F(sized, focusChangeHolder as Function1),
                            shape,
                            focusedState.getValue() as Boolean,
                            0L,
                            0L,
                            0L,
                            0.0f,
                            false,
                            true,
                            null,
                            tc,
                            805306368,
                            0,
                            1788,
                        ),
                        background,
                        shape,
                    ),
                    click,
                ),
                selected,
                kw6(3),
                click,
            ),
            12.0f,
            8.0f,
        )
        val rowPolicy: py6 = oy6.a(arrangement, verticalAlignment, tc, 54)
        val rowKey = tc.T.hashCode()
        val rowLocals = tc.l()
        val rowMaterialized = jy.M(tc, rowModifier)
        val constructor = aa1.b
        tc.g0()
        if (tc.S) {
            tc.k(constructor)
        } else {
            tc.p0()
        }
        val setMeasurePolicy = aa1.f
        yz4.v(setMeasurePolicy, tc, rowPolicy)
        val setLocals = aa1.e
        yz4.v(setLocals, tc, rowLocals)
        val setCompositeKey = aa1.g
        yz4.v(setCompositeKey, tc, rowKey)
        val setKeyHash = aa1.h
        yz4.u(setKeyHash, tc)
        val setModifier = aa1.d
        yz4.v(setModifier, tc, rowMaterialized)

        // Fixed-size slot for the check mark so labels stay aligned.
        val checkSlotModifier = vs7.m(base, 20.0f)
        val boxPolicy: MeasurePolicy = yh0.d(ag2.e0, false)
        val boxKey = tc.T.hashCode()
        val boxLocals = tc.l()
        val boxMaterialized = jy.M(tc, checkSlotModifier)
        tc.g0()
        if (tc.S) {
            tc.k(constructor)
        } else {
            tc.p0()
        }
        yz4.v(setMeasurePolicy, tc, boxPolicy)
        yz4.v(setLocals, tc, boxLocals)
        ko0.t(boxKey, tc, setCompositeKey, tc, setKeyHash)
        yz4.v(setModifier, tc, boxMaterialized)
        if (selected) {
            tc.c0(-351441563)
            val checkModifier = vs7.m(base, 20.0f)
            ClIconSetKt.ClIconImage(ClIcon.Check, null, checkModifier, contentColor, tc, 438, 0)
        } else {
            tc.c0(-351344502)
        }
        tc.q(false)
        tc.q(true)
        if (icon == null) {
            tc.c0(2030345223)
            tc.q(false)
        } else {
            tc.c0(-1181430982)
            pl1.v((dirty shr 15) and 0xe, icon, tc, false)
        }
        val textColumnModifier = lf4(1.0f, false)
        val columnPolicy: r51 = p51.a(xx5.c, ag2.m0, tc, 0)
        val columnKey = tc.T.hashCode()
        val columnLocals = tc.l()
        val columnMaterialized = jy.M(tc, textColumnModifier)
        tc.g0()
        if (tc.S) {
            tc.k(constructor)
        } else {
            tc.p0()
        }
        yz4.v(setMeasurePolicy, tc, columnPolicy)
        yz4.v(setLocals, tc, columnLocals)
        ko0.t(columnKey, tc, setCompositeKey, tc, setKeyHash)
        yz4.v(setModifier, tc, columnMaterialized)
        val typography = tz4.b
        wh8.b(
            label, null, contentColor, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
            (tc.j(typography) as pz4).b.m, tc, dirty and 0xe, 0, 131066,
        )
        if (secondary == null) {
            tc.c0(-1919878775)
        } else {
            tc.c0(-1919878774)
            wh8.b(
                secondary, null, secondaryColor, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                (tc.j(typography) as pz4).b.l, tc, 0, 0, 131066,
            )
        }
        tc.q(false)
        tc.q(true)
        tc.q(true)
        // Focus is requested on launch and the row is scrolled into view, so a preselected item
        // deep in a long list is visible when the menu opens.
        if (initiallyFocused) {
            tc.c0(-2108557107)
            ClKeysKt.FocusOnLaunch(focusRequester, tc, 6)
            val bringChanged = tc.h(bringIntoView)
            var scrollEffect = tc.N()
            if (bringChanged || scrollEffect === empty) {
                val scrollIntoView: suspend CoroutineScope.() -> Unit = {
                    si0.a(bringIntoView)
                }
                scrollEffect = scrollIntoView
                tc.m0(scrollEffect)
            }
            rl0.f(scrollEffect as Function2, tc, Unit)
            tc.q(false)
        } else {
            tc.c0(-2108458124)
            tc.q(false)
        }
        usedModifier = base
    } else {
        tc.V()
        icon = leadingIcon
        usedModifier = modifier
    }
    val scope = tc.t()
    if (scope != null) {
        scope.d = nz0(label, selected, onClick, usedModifier, secondary, icon, initiallyFocused, isEnabled, changed, default)
    }
}

fun ClDropdownMenu(
    expanded: Boolean,
    onDismissRequest: Function0,
    modifier: Modifier,
    offset: Long,
    content: ComposableLambda,
    tc: Composer,
    changed: Int,
    default: Int,
) {
    var offsetValue = offset
    tc.e0(-577846367)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = (if (tc.g(expanded)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (tc.h(onDismissRequest)) 32 else 16)
    }
    val modifierDefault = default and 4
    var usedModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (tc.f(modifier)) 256 else 128)
    }
    dirty = dirty or 0xc00
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (tc.h(content)) 16384 else 8192)
    }
    if (tc.S(dirty and 1, (dirty and 0x2493) != 9362)) {
        val defaultModifier = Modifier
        if (modifierDefault != 0) {
            usedModifier = defaultModifier
        }
        // The offset parameter is overwritten with zero here, so a caller's offset does not affect
        // positioning. It is also what gets stored for recomposition.
        offsetValue = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
        var visibilityHolder = tc.N()
        val empty = Composer.Empty
        if (visibilityHolder === empty) {
            visibilityHolder = jd5(false)
            tc.m0(visibilityHolder)
        }
        val visibleState = visibilityHolder as jd5
        // The target visibility follows expanded every pass. Current and target state are checked
        // below, so closing still renders until the exit transition ends.
        visibleState.T(expanded)
        val density = tc.j(nb1.h) as n32
        val anchor = tc.j(LocalMenuRowAnchor) as ClMenuRowAnchor?
        val rowOffset = (tc.j(LocalMenuOffset) as da2).c
        // The position provider is rebuilt when density, offset, anchor or row offset change.
        // Otherwise the remembered instance is reused.
        val providerChanged = tc.f(density) or ((dirty and 0x1c00) == 2048) or tc.f(anchor) or tc.c(rowOffset)
        var providerHolder = tc.N()
        if (providerChanged || providerHolder === empty) {
            providerHolder = ClMenuPositionProvider(
                density.p0(8.0f),
                (density.p0(fa2.a(offsetValue)).toLong() shl 32) or
                    (density.p0(fa2.b(offsetValue)).toLong() and 0xffffffffL),
                anchor,
                density.p0(rowOffset),
            )
            tc.m0(providerHolder)
        }
        val positionProvider = providerHolder as ClMenuPositionProvider
        // Nothing to show once the menu is closed and its exit transition has finished.
        if (!(visibleState.Y.getValue() as Boolean) && !(visibleState.Z.getValue() as Boolean)) {
            val scope = tc.t()
            if (scope != null) {
                scope.d = oz0(expanded, onDismissRequest, usedModifier, offsetValue, content, changed, default, 0)
            }
            return
        }
        StableInsetsKt.rememberStableInsets(0, tc)
        val motion: ClMotion = ClMotionKt.currentMotion(tc)
        val widthCap = da2(ClMenuDefaults.MaxWidth)
        // Menu width is the smaller of the fixed cap and the available width minus the row's
        // horizontal offset, so a menu opened from an indented row does not overflow.
        val maxWidth = (ko0.i(ClDialogsKt.availableWidth(tc) - rowOffset, widthCap) as da2).c
        val scrollState: f87 = e24.a0(tc)
        var focusHolder = tc.N()
        if (focusHolder === empty) {
            focusHolder = MenuFocus()
            tc.m0(focusHolder)
        }
        val focus = focusHolder as MenuFocus
        var focusEffect = tc.N()
        if (focusEffect === empty) {
            // Waits two frames, then retries requesting focus once per frame until it sticks.
            val requestMenuFocus: suspend CoroutineScope.() -> Unit = {
                wz4.o(coroutineContext).L(jr4(6))
                wz4.o(coroutineContext).L(jr4(6))
                var attempt = 0
                while (attempt < 30 && !(focus.hasFocus.getValue() as Boolean)) {
                    // A failing focus request is treated like an unsuccessful one and retried on
                    // the next frame instead of crashing the effect.
                    val focused = runCatching { b23.a(focus.requester) }.getOrDefault(false)
                    if (focused) {
                        break
                    }
                    wz4.o(coroutineContext).L(jr4(6))
                    attempt++
                }
            }
            focusEffect = requestMenuFocus
            tc.m0(focusEffect)
        }
        rl0.f(focusEffect as Function2, tc, focus)
        val surface = mq1.Q(
            1284135372,
            ClDropdownMenuSurface(usedModifier, maxWidth, onDismissRequest, focus, scrollState, content),
            tc,
        )
        // With inline popups enabled, the surface is laid out in the current tree instead of a
        // separate popup window, so the position provider is not used on that path.
        if (tc.j(ClDialogsKt.LocalInlinePopups) as Boolean) {
            tc.c0(-389420815)
            var layoutBlock = tc.N()
            if (layoutBlock === empty) {
                layoutBlock = y5(10)
                tc.m0(layoutBlock)
            }
            val inlineModifier = vz4.J(defaultModifier, layoutBlock as Function3)
            val boxPolicy: MeasurePolicy = yh0.d(ag2.X, false)
            val compositeKey = tc.T.hashCode()
            val locals = tc.l()
            val materialized = jy.M(tc, inlineModifier)
            val constructor = aa1.b
            tc.g0()
            if (tc.S) {
                tc.k(constructor)
            } else {
                tc.p0()
            }
            yz4.v(aa1.f, tc, boxPolicy)
            yz4.v(aa1.e, tc, locals)
            yz4.v(aa1.g, tc, compositeKey)
            yz4.u(aa1.h, tc)
            yz4.v(aa1.d, tc, materialized)
            surface.invoke(tc, 6)
            tc.q(true)
            tc.q(false)
        } else {
            tc.c0(-388921064)
            tj.a(
                positionProvider,
                onDismissRequest,
                kb6(true, 30),
                mq1.Q(-1628537848, pz0(visibleState, motion, surface, 0), tc),
                tc,
                (dirty and 0x70) or 0xd80,
                0,
            )
            tc.q(false)
        }
    } else {
        tc.V()
    }
    val scope = tc.t() ?: return
    scope.d = oz0(expanded, onDismissRequest, usedModifier, offsetValue, content, changed, default, 1)
}

/**
 * Places the popup below the anchor and keeps it on screen. Sizes and offsets are packed longs
 * with x or width in the high 32 bits and y or height in the low 32 bits. Example: window 1000
 * wide, popup 300, margin 16 gives maxX = 684.
 */
fun calculatePopupPosition(
    anchor: x24,
    windowSize: Long,
    popupSize: Long,
    margin: Int,
    offset: Long,
    alignEnd: Boolean,
    bottomInset: Int,
): Long {
    val anchorRight = anchor.c
    val windowWidth = (windowSize shr 32).toInt()
    val popupWidth = (popupSize shr 32).toInt()
    // If the popup is wider than the window less two margins, maxX would fall below margin, so it
    // is raised to margin. The final clamp then always has min <= max.
    var maxX = windowWidth - popupWidth - margin
    if (maxX < margin) {
        maxX = margin
    }
    val popupHeight = (popupSize and 0xffffffffL).toInt()
    // The bottom inset is taken from the usable height before the popup height and margin, so the
    // menu never sits under a bottom bar.
    var maxY = (windowSize and 0xffffffffL).toInt() - bottomInset - popupHeight - margin
    if (maxY < margin) {
        maxY = margin
    }
    val popupX: Int
    if (alignEnd) {
        popupX = anchorRight - popupWidth - (offset shr 32).toInt()
    } else {
        val anchorLeft = anchor.a
        val offsetX = (offset shr 32).toInt()
        val startX = anchorLeft + offsetX
        // Start alignment is kept only while the right edge stays within the margin. Otherwise the
        // popup is right-aligned to the anchor, mirroring the offset.
        popupX = if (startX + popupWidth <= windowWidth - margin) startX else anchorRight - popupWidth - offsetX
    }
    val anchorBottom = anchor.d
    val offsetY = (offset and 0xffffffffL).toInt()
    var popupY = anchorBottom + offsetY
    val anchorTop = anchor.b
    val aboveY = anchorTop - popupHeight - offsetY
    // Flip above the anchor when the popup does not fit below it.
    if (popupY > maxY) {
        // If there is no room above either, the popup falls back to the anchor top, and the clamp
        // below pulls it into range.
        popupY = if (aboveY >= margin) aboveY else anchorTop
    }
    // Both axes are clamped into [margin, max] last, so any choice made above still lands inside
    // the window.
    return (j45.B(popupX, margin, maxX).toLong() shl 32) or (j45.B(popupY, margin, maxY).toLong() and 0xffffffffL)
}
