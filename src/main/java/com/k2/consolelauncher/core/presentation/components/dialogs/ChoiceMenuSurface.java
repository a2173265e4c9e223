/*
 * Builds the themed surface of a dropdown choice menu. It takes the menu colors and brush from the
 * theme, limits the width to 112 to 320 and the height to at most the given offset, and attaches a
 * key handler created from the dismiss callback. A ChoiceMenuColumn with the focus, scroll state
 * and item content goes inside. The key handler is remembered and rebuilt only when the dismiss
 * callback changes.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs;

import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainerKt;
import com.k2.consolelauncher.ui.theme.ClSurface;
import com.k2.consolelauncher.ui.theme.ClTheme;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import unnamed.CoreUtils;
import kotlin.jvm.functions.Function0;
import unnamed.IconFactoryDefault;
import unnamed.KeyEventModifiers;
import unnamed.LocalThemeTokens;
import androidx.compose.ui.Modifier;
import unnamed.ModifierTag;
import unnamed.Painter2;
import androidx.compose.foundation.ScrollState;
import unnamed.SizeModifier;
import unnamed.ThemeTokens2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ChoiceMenuSurface implements Function2 {
    public final Modifier $modifier;
    public final float $offset;
    public final Function0 $onDismiss;
    public final MenuFocus $focus;
    public final ScrollState $listState;
    public final ComposableLambda $content;


    public ChoiceMenuSurface(Modifier modifier, float offsetDp, Function0 onDismiss, MenuFocus focus, ScrollState listState, ComposableLambda content){
        this.$modifier = modifier;
        this.$offset = offsetDp;
        this.$onDismiss = onDismiss;
        this.$focus = focus;
        this.$listState = listState;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        int $changed = (Integer) p1;

        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            ClSurface menuColors = ClTheme.tokensFrom($composer).surfaces.menu;
            Painter2 menuBrush = ((ThemeTokens2) $composer.consume(LocalThemeTokens.local)).brushes.menu;

            // The test tag lets UI tests locate the menu; it is applied to the caller's modifier
            // before the size limits.
            Modifier modifier = ModifierTag.testTag($modifier, "cl-choice-menu");


            // The height has a lower bound of 0, so a short list shrinks the menu, while $offset
            // caps it. A longer list scrolls inside the column's verticalScroll.
            Modifier menuModifier = SizeModifier.heightIn(
                    IconFactoryDefault.decorate(
                            SizeModifier.widthIn(modifier, 112f, 320f)),
                    0f, $offset, 1
            );

            Function0 onDismissLocal = $onDismiss;
            boolean sheetColorRecomposeKey = $composer.changed(onDismissLocal);
            Object sheetColorUpdater = $composer.rememberedValue();
            // A new handler is created on first composition or when a different onDismiss arrives,
            // so key events never call a stale callback.
            if (sheetColorRecomposeKey || sheetColorUpdater == Composer.Companion.getEmpty()) {
                sheetColorUpdater = new ClChoiceMenuKt$ClDropdownMenu$surface$1$1$1(onDismissLocal);
                $composer.updateRememberedValue(sheetColorUpdater);
            }

            ClSurfaceContainerKt.ClSurfaceContainer(menuColors, menuBrush,
                    KeyEventModifiers.onKeyEvent(menuModifier, (Function1)sheetColorUpdater),
                    0L, 3.0F, null,
                    CoreUtils.rememberComposableLambda(
                            1399149660,
                            new ChoiceMenuColumn($focus, $listState, $content),
                            $composer), $composer, 1597440, 0x28
            );
        } else {
            // Skipping leaves the surface from the previous composition in place.
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
