/*
 * Composable body for the backdrop top bar. On each run it draws a leading status element, then a
 * stream button. The button's label comes from a string resource, its colour is the theme
 * palette's content colour, and it calls the stored onClick. Only when showTopView is set does it
 * then add the M3 top bar content and the backdrop top view, both for the same TopViewState. Every
 * input is captured once in the constructor and read again on each composition.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus;

import com.k2.consolelauncher.core.model.DockId;
import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.feature.home.presentation.TopViewState;
import com.k2.consolelauncher.feature.home.presentation.m3.M3TopBarKt;
import com.k2.consolelauncher.ui.theme.ClLayout;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import unnamed.CoreUtils;
import kotlin.jvm.functions.Function0;
import unnamed.LayoutScope;
import unnamed.LocalThemeTokens;
import unnamed.StringResources;
import unnamed.ThemeTokens2;
import kotlin.Unit;

public final class BackdropTopBarContent implements Function3 {
    public final DockState dockState;
    public final Function0 onClick;
    public final long buttonSize;
    public final boolean showTopView;
    public final TopViewState topViewState;
    public final ClLayout clLayout;

    public BackdropTopBarContent(DockState dockState, Function0 function0, long j, boolean showTopView, TopViewState topViewState,
            ClLayout clLayout) {
        this.dockState = dockState;
        this.onClick = function0;
        this.buttonSize = j;
        this.showTopView = showTopView;
        this.topViewState = topViewState;
        this.clLayout = clLayout;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutScope layoutScope = (LayoutScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        layoutScope.getClass();
        // The body runs only when the composer reports that it must. Otherwise the whole group is
        // skipped and the UI emitted last time stays in place.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            ComposableSingletons$BackdropMenuKt.statusLeading.invoke(composer, Integer.valueOf(0));
            String label = StringResources.stringResource(2131886660, composer);
            long j = ((ThemeTokens2) composer.consume(LocalThemeTokens.local)).palette.content;
            DockState dockState = this.dockState;
            // Whether the settings dock entry uses a pack glyph is passed to the button as
            // usesPackGlyph, so the dock state decides how the icon is drawn.
            boolean usesPackGlyph = dockState.usesPackGlyph(DockId.SETTINGS);
            // The status slot lambda is cached by the composer under a fixed key, so it is not
            // rebuilt on every recomposition. It reads the same DockState as the glyph check
            // above.
            ComposableLambda status = CoreUtils.rememberCachedState(-131155158,
                    new BackdropTopBarKt$BackdropTopBar$status$1$1$1$1(dockState), composer);
            StreamBarKt.streamButton(label, j, this.onClick, null, this.buttonSize, null, 0L, false, usesPackGlyph, status, composer,
                    805306368, 232);
            // Both branches open a replace group with different keys. This lets the composer tell
            // the shown layout from the hidden one when showTopView flips between compositions.
            if (this.showTopView) {
                composer.startReplaceGroup(1305687589);
                TopViewState topViewState = this.topViewState;
                // The M3 content is emitted before the backdrop top view, so both draw from the
                // one TopViewState and appear in that order.
                M3TopBarKt.M3TopBarContent(topViewState, this.clLayout, composer, 0);
                BackdropTopBarKt.BackdropTopView(topViewState, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1305808675);
                composer.endGroup(false);
            }
        } else {
            // While skipping, nothing inside is rebuilt, including the button and its onClick.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
