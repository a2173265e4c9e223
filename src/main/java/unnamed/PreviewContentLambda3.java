/*
 * Composable callback whose kind picks one of eight rendering bodies in invoke. Each body casts
 * the stored target to one specific type and uses the stored flag. Kinds 0–3 and 5 and the default
 * branch pass the target, the flag and RecomposeFlags.update(1) to an existing composable. Kind 4
 * builds a market app card inline: a square icon, a padded title, a row with either a status label
 * or a subtitle, and an optional badge. Kind 6 shows a formatted friend-management title. Kind and
 * target are fixed at construction, so a kind paired with the wrong target type fails with
 * ClassCastException when invoked.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.PendingFriendChange;
import com.k2.consolelauncher.core.presentation.slots.HomePreviewSurface;
import com.k2.consolelauncher.feature.home.presentation.HomePreviewHostKt;
import com.k2.consolelauncher.market.MarketAppItem;
import com.k2.consolelauncher.market.MarketLayoutSupportKt;
import com.k2.consolelauncher.market.MarketShelvesKt;
import com.k2.consolelauncher.settings.domain.HomeEditorSurface;
import com.k2.consolelauncher.settings.presentation.homeeditor.HomeEditorPreviewKt;
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksViewModel;
import com.k2.consolelauncher.settings.presentation.pages.HomeScreenPageKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.MediaUsedByKt;
import com.k2.consolelauncher.ui.theme.ClHeightClass;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClLayoutKt;
import com.k2.consolelauncher.updater.UpdatePromptHostImpl;

import java.util.ArrayList;

public final class PreviewContentLambda3 implements ComposableFunction2 {
    /**
     * Selects the switch branch in invoke: values 0 to 6 have their own case, and any other value
     * goes to the update-prompt branch.
     */
    public final int kind;
    /**
     * Cast in invoke to the type that kind expects, for example MarketAppItem for kind 4 and
     * PendingFriendChange for kind 6.
     */
    public final Object target;
    /**
     * Its meaning depends on the kind: in kind 4 it chooses the status row over the subtitle, and
     * in kind 6 it picks which of two string resources is formatted.
     */
    public final boolean flag;

    /**
     * Market card constructor; it fixes kind 4, so invoke takes the inline card branch.
     */
    public PreviewContentLambda3(MarketAppItem item, boolean flag) {
        this.kind = 4;
        this.target = item;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        boolean enabled = this.flag;
        Object value = this.target;
        UiModifierRoot root = UiModifierRoot.INSTANCE;
        switch (this.kind) {
            case 0:
                IconSpec iconSpec = (IconSpec) value;
                IconSpecContent.render(iconSpec, enabled, (UiComposer) composerArg, RecomposeFlags.update(1));
                return UnitValue.INSTANCE;
            case 1:
                HomeEditorSurface homeEditorSurface = (HomeEditorSurface) value;
                HomeEditorPreviewKt.SkeletonGrid(homeEditorSurface, enabled, (UiComposer) composerArg, RecomposeFlags.update(1));
                return UnitValue.INSTANCE;
            case 2:
                HomePreviewSurface homePreviewSurface = (HomePreviewSurface) value;
                HomePreviewHostKt.PreviewContent(homePreviewSurface, enabled, (UiComposer) composerArg, RecomposeFlags.update(1));
                return UnitValue.INSTANCE;
            case 3:
                ScreenLooksViewModel screenLooksViewModel = (ScreenLooksViewModel) value;
                HomeScreenPageKt.HomeScreenPage(screenLooksViewModel, enabled, (UiComposer) composerArg, RecomposeFlags.update(1));
                return UnitValue.INSTANCE;
            case 4: {
                MarketAppItem marketAppItem = (MarketAppItem) value;
                UiComposer composer = (UiComposer) composerArg;
                // Only kinds 4 and 6 unbox changedArg; it must be an Integer there or the cast
                // fails.
                int changed = (Integer) changedArg;
                // Passes bit 0 and whether the low two bits differ from 2; for example changed = 3
                // gives (1, true) and changed = 2 gives (0, false). When shouldRender returns
                // false, skipGroup runs and nothing is emitted.
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    VerticalSpacing top = Arrangements.TOP;
                    HorizontalAlign start = Alignments.START;
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
                    // The composer's long group key hash is folded to an int with Long.hashCode
                    // and stored on the node through SET_KEY_HASH.
                    int keyHash = Long.hashCode(composer.groupKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    UiModifier modifier = ModifierMaterializer.materialize(composer, root);
                    NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                    // Opens the outer column node; the padded column and row opened below stay
                    // nested inside it until the single endNodes call after the badge. Adding or
                    // removing a startNode needs that call changed to match.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.reuseNode();
                    }
                    // Node properties are set in a fixed order: measure policy, locals, key hash
                    // followed by APPLY_KEY_HASH, then modifier; the inner nodes repeat the same
                    // order.
                    NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                    NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                    NodeSetter setLocals = NodeSetters.SET_LOCALS;
                    NodeUpdater.set(setLocals, composer, locals);
                    Integer boxedHash = keyHash;
                    NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                    NodeUpdater.set(setKeyHash, composer, boxedHash);
                    NodeAction applyKeyHash = NodeSetters.APPLY_KEY_HASH;
                    NodeUpdater.run(applyKeyHash, composer);
                    NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                    NodeUpdater.set(setModifier, composer, modifier);
                    // Full width with aspect ratio 1.0 makes the icon a square as wide as the
                    // card.
                    IconImage.show(marketAppItem.icon, null,
                            SizeModifiers.aspectRatio(LayoutModifiers.fillWidth(root, 1.0F), 1.0F, false),
                            composer, 1769904, 1944);

                    // Compact layouts use tighter vertical padding.
                    boolean compact;
                    // Each branch opens its own group key and closes it, so start and end calls
                    // stay balanced on either path; if isCompactLayout is false, the layout's
                    // height class decides.
                    if (MarketLayoutSupportKt.isCompactLayout(composer)) {
                        composer.startGroup(-453533412);
                        composer.endGroup(false);
                        compact = true;
                    } else {
                        composer.startGroup(816654432);
                        compact = ((ClLayout) composer.read(ClLayoutKt.LocalClLayout)).heightClass == ClHeightClass.Compact;
                        composer.endGroup(false);
                    }
                    // Padding is 12.0F and then 4.0F when compact or 8.0F otherwise, so a compact
                    // layout gets (12, 4).
                    UiModifier padded = PaddingModifiers.padding(root, 12.0F, compact ? 4.0F : 8.0F);
                    ColumnPolicy innerPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
                    int innerHash = Long.hashCode(composer.groupKeyHash);
                    LocalsMap innerLocals = composer.currentLocals();
                    UiModifier innerModifier = ModifierMaterializer.materialize(composer, padded);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.reuseNode();
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, innerPolicy);
                    NodeUpdater.set(setLocals, composer, innerLocals);
                    // Does the key-hash set and apply pair in one call, as the separate set and
                    // run calls did for the outer column.
                    ComposeHelpers.setKeyHash(innerHash, composer, setKeyHash, composer, applyKeyHash);
                    NodeUpdater.set(setModifier, composer, innerModifier);
                    String title = marketAppItem.title;
                    LocalRef themeRef = ThemeLocals.LOCAL_THEME;
                    TextLabel.show(title, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                            ((ThemeValues) composer.read(themeRef)).typography.titleStyle, composer, 0, 24960, 110590);

                    VerticalAlign centerVertically = Alignments.CENTER_VERTICALLY;
                    // Row children are spaced 6.0F apart and centered vertically.
                    RowPolicy rowPolicy = RowLayout.measurePolicy(
                            new SpacedArrangement(6.0F, true, new AlignLambda(12)), centerVertically, composer, 54);
                    int rowHash = Long.hashCode(composer.groupKeyHash);
                    LocalsMap rowLocals = composer.currentLocals();
                    UiModifier rowModifier = ModifierMaterializer.materialize(composer, root);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.reuseNode();
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                    NodeUpdater.set(setLocals, composer, rowLocals);
                    ComposeHelpers.setKeyHash(rowHash, composer, setKeyHash, composer, applyKeyHash);
                    NodeUpdater.set(setModifier, composer, rowModifier);
                    RowScopeObject rowScope = RowScopeObject.INSTANCE;
                    // When the flag is set, the row shows a 16.0F status icon and the status text;
                    // otherwise it shows the subtitle.
                    if (enabled) {
                        composer.startGroup(287122135);
                        // Below 96dp only the icon is shown, with the label as its description.
                        boolean narrow = DpValues.compare(MarketShelvesKt.availableWidth(composer), 96.0F) < 0;
                        VectorIcon statusIcon = MarketIcons.statusIcon();
                        String description;
                        if (narrow) {
                            // Uses the same string resource as the visible label in the wide
                            // branch, so the text moves into the icon's description instead of
                            // being lost.
                            description = ComposeHelpers.groupString(composer, -1376201867, 2131887127, composer, false);
                        } else {
                            // An empty group keeps the group structure balanced when no
                            // description string is loaded.
                            composer.startGroup(287460561);
                            composer.endGroup(false);
                            description = null;
                        }
                        IconView.show(statusIcon, description, LayoutModifiers.size(root, 16.0F), 0L, composer, 384, 8);
                        if (narrow) {
                            composer.startGroup(287590979);
                            // The weighted spacer takes the row width the label would use, so the
                            // badge that follows keeps its place.
                            SpacerView.show(composer, rowScope.weight(root, 1.0F, true));
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(287710701);
                            String label = Strings.load(2131887127, composer);
                            TextStyling bodyStyle = ((ThemeValues) composer.read(themeRef)).typography.bodyStyle;
                            TextLabel.show(label, rowScope.weight(root, 1.0F, true), 0L, null, 0L, null, null, null, 0L,
                                    null, 0L, 0, false, 1, 0, null, bodyStyle, composer, 0, 24576, 114684);
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(287933901);
                        String subtitle = marketAppItem.subtitle;
                        TextStyling bodyStyle = ((ThemeValues) composer.read(themeRef)).typography.bodyStyle;
                        long mutedColor = ((ThemeValues) composer.read(themeRef)).colors.mutedText;
                        // The subtitle takes weight 1 in the muted theme color, leaving room for
                        // the badge.
                        TextLabel.show(subtitle, rowScope.weight(root, 1.0F, true), mutedColor, null, 0L, null, null, null,
                                0L, null, 0L, 2, false, 1, 0, null, bodyStyle, composer, 0, 24960, 110584);
                        composer.endGroup(false);
                    }
                    // The badge icon (18.0F, with its own description string) appears only when
                    // hasBadge is true; the empty else group keeps the group structure the same on
                    // both paths.
                    if (marketAppItem.hasBadge) {
                        composer.startGroup(288390190);
                        IconView.show(BadgeIcons.badgeIcon(), Strings.load(2131887117, composer),
                                LayoutModifiers.size(root, 18.0F), 0L, composer, 384, 8);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(288674646);
                        composer.endGroup(false);
                    }
                    ComposeHelpers.endNodes(composer, true, true, true);
                } else {
                    // Skipping reuses the previous output of this group when shouldRender says no
                    // render is needed.
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            case 5:
                ArrayList list = (ArrayList) value;
                MediaUsedByKt.MediaUsedByLabel(list, root, enabled, (UiComposer) composerArg, RecomposeFlags.update(1));
                return UnitValue.INSTANCE;
            case 6: {
                PendingFriendChange pendingFriendChange = (PendingFriendChange) value;
                UiComposer composer = (UiComposer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // The flag picks one of two string resources, formatted with the friend's
                    // display name; the test tag identifies the title in UI tests.
                    TextLabel.show(
                            Strings.loadFormatted(enabled ? 2131887723 : 2131887727,
                                    new Object[]{pendingFriendChange.displayName}, composer),
                            SizeModifiers.testTag(root, "friend-manage-title"), 0L, null, 0L, null, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 262140);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.INSTANCE;
            }
            default:
                // Any kind outside 0 to 6 lands here; note that PromptContent takes the flags
                // first, then the composer, then the flag.
                UpdatePromptHostImpl updatePromptHostImpl = (UpdatePromptHostImpl) value;
                updatePromptHostImpl.PromptContent(RecomposeFlags.update(1), (UiComposer) composerArg, enabled);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Constructor for any kind; the caller must pass a target whose type matches that kind's cast
     * in invoke.
     */
    public PreviewContentLambda3(Object target, boolean flag, int mask, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Friend-change constructor; it fixes kind 6.
     */
    public PreviewContentLambda3(boolean flag, PendingFriendChange pendingFriendChange) {
        this.kind = 6;
        this.flag = flag;
        this.target = pendingFriendChange;
    }
}
