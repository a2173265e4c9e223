/*
 * Composable row or column content showing an icon beside text, with three layouts chosen by kind.
 * Kind 0 draws a theme-tinted 20-unit icon and then text that takes the remaining row weight in
 * body style. Kind 1 optionally draws an icon and a spacer, then label-style text with a
 * TextAlignment and extra numeric settings. Kind 2 always draws an icon and then text with start
 * padding and no explicit style. Each branch composes only when its changed-bit check allows, and
 * otherwise reuses prior output via skipToGroupEnd.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetKt;

public final class FindSheetContent2 implements ComposeLambda32 {
    /**
     * Layout selector for invoke; any value other than 0 or 1 takes the padded icon-and-text
     * layout.
     */
    public final int kind;
    /**
     * Drawn as the icon in every layout. It is null-checked only in kind 1, where a null value
     * drops both the icon and its spacer.
     */
    public final FontSpec icon;
    public final String text;

    public FindSheetContent2(FontSpec icon, String text, int kind) {
        this.kind = kind;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        ModifierCompanion modifierCompanion = ModifierCompanion.Default;
        Object unit = UnitValue.VALUE;
        FontSpec fontSpec = this.icon;
        switch (kind) {
            case 0:
                LayoutScope rowScope = (LayoutScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                float sheetPadding = FindSheetKt.sheetPadding;
                // Dereferencing the scope makes a null scope fail here with a
                // NullPointerException.
                rowScope.getClass();
                // When bits 6 carry no information, the composer is asked whether the scope
                // changed: 4 means it changed, 2 means it did not. Example: changed 0 with an
                // unchanged scope becomes 2.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(rowScope) ? 4 : 2;
                }
                // With the mask 19, the body is skipped only when the relevant bits equal 18. A
                // value of 2 from the previous step gives true, so the body composes.
                if (composer.shouldSkip(changed & 1, (changed & 19) != 18)) {
                    CompositionLocal themeLocal = LocalThemeTokens.Current;
                    // Theme tokens come from the current composition local; the content color
                    // tints the icon.
                    long tint = ((ThemeTokens2) composer.consume(themeLocal)).colors.contentColor;
                    ActionChain iconModifier = SizeModifier.squareSize(modifierCompanion, 20.0f);
                    IconComposables.Icon(fontSpec, null, iconModifier, tint, composer, 432, 0);
                    // Weight 1.0 with fill true lets the text take the row space left after the
                    // icon.
                    TextComposables.Text(this.text, rowScope.weight(modifierCompanion, 1.0f, true), 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeTokens2) composer.consume(themeLocal)).typography.bodyStyle, composer, 0, 0, 131068);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                LayoutScope labelScope = (LayoutScope) scopeArg;
                Composer labelComposer = (Composer) composerArg;
                int labelChanged = ((Number) changedArg).intValue();
                labelScope.getClass();
                if (labelComposer.shouldSkip(labelChanged & 1, (labelChanged & 17) != 16)) {
                    // The icon path and the no-icon path each use their own replaceable group key,
                    // so toggling the icon keeps remembered state aligned.
                    if (fontSpec != null) {
                        labelComposer.startReplaceableGroup(-21482251);
                        float iconSize = DimensionTokens.listSpacing;
                        ActionChain iconModifier = SizeModifier.squareSize(modifierCompanion, iconSize);
                        IconComposables.Icon(fontSpec, null, iconModifier, 0L, labelComposer, 48, 8);
                        // A spacer of contentSpacing height separates the icon from the text below
                        // it.
                        SpacerComposables.Spacer(labelComposer, SizeModifier.heightSize(modifierCompanion, DimensionTokens.contentSpacing));
                        labelComposer.endGroup(false);
                    } else {
                        labelComposer.startReplaceableGroup(-21314076);
                        labelComposer.endGroup(false);
                    }
                    TextStyleSpec labelStyle = ((ThemeTokens2) labelComposer.consume(LocalThemeTokens.Current)).typography.labelStyle;
                    TextAlignment alignment = new TextAlignment(3);
                    TextComposables.Text(this.text, null, 0L, null, 0L, null, null, null, 0L, alignment, 0L, 2, false, 2, 0, null, labelStyle, labelComposer, 0, 24960, 109566);
                } else {
                    labelComposer.skipToGroupEnd();
                }
                return unit;
            default:
                LayoutScope iconScope = (LayoutScope) scopeArg;
                Composer iconComposer = (Composer) composerArg;
                int iconChanged = ((Number) changedArg).intValue();
                iconScope.getClass();
                // Inverted check: a false result skips, and the else branch composes.
                if (!iconComposer.shouldSkip(iconChanged & 1, (iconChanged & 17) != 16)) {
                    iconComposer.skipToGroupEnd();
                } else {
                    // START_PADDING becomes the text's start inset, and END_PADDING is used as the
                    // icon's square size.
                    float startPadding = LayoutDefaults.START_PADDING;
                    float iconSize = LayoutDefaults.END_PADDING;
                    ActionChain iconModifier = SizeModifier.squareSize(modifierCompanion, iconSize);
                    IconComposables.Icon(fontSpec, null, iconModifier, 0L, iconComposer, 48, 8);
                    TextComposables.Text(this.text, LazyFactory.padding(modifierCompanion, startPadding, 0.0f, 0.0f, 0.0f, 14), 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, iconComposer, 0, 0, 262140);
                }
                return unit;
        }
    }
}
