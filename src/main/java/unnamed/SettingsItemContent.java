/*
 * Compose body that emits a row holding an optional icon inside a colored container, followed by a
 * column with the title, an optional subtitle and optional trailing content. Colors and text
 * styles come from the theme tokens. highlighted or selected switches the icon to its active tint
 * and container, selected alone switches the title color, and compact picks smaller icon padding
 * and the compact title style. Every startReplaceGroup is paired with end(false) and each of the
 * two startReusableNode calls with end(true), so branches that emit nothing still open and close
 * an empty group.
 */
package unnamed;

import com.k2.consolelauncher.ui.theme.ClTheme;

/** Draws the leading icon, text column, and optional trailing content of a settings list item. */
public final class SettingsItemContent implements BinaryInvokable {
    public final float cornerRadius;
    public final FontSpec icon;
    public final boolean highlighted;
    public final boolean selected;
    public final float padding;
    public final boolean compact;
    public final String title;
    public final String subtitle;
    public final BinaryInvokable trailing;

    public SettingsItemContent(float cornerRadius, FontSpec icon, boolean highlighted, boolean selected, float padding, boolean compact, String title, String subtitle, BinaryInvokable trailing) {
        this.cornerRadius = cornerRadius;
        this.icon = icon;
        this.highlighted = highlighted;
        this.selected = selected;
        this.padding = padding;
        this.compact = compact;
        this.title = title;
        this.subtitle = subtitle;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long iconTint;
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        // shouldExecute is told whether the low two bits of changed differ from 2; when it returns
        // false the composer skips to the end of this group and nothing below runs.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        Alignment alignment = HorizontalArrangement.centerVertically;
        RippleSurface0 spacingAlignment = new RippleSurface0(12);
        float spacing = this.cornerRadius;
        // The cornerRadius value goes into the row's arrangement together with a vertically
        // centered alignment, and the resulting measure policy is set on the row node below.
        RippleSurface rowPolicy = ModifierHelper.remember(new BorderStroke(spacing, true, spacingAlignment), alignment, composer, 48);
        int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
        CompositionContext rowLocals = composer.currentCompositionLocalMap();
        PropertyState rowModifier = DrawContextHelper.materialize(composer, ModifierCompanion.INSTANCE);
        ComposeNodeDefaults.companion.getClass();
        ComposeNodeFactory nodeFactory = ComposeNodeSlots.constructor;
        // A new node is created only while the composer is inserting; otherwise the existing node
        // is reused, and the setters update its measure policy, composition locals, key hash and
        // modifier. This node stays open until the final end(true).
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ComposeNodeSetter setMeasurePolicy = ComposeNodeSlots.setMeasurePolicy;
        NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
        ComposeNodeSetter setCompositionContext = ComposeNodeSlots.setCompositionLocals;
        NodeUpdater.set(setCompositionContext, composer, rowLocals);
        ComposeNodeSetter setKeyHash = ComposeNodeSlots.setCompositeKeyHash;
        NodeUpdater.set(setKeyHash, composer, Integer.valueOf(rowKeyHash));
        NodeSetter keyHashCheck = ComposeNodeSlots.applyDeactivatedCheck;
        NodeUpdater.apply(keyHashCheck, composer);
        ComposeNodeSetter setModifier = ComposeNodeSlots.setModifier;
        NodeUpdater.set(setModifier, composer, rowModifier);
        FontSpec fontSpec = this.icon;
        boolean selected = this.selected;
        boolean compact = this.compact;
        if (fontSpec != null) {
            // The icon branch and the no-icon branch use different group keys, so switching
            // between them replaces the group instead of reusing the other branch's slots.
            composer.startReplaceGroup(-2063719896);
            boolean highlighted = this.highlighted;
            if (highlighted || selected) {
                composer.startReplaceGroup(-590010497);
                iconTint = ((ThemeTokens2) composer.consume(LocalThemeTokens.local)).colors.activeIconTint;
            } else {
                composer.startReplaceGroup(-590008957);
                iconTint = ((ThemeTokens2) composer.consume(LocalThemeTokens.local)).colors.iconTint;
            }
            composer.end(false);
            // The icon box is sized by padding and its background uses the theme's icon shape;
            // compact items get an inner padding of 3 instead of 8.
            PropertyState iconModifier = SizeModifier.size(ModifierCompanion.INSTANCE, this.padding);
            long containerColor;
            if (highlighted || selected) {
                composer.startReplaceGroup(-590000483);
                containerColor = ((ThemeTokens2) composer.consume(LocalThemeTokens.local)).colors.activeIconContainer;
            } else {
                composer.startReplaceGroup(-589999007);
                containerColor = ((ThemeTokens2) composer.consume(LocalThemeTokens.local)).colors.iconContainer;
            }
            composer.end(false);
            float iconPadding = compact ? 3.0f : 8.0f;
            IconRenderer.icon(fontSpec, null, LazyFactory.padding(BackgroundModifier.background(iconModifier, containerColor, ClTheme.tokensFrom(composer).shapes.iconShape), iconPadding), iconTint, composer, 48, 0);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-2063719897);
            composer.end(false);
        }
        // The column is the row's second child; its modifier is materialized from a RowScope built
        // with 1.0f and false, and it is closed by the first of the two end(true) calls.
        RowScope rowScope = new RowScope(1.0f, false);
        MeasurePolicy columnPolicy = RowColumnLayout.columnMeasurePolicy(ComposeUtilsKt.top, HorizontalArrangement.start, composer, 0);
        int columnKeyHash = Long.hashCode(composer.compositeKeyHash);
        CompositionContext columnLocals = composer.currentCompositionLocalMap();
        PropertyState columnModifier = DrawContextHelper.materialize(composer, rowScope);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
        NodeUpdater.set(setCompositionContext, composer, columnLocals);
        ComposeNodeHelpers.setKeyHash(columnKeyHash, composer, setKeyHash, composer, keyHashCheck);
        NodeUpdater.set(setModifier, composer, columnModifier);
        TextStyle titleStyle;
        if (compact) {
            composer.startReplaceGroup(-1660276131);
            titleStyle = ((ThemeTokens2) composer.consume(LocalThemeTokens.local)).typography.compactTitleStyle;
        } else {
            composer.startReplaceGroup(-1660274788);
            titleStyle = ((ThemeTokens2) composer.consume(LocalThemeTokens.local)).typography.titleStyle;
        }
        composer.end(false);
        // Non-compact titles may wrap to any number of lines, while compact titles are limited to
        // one.
        int maxLines = compact ? 1 : Integer.MAX_VALUE;
        int minLines = compact ? 2 : 1;
        long titleColor;
        // Unlike the icon, the title color depends only on selected, so an item that is
        // highlighted but not selected keeps the normal title color.
        if (selected) {
            composer.startReplaceGroup(-1660266377);
            titleColor = ((ThemeTokens2) composer.consume(LocalThemeTokens.local)).colors.activeTitleColor;
        } else {
            composer.startReplaceGroup(-1660265189);
            titleColor = ((ThemeTokens2) composer.consume(LocalThemeTokens.local)).colors.titleColor;
        }
        composer.end(false);
        String title = this.title;
        Typography.text(title, null, titleColor, null, 0L, null, null, null, 0L, null, 0L, minLines, false, maxLines, 0, null, titleStyle, composer, 0, 0, 110586);
        String subtitle = this.subtitle;
        if (subtitle != null) {
            composer.startReplaceGroup(71466086);
            TextStyle subtitleStyle = ((ThemeTokens2) composer.consume(LocalThemeTokens.local)).typography.subtitleStyle;
            // The subtitle always uses the theme's subtitle style and color, with no compact or
            // selected variants.
            Typography.text(subtitle, null, ((ThemeTokens2) composer.consume(LocalThemeTokens.local)).colors.subtitleColor, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 131066);
            composer.end(false);
        } else {
            composer.startReplaceGroup(71466085);
            composer.end(false);
        }
        BinaryInvokable trailing = this.trailing;
        // trailing is called with this composer and 0 as its change bits, inside its own replace
        // group; both branches then fall through to the shared end(false) below.
        if (trailing != null) {
            composer.startReplaceGroup(-1660252358);
            trailing.invoke(composer, 0);
        } else {
            composer.startReplaceGroup(71784455);
        }
        composer.end(false);
        // Closes the column node and then the row node, in the reverse of the order they were
        // opened.
        composer.end(true);
        composer.end(true);
        return UnitValue.INSTANCE;
    }
}
