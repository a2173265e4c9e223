package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.presentation.components.ClAlpha
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.ClSurface
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIconImage
import unnamed.a16
import unnamed.aa1
import unnamed.ag2
import unnamed.b16
import kotlin.jvm.functions.Function0
import unnamed.c16
import androidx.compose.ui.Modifier
import unnamed.cd2
import unnamed.ce7
import unnamed.da2
import unnamed.dc8
import unnamed.dm3
import unnamed.e24
import kotlin.jvm.functions.Function1
import unnamed.em1
import unnamed.fi2
import unnamed.fk0
import unnamed.g01
import unnamed.h35
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import unnamed.j04
import unnamed.j88
import unnamed.jy
import unnamed.ko0
import unnamed.lf4
import unnamed.lu5
import unnamed.mc9
import unnamed.mq1
import unnamed.n32
import unnamed.nb1
import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ox0
import unnamed.oy6
import unnamed.p41
import unnamed.p51
import unnamed.p93
import unnamed.pu3
import unnamed.pz4
import kotlin.jvm.functions.Function3
import unnamed.ri8
import unnamed.ru
import unnamed.s41
import unnamed.s51
import unnamed.tz4
import unnamed.u51
import unnamed.ul6
import unnamed.uo5
import unnamed.uu5
import unnamed.v55
import unnamed.vs7
import unnamed.vz4
import unnamed.wh8
import unnamed.wu5
import unnamed.xx5
import unnamed.yz4
import unnamed.z06

fun PauseCardColumn(
    spacing: Float,
    changed: Int,
    composer: Composer,
    modifier: Modifier,
    specs: List<PauseCardSpec>,
) {
    composer.e0(1450144211)
    val dirty = (if (composer.h(specs)) 4 else 2) or changed or (if (composer.c(spacing)) 32 else 16) or
        (if (composer.f(modifier)) 256 else 128)
    // Dirty-bit pairs follow the Compose scheme: each parameter takes two bits above bit 0, and
    // 0x93 masks one bit per pair. When the masked value equals 146, every parameter is unchanged,
    // so the body is skipped and only the restart scope is re-registered.
    if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
        val density = nb1.h
        // The three dp values are converted to pixels through the current density. 32dp and 132dp
        // are passed on to the card layout as the edge and minimum card height.
        val edgePx = (composer.j(density) as n32).p0(32.0f)
        val minCardHeightPx = (composer.j(density) as n32).p0(132.0f)
        val spacingPx = (composer.j(density) as n32).p0(spacing)
        // The layout block is cached in the composer slot. It is rebuilt only when edgePx changes
        // or on first composition, which the empty sentinel marks.
        val edgeChanged = composer.d(edgePx)
        var layoutBlock = composer.N()
        if (edgeChanged || layoutBlock === Composer.Empty) {
            layoutBlock = a16(edgePx, 0)
            composer.m0(layoutBlock)
        }
        e24.c(
            vz4.J(modifier, layoutBlock as Function3),
            null,
            mq1.Q(556008489, k(specs, edgePx, minCardHeightPx, spacingPx), composer),
            composer,
            3072,
            6,
        )
    } else {
        composer.V()
    }
    // The restart scope records every argument, including the raw changed flags, so a
    // recomposition can call this function again with the same inputs.
    val scope = composer.t()
    if (scope != null) {
        scope.d = uo5(specs, spacing, modifier, changed)
    }
}

fun PauseCardRow(
    columns: List<List<PauseCardSpec>>,
    modifier: Modifier,
    columnWeights: List<Float>,
    maxWidth: da2?,
    extras: List<Any?>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.e0(397384161)
    var dirty: Int
    // Bits already set by the caller (changed and 6) mean the caller has decided this argument's
    // state. Only otherwise is the list compared against the slot.
    if ((changed and 6) == 0) {
        dirty = (if (composer.h(columns)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefault = defaults and 2
    var rowModifier: Modifier
    // A defaulted parameter is treated as static (0x30), so its default value never triggers
    // recomposition on its own.
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
        rowModifier = modifier
    } else if ((changed and 0x30) == 0) {
        rowModifier = modifier
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    } else {
        rowModifier = modifier
    }
    var weights: List<Float>
    if ((changed and 0x180) == 0) {
        val weightsBits: Int
        if ((defaults and 4) == 0) {
            weights = columnWeights
            if (composer.h(columnWeights)) {
                weightsBits = 256
            } else {
                weightsBits = 128
            }
        } else {
            weights = columnWeights
            weightsBits = 128
        }
        dirty = dirty or weightsBits
    } else {
        weights = columnWeights
    }
    val maxWidthDefault = defaults and 8
    var widthLimit: da2?
    if (maxWidthDefault != 0) {
        dirty = dirty or 0xc00
        widthLimit = maxWidth
    } else if ((changed and 0xc00) == 0) {
        widthLimit = maxWidth
        dirty = dirty or (if (composer.f(maxWidth)) 2048 else 1024)
    } else {
        widthLimit = maxWidth
    }
    // 0x6000 marks the fifth slot as static; extras is not compared.
    val dirtyAll = dirty or 0x6000
    val extraItems: List<Any?>
    if (composer.S(dirtyAll and 1, (dirtyAll and 0x2493) != 9362)) {
        composer.X()
        val emptyModifier = Modifier
        // When changed bit 0 is set and the composer is not in a default-evaluating pass, the
        // caller's values are kept and defaults are not reapplied.
        if ((changed and 1) != 0 && !composer.A()) {
            composer.V()
            extraItems = extras
        } else {
            if (modifierDefault != 0) {
                rowModifier = emptyModifier
            }
            if ((defaults and 4) != 0) {
                // The default weights give every column an equal share, for example 1.0 each for
                // three columns.
                weights = columns.map { 1.0f }
            }
            if (maxWidthDefault != 0) {
                widthLimit = null
            }
            // Extras default to fi2.c. Explicitly passed extras only survive on the skip paths
            // above.
            extraItems = fi2.c
        }
        composer.r()
        val ringRoomSpacing = ClRingRoom.spacing
        // Without a width limit, the gap is taken for a width of 240. The same limit also sets the
        // minimum vertical padding below.
        val gap = ClRingRoom.spacingFor(if (widthLimit != null) widthLimit.c else 240.0f)
        val pauseLayout = LocalPauseLayout
        val currentLayout = composer.j(pauseLayout)
        val portrait = PauseLayout.Portrait
        // Portrait drops the side padding, so cards span the full width.
        val horizontalPadding = if (currentLayout == portrait) 0.0f else pauseCardHorizontalPadding()
        val fullWidth = vs7.d(emptyModifier, 1.0f)
        val verticalPadding: Float
        if (widthLimit == null) {
            verticalPadding = pauseCardVerticalPadding()
        } else {
            val basePadding = pauseCardVerticalPadding()
            // The vertical padding is at least the ring gap: dc8.n picks between the gap and the
            // base padding.
            verticalPadding = (dc8.n(gap, da2(basePadding)) as da2).c
        }
        val paddedModifier = h35.N(fullWidth, horizontalPadding, verticalPadding)
        if (composer.j(pauseLayout) == portrait) {
            // Portrait stacks the cards of every column in one scrolling column.
            composer.c0(1542533726)
            // The gap separates the stacked cards and is also used between columns in the row
            // branch, so both layouts share the same spacing.
            val arrangement = ru(gap, true, cd2(12))
            val columnModifier =
                rowModifier.f(e24.h0(emptyModifier, e24.a0(composer), false, 14)).f(paddedModifier)
            val measurePolicy = p51.a(arrangement, ag2.m0, composer, 0)
            // The node is built with the usual composer sequence. The node is created on the
            // insert pass and reused otherwise, then the measure policy, locals, key and modifier
            // are set in a fixed order.
            val compositeKey = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = jy.M(composer, columnModifier)
            val factory = aa1.b
            composer.g0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            yz4.v(aa1.f, composer, measurePolicy)
            yz4.v(aa1.e, composer, localMap)
            yz4.v(aa1.g, composer, compositeKey)
            yz4.u(aa1.h, composer)
            yz4.v(aa1.d, composer, materialized)
            composer.c0(268565468)
            // Every column is flattened in order, so the cards appear column by column.
            for (spec in p41.k0(columns)) {
                spec.content.invoke(vs7.e(emptyModifier, 1.0f), composer, 6)
            }
            // This closes the node group and the group opened before the loop, ending the portrait
            // branch.
            ko0.y(composer, false, true, false)
        } else {
            composer.c0(1542781354)
            e24.c(
                rowModifier.f(paddedModifier),
                null,
                mq1.Q(324420135, em1(extraItems, gap, columns, weights), composer),
                composer,
                3072,
                6,
            )
            composer.q(false)
        }
    } else {
        composer.V()
        extraItems = extras
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = lu5(columns, rowModifier, weights, widthLimit, extraItems, changed, defaults, 1)
    }
}

fun PauseCard(
    tag: String,
    title: String,
    modifier: Modifier,
    minHeight: Float,
    highlighted: Boolean,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var cardMinHeight = minHeight
    var isHighlighted = highlighted
    composer.e0(-325954349)
    var dirty: Int
    // The same dirty-bit scheme applies here; content occupies the bits at 0x400000 and 0x800000.
    if ((changed and 6) == 0) {
        dirty = (if (composer.f(tag)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(title)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 256 else 128)
    }
    val minHeightDefault = defaults and 8
    if (minHeightDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.c(cardMinHeight)) 2048 else 1024)
    }
    val highlightedDefault = defaults and 0x10
    if (highlightedDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(isHighlighted)) 16384 else 8192)
    }
    // 0x1b0000 marks the two unused slots as static.
    var dirtyAll = dirty or 0x1b0000
    if ((0xc00000 and changed) == 0) {
        dirtyAll = dirtyAll or (if (composer.h(content)) 8388608 else 4194304)
    }
    if (composer.S(dirtyAll and 1, (0x492493 and dirtyAll) != 4793490)) {
        // Defaults are applied only on an executed pass: minimum height 56 and not highlighted.
        if (minHeightDefault != 0) {
            cardMinHeight = 56.0f
        }
        if (highlightedDefault != 0) {
            isHighlighted = false
        }
        val surfaceModifier = clSurfaceContainer(
            ul6.Y(modifier, tag),
            ClSurface.copyWith(ClTheme.current(composer).surfaces.card, 0L, 0.0f, 65527),
            (composer.j(tz4.b) as pz4).c.e,
            0L,
            0L,
            null,
            composer,
            196608,
            44,
        )
        val measurePolicy = p51.a(xx5.c, ag2.m0, composer, 0)
        val compositeKey = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = jy.M(composer, surfaceModifier)
        val factory = aa1.b
        composer.g0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.p0()
        }
        yz4.v(aa1.f, composer, measurePolicy)
        yz4.v(aa1.e, composer, localMap)
        yz4.v(aa1.g, composer, compositeKey)
        yz4.u(aa1.h, composer)
        yz4.v(aa1.d, composer, materialized)
        e24.c(
            null,
            null,
            mq1.Q(699324063, c16(isHighlighted, title, cardMinHeight, content), composer),
            composer,
            3072,
            7,
        )
        composer.q(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        // The scope captures the resolved defaults, so a restart reuses 56 and false rather than
        // the caller's raw values.
        scope.d = z06(tag, title, modifier, cardMinHeight, isHighlighted, content, changed, defaults)
    }
}

fun PauseRowItem(
    key: String,
    title: String,
    icon: ImageVector,
    onClick: Function0?,
    modifier: Modifier,
    checked: Boolean?,
    enabled: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var rowModifier = modifier
    var toggleState = checked
    var rowEnabled = enabled
    composer.e0(-854464066)
    // key, checked and enabled are not compared. Their bits come only from changed, or are forced
    // static through 0x36000000.
    val dirty = changed or (if (composer.f(title)) 32 else 16) or (if (composer.f(icon)) 256 else 128) or
        (if (composer.h(onClick)) 2048 else 1024)
    val modifierDefault = defaults and 0x10
    val dirtyModifier: Int
    if (modifierDefault != 0) {
        dirtyModifier = dirty or 0x6000
    } else {
        dirtyModifier = dirty or (if (composer.f(rowModifier)) 16384 else 8192)
    }
    val dirtyFixed = 0x1b0000 or dirtyModifier
    val toggleDefault = defaults and 0x80
    val dirtyToggle: Int
    if (toggleDefault != 0) {
        // When toggle is defaulted, 0xdb0000 sets the toggle pair and its neighbours to static at
        // once.
        dirtyToggle = dirtyModifier or 0xdb0000
    } else {
        dirtyToggle = dirtyFixed or (if (composer.f(toggleState)) 8388608 else 4194304)
    }
    val dirtyAll = dirtyToggle or 0x36000000
    if (composer.S(dirtyAll and 1, (dirtyAll and 0x12492493) != 306783378)) {
        val emptyModifier = Modifier
        if (modifierDefault != 0) {
            rowModifier = emptyModifier
        }
        // A defaulted toggle becomes null, which hides the switch further down.
        toggleState = if (toggleDefault != 0) null else toggleState
        // A hidden row emits nothing but keeps its restart scope.
        if (!isPauseRowVisible(onClick, composer)) {
            val scope = composer.t()
            if (scope != null) {
                scope.d = ox0(key, title, icon, onClick, rowModifier, toggleState, changed, defaults)
                return
            }
            return
        }
        val theme = tz4.b
        val colors = (composer.j(theme) as pz4).a
        val notLarge = composer.j(LocalPauseLayout) != PauseLayout.Large
        // A null onClick marks the row as coming soon. The row then renders dimmed, unclickable,
        // and without a toggle.
        val comingSoon = onClick == null
        val clickable = !comingSoon
        val containerColor = colors.G
        // Empty groups keep the group structure identical between recompositions.
        composer.c0(-801188235)
        composer.q(false)
        val contentColor = colors.H
        var iconTint = colors.q
        if (!comingSoon) {
            composer.c0(-801182046)
        } else {
            composer.c0(-801181540)
            // The coming-soon icon tint is the base tint scaled by the disabled alpha.
            iconTint = s41.b(ClAlpha.disabled(composer), iconTint)
        }
        composer.q(false)
        val comingSoonLabel = v55.H(2131887697, composer)
        val verticalAlignment = ag2.k0
        val arrangement = ru(8.0f, true, cd2(12))
        val keyedModifier = pauseRowKeyModifier(
            ul6.Y(vs7.g(vs7.e(rowModifier, 1.0f), 34.0f, 0.0f, 2), "pausePageRow:" + key),
            key,
            composer,
        )
        val titleChanged = dirtyAll and 0x70
        val titledModifier = pauseRowTitleModifier(titleChanged, composer, keyedModifier, title)
        // Semantics are rebuilt when the title bits signal a change (32), or when the coming-soon
        // state or its label changes.
        val semanticsInvalid = (titleChanged == 32) or composer.g(comingSoon) or composer.f(comingSoonLabel)
        var semantics = composer.N()
        val empty = Composer.Empty
        if (semanticsInvalid || semantics === empty) {
            semantics = dm3(title, comingSoon, comingSoonLabel)
            composer.m0(semantics)
        }
        val semanticModifier = ce7.b(titledModifier, false, semantics as Function1)
        val rowOnClick: Function0
        if (onClick == null) {
            composer.c0(933953890)
            var noOp = composer.N()
            // A no-op click is cached once, so the surface gets a stable lambda when onClick is
            // null.
            if (noOp === empty) {
                noOp = g01(23)
                composer.m0(noOp)
            }
            rowOnClick = noOp as Function0
            composer.q(false)
        } else {
            composer.c0(-801156789)
            composer.q(false)
            rowOnClick = onClick
        }
        val surfaceModifier = h35.O(
            pauseSurface(
                semanticModifier, containerColor, contentColor, null, null, rowOnClick, clickable, false,
                null, null, composer, 0, 0, 4044,
            ),
            10.0f,
            0.0f,
            2,
        )
        val measurePolicy = oy6.a(arrangement, verticalAlignment, composer, 48)
        val compositeKey = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = jy.M(composer, surfaceModifier)
        val factory = aa1.b
        composer.g0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.p0()
        }
        yz4.v(aa1.f, composer, measurePolicy)
        yz4.v(aa1.e, composer, localMap)
        yz4.v(aa1.g, composer, compositeKey)
        yz4.u(aa1.h, composer)
        yz4.v(aa1.d, composer, materialized)
        // (dirtyAll shr 6) and 0xe passes the icon's change bits through to the icon call's first
        // slot.
        pu3.a(icon, null, vs7.m(emptyModifier, 20.0f), iconTint, composer, ((dirtyAll shr 6) and 0xe) or 0x1b0, 0)
        composer.c0(460518064)
        val titleStyle: ri8
        if (notLarge) {
            composer.c0(707592389)
            titleStyle = (composer.j(theme) as pz4).b.n
        } else {
            composer.c0(707593732)
            titleStyle = (composer.j(theme) as pz4).b.m
        }
        composer.q(false)
        composer.c0(460637352)
        // This is the weight check from Modifier.weight, inlined with 1.0f. It never fails.
        if (!(1.0f > 0.0)) {
            j04.a("invalid weight; must be greater than zero")
        }
        wh8.b(
            title, lf4(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true), iconTint, null, 0L, null,
            null, null, 0L, null, 0L, 2, false, 2, 0, null, titleStyle, composer, (dirtyAll shr 3) and 0xe,
            24960, 110584,
        )
        composer.q(false)
        // The schedule badge appears only in the Large layout. Smaller layouts rely on the
        // semantics label.
        if (comingSoon && !notLarge) {
            composer.c0(461565213)
            val badgeModifier = ul6.Y(vs7.m(emptyModifier, 16.0f), "pauseComingSoon")
            ClIconImage(ClIcon.Schedule, comingSoonLabel, badgeModifier, iconTint, composer, 390, 0)
        } else {
            composer.c0(461698792)
        }
        composer.q(false)
        composer.c0(461966632)
        composer.q(false)
        // A disabled coming-soon row never shows a switch, even if checked is set.
        if (toggleState != null && !comingSoon) {
            composer.c0(462015178)
            j88.a(
                toggleState, null, vs7.n(emptyModifier, 40.0f, 24.0f), null, clickable, null, composer,
                ((dirtyAll shr 21) and 0xe) or 0x1b0, 104,
            )
            composer.q(false)
        } else {
            composer.c0(462284072)
            composer.q(false)
        }
        composer.q(false)
        // enabled is ignored: the restart scope always receives true after an executed pass.
        rowEnabled = true
        composer.q(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = fk0(key, title, icon, onClick, rowModifier, toggleState, rowEnabled, changed, defaults)
    }
}

fun PauseSection(
    tag: String,
    title: String?,
    modifier: Modifier,
    padding: Float,
    titleHorizontalPadding: Float,
    titleSpacing: Float,
    portraitPadding: da2?,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var headerPadding = titleHorizontalPadding
    var headerSpacing = titleSpacing
    var sectionPortraitPadding = portraitPadding
    composer.e0(1675356571)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.f(tag)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(title)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.c(padding)) 2048 else 1024)
    }
    val headerPaddingDefault = defaults and 0x10
    if (headerPaddingDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.c(headerPadding)) 16384 else 8192)
    }
    val headerSpacingDefault = defaults and 0x20
    if (headerSpacingDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.c(headerSpacing)) 131072 else 65536)
    }
    val portraitPaddingDefault = defaults and 0x40
    if (portraitPaddingDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.f(sectionPortraitPadding)) 1048576 else 524288)
    }
    val dirtyAll = if ((0xc00000 and changed) == 0) dirty or (if (composer.h(content)) 8388608 else 4194304) else dirty
    if (composer.S(dirtyAll and 1, (dirtyAll and 0x492493) != 4793490)) {
        if (headerPaddingDefault != 0) {
            // Defaults are 16 for header padding, 10 for title spacing, and no portrait padding.
            headerPadding = 16.0f
        }
        if (headerSpacingDefault != 0) {
            headerSpacing = 10.0f
        }
        var activePortraitPadding: da2? = null
        if (portraitPaddingDefault != 0) {
            sectionPortraitPadding = null
        }
        val theme = tz4.b
        val shape = (composer.j(theme) as pz4).c.e
        if (sectionPortraitPadding == null) {
            composer.c0(-1266657813)
        } else {
            composer.c0(-1266657812)
            // The fixed side padding only applies in portrait.
            if (composer.j(LocalPauseLayout) == PauseLayout.Portrait) {
                activePortraitPadding = sectionPortraitPadding
            }
        }
        composer.q(false)
        val horizontalPadding: Float
        // A portrait padding replaces headerPadding + padding, for example 16 + 8 = 24 becomes the
        // fixed value.
        if (activePortraitPadding != null) {
            horizontalPadding = activePortraitPadding.c
        } else {
            horizontalPadding = headerPadding + padding
        }
        val arrangement = ru(4.0f, true, cd2(12))
        val sectionModifier = mc9.j(p93.h(ul6.Y(modifier, tag), shape), (composer.j(theme) as pz4).a.F, shape)
        val measurePolicy = p51.a(arrangement, ag2.m0, composer, 6)
        val compositeKey = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = jy.M(composer, sectionModifier)
        val factory = aa1.b
        composer.g0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.p0()
        }
        yz4.v(aa1.f, composer, measurePolicy)
        yz4.v(aa1.e, composer, localMap)
        yz4.v(aa1.g, composer, compositeKey)
        yz4.u(aa1.h, composer)
        yz4.v(aa1.d, composer, materialized)
        if (title != null) {
            composer.c0(-322217919)
            val titleStyle = (composer.j(theme) as pz4).b.x
            val titleColor = (composer.j(theme) as pz4).a.q
            wh8.b(
                title, h35.Q(Modifier, headerPadding, headerSpacing, headerPadding, 0.0f, 8), titleColor, null, 0L,
                null, null, null, 0L, null, 0L, 2, false, 1, 0, null, titleStyle, composer,
                (dirtyAll shr 3) and 0xe, 24960, 110584,
            )
            composer.q(false)
        } else {
            composer.c0(-321915855)
            composer.q(false)
        }
        // Without a title the content takes over the title's top spacing.
        val topExtra = if (title == null) headerSpacing else 0.0f
        val contentPadding = wu5(horizontalPadding, padding + topExtra, horizontalPadding, padding + headerSpacing)
        // Content receives the padding values, and its own change bits are shifted down into the
        // lambda's slot.
        content.invoke(u51.a, contentPadding, composer, 6 or ((dirtyAll shr 15) and 0x380))
        composer.q(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = b16(
            tag, title, modifier, padding, headerPadding, headerSpacing, sectionPortraitPadding, content,
            changed, defaults,
        )
    }
}

fun pauseSectionContentModifier(scope: s51, padding: uu5, composer: Composer, changed: Int): Modifier {
    val weightModifier = pauseSectionWeightModifier(scope, composer)
    val currentLayout = composer.j(LocalPauseLayout)
    val portrait = PauseLayout.Portrait
    var scrollModifier: Modifier = Modifier
    // Non-portrait sections scroll on their own. Portrait already scrolls the whole column in
    // PauseCardRow.
    if (currentLayout == portrait) {
        composer.c0(941763140)
    } else {
        composer.c0(941763905)
        scrollModifier = e24.h0(scrollModifier, e24.a0(composer), false, 14)
    }
    composer.q(false)
    return h35.L(weightModifier.f(scrollModifier), padding)
}

fun pauseSectionWeightModifier(scope: s51, composer: Composer): Modifier {
    val currentLayout = composer.j(LocalPauseLayout)
    val portrait = PauseLayout.Portrait
    val emptyModifier = Modifier
    // In portrait, sections take their natural height, since the parent scrolls. Otherwise they
    // fill the remaining weight.
    if (currentLayout == portrait) {
        return emptyModifier
    }
    return scope.a(emptyModifier, 1.0f, false)
}
