/*
 * Draws the settings top bar as one row, with layout that depends on ringEnabled. With the ring
 * on, the row holds a weighted box containing the toolbar overlay and a close button wired to
 * onSearchClose, followed by the clock. With the ring off, it shows an optional back button, a
 * weighted title and a search button, followed by the clock. In ring mode, spacing and padding
 * come from ClRingRoom and ClFocusTokens; otherwise they use fixed values. Each c0 group opened in
 * a branch is closed with q(false) before that branch ends, and the row itself ends with q(true).
 */
package com.k2.consolelauncher.settings.presentation;

import com.k2.consolelauncher.ui.theme.ClFocusTokens;
import com.k2.consolelauncher.ui.theme.ClRingRoom;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

import unnamed.aa1;
import unnamed.ag2;
import unnamed.b23;
import kotlin.jvm.functions.Function0;
import unnamed.ba1;
import androidx.compose.ui.Modifier;
import unnamed.cd2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.gg9;
import unnamed.h35;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.jb1;
import unnamed.jy;
import unnamed.k46;
import unnamed.ki0;
import unnamed.ko0;
import unnamed.lf;
import unnamed.mv;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambda;
import unnamed.oy6;
import unnamed.pd0;
import unnamed.pl1;
import unnamed.py6;
import unnamed.pz4;
import kotlin.jvm.functions.Function3;
import unnamed.ri8;
import unnamed.ru;
import unnamed.sy6;
import unnamed.t08;
import unnamed.tz4;
import unnamed.ul6;
import unnamed.v55;
import unnamed.vl;
import unnamed.vs7;
import unnamed.wh8;
import unnamed.yh0;
import unnamed.yz4;

// Top bar row of the settings shell: either the search close button with the
// toolbar overlay, or the back button, title and search button, followed by the
// clock. Spacing and padding follow the ring room when the ring is enabled.
public final class SettingsTopBarContent implements Function3 {
    public final boolean ringEnabled;
    public final Function0 onSearchClose;
    public final Function0 onBack;
    public final b23 onSearchClick;
    public final b23 onSearchChanged;
    public final Function0 onSearchSubmit;
    public final String clockText;
    public final ComposableLambda toolbarOverlay;

    public SettingsTopBarContent(boolean ringEnabled, Function0 onSearchClose, Function0 onBack, b23 onSearchClick, b23 onSearchChanged,
            Function0 onSearchSubmit, String clockText, ComposableLambda toolbarOverlay) {
        this.ringEnabled = ringEnabled;
        this.onSearchClose = onSearchClose;
        this.onBack = onBack;
        this.onSearchClick = onSearchClick;
        this.onSearchChanged = onSearchChanged;
        this.onSearchSubmit = onSearchSubmit;
        this.clockText = clockText;
        this.toolbarOverlay = toolbarOverlay;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ki0 scope = (ki0) o;
        Composer composer = (Composer) o1;
        int changed = (Integer) o2;
        t08 backCallbackLocal = SettingsShellKt.BackCallbackLocal;
        scope.getClass();
        // If bits 1–2 of changed are empty, a bit for scope is added from composer.f(scope): 4
        // when it returns true, 2 when it returns false.
        if ((changed & 6) == 0) {
            changed |= composer.f(scope) ? 4 : 2;
        }
        // The second gate argument is false only when bits 0, 1 and 4 of changed give 18. For
        // example, changed=18 or 22 goes to composer.V(), while changed=19 renders.
        if (composer.S(changed & 1, (changed & 0x13) != 18)) {
            pd0 verticalAlignment = ag2.k0;
            boolean ringEnabled = this.ringEnabled;
            float spacing;
            // Gap between row children: with the ring, it is ClRingRoom.ringRoomExtent of the
            // scope value scope.c(); without it, it is a fixed 8.0.
            if (ringEnabled) {
                float defaultRoom = ClRingRoom.defaultRoom;
                spacing = ClRingRoom.ringRoomExtent(scope.c());
            } else {
                spacing = 8.0F;
            }
            ru arrangement = new ru(spacing, true, new cd2(12));
            Modifier modifier = Modifier.Companion;
            // The outer modifier uses collapsedRailWidthWide and then a second inset. That inset
            // is ClFocusTokens.scaledSize(scope.c()) with the ring, or 16.0 without it.
            Modifier barModifier = h35.O(vs7.g(vs7.e(ul6.Y(modifier, "settings-top-bar"), 1.0F), SettingsShellKt.collapsedRailWidthWide, 0.0F, 2),
                    ringEnabled ? ClFocusTokens.scaledSize(scope.c()) : 16.0F, 0.0F, 2);
            float verticalPadding;
            // With the ring, vertical padding is the ring room extent of headerHeight; without it,
            // no vertical padding is added.
            if (ringEnabled) {
                float defaultRoom = ClRingRoom.defaultRoom;
                verticalPadding = ClRingRoom.ringRoomExtent(SettingsShellKt.headerHeight);
            } else {
                verticalPadding = 0.0F;
            }
            Modifier paddedModifier = h35.O(barModifier, 0.0F, verticalPadding, 1);
            py6 measurePolicy = oy6.a(arrangement, verticalAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            k46 localMap = composer.l();
            Modifier materialized = jy.M(composer, paddedModifier);
            ba1.d.getClass();
            jb1 nodeFactory = aa1.b;
            // The row node is set up in a fixed order. composer.S chooses k(nodeFactory) or p0().
            // Then the measure policy, local map, key hash and materialized modifier go through
            // the aa1 setters. The nested box in ring mode repeats this same order.
            composer.g0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.p0();
            }
            vl setMeasurePolicy = aa1.f;
            yz4.v(setMeasurePolicy, composer, measurePolicy);
            vl setLocalMap = aa1.e;
            yz4.v(setLocalMap, composer, localMap);
            Integer boxedKeyHash = keyHash;
            vl setKeyHash = aa1.g;
            yz4.v(setKeyHash, composer, boxedKeyHash);
            lf applyKeyHash = aa1.h;
            yz4.u(applyKeyHash, composer);
            vl setModifier = aa1.d;
            yz4.v(setModifier, composer, materialized);
            sy6 rowScope = sy6.a;
            // In ring mode the title, back button and search button are not drawn. The box takes
            // row weight 1.0, so it fills all space left before the clock.
            if (ringEnabled) {
                composer.c0(1004358336);
                Modifier weighted = rowScope.a(modifier, 1.0F, true);
                MeasurePolicy boxPolicy = yh0.d(ag2.X, false);
                int boxKeyHash = Long.hashCode(composer.T);
                k46 boxLocalMap = composer.l();
                Modifier boxModifier = jy.M(composer, weighted);
                composer.g0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.p0();
                }
                yz4.v(setMeasurePolicy, composer, boxPolicy);
                yz4.v(setLocalMap, composer, boxLocalMap);
                ko0.t(boxKeyHash, composer, setKeyHash, composer, applyKeyHash);
                yz4.v(setModifier, composer, boxModifier);
                // The toolbar overlay is emitted first inside the box, and the close row follows
                // it; the close row always calls onSearchClose.
                pl1.u(0, toolbarOverlay, composer, true);
                ImageVector closeIcon = ClIcons.toImageVector(ClIcon.Close);
                String closeLabel = v55.H(2131888727, composer);
                float iconSize = SettingsShellKt.backIconSize;
                SettingsSearchKt.SearchResultRow(closeIcon, closeLabel, onSearchClose, null, iconSize, composer, 24576, 8);
                composer.q(false);
            } else {
                composer.c0(1004759662);
                Function0 onBack = this.onBack;
                // A null onBack drops the back button. An empty c0/q pair still runs so that both
                // outcomes open and close a group.
                if (onBack != null) {
                    composer.c0(1004897736);
                    ImageVector backIcon = ClIcons.toImageVector(ClIcon.Back);
                    String backLabel = v55.H(2131888527, composer);
                    float iconSize = SettingsShellKt.backIconSize;
                    SettingsSearchKt.SearchResultRow(backIcon, backLabel, onBack, ul6.Y(modifier, "settings-top-back"), iconSize, composer, 27648, 0);
                    composer.q(false);
                } else {
                    composer.c0(1005242332);
                    composer.q(false);
                }
                String title = v55.H(2131888809, composer);
                t08 themeLocal = tz4.b;
                ri8 titleStyle = ((pz4) composer.j(themeLocal)).b.h;
                long titleColor = ((pz4) composer.j(themeLocal)).a.q;
                // The title gets row weight 1.0, so it takes the space between the back button and
                // the search button. Its text style and color come from the theme local tz4.b.
                wh8.b(title, rowScope.a(modifier, 1.0F, true), titleColor, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                        titleStyle, composer, 0, 24960, 110584);
                ImageVector searchIcon = ClIcons.toImageVector(ClIcon.Search);
                String searchLabel = v55.H(2131888725, composer);
                float iconSize = SettingsShellKt.backIconSize;
                // The search row gets two different callbacks. onSearchSubmit is its row callback
                // argument, while onSearchClick and any key handler are attached through its
                // modifier.
                Modifier searchModifier = gg9.u(ul6.Y(modifier, "settings-search-button"), onSearchClick);
                b23 onSearchChanged = this.onSearchChanged;
                Modifier keyModifier;
                // Without onSearchChanged, the key modifier stays as plain Modifier.Companion, and
                // no handler is built or remembered.
                if (onSearchChanged == null) {
                    composer.c0(-2045752594);
                    composer.q(false);
                    keyModifier = modifier;
                } else {
                    composer.c0(-2045751475);
                    boolean handlerChanged = composer.f(onSearchChanged);
                    Object handler = composer.N();
                    // The handler is rebuilt when composer.f reports a changed onSearchChanged or
                    // when nothing is stored yet, so a new callback instance replaces the old
                    // handler.
                    if (handlerChanged || handler == Composer.Companion.getEmpty()) {
                        handler = new SettingsShellKt$SettingsTopBar$1$1$2$1(rowScope, onSearchChanged);
                        composer.m0(handler);
                    }
                    keyModifier = mv.f0(modifier, (Function1) handler);
                    composer.q(false);
                }
                Modifier combinedModifier = searchModifier.f(keyModifier);
                SettingsSearchKt.SearchResultRow(searchIcon, searchLabel, onSearchSubmit, combinedModifier, iconSize, composer, 24576, 0);
                composer.q(false);
            }
            // The clock is drawn in both modes as the row's last child, using its own theme style
            // and color.
            t08 themeLocal = tz4.b;
            ri8 clockStyle = ((pz4) composer.j(themeLocal)).b.m;
            long clockColor = ((pz4) composer.j(themeLocal)).a.s;
            Modifier clockModifier = ul6.Y(modifier, "settings-clock");
            wh8.b(clockText, clockModifier, clockColor, null, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, clockStyle, composer,
                    48, 24576, 114680);
            composer.q(true);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
