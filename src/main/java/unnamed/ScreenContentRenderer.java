/*
 * Packs thirty composable lambdas into one class: the kind fixed at construction picks which
 * switch branch invoke runs. Each branch takes a scope or screen object, a Composer and an int of
 * change flags. Most branches null-check their first argument, fold in whether it changed, then
 * ask the composer whether to run, calling skipToGroupEnd when told not to. Screen branches hand
 * off to a feature screen; the others emit themed text, backgrounds, badges or a card built node
 * by node. Every branch returns UnitValue.INSTANCE.
 */
package unnamed;

import com.k2.consolelauncher.core.model.BackgroundScreen;
import com.k2.consolelauncher.core.model.BannerLocation;
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget;
import com.k2.consolelauncher.core.model.SurfaceKind;
import com.k2.consolelauncher.core.presentation.ConsoleLauncherThemeKt;
import com.k2.consolelauncher.core.presentation.components.ClSurfaceContainerKt;
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen;
import com.k2.consolelauncher.core.presentation.notifications.NowPlayingCardKt;
import com.k2.consolelauncher.feature.home.di.HomeModuleKt;
import com.k2.consolelauncher.feature.home.domain.LoungeCard;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingPreviewScreenKt;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingScreenKt;
import com.k2.consolelauncher.feature.home.presentation.AppDrawerScreenKt;
import com.k2.consolelauncher.feature.home.presentation.FolderScreenKt;
import com.k2.consolelauncher.feature.home.presentation.InfoScreenKt;
import com.k2.consolelauncher.feature.home.presentation.PackBackgroundKt;
import com.k2.consolelauncher.feature.home.presentation.ShortcutSelectorMode;
import com.k2.consolelauncher.feature.home.presentation.ShortcutSelectorScreenKt;
import com.k2.consolelauncher.feature.home.presentation.StartupScreenKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LoungeHeroKt;
import com.k2.consolelauncher.feature.home.presentation.search.GlobalSearchScreenKt;
import com.k2.consolelauncher.market.MarketScreenKt;
import com.k2.consolelauncher.shortcuts.presentation.BannerBackgroundKt;
import com.k2.consolelauncher.ui.theme.ClSurface;
import com.k2.consolelauncher.ui.theme.ClTheme;

public final class ScreenContentRenderer implements ComposableFunction3 {
    /**
     * Selects the branch in invoke: 0 through 28 each have their own case, and every other value,
     * negatives included, falls to the default text branch.
     */
    public final int kind;

    public ScreenContentRenderer(int i) {
        this.kind = i;
    }

    @Override // unnamed.ComposableFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each branch casts obj to its own expected type, so calling a renderer with an argument
        // meant for another kind throws ClassCastException.
        switch(this.kind) {
            case 0:
                SharedScreen.Startup startup = (SharedScreen.Startup) obj;
                Composer composer = (Composer) obj2;
                int intValue19 = ((Integer) obj3).intValue();
                // getClass is used only as a null check: a null startup throws
                // NullPointerException before anything is emitted, and most branches open the same
                // way.
                startup.getClass();
                // Masking the flags with 17 keeps bits 0 and 4. The first argument is false only
                // when bit 4 is set and bit 0 is clear: 16 & 17 = 16 gives false, while 17 & 17 =
                // 17 gives true. Bit 0 is also passed on its own. When shouldExecute returns
                // false, the composer skips the group instead of emitting the screen.
                if (composer.shouldExecute((intValue19 & 17) != 16, intValue19 & 1)) {
                    StartupScreenKt.StartupScreen(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 1:
                SharedScreen.AppDrawer appDrawer = (SharedScreen.AppDrawer) obj;
                Composer composer2 = (Composer) obj2;
                int intValue20 = ((Integer) obj3).intValue();
                appDrawer.getClass();
                int intValue;
                // When bits 1 and 2 (mask 6) are both clear, the change state of appDrawer is
                // unknown. The composer is then asked, and 4 is ORed in for a change or 2 for
                // none. Bit 3 (value 8) picks changedInstance over changed. With incoming flags 16
                // and no change, the result is 16 | 2 = 18.
                if ((intValue20 & 6) == 0) {
                    intValue = intValue20 | (((intValue20 & 8) == 0 ? composer2.changed(appDrawer) : composer2.changedInstance(appDrawer)) ? 4 : 2);
                } else {
                    intValue = intValue20;
                }
                // Mask 19 covers bits 0, 1 and 4. Continuing the example, 18 & 19 = 18 makes the
                // first argument false. A detected change gives 20 & 19 = 16, which runs the
                // screen.
                if (composer2.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    // Only the two AppDrawer fields reach the screen; the AppDrawer object itself
                    // is not passed on.
                    AppDrawerScreenKt.AppDrawerScreen(appDrawer.disableBackButton, appDrawer.openFind, composer2, 0, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 2:
                SharedScreen.GlobalSearch globalSearch = (SharedScreen.GlobalSearch) obj;
                Composer composer3 = (Composer) obj2;
                int intValue21 = ((Integer) obj3).intValue();
                globalSearch.getClass();
                if (composer3.shouldExecute((intValue21 & 17) != 16, intValue21 & 1)) {
                    GlobalSearchScreenKt.GlobalSearchScreen(0, composer3);
                } else {
                    composer3.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 3:
                SharedScreen.Info info = (SharedScreen.Info) obj;
                Composer composer4 = (Composer) obj2;
                int intValue22 = ((Integer) obj3).intValue();
                info.getClass();
                if (composer4.shouldExecute((intValue22 & 17) != 16, intValue22 & 1)) {
                    InfoScreenKt.InfoScreenPreview(0, composer4);
                } else {
                    composer4.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 4:
                SharedScreen.Folder folder = (SharedScreen.Folder) obj;
                Composer composer5 = (Composer) obj2;
                int intValue23 = ((Integer) obj3).intValue();
                folder.getClass();
                int intValue2;
                // This folds the folder's change state into the flags exactly as the app drawer
                // branch does, so the skip test below sees the same bit layout.
                if ((intValue23 & 6) == 0) {
                    intValue2 = intValue23 | (((intValue23 & 8) == 0 ? composer5.changed(folder) : composer5.changedInstance(folder)) ? 4 : 2);
                } else {
                    intValue2 = intValue23;
                }
                if (composer5.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
                    // The screen receives only folderId, not the Folder object.
                    FolderScreenKt.FolderScreen(folder.folderId, composer5, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 5:
                SharedScreen.ShortcutSelector shortcutSelector = (SharedScreen.ShortcutSelector) obj;
                Composer composer6 = (Composer) obj2;
                int intValue24 = ((Integer) obj3).intValue();
                shortcutSelector.getClass();
                int intValue4;
                if ((intValue24 & 6) == 0) {
                    intValue4 = intValue24 | (((intValue24 & 8) == 0 ? composer6.changed(shortcutSelector) : composer6.changedInstance(shortcutSelector)) ? 4 : 2);
                } else {
                    intValue4 = intValue24;
                }
                if (composer6.shouldExecute((intValue4 & 19) != 18, intValue4 & 1)) {
                    // read only for its side effect of loading the home module
                    DefinitionQualifier definitionQualifier = HomeModuleKt.homeQualifier;
                    String str2 = shortcutSelector.folderId;
                    // A null folderId selects the home mode. Any non-null id builds a Folder mode
                    // that carries the id, with null as its second argument.
                    ShortcutSelectorMode shortcutSelectorMode = str2 != null ? new ShortcutSelectorMode.Folder(str2, null) : ShortcutSelectorMode.Home.INSTANCE;
                    ShortcutSelectorScreenKt.ShortcutSelectorScreen(shortcutSelectorMode, composer6, 0);
                } else {
                    composer6.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 6:
                ((Boolean) obj).getClass();
                Composer composer7 = (Composer) obj2;
                int intValue25 = ((Integer) obj3).intValue();
                if (composer7.shouldExecute((intValue25 & 17) != 16, intValue25 & 1)) {
                    String stringResource3 = StringRes.stringResource(2131886945, composer7);
                    TouchEntryKey touchEntryKey = LocalThemeTokens.Current;
                    // The theme tokens are read twice through the same key: once here for the body
                    // style and again for the text color.
                    TextStyle textStyle = ((ThemeTokens2) composer7.consume(touchEntryKey)).typography.bodyStyle;
                    TextComposables.Text(stringResource3, null, ((ThemeTokens2) composer7.consume(touchEntryKey)).colors.textColor, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer7, 0, 0, 131066);
                } else {
                    composer7.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 7:
                BoxScope boxScope = (BoxScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue26 = ((Integer) obj3).intValue();
                boxScope.getClass();
                // Builds a card by hand: an outer layout node holds an icon and an inner node, and
                // the inner node holds two texts. Both nodes are opened and closed directly on the
                // composer.
                if (composer8.shouldExecute((intValue26 & 17) != 16, intValue26 & 1)) {
                    ShapeSpec shapeSpec = HorizontalArrangement.Start;
                    CardSize cardSize = new CardSize(14.0f, true, new ErrorThrower(12));
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    Modifier fillWidth = SizeModifier.fillWidth(companion, 1.0f);
                    ClSurface surfaceFor = ClTheme.tokensFrom(composer8).surfaces.surfaceFor(SurfaceKind.Card);
                    TouchEntryKey touchEntryKey2 = LocalThemeTokens.Current;
                    // The surface container wraps the full-width modifier with the Card surface
                    // and the theme's card color. Padding is then applied around that result.
                    Modifier padding = PaddingModifier.padding(ClSurfaceContainerKt.ClSurfaceContainer(fillWidth, surfaceFor, ((ThemeTokens2) composer8.consume(touchEntryKey2)).surfaces.cardColor, 0L, 0L, null, composer8, 6, 60), 12.0f, 12.0f, 16.0f, 12.0f);
                    // The outer node's measure policy comes from ModifierHelper.remember over the
                    // card size and the start arrangement.
                    CardPolicy remember = ModifierHelper.remember(cardSize, shapeSpec, composer8, 54);
                    // The key hash and current composition locals are captured, and the modifier
                    // is materialized, before the node is started.
                    long j = composer8.compositeKeyHash;
                    int hashCode = Long.hashCode(j);
                    CompositionLocals currentCompositionLocalScope = composer8.currentCompositionLocalScope();
                    Modifier materialize = ComposedModifier.materialize(composer8, padding);
                    ComposeNodeDefaults.Defaults.getClass();
                    ComposeNodeFactory composeNodeFactory = ComposeNodeSlots.Constructor;
                    // A reusable node is started, then created through the factory when the
                    // composer is inserting and reused otherwise. The slot setters below must come
                    // after this so they apply to that node.
                    composer8.startReusableNode();
                    if (composer8.inserting) {
                        composer8.createNode(composeNodeFactory);
                    } else {
                        composer8.useNode();
                    }
                    // Measure policy, locals and key hash are set and the Update setter applied,
                    // and only then the modifier. The inner node repeats this order, with
                    // updateKeyHash taking the key-hash and Update setters in their place.
                    SlotSetter slotSetter = ComposeNodeSlots.SetMeasurePolicy;
                    ComposeUtils.set(slotSetter, composer8, remember);
                    SlotSetter slotSetter2 = ComposeNodeSlots.SetLocalMap;
                    ComposeUtils.set(slotSetter2, composer8, currentCompositionLocalScope);
                    SlotSetter slotSetter3 = ComposeNodeSlots.SetKeyHash;
                    ComposeUtils.set(slotSetter3, composer8, Integer.valueOf(hashCode));
                    NodeSetter nodeSetter = ComposeNodeSlots.Update;
                    ComposeUtils.apply(nodeSetter, composer8);
                    SlotSetter slotSetter4 = ComposeNodeSlots.SetModifier;
                    ComposeUtils.set(slotSetter4, composer8, materialize);
                    // The icon is the outer node's first child, sized 64 by 44 and tinted with the
                    // theme's accent color, and is emitted before the inner node opens.
                    IconComposables.renderIcon(StringRes.painterResource(2131230914, 0, composer8), null, IconModifiers.sizedTinted(SizeModifier.height(SizeModifier.width(companion, 64.0f), 44.0f), ((ThemeTokens2) composer8.consume(touchEntryKey2)).surfaces.accentColor), null, ColorSpecs.Unspecified, 0.0f, null, composer8, 24632, 104);
                    // The inner node arranges its children with center alignment and the shared
                    // spacing arrangement, using the bare modifier with no size or padding.
                    MeasurePolicy rememberPolicy = RowColumnLayout.rememberPolicy(CenterAlignment.Center, HorizontalArrangement.Spacing, composer8, 0);
                    int hashCode2 = Long.hashCode(composer8.compositeKeyHash);
                    CompositionLocals currentCompositionLocalScope2 = composer8.currentCompositionLocalScope();
                    Modifier materialize2 = ComposedModifier.materialize(composer8, companion);
                    composer8.startReusableNode();
                    if (composer8.inserting) {
                        composer8.createNode(composeNodeFactory);
                    } else {
                        composer8.useNode();
                    }
                    ComposeUtils.set(slotSetter, composer8, rememberPolicy);
                    ComposeUtils.set(slotSetter2, composer8, currentCompositionLocalScope2);
                    ModuleRegistrar.updateKeyHash(hashCode2, composer8, slotSetter3, composer8, nodeSetter);
                    ComposeUtils.set(slotSetter4, composer8, materialize2);
                    // The title uses the title style with the default color; the text after it
                    // uses the body style with the theme's text color.
                    TextComposables.Text(StringRes.stringResource(2131887438, composer8), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeTokens2) composer8.consume(touchEntryKey2)).typography.titleStyle, composer8, 0, 0, 131070);
                    String stringResource4 = StringRes.stringResource(2131887437, composer8);
                    TextStyle textStyle2 = ((ThemeTokens2) composer8.consume(touchEntryKey2)).typography.bodyStyle;
                    TextComposables.Text(stringResource4, null, ((ThemeTokens2) composer8.consume(touchEntryKey2)).colors.textColor, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle2, composer8, 0, 0, 131066);
                    // The first end closes the inner node that holds the texts, and the second
                    // closes the outer card node; dropping either leaves the node nesting
                    // unbalanced.
                    composer8.end(true);
                    composer8.end(true);
                } else {
                    composer8.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 8:
                ContentScope contentScope = (ContentScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue27 = ((Integer) obj3).intValue();
                contentScope.getClass();
                if (composer9.shouldExecute((intValue27 & 17) != 16, intValue27 & 1)) {
                    // The top pack background for the info screen is emitted first, then the info
                    // screen's content background, which fills the full height.
                    PackBackgroundKt.packBackground(BackgroundScreen.Top, ScreenWallpaperTarget.InfoScreen, null, null, false, false, composer9, 54, 60);
                    Modifier fillHeight = SizeModifier.fillHeight(ModifierCompanion.INSTANCE, 1.0f);
                    BannerBackgroundKt.screenContentBackground(ScreenWallpaperTarget.InfoScreen, BannerLocation.InfoScreen, fillHeight, null, false, null, null, composer9, 25014, 104);
                } else {
                    composer9.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 9:
                ContentScope contentScope2 = (ContentScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue28 = ((Integer) obj3).intValue();
                contentScope2.getClass();
                // Emits nothing, but the flags are still checked so the composer can skip the
                // group when it is not executing. Cases 10, 12, 15 and 16 behave the same way.
                if (!composer10.shouldExecute((intValue28 & 17) != 16, intValue28 & 1)) {
                    composer10.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 10:
                ContentScope contentScope3 = (ContentScope) obj;
                Composer composer11 = (Composer) obj2;
                int intValue29 = ((Integer) obj3).intValue();
                contentScope3.getClass();
                if (!composer11.shouldExecute((intValue29 & 17) != 16, intValue29 & 1)) {
                    composer11.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 11:
                LayoutScope layoutScope = (LayoutScope) obj;
                Composer composer12 = (Composer) obj2;
                int intValue30 = ((Integer) obj3).intValue();
                layoutScope.getClass();
                if (composer12.shouldExecute((intValue30 & 17) != 16, intValue30 & 1)) {
                    String stringResource5 = StringRes.stringResource(2131887511, composer12);
                    // Uses the headline style, unlike the caption-styled texts in cases 18 to 20.
                    TextStyle textStyle3 = ((ThemeTokens2) composer12.consume(LocalThemeTokens.Current)).typography.headlineStyle;
                    TextComposables.Text(stringResource5, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, textStyle3, composer12, 0, 24576, 114686);
                } else {
                    composer12.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 12:
                LayoutScope layoutScope2 = (LayoutScope) obj;
                Composer composer13 = (Composer) obj2;
                int intValue31 = ((Integer) obj3).intValue();
                layoutScope2.getClass();
                if (!composer13.shouldExecute((intValue31 & 17) != 16, intValue31 & 1)) {
                    composer13.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 13:
                BoxWithConstraintsScopeImpl boxWithConstraintsScopeImpl = (BoxWithConstraintsScopeImpl) obj;
                Composer composer14 = (Composer) obj2;
                int intValue32 = ((Integer) obj3).intValue();
                boxWithConstraintsScopeImpl.getClass();
                // Unlike the screen branches, there is no bit-3 test here, so changed is always
                // the comparison used for the scope.
                if ((intValue32 & 6) == 0) {
                    intValue32 |= composer14.changed(boxWithConstraintsScopeImpl) ? 4 : 2;
                }
                if (composer14.shouldExecute((intValue32 & 19) != 18, intValue32 & 1)) {
                    // compact form when less than 120dp of height is available
                    CompactBadges.primaryBadge(Dp.compare(boxWithConstraintsScopeImpl.maxHeight(), 120.0f) < 0, null, composer14, 0);
                } else {
                    composer14.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 14:
                BoxWithConstraintsScopeImpl boxWithConstraintsScopeImpl2 = (BoxWithConstraintsScopeImpl) obj;
                Composer composer15 = (Composer) obj2;
                int intValue33 = ((Integer) obj3).intValue();
                boxWithConstraintsScopeImpl2.getClass();
                if ((intValue33 & 6) == 0) {
                    intValue33 |= composer15.changed(boxWithConstraintsScopeImpl2) ? 4 : 2;
                }
                if (composer15.shouldExecute((intValue33 & 19) != 18, intValue33 & 1)) {
                    // compact form when less than 120dp of height is available
                    CompactBadges.secondaryBadge(Dp.compare(boxWithConstraintsScopeImpl2.maxHeight(), 120.0f) < 0, null, composer15, 0);
                } else {
                    composer15.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 15:
                ContentScope contentScope4 = (ContentScope) obj;
                Composer composer16 = (Composer) obj2;
                int intValue34 = ((Integer) obj3).intValue();
                contentScope4.getClass();
                if (!composer16.shouldExecute((intValue34 & 17) != 16, intValue34 & 1)) {
                    composer16.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 16:
                ContentScope contentScope5 = (ContentScope) obj;
                Composer composer17 = (Composer) obj2;
                int intValue35 = ((Integer) obj3).intValue();
                contentScope5.getClass();
                if (!composer17.shouldExecute((intValue35 & 17) != 16, intValue35 & 1)) {
                    composer17.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 17:
                LoungeCard loungeCard = (LoungeCard) obj;
                Composer composer18 = (Composer) obj2;
                int intValue36 = ((Integer) obj3).intValue();
                // There is no getClass call before this, so a null card passes through to the
                // branch below.
                if ((intValue36 & 6) == 0) {
                    intValue36 |= ((intValue36 & 8) == 0 ? composer18.changed(loungeCard) : composer18.changedInstance(loungeCard)) ? 4 : 2;
                }
                // i9 is 0 only when the masked flags equal 18, which is the same condition the
                // other branches write inline.
                int i9 = 1;
                if ((intValue36 & 19) == 18) {
                    i9 = 0;
                }
                if (composer18.shouldExecute(i9 != 0, intValue36 & 1)) {
                    // A null card opens a different replace group that holds nothing. end(false)
                    // then closes whichever of the two groups was opened.
                    if (loungeCard != null) {
                        composer18.startReplaceGroup(391396351);
                        // Passes on the card's three change bits (mask 14) and sets 8, the bit
                        // that in the check above selects changedInstance.
                        LoungeHeroKt.LoungeBackground(loungeCard, composer18, (intValue36 & 14) | 8);
                    } else {
                        composer18.startReplaceGroup(-751595785);
                    }
                    composer18.end(false);
                } else {
                    composer18.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 18:
                LayoutScope layoutScope3 = (LayoutScope) obj;
                Composer composer19 = (Composer) obj2;
                int intValue37 = ((Integer) obj3).intValue();
                layoutScope3.getClass();
                if (composer19.shouldExecute((intValue37 & 17) != 16, intValue37 & 1)) {
                    TextComposables.Text(StringRes.stringResource(2131886344, composer19), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeTokens2) composer19.consume(LocalThemeTokens.Current)).typography.captionStyle, composer19, 0, 0, 131070);
                } else {
                    composer19.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 19:
                LayoutScope layoutScope4 = (LayoutScope) obj;
                Composer composer20 = (Composer) obj2;
                int intValue38 = ((Integer) obj3).intValue();
                layoutScope4.getClass();
                if (composer20.shouldExecute((intValue38 & 17) != 16, intValue38 & 1)) {
                    TextComposables.Text(StringRes.stringResource(2131887134, composer20), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeTokens2) composer20.consume(LocalThemeTokens.Current)).typography.captionStyle, composer20, 0, 0, 131070);
                } else {
                    composer20.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 20:
                LayoutScope layoutScope5 = (LayoutScope) obj;
                Composer composer21 = (Composer) obj2;
                int intValue39 = ((Integer) obj3).intValue();
                layoutScope5.getClass();
                if (composer21.shouldExecute((intValue39 & 17) != 16, intValue39 & 1)) {
                    TextComposables.Text(StringRes.stringResource(2131887136, composer21), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeTokens2) composer21.consume(LocalThemeTokens.Current)).typography.captionStyle, composer21, 0, 0, 131070);
                } else {
                    composer21.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 21:
                SharedScreen.Market market = (SharedScreen.Market) obj;
                Composer composer22 = (Composer) obj2;
                int intValue40 = ((Integer) obj3).intValue();
                market.getClass();
                if (composer22.shouldExecute((intValue40 & 17) != 16, intValue40 & 1)) {
                    MarketScreenKt.MarketScreen(0, composer22);
                } else {
                    composer22.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 22:
                EmptyStateScope emptyStateScope = (EmptyStateScope) obj;
                Composer composer23 = (Composer) obj2;
                ((Integer) obj3).getClass();
                emptyStateScope.getClass();
                String stringResource6 = StringRes.stringResource(2131887357, composer23);
                TouchEntryKey touchEntryKey3 = LocalThemeTokens.Current;
                TextStyle textStyle4 = ((ThemeTokens2) composer23.consume(touchEntryKey3)).typography.labelStyle;
                long j2 = ((ThemeTokens2) composer23.consume(touchEntryKey3)).colors.textColor;
                ModifierCompanion companion4 = ModifierCompanion.INSTANCE;
                // The test tag and full width sit under a top padding of 12. The flag value 48
                // fills the second argument's slot (bits 4 to 6), since a modifier is supplied
                // there.
                TextComposables.Text(stringResource6, PaddingModifier.paddingTop(SizeModifier.fillWidth(ModifierTag.testTag(companion4, "notifEmpty"), 1.0f), 0.0f, 12.0f, 1), j2, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle4, composer23, 48, 0, 131064);
                return UnitValue.INSTANCE;
            case 23:
                ComposableFunction2 composableFunction2 = (ComposableFunction2) obj;
                Composer composer24 = (Composer) obj2;
                int intValue42 = ((Integer) obj3).intValue();
                composableFunction2.getClass();
                if ((intValue42 & 6) == 0) {
                    // The content lambda is compared only by instance.
                    intValue42 |= composer24.changedInstance(composableFunction2) ? 4 : 2;
                }
                int i10 = 1;
                if ((intValue42 & 19) == 18) {
                    i10 = 0;
                }
                if (composer24.shouldExecute(i10 != 0, intValue42 & 1)) {
                    // Shifting the flags left by 9 and masking with 7168 (14 << 9) moves the
                    // lambda's bits 1 to 3 into bits 10 to 12 of the flags passed on. Both
                    // booleans are false.
                    ConsoleLauncherThemeKt.ConsoleLauncherTheme((intValue42 << 9) & 7168, composableFunction2, composer24, false, false);
                } else {
                    composer24.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 24:
                Modifier modifier = (Modifier) obj;
                Composer composer25 = (Composer) obj2;
                int intValue43 = ((Integer) obj3).intValue();
                modifier.getClass();
                if ((intValue43 & 6) == 0) {
                    intValue43 |= composer25.changed(modifier) ? 4 : 2;
                }
                if (composer25.shouldExecute((intValue43 & 19) != 18, intValue43 & 1)) {
                    // (flags << 3) & 112 moves the modifier's bits 1 to 3 into bits 4 to 6, and 6
                    // fills bits 1 and 2 for the null first argument. For example, flags 4 give 32
                    // | 6 = 38.
                    NowPlayingCardKt.albumArt(null, modifier, composer25, ((intValue43 << 3) & 112) | 6);
                } else {
                    composer25.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 25:
                SharedScreen.Onboarding onboarding = (SharedScreen.Onboarding) obj;
                Composer composer26 = (Composer) obj2;
                int intValue44 = ((Integer) obj3).intValue();
                onboarding.getClass();
                if (composer26.shouldExecute((intValue44 & 17) != 16, intValue44 & 1)) {
                    OnboardingScreenKt.OnboardingScreen(0, composer26);
                } else {
                    composer26.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 26:
                SharedScreen.OnboardingPreview onboardingPreview = (SharedScreen.OnboardingPreview) obj;
                Composer composer27 = (Composer) obj2;
                int intValue45 = ((Integer) obj3).intValue();
                onboardingPreview.getClass();
                if (composer27.shouldExecute((intValue45 & 17) != 16, intValue45 & 1)) {
                    OnboardingPreviewScreenKt.OnboardingPreviewScreen(0, composer27);
                } else {
                    composer27.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 27:
                LayoutScope layoutScope6 = (LayoutScope) obj;
                Composer composer28 = (Composer) obj2;
                int intValue46 = ((Integer) obj3).intValue();
                layoutScope6.getClass();
                if (composer28.shouldExecute((intValue46 & 17) != 16, intValue46 & 1)) {
                    // Cases 27, 28 and the default pass a null style and a wider default mask than
                    // the caption texts do.
                    TextComposables.Text(StringRes.stringResource(2131886515, composer28), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer28, 0, 0, 262142);
                } else {
                    composer28.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 28:
                LayoutScope layoutScope7 = (LayoutScope) obj;
                Composer composer29 = (Composer) obj2;
                int intValue47 = ((Integer) obj3).intValue();
                layoutScope7.getClass();
                if (composer29.shouldExecute((intValue47 & 17) != 16, intValue47 & 1)) {
                    TextComposables.Text(StringRes.stringResource(2131886513, composer29), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer29, 0, 0, 262142);
                } else {
                    composer29.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            // Reached for kind 29 and for every value outside 0 to 28.
            default:
                LayoutScope layoutScope8 = (LayoutScope) obj;
                Composer composer30 = (Composer) obj2;
                int intValue48 = ((Integer) obj3).intValue();
                layoutScope8.getClass();
                if (composer30.shouldExecute((intValue48 & 17) != 16, intValue48 & 1)) {
                    TextComposables.Text(StringRes.stringResource(2131887893, composer30), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer30, 0, 0, 262142);
                } else {
                    composer30.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
