/*
 * Runs one of many composable bodies chosen by a selector fixed at construction. Each call
 * receives a receiver object, a Composer and a boxed int of change bits. Every branch casts the
 * receiver to the type that branch expects, so a caller must pair each selector with the matching
 * receiver type or a ClassCastException follows. Branches then ask shouldExecute whether to emit,
 * and call skipToGroupEnd when it returns false. Emitted content ranges from string resources
 * shown as text, through icons and a progress ring, to screens for settings, the shortcut menu and
 * shortcut media built from navigation arguments, and every branch returns UnitValue.INSTANCE.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.navigation.SharedScreen;
import com.k2.consolelauncher.core.presentation.pause.PausePage;
import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseSubPage;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingMetrics;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingStepLayoutKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.SteamSectionKt;
import com.k2.consolelauncher.settings.domain.SettingsPageId;
import com.k2.consolelauncher.settings.domain.SettingsPageIdKt;
import com.k2.consolelauncher.settings.domain.SettingsRoute;
import com.k2.consolelauncher.settings.presentation.ComposableSingletons$SettingsKt;
import com.k2.consolelauncher.settings.presentation.SettingsKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuScreenKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaPageKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.di.ShortcutMenuModuleKt;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClLayoutKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Shared composable body; the selector picks which content is drawn.
public final class ScreenContentLambda implements ComposeLambda32 {
    /**
     * Set once in the constructor and read on every invoke. Values 0 to 28 have their own case,
     * and any other value, negative ones included, reaches the default case.
     */
    public final int selector;

    public ScreenContentLambda(int selector) {
        this.selector = selector;
    }

    /**
     * The composer must be a Composer and changed must be a non-null Integer, because each branch
     * unboxes it directly.
     */
    @Override
    public final Object invoke(Object p, Object composer, Object changed) {
        // Bare modifier base that cases 5, 11, 13 and 19 extend with a test tag, a size or
        // padding.
        ModifierCompanion Companion = ModifierCompanion.INSTANCE;
        // Each case returns directly, so no case falls through to the next.
        switch (selector) {
            case 0: {
                PausePage receiver = (PausePage) p;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                // getClass is called only for its null check, so a null receiver throws
                // NullPointerException before the composer is touched. Later branches repeat the
                // same call for the same reason.
                receiver.getClass();
                // The first argument is false only when bit 4 of $changed is set and bit 0 is
                // clear. For example, $changed = 16 gives 16 & 0x11 = 16, so the test is false,
                // while 17 gives 17, which is not 16. This branch emits nothing either way and
                // only skips when shouldExecute says no.
                if (!$composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                // Unlike the other branches, this one never calls the composer; it only unboxes
                // the flags and null-checks the receiver.
                PauseSubPage receiver = (PauseSubPage) p;
                Composer $composer = (Composer) composer;
                ((Integer) changed).intValue();
                receiver.getClass();
                return UnitValue.INSTANCE;
            }
            case 2: {
                LayoutScope receiver = (LayoutScope) p;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                receiver.getClass();
                if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    // Shows plain text from a string resource with every optional argument left at
                    // its default. Cases 6, 7, 9, 10, 14, 24 to 28 and the default have the same
                    // shape with other resource ids, and case 7 uses the same id as this one.
                    TextComposables.text(StringResources.stringResource(2131886186, $composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                ContentScope receiver = (ContentScope) p;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                receiver.getClass();
                // Like case 0, this branch emits nothing when shouldExecute returns true.
                if (!$composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                // Cases 4 and 5 take a RangePair receiver but use it only for the null check.
                RangePair receiver = (RangePair) p;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                receiver.getClass();
                if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    // The string resource becomes a pause-page section title rather than plain
                    // text.
                    PausePagePartsKt.PauseSectionTitle(StringResources.stringResource(2131887737, $composer), $composer, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                RangePair receiver = (RangePair) p;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                receiver.getClass();
                if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    String text = StringResources.stringResource(2131887736, $composer);
                    // The body typography and the muted text color both come from the theme tokens
                    // read through consume of LocalThemeTokens during composition.
                    TextStyleSpec typography = ((ThemeTokens2) $composer.consume(LocalThemeTokens.local)).typography.body;
                    long color = ((ThemeTokens2) $composer.consume(LocalThemeTokens.local)).colors.mutedText;
                    // Tagged "recent-empty" so tests can find it. Unlike the plain text cases, it
                    // passes a modifier, a color and a style.
                    TextComposables.text(text, ModifierTag.testTag(Companion, "recent-empty"), color, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, typography, $composer, 48, 0, 131064);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                LayoutScope receiver = (LayoutScope) p;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                receiver.getClass();
                if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    TextComposables.text(StringResources.stringResource(2131887717, $composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 7: {
                LayoutScope receiver = (LayoutScope) p;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                receiver.getClass();
                if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    TextComposables.text(StringResources.stringResource(2131886186, $composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                LayoutScope receiver = (LayoutScope) p;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                receiver.getClass();
                if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    // Same as the plain text cases, except that the label typography from the
                    // theme tokens is passed as the style.
                    TextComposables.text(StringResources.stringResource(2131887849, $composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeTokens2) $composer.consume(LocalThemeTokens.local)).typography.label, $composer, 0, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                LayoutScope receiver = (LayoutScope) p;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                receiver.getClass();
                if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    TextComposables.text(StringResources.stringResource(2131887980, $composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 10: {
                LayoutScope receiver = (LayoutScope) p;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                receiver.getClass();
                if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    TextComposables.text(StringResources.stringResource(2131887918, $composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 11: {
                LayoutScope receiver = (LayoutScope) p;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                receiver.getClass();
                if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    // Draws the default icon at Dimens.iconSize with no content description.
                    IconComposables.icon(Objects2.defaultIcon(), null, SizeModifier.size(Companion, Dimens.iconSize), 0L, $composer, 48, 8);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 12: {
                // The receiver is itself a two-argument invokable taking a composer and change
                // bits, and this branch forwards to it.
                BinaryInvokable receiver = (BinaryInvokable) p;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                receiver.getClass();
                int i = $changed;
                // When bits 1 and 2 of $changed (mask 6) are both zero, the caller supplied no
                // verdict on the receiver, so it is compared here. A result of 4 marks the
                // receiver as changed and 2 marks it as unchanged.
                if (($changed & 6) == 0) {
                    i |= $composer.changedInstance(receiver) ? 4 : 2;
                }
                // This test also covers bit 1. With $changed = 16 and an unchanged receiver, i =
                // 18 and 18 & 0x13 = 18, so shouldExecute gets false. A changed receiver gives i =
                // 20, and 20 & 0x13 = 16, so it gets true.
                if ($composer.shouldExecute((i & 0x13) != 18, i & 1)) {
                    // Only bits 1 to 3 (mask 0xe) are passed on; with i = 20 the receiver gets 4.
                    receiver.invoke($composer, (i & 0xe));
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 13: {
                LayoutScope receiver = (LayoutScope) p;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                receiver.getClass();
                if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    // Draws the status icon, tinted with the accent color and padded by statusGap
                    // from the ClLayout supplied through LocalClLayout, and then title-style text
                    // in the body text color.
                    FontSpec icon = AppIcons.statusIcon();
                    long iconTint = ((ThemeTokens2) $composer.consume(LocalThemeTokens.local)).colors.accent;
                    IconComposables.icon(icon, null, LazyFactory.padding(Companion, ((ClLayout) $composer.consume(ClLayoutKt.LocalClLayout)).statusGap), iconTint, $composer, 48, 0);
                    TextComposables.text(
                            StringResources.stringResource(2131887979, $composer),
                            null,
                            ((ThemeTokens2) $composer.consume(LocalThemeTokens.local)).colors.bodyText,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            ((ThemeTokens2) $composer.consume(LocalThemeTokens.local)).typography.title,
                            $composer,
                            0,
                            0,
                            131066
                    );
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 14: {
                LayoutScope receiver = (LayoutScope) p;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                receiver.getClass();
                if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    TextComposables.text(StringResources.stringResource(2131888020, $composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 15: {
                ColumnLayoutScope receiver = (ColumnLayoutScope) p;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                receiver.getClass();
                int i = $changed;
                // Same bit handling as case 12, except that the receiver is checked with changed
                // instead of changedInstance.
                if (($changed & 6) == 0) {
                    i |= $composer.changed(receiver) ? 4 : 2;
                }
                // Same test as case 12: mask 0x13 compared against 18.
                if ($composer.shouldExecute((i & 0x13) != 18, i & 1)) {
                    // The logo's side length comes from the OnboardingMetrics supplied through
                    // LocalOnboardingMetrics.
                    float s = ((OnboardingMetrics) $composer.consume(OnboardingStepLayoutKt.LocalOnboardingMetrics)).logoSize;
                    // The modifier chain is built from the inside out: centered horizontally in
                    // the column through receiver.align, sized to s, clipped to the large theme
                    // shape, then tagged for tests.
                    ComposeUtils.renderIcon(StringResources.painterResource(2131231234, 0, $composer), StringResources.stringResource(2131887526, $composer),
                            ModifierTag.testTag(ClipModifier.clip(
                                    SizeModifier.size(receiver.align(HorizontalArrangement.CENTER), s),
                                    ((ThemeTokens2) $composer.consume(LocalThemeTokens.local)).shapes.large
                            ), "onboarding-retroarch-logo"), null, null, 0.0F, null, $composer, 8, 120);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 16: {
                // Same forwarding as case 12.
                BinaryInvokable receiver = (BinaryInvokable) p;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                int i = $changed;
                if (($changed & 6) == 0) {
                    i |= $composer.changedInstance(receiver) ? 4 : 2;
                }
                if ($composer.shouldExecute((i & 0x13) != 18, i & 1)) {
                    // As in case 12, only bits 1 to 3 of i reach the receiver.
                    receiver.invoke($composer, (i & 0xe));
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 17: {
                SettingsRoute receiver = (SettingsRoute) p;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                ComposableLambda2 content = ComposableSingletons$SettingsKt.sceneLambda;
                receiver.getClass();
                int i = $changed;
                // When bits 1 and 2 are clear, bit 3 decides how the receiver is compared: clear
                // uses changed(receiver) and set uses changedInstance(receiver). Either way the
                // result adds 4 or 2, as in case 12, and cases 18, 21 and 22 reuse this pattern.
                if (($changed & 6) == 0) {
                    i |= (($changed & 0x8) == 0 ? $composer.changed(receiver) : $composer.changedInstance(receiver)) ? 4 : 2;
                }
                if ($composer.shouldExecute((i & 0x13) != 18, i & 1)) {
                    // Hands the route to RouteContent together with bits 1 to 3 of the resolved
                    // flags.
                    SettingsKt.RouteContent(receiver, $composer, (i & 0xe));
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 18: {
                SharedScreen.Settings receiver = (SharedScreen.Settings) p;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                receiver.getClass();
                // tab and setting are the navigation arguments, and the checks below allow either
                // to be null.
                String tab = receiver.tab;
                int i = $changed;
                if (($changed & 6) == 0) {
                    i |= (($changed & 0x8) == 0 ? $composer.changed(receiver) : $composer.changedInstance(receiver)) ? 4 : 2;
                }
                if ($composer.shouldExecute((i & 0x13) != 18, i & 1)) {
                    List specs = SettingsPageIdKt.allPages;
                    SettingsPageId.Companion.getClass();
                    // Holds every known page id and is used to reject tab strings that parse to an
                    // unlisted page.
                    ArrayList knownTabs = SettingsPageId.Companion.allIds();
                    String effectiveTab = null;
                    if (tab != null) {
                        // The parsed id is turned back into an id through its name and looked up
                        // again. Only an id that round-trips to a member of knownTabs survives;
                        // any other is treated as unresolved.
                        SettingsPageId tabPageId = SettingsPageId.of(tab);
                        if (!knownTabs.contains(SettingsPageId.of(tabPageId.name))) {
                            tabPageId = null;
                        }
                        // A resolved id supplies its name, while a rejected one leaves
                        // effectiveTab null.
                        effectiveTab = tabPageId != null ? tabPageId.name : null;
                    }
                    if (effectiveTab == null) {
                        // Fall back to the alias table, then to the general page.
                        SettingsPageId spec = (SettingsPageId) SettingsPageIdKt.pageAliases.get(tab);
                        // Reached when tab is null or did not resolve; a matching alias then
                        // supplies the page name.
                        String alias = null;
                        if (spec != null) {
                            alias = spec.name;
                        }
                        // For example, a tab string that is neither a known page nor an alias ends
                        // here with effectiveTab = "General", while explicitTab stays true because
                        // a tab string was given.
                        effectiveTab = alias == null ? "General" : alias;
                    }
                    // explicitTab records only whether a tab string was given, even when it was
                    // replaced by an alias or "General".
                    boolean explicitTab = tab != null;
                    String setting = receiver.setting;
                    SettingsKey key = SettingsKt.navStateSaver;
                    // A tab given on its own also counts as explicit here: tab = "x" with setting
                    // = null still yields true.
                    boolean explicitSetting = tab != null || setting != null;
                    // The screen receives the resolved page name, the original setting, and
                    // whether each was supplied; no change bits from this call are passed on.
                    SettingsKt.SettingsScreen(effectiveTab, explicitTab, setting, explicitSetting, $composer, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 19: {
                BoxWithConstraintsScopeImpl receiver = (BoxWithConstraintsScopeImpl) p;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                receiver.getClass();
                int i = $changed;
                if (($changed & 6) == 0) {
                    i |= $composer.changed(receiver) ? 4 : 2;
                }
                if ($composer.shouldExecute((i & 0x13) != 18, i & 1)) {
                    // The ring scales with the smaller constraint. With maxWidth 300 and maxHeight
                    // 200, side is 200, so the indicator is sized 100 and its stroke is 8.
                    float side = Math.min(receiver.maxHeight(), receiver.maxWidth());
                    ProgressIndicators.circularProgress(
                            SizeModifier.size(Companion, 0.5F * side),
                            ((ThemeTokens2) $composer.consume(LocalThemeTokens.local)).colors.indicator,
                            side * 0.04F,
                            0L,
                            0,
                            0.0f,
                            $composer,
                            0,
                            56
                    );
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 20: {
                LayoutScope receiver = (LayoutScope) p;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                receiver.getClass();
                // Emits nothing on either path and only skips when told not to execute.
                if (!$composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 21: {
                SharedScreen.ShortcutMenu receiver = (SharedScreen.ShortcutMenu) p;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                receiver.getClass();
                int i = $changed;
                if (($changed & 6) == 0) {
                    i |= (($changed & 0x8) == 0 ? $composer.changed(receiver) : $composer.changedInstance(receiver)) ? 4 : 2;
                }
                if ($composer.shouldExecute((i & 0x13) != 18, i & 1)) {
                    String shortcutId = receiver.shortcutId;
                    ModuleGraph module = ShortcutMenuModuleKt.subModuleGraph;
                    Object tag = null;
                    // Linear search of allTabs for the first tab whose name matches the requested
                    // one. The match is kept in tag and the loop stops there.
                    Iterator it = ShortcutMenuTab.allTabs.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            tag = null;
                            break;
                        }
                        Object el = it.next();
                        // Objects2.areEqual compares each tab's name() with receiver.tab, and only
                        // the first equal tab is used.
                        if (Objects2.areEqual(((ShortcutMenuTab) el).name(), receiver.tab)) {
                            tag = el;
                            break;
                        }
                    }
                    ShortcutMenuTab initialTab = (ShortcutMenuTab) tag;
                    // When no tab matches, the menu falls back to the Edit tab, so an unknown tab
                    // name still opens the menu.
                    if (initialTab == null) {
                        initialTab = ShortcutMenuTab.Edit;
                    }
                    // autoPlay is passed through unchanged from the navigation arguments.
                    ShortcutMenuScreenKt.ShortcutMenuScreen(shortcutId, initialTab, receiver.autoPlay, $composer, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 22: {
                SharedScreen.ShortcutMedia receiver = (SharedScreen.ShortcutMedia) p;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                receiver.getClass();
                int i = $changed;
                if (($changed & 6) == 0) {
                    i |= (($changed & 0x8) == 0 ? $composer.changed(receiver) : $composer.changedInstance(receiver)) ? 4 : 2;
                }
                if ($composer.shouldExecute((i & 0x13) != 18, i & 1)) {
                    // Only shortcutId from the navigation arguments reaches the media screen.
                    ShortcutMediaPageKt.ShortcutMediaScreen(receiver.shortcutId, $composer, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 23: {
                ColumnLayoutScope receiver = (ColumnLayoutScope) p;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                receiver.getClass();
                if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    // SteamSection is called with 0 and the composer; the column receiver is only
                    // null-checked.
                    SteamSectionKt.SteamSection(0, $composer);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 24: {
                LayoutScope receiver = (LayoutScope) p;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                receiver.getClass();
                if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    // Cases 24 to 28 and the default share this plain text form, and cases 26 and
                    // 27 show the same resource id.
                    TextComposables.text(StringResources.stringResource(2131889071, $composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 25: {
                LayoutScope receiver = (LayoutScope) p;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                receiver.getClass();
                if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    TextComposables.text(StringResources.stringResource(2131889060, $composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 26: {
                LayoutScope receiver = (LayoutScope) p;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                receiver.getClass();
                if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    TextComposables.text(StringResources.stringResource(2131889090, $composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 27: {
                LayoutScope receiver = (LayoutScope) p;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                receiver.getClass();
                if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    TextComposables.text(StringResources.stringResource(2131889090, $composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 28: {
                LayoutScope receiver = (LayoutScope) p;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                receiver.getClass();
                if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    TextComposables.text(StringResources.stringResource(2131889074, $composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                LayoutScope receiver = (LayoutScope) p;
                Composer $composer = (Composer) composer;
                int $changed = (Integer) changed;
                receiver.getClass();
                if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
                    // Any selector outside 0 to 28 arrives here, so its receiver must be a
                    // LayoutScope.
                    TextComposables.text(StringResources.stringResource(2131889075, $composer), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
