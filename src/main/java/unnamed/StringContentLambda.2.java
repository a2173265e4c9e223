/*
 * Renders one stored string as a composable, choosing among thirty bodies by kind: 0 to 28 plus a
 * default. When invoked, the first argument is the composer and the second the boxed change flags.
 * Most kinds draw the string as text, bare or with a style, colour or modifier from the theme
 * tokens; several pass it straight to a screen-specific label function; others use it as an icon
 * argument, inside a formatted resource string, or only inside a remembered click callback.
 * Branches that test the flags either emit their content or call skipToGroupEnd, and every branch
 * returns the unit value.
 */
package unnamed;

import com.k2.consolelauncher.core.github.GitHubViewsKt;
import com.k2.consolelauncher.core.presentation.chat.ChatPaneKt;
import com.k2.consolelauncher.core.presentation.components.ServiceAvatarKt;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserPagesKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingMetrics;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingStepLayoutKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.CreatePlatformsSectionKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.GamesFolderHelpDialogKt;
import com.k2.consolelauncher.feature.home.presentation.FolderScreenKt;
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetKt;
import com.k2.consolelauncher.feature.home.presentation.search.GlobalSearchContentKt;
import com.k2.consolelauncher.settings.presentation.customize.IconPackPanesKt;
import com.k2.consolelauncher.settings.presentation.customize.MetaThemeVariantsPaneKt;
import com.k2.consolelauncher.settings.presentation.pages.AccountsPageKt;
import com.k2.consolelauncher.shortcuts.presentation.GameSheetKt;

import java.util.List;

public final class StringContentLambda implements ComposableFunction2 {
    /**
     * Set at construction and final, so one instance always takes the same branch.
     */
    public final int kind;
    public final String value;

    /**
     * Any kind outside 0 to 28, negative values included, reaches the default branch and renders
     * plain text.
     */
    public StringContentLambda(String value, int kind) { this.value = value; this.kind = kind; }

    // the middle argument only selects this overload and is not stored
    public StringContentLambda(String value, int discriminator, int kind) { this.value = value; this.kind = kind; }

    @Override
    public Object invoke(Object value, Object value2) {
        // kind selects which composable body this instance runs
        switch (this.kind) {
            case 0:
                // Both arguments are cast without checks, so a first argument that is not a
                // composer, or a null or non-Integer second one, throws before anything is drawn.
                UiComposer $composer = (UiComposer) value;
                int $changed = (Integer) value2;
                // The first test is whether the low two bits of $changed differ from 2, the second
                // is bit 0; when shouldExecute refuses, skipToGroupEnd must run in its place so
                // the composer stays aligned with the earlier groups.
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // Only the string is supplied; every other parameter is null, zero or false,
                    // and 262142 is the trailing mask shared by all the plain-text kinds.
                    TextComposables.Text(this.value, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, (int) 262142);
                } else {
                    // Skipping leaves the text emitted on the previous pass in place rather than
                    // clearing it.
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            // Same body as kind 0; kinds 4, 6, 9, 13, 14, 25 and the default draw the same plain
            // text.
            case 1:
                UiComposer $composer2 = (UiComposer) value;
                int $changed2 = (Integer) value2;
                if ($composer2.shouldExecute(($changed2 & 3) != 2, $changed2 & 1)) {
                    TextComposables.Text(this.value, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer2, 0, 0, (int) 262142);
                } else {
                    $composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            // Delegating kinds like this one unbox the flags only to discard them and pass
            // updateChangedFlags(1) to the label function instead of forwarding $changed.
            case 2:
                UiComposer $composer3 = (UiComposer) value;
                ((Integer) value2).intValue();
                AccountsPageKt.accountStatusAvatar(this.value, $composer3, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 3:
                UiComposer $composer4 = (UiComposer) value;
                ((Integer) value2).intValue();
                AchievementsBrowserPagesKt.sectionTitle(this.value, $composer4, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 4:
                UiComposer $composer5 = (UiComposer) value;
                int $changed3 = (Integer) value2;
                if ($composer5.shouldExecute(($changed3 & 3) != 2, $changed3 & 1)) {
                    TextComposables.Text(this.value, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer5, 0, 0, (int) 262142);
                } else {
                    $composer5.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 5:
                UiComposer $composer6 = (UiComposer) value;
                int $changed4 = (Integer) value2;
                List quickReplies = ChatPaneKt.quickReplies;
                if ($composer6.shouldExecute(($changed4 & 3) != 2, $changed4 & 1)) {
                    // The font size is read from the current theme tokens on each run, so a theme
                    // change resizes this text.
                    long fontSize = ((ThemeTokens2) $composer6.consume(LocalThemeTokens.current)).typography.bodyMedium.spanStyle.fontSize;
                    // Unlike the plain kinds, this call also passes 2, false and 1 in later slots,
                    // with masks 24960 and 241646 in place of 0 and 262142.
                    TextComposables.Text(this.value, null, 0L, null, fontSize, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, null, $composer6, 0, 24960, (int) 241646);
                } else {
                    $composer6.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 6:
                UiComposer $composer7 = (UiComposer) value;
                int $changed5 = (Integer) value2;
                if ($composer7.shouldExecute(($changed5 & 3) != 2, $changed5 & 1)) {
                    TextComposables.Text(this.value, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer7, 0, 0, (int) 262142);
                } else {
                    $composer7.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 7:
                UiComposer $composer8 = (UiComposer) value;
                int $changed6 = (Integer) value2;
                if ($composer8.shouldExecute(($changed6 & 3) != 2, $changed6 & 1)) {
                    // The headline style goes in as the style argument; the last mask is 131070,
                    // which is 262142 minus 131072, the single bit that differs when a style is
                    // given.
                    TextStyleSpec headlineMedium = ((ThemeTokens2) $composer8.consume(LocalThemeTokens.current)).typography.headlineMedium;
                    TextComposables.Text(this.value, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, headlineMedium, $composer8, (int) 0, 0, (int) 131070);
                } else {
                    $composer8.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 8:
                UiComposer $composer9 = (UiComposer) value;
                int $changed7 = (Integer) value2;
                if ($composer9.shouldExecute(($changed7 & 3) != 2, $changed7 & 1)) {
                    // Same as kind 7, with the body-large style in place of the headline one.
                    TextStyleSpec bodyLarge = ((ThemeTokens2) $composer9.consume(LocalThemeTokens.current)).typography.bodyLarge;
                    TextComposables.Text(this.value, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyLarge, $composer9, (int) 0, 0, (int) 131070);
                } else {
                    $composer9.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 9:
                UiComposer $composer10 = (UiComposer) value;
                int $changed8 = (Integer) value2;
                if ($composer10.shouldExecute(($changed8 & 3) != 2, $changed8 & 1)) {
                    TextComposables.Text(this.value, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer10, (int) 0, 0, (int) 262142);
                } else {
                    $composer10.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 10:
                UiComposer $composer11 = (UiComposer) value;
                ((Integer) value2).intValue();
                CreatePlatformsSectionKt.platformLabel(this.value, $composer11, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 11:
                {
                    UiComposer $composer12 = (UiComposer) value;
                    int changed = (Integer) value2;
                    if ($composer12.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The string is not drawn here; it is passed as Icon's second argument
                        // beside the default icon, with 12 as the last flags value.
                        IconComposables.Icon(BaseMessage.defaultIcon(), this.value, null, 0L, $composer12, (int) 0, (int) 12);
                    } else {
                        $composer12.skipToGroupEnd();
                    }
                    return UnitValue.INSTANCE;
                }
            case 12:
                UiComposer $composer13 = (UiComposer) value;
                int $changed9 = (Integer) value2;
                if ($composer13.shouldExecute(($changed9 & 3) != 2, $changed9 & 1)) {
                    // The remembered slot holds the sentinel only on first composition, so the
                    // click callback is built once and reused; it captures nothing from value, so
                    // a changed string keeps the same callback.
                    Object modifier = $composer13.rememberedValue();
                    if (modifier == CoroutineDispatchers.DEFAULT) {
                        modifier = new ClickCallback(28);
                        $composer13.updateRememberedValue(modifier);
                    }
                    UiModifier textModifier = ClickableModifiers.clickableReplacing(MaxSizeModifier.INSTANCE, (Action1) modifier);
                    // The last mask 262140 is 262142 minus 2, the bit that differs now that a
                    // modifier is passed second.
                    TextComposables.Text(this.value, textModifier, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer13, (int) 0, 0, (int) 262140);
                } else {
                    $composer13.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 13:
                UiComposer $composer14 = (UiComposer) value;
                int $changed10 = (Integer) value2;
                if ($composer14.shouldExecute(($changed10 & 3) != 2, $changed10 & 1)) {
                    TextComposables.Text(this.value, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer14, (int) 0, 0, (int) 262142);
                } else {
                    $composer14.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 14:
                UiComposer $composer15 = (UiComposer) value;
                int changed2 = (Integer) value2;
                float spacing = FindSheetKt.sheetPadding;
                // Draws the same plain text as kind 0 once the flags allow it.
                if ($composer15.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    TextComposables.Text(this.value, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer15, (int) 0, 0, (int) 262142);
                } else {
                    $composer15.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 15:
                UiComposer $composer16 = (UiComposer) value;
                ((Integer) value2).intValue();
                FolderScreenKt.folderTitle(this.value, $composer16, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 16:
                UiComposer $composer17 = (UiComposer) value;
                int $changed11 = (Integer) value2;
                if ($composer17.shouldExecute(($changed11 & 3) != 2, $changed11 & 1)) {
                    ThemeTokensLocal themeLocal = LocalThemeTokens.current;
                    // The theme local is consumed twice, once for the body-medium style and once
                    // for the muted colour; the mask 131066 is 131070 minus 4, the bit that
                    // differs when a colour is passed third.
                    TextStyleSpec textStyle = ((ThemeTokens2) $composer17.consume(themeLocal)).typography.bodyMedium;
                    long color2 = ((ThemeTokens2) $composer17.consume(themeLocal)).colors.mutedText;
                    TextComposables.Text(this.value, null, color2, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, $composer17, (int) 0, 0, (int) 131066);
                } else {
                    $composer17.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 17:
                UiComposer $composer18 = (UiComposer) value;
                ((Integer) value2).intValue();
                GameSheetKt.sheetTitle(this.value, $composer18, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 18:
                UiComposer $composer19 = (UiComposer) value;
                int $changed12 = (Integer) value2;
                DialogSpec dialogSpec = GamesFolderHelpDialogKt.dialogSpec;
                if ($composer19.shouldExecute(($changed12 & 3) != 2, $changed12 & 1)) {
                    VerticalAlignment rowVerticalAlignment = Alignments.CENTER_VERTICALLY;
                    // The row measure policy comes from remember with fixed arguments and centred
                    // vertical alignment, so it does not depend on value.
                    RowMeasurePolicy rowMeasurePolicy = ModifierHelper.remember(new CardSize(4.0f, true, new ErrorThrower(12)), rowVerticalAlignment, $composer19, 54);
                    // The compound key hash is folded to an int with Long.hashCode before it is
                    // stored on the node.
                    int rowCompositeKeyHash = Long.hashCode($composer19.compoundKeyHash);
                    CompositionLocals rowCompositionLocalMap = $composer19.currentCompositionLocalScope();
                    UiModifier materialized = ComposedModifier.materialize($composer19, MaxSizeModifier.INSTANCE);
                    NodeConstructor rowConstructor = ComposeNodeSlots.CONSTRUCTOR;
                    // Node setup runs in a fixed order: create or reuse, then policy, locals, key
                    // hash and modifier, then the children, then end(true).
                    $composer19.startReusableNode();
                    if ($composer19.inserting) {
                        $composer19.createNode(rowConstructor);
                    } else {
                        $composer19.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.SET_MEASURE_POLICY, $composer19, rowMeasurePolicy);
                    ComposeUtils.set(ComposeNodeSlots.SET_LOCALS, $composer19, rowCompositionLocalMap);
                    Integer rowCompositeKeyHash2 = rowCompositeKeyHash;
                    ComposeUtils.set(ComposeNodeSlots.SET_KEY_HASH, $composer19, rowCompositeKeyHash2);
                    ComposeUtils.apply(ComposeNodeSlots.APPLY_KEY_HASH, $composer19);
                    ComposeUtils.set(ComposeNodeSlots.SET_MODIFIER, $composer19, materialized);
                    // Children are emitted icon first and text second, so the icon leads the row;
                    // the icon gets width 16 and the theme icon tint.
                    IconImage icon = MathUtils.defaultTextProvider();
                    ThemeTokensLocal themeLocal2 = LocalThemeTokens.current;
                    long iconTint = ((ThemeTokens2) $composer19.consume(themeLocal2)).colors.iconTint;
                    IconComposables.Icon(icon, null, SizeModifier.width(MaxSizeModifier.INSTANCE, 16.0f), iconTint, $composer19, (int) 432, 0);
                    TextStyleSpec textStyle3 = ((ThemeTokens2) $composer19.consume(themeLocal2)).typography.bodyMedium;
                    long color3 = ((ThemeTokens2) $composer19.consume(themeLocal2)).colors.bodyText;
                    // The text uses the body-medium style and the theme body colour, with the same
                    // 131066 mask as kind 16.
                    TextComposables.Text(this.value, null, color3, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle3, $composer19, (int) 0, 0, (int) 131066);
                    // Closes the node opened by startReusableNode above; without it the composer's
                    // node nesting would be left unbalanced.
                    $composer19.end(true);
                } else {
                    $composer19.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 19:
                UiComposer $composer20 = (UiComposer) value;
                int $changed13 = (Integer) value2;
                if ($composer20.shouldExecute(($changed13 & 3) != 2, $changed13 & 1)) {
                    // The box width comes from the onboarding metrics local, so it follows
                    // whatever that local provides.
                    UiModifier modifier3 = SizeModifier.width(MaxSizeModifier.INSTANCE, ((OnboardingMetrics) $composer20.consume(OnboardingStepLayoutKt.stepShape)).centerMarkSize);
                    // Unlike kind 12, this callback captures the string, so it is rebuilt whenever
                    // changed reports a new value as well as on first composition; otherwise
                    // clicks would act on a stale string.
                    boolean valueChanged = $composer20.changed(this.value);
                    Object modifier4 = $composer20.rememberedValue();
                    if (valueChanged || modifier4 == CoroutineDispatchers.DEFAULT) {
                        modifier4 = new SettingsReducer(this.value, 21);
                        $composer20.updateRememberedValue(modifier4);
                    }
                    // The box gets no content of its own; the string reaches it only through the
                    // click callback.
                    CenterAlignment.Box(ClickableModifiers.clickable(modifier3, false, (Action1) modifier4), 0L, null, $composer20, 0, 6);
                } else {
                    $composer20.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 20:
                UiComposer $composer21 = (UiComposer) value;
                int $changed14 = (Integer) value2;
                HeadingPattern pattern = GitHubViewsKt.headingPattern;
                if ($composer21.shouldExecute(($changed14 & 3) != 2, $changed14 & 1)) {
                    // The string is not drawn as is but inserted as the single format argument of
                    // a string resource, so the visible text depends on that resource.
                    String string = StringRes.getString(R.string.release_notes_author_label, new Object[]{this.value}, $composer21);
                    TextStyleSpec bodyLarge2 = ((ThemeTokens2) $composer21.consume(LocalThemeTokens.current)).typography.bodyLarge;
                    // The padding call takes 12 and 4; the first flags value 48 and the last mask
                    // 131068, which is 131070 minus 2, go with the supplied modifier.
                    TextComposables.Text(string, PaddingModifier.padding(MaxSizeModifier.INSTANCE, 12.0f, 4.0f), 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyLarge2, $composer21, 48, 0, (int) 131068);
                } else {
                    $composer21.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 21:
                UiComposer $composer22 = (UiComposer) value;
                ((Integer) value2).intValue();
                // Kinds 3, 10, 15, 17, 21, 22, 23, 26 and 27 follow the same delegating pattern as
                // kind 2.
                GlobalSearchContentKt.searchSectionHeader(this.value, $composer22, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 22:
                UiComposer $composer23 = (UiComposer) value;
                ((Integer) value2).intValue();
                IconPackPanesKt.packLabel(this.value, $composer23, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 23:
                UiComposer $composer24 = (UiComposer) value;
                ((Integer) value2).intValue();
                // Same call as kind 22; kinds 26 and 27 are likewise identical.
                IconPackPanesKt.packLabel(this.value, $composer24, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 24:
                UiComposer $composer25 = (UiComposer) value;
                int $changed15 = (Integer) value2;
                if ($composer25.shouldExecute(($changed15 & 3) != 2, $changed15 & 1)) {
                    UiModifier modifier5 = SizeModifier.width(MaxSizeModifier.INSTANCE, ((OnboardingMetrics) $composer25.consume(OnboardingStepLayoutKt.stepShape)).centerMarkSize);
                    boolean valueChanged2 = $composer25.changed(this.value);
                    Object modifier6 = $composer25.rememberedValue();
                    if (valueChanged2 || modifier6 == CoroutineDispatchers.DEFAULT) {
                        // Built like kind 19, with the same rebuild-on-change rule, but the
                        // callback is a different action type created with code 5.
                        modifier6 = new RommDbAction(this.value, 5);
                        $composer25.updateRememberedValue(modifier6);
                    }
                    CenterAlignment.Box(ClickableModifiers.clickable(modifier5, false, (Action1) modifier6), 0L, null, $composer25, 0, 6);
                } else {
                    $composer25.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 25:
                UiComposer $composer26 = (UiComposer) value;
                int $changed16 = (Integer) value2;
                if ($composer26.shouldExecute(($changed16 & 3) != 2, $changed16 & 1)) {
                    TextComposables.Text(this.value, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer26, 0, 0, (int) 262142);
                } else {
                    $composer26.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 26:
                UiComposer $composer27 = (UiComposer) value;
                ((Integer) value2).intValue();
                MetaThemeVariantsPaneKt.variantLabel(this.value, $composer27, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 27:
                UiComposer $composer28 = (UiComposer) value;
                ((Integer) value2).intValue();
                MetaThemeVariantsPaneKt.variantLabel(this.value, $composer28, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 28:
                UiComposer $composer29 = (UiComposer) value;
                int $changed17 = (Integer) value2;
                if ($composer29.shouldExecute(($changed17 & 3) != 2, $changed17 & 1)) {
                    // The string goes to the avatar function with size 18 and flags 48 instead of
                    // being drawn as text.
                    ServiceAvatarKt.serviceAvatar(this.value, 18.0f, null, $composer29, 48);
                } else {
                    $composer29.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                UiComposer $composer30 = (UiComposer) value;
                int $changed18 = (Integer) value2;
                if ($composer30.shouldExecute(($changed18 & 3) != 2, $changed18 & 1)) {
                    TextComposables.Text(this.value, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer30, 0, 0, (int) 262142);
                } else {
                    $composer30.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
