/*
 * Draws one small piece of UI from a single string, with switchId choosing among thirty bodies
 * (cases 0 to 28 plus default). invoke receives the composer and the caller's changed-flags
 * integer. Most bodies check those flags through shouldCompose and call skipGroup when it returns
 * false. Cases 2, 3, 4, 7, 11, 13, 20, 23 and 26 instead pass the text straight to a named
 * composable with ChangedFlags.update(1) as its flags. The text is shown as is, formatted into a
 * string resource, paired with an icon, or passed to an avatar.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.PlayerInstallCardsKt;
import com.k2.consolelauncher.core.presentation.components.ServiceAvatarKt;
import com.k2.consolelauncher.core.presentation.components.SettingsListItemsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;
import com.k2.consolelauncher.core.presentation.report.ReportPanelKt;
import com.k2.consolelauncher.core.presentation.safety.SafetySheetsKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;
import com.k2.consolelauncher.rommsettings.RommLibrarySectionKt;
import com.k2.consolelauncher.settings.presentation.rows.SettingsAccountRowKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaPageKt;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIconSetKt;

import java.util.ArrayList;
import java.util.Map;

// One class backs several text-driven composable bodies; switchId selects which one runs.
public final class StringContentLambda implements BinaryInvokable {

    /**
     * Selects the body in invoke; any value outside 0 to 28 runs the default formatted-text body.
     */
    public final int switchId;
    /**
     * The one string that every body uses; the local label in invoke holds the same reference.
     */
    public final String text;

    /**
     * Stores the string and the switch id as given.
     */
    public StringContentLambda(String label, int switchId) {
        this.switchId = switchId;
        this.text = label;
    }

    /**
     * Every case casts the first argument to UiComposer and the second to Integer, so a null flags
     * value throws NullPointerException on unboxing or on getClass. Every path returns
     * UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int switchId = this.switchId;
        // Base modifier that cases 5 and 8 build on; case 6 reads the same instance again as
        // modifier.
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        String label = text;
        // z stays false, so each (flags & 3) != 2 ? true : z reduces to (flags & 3) != 2.
        boolean z = false;
        UnitValue unit = UnitValue.INSTANCE;
        switch (switchId) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                // The second argument is false only when the low two bits equal 2. For example,
                // flags 2 give false, while 0, 1 or 3 give true. Cases 0, 9, 10, 12 and 25 render
                // the text identically, with no modifier or style.
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2 ? true : z)) {
                    TextComposables.showText(text, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                            0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 1: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2 ? true : z)) {
                    // The tint comes from the current theme's error color, read through LocalTheme
                    // on each pass that draws.
                    long tint = ((ThemeTokens) composer.consume(LocalTheme.LOCAL)).colors.error;
                    // The text is passed as the Delete icon's second argument, with no modifier.
                    ClIconSetKt.DrawClIcon(ClIcon.Delete, text, null, tint, composer, 6, 4);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 2: {
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                // There is no skip check here: the flags integer is only unboxed to reject null,
                // and the callee receives ChangedFlags.update(1) in place of the caller's flags.
                // The other direct-delegation cases follow the same pattern.
                PauseDashboardCardsKt.drawMutedMessage(label, composer, ChangedFlags.update(1));
                return unit;
            }
            case 3: {
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                PauseOverviewKt.sectionLabel(label, composer, ChangedFlags.update(1));
                return unit;
            }
            case 4: {
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                PausePagePartsKt.PauseSectionTitle(label, composer, ChangedFlags.update(1));
                return unit;
            }
            case 5: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2 ? true : z)) {
                    // The text node is tagged with the shown test tag so it can be looked up by
                    // that tag; the changed flags passed become 48 instead of 0.
                    UiModifier tagged = TestTags.withTag(companion, "profile_pin_problem");
                    TextComposables.showText(text, tagged, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0,
                            262140);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 6: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2 ? true : z)) {
                    // The play arrow icon is built on first use and cached afterwards.
                    VectorImage icon = PlayArrowIcon.cached;
                    if (icon == null) {
                        // Width, height and both viewport values are 24, so the path coordinates
                        // below are in a 24-unit square.
                        VectorImageBuilder builder = new VectorImageBuilder("Filled.PlayArrow", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.DEFAULT_FILL;
                        SolidFill fill = new SolidFill(ColorValues.BLACK);
                        ArrayList path = new ArrayList<>(32);
                        // The path traces a triangle. It starts at (8, 5), moves vertically by 14
                        // to (8, 19), draws a line by (11, -7) to (19, 12), then closes back to
                        // the start.
                        path.add(new PathMoveTo(8.0F, 5.0F));
                        path.add(new PathRelVertical(14.0F));
                        path.add(new PathRelLineTo(11.0F, -7.0F));
                        path.add(PathClose.INSTANCE);
                        VectorImageBuilder.addPath(builder, path, 0, fill, null, 1.0F, 0, 2, 1.0F, 14336);
                        icon = builder.build();
                        PlayArrowIcon.cached = icon;
                    }
                    // The icon is sized to IconSizes.SMALL. The text after it uses the theme's
                    // actionLabel style and a padding call whose first value is 8.
                    float iconSize = IconSizes.SMALL;
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    IconComposables.showIcon(icon, null, SizeModifiers.size(modifier, iconSize), 0L, composer, 48, 8);
                    TextStyleSpec style = ((ThemeTokens) composer.consume(LocalTheme.LOCAL)).typography.actionLabel;
                    UiModifier padded = PaddingModifiers.padding(modifier, 8.0F, 0.0F, 0.0F, 0.0F, 14);
                    TextComposables.showText(text, padded, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0,
                            131068);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 7: {
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                PlayerInstallCardsKt.CheckedBadge(label, composer, ChangedFlags.update(1));
                return unit;
            }
            case 8: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2 ? true : z)) {
                    // Mirrors case 1 but uses the Refresh icon, the theme's primary color and an
                    // explicit 24.0 size modifier.
                    long tint = ((ThemeTokens) composer.consume(LocalTheme.LOCAL)).colors.primary;
                    UiModifier sized = SizeModifiers.size(companion, 24.0F);
                    ClIconSetKt.DrawClIcon(ClIcon.Refresh, text, sized, tint, composer, 390, 0);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 9: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2 ? true : z)) {
                    TextComposables.showText(text, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                            0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 10: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2 ? true : z)) {
                    TextComposables.showText(text, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                            0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 11: {
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                ReportPanelKt.ReportStatus(label, composer, ChangedFlags.update(1));
                return unit;
            }
            case 12: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2 ? true : z)) {
                    TextComposables.showText(text, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                            0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 13: {
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                RommLibrarySectionKt.SectionText(label, composer, ChangedFlags.update(1));
                return unit;
            }
            case 14: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2 ? true : z)) {
                    // Cases 14, 15, 17, 27, 28 and default each pass the text as the single format
                    // argument of a string resource and show the result. Only case 17 also sets a
                    // TextAlignment.
                    TextComposables.showText(StringResources.formatString(2131888310, new Object[]{label}, composer), null, 0L, null, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 15: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                Map reasonLabels = SafetySheetsKt.reasonLabels;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2 ? true : z)) {
                    TextComposables.showText(StringResources.formatString(2131888320, new Object[]{label}, composer), null, 0L, null, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 16: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                int defaultCount = SettingsAccountRowKt.DefaultCount;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2 ? true : z)) {
                    // The text goes to ServiceAvatarFromName with 22.0 as its numeric argument and
                    // changed flags 48.
                    ServiceAvatarKt.ServiceAvatarFromName(label, 22.0F, null, composer, 48);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 17: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2 ? true : z)) {
                    TextComposables.showText(StringResources.formatString(2131887113, new Object[]{label}, composer), null, 0L, null, 0L, null, null, null, 0L,
                            new TextAlignment(5), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 261118);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 18: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                LocalProvider flowPolicy = SettingsListItemsKt.balancedFlowPolicy;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2 ? true : z)) {
                    LocalKey themeLocal = LocalTheme.LOCAL;
                    // The style and the color both come from the theme: supportingText typography,
                    // and the secondaryText color passed as showText's third argument.
                    TextStyleSpec style = ((ThemeTokens) composer.consume(themeLocal)).typography.supportingText;
                    long color = ((ThemeTokens) composer.consume(themeLocal)).colors.secondaryText;
                    TextComposables.showText(text, null, color, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0,
                            131066);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 19: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                RowKey focusShape = SettingsRowsKt.focusShape;
                // Cases 19, 21, 22 and 24 gate on the flags and then call the settings helper with
                // flags 0. Case 20 shows the same caption without a skip check and with
                // ChangedFlags.update(1).
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    SettingsRowsKt.showCaption(label, composer, 0);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 20: {
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                SettingsRowsKt.showCaption(label, composer, ChangedFlags.update(1));
                return unit;
            }
            case 21: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                RowKey focusShape = SettingsRowsKt.focusShape;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    // subtitleText receives 0.0 for its numeric argument and 2 as its final int;
                    // cases 22 and 24 are identical to this one.
                    SettingsRowsKt.subtitleText(label, 0.0F, composer, 0, 2);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 22: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                RowKey focusShape = SettingsRowsKt.focusShape;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    SettingsRowsKt.subtitleText(label, 0.0F, composer, 0, 2);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 23: {
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                SettingsRowsKt.animatedNotice(label, composer, ChangedFlags.update(1));
                return unit;
            }
            case 24: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                RowKey focusShape = SettingsRowsKt.focusShape;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    SettingsRowsKt.subtitleText(label, 0.0F, composer, 0, 2);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 25: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2 ? true : z)) {
                    TextComposables.showText(text, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                            0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 26: {
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                ShortcutMediaPageKt.ShortcutMediaScreen(label, composer, ChangedFlags.update(1));
                return unit;
            }
            case 27: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2 ? true : z)) {
                    TextComposables.showText(StringResources.formatString(2131887105, new Object[]{label}, composer), null, 0L, null, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 28: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2 ? true : z)) {
                    TextComposables.showText(StringResources.formatString(2131888090, new Object[]{label}, composer), null, 0L, null, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            default: {
                UiComposer composer = (UiComposer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2 ? true : z)) {
                    TextComposables.showText(StringResources.formatString(2131887108, new Object[]{label}, composer), null, 0L, null, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
        }
    }

    /**
     * The middle int is accepted but not stored; otherwise this matches the two-argument
     * constructor.
     */
    public StringContentLambda(String label, int ignored, int switchId) {
        this.switchId = switchId;
        this.text = label;
    }
}
