/*
 * Runs one of thirty bodies picked by caseId; each casts firstArg and secondArg to the types that
 * body needs and hands them to a UI function, usually with the first invoke argument as the
 * composer. Bodies that read the second argument as an Integer flag word call shouldExecute and
 * either draw or call skipToGroupEnd instead. The simpler bodies ignore that argument and pass
 * updateChangedFlags of a constant. Case 6 treats both arguments as floats for a drag update, and
 * case 13 treats them as a subcompose scope and constraints, returning the measurer's result
 * rather than UnitValue.INSTANCE. Case 13 also builds a new wrapper with case 14 to run its
 * content lambda inside the subcomposition.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.k2.consolelauncher.core.domain.ChatProvider;
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayContext;
import com.k2.consolelauncher.core.model.InputSettings;
import com.k2.consolelauncher.core.model.PauseAchievement;
import com.k2.consolelauncher.core.presentation.accounts.AccountSignInDialogKt;
import com.k2.consolelauncher.core.presentation.chat.ChatConversationKt;
import com.k2.consolelauncher.core.presentation.navigation.AppNavHostKt;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.core.presentation.navigation.ThemeDevBus;
import com.k2.consolelauncher.core.presentation.navigation.di.AppEntryProviderKt;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserPagesKt;
import com.k2.consolelauncher.core.presentation.slots.HomePreviewSlot;
import com.k2.consolelauncher.core.presentation.slots.OverAppPauseHost;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.CreatePlatformsSectionKt;
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseMenuEntry;
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetState;
import com.k2.consolelauncher.feature.home.presentation.home_menus.CanvasMenuKt;
import com.k2.consolelauncher.feature.widgets.domain.WidgetGame;
import com.k2.consolelauncher.feature.widgets.ui.BeenAWhileItem;
import com.k2.consolelauncher.feature.widgets.ui.BeenAWhileWidgetKt;
import com.k2.consolelauncher.feature.widgets.ui.WidgetUiKt;
import com.k2.consolelauncher.gamepad.settings.ControllersPageKt;
import com.k2.consolelauncher.pauseoverlay.AndroidPauseOverlayFactory;
import com.k2.consolelauncher.settings.presentation.accounts.AccountActions;
import com.k2.consolelauncher.settings.presentation.accounts.AccountUiState;
import com.k2.consolelauncher.settings.presentation.accounts.AccountsWiring;
import com.k2.consolelauncher.settings.presentation.customize.CustomThemeSettingsKt;
import com.k2.consolelauncher.settings.presentation.customize.CustomizeActions;
import com.k2.consolelauncher.settings.presentation.customize.CustomizeUiState;
import com.k2.consolelauncher.settings.presentation.pages.AboutPageKt;
import com.k2.consolelauncher.settings.presentation.pages.AccountKind;
import com.k2.consolelauncher.settings.presentation.pages.AccountsPageKt;
import com.k2.consolelauncher.settings.presentation.pages.ConsoleThemesPageKt;

import java.util.List;
import java.util.Locale;

/** Several composable lambdas sharing one class; {@code caseId} selects the body that runs. */
public final class ComposeLambdaWrapper implements BinaryInvokable {
    /**
     * Its type depends on caseId; each body casts it on use, so a mismatched value fails with
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Values 0 to 28 select a specific body; any other value falls to the default body.
     */
    public final int caseId;

    /**
     * Stores the arguments in parameter order; case 13 uses this form to build its case-14 content
     * wrapper.
     */
    public ComposeLambdaWrapper(int i10, Object obj, Object obj2) {
        this.caseId = i10;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    /**
     * Stores the callback as firstArg and obj as secondArg, the reverse of the parameter order;
     * i10 is not kept and i11 becomes caseId. Cases 18, 19 and 23 read the callback back from
     * firstArg to match.
     */
    public ComposeLambdaWrapper(Object obj, UnaryCallback unaryCallback, int i10, int i11) {
        this.caseId = i11;
        this.secondArg = obj;
        this.firstArg = unaryCallback;
    }

    /**
     * Same field layout as the three-argument constructor, but the case number comes last and i10
     * is discarded.
     */
    public ComposeLambdaWrapper(Object obj, Object obj2, int i10, int i11) {
        this.caseId = i11;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                // The composer comes from obj, obj2 is ignored, and updateChangedFlags(1) stands
                // in for a flag word; the other fixed-flag cases below follow the same form.
                AboutPageKt.AboutPage((UnaryCallback) this.firstArg, (NullaryCallback) this.secondArg, (DeferredAssetManager) obj, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 1:
                int iIntValue = ((Integer) obj2).intValue();
                // The dialog runs only when shouldExecute accepts the flag word; otherwise
                // skipToGroupEnd is called in its place, the pattern each flag-reading case below
                // repeats.
                if (((DeferredAssetManager) obj).shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    // The provider name is a fixed literal and 64 is passed as the flag word.
                    AccountSignInDialogKt.AccountSignInDialog("RetroAchievements", (SignInFormState) this.firstArg, (ColorOps) this.secondArg, (DeferredAssetManager) obj, 64);
                } else {
                    ((DeferredAssetManager) obj).skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 2:
                int iIntValue2 = ((Integer) obj2).intValue();
                if (((DeferredAssetManager) obj).shouldExecute((iIntValue2 & 3) != 2, iIntValue2 & 1)) {
                    // All four page inputs are read from the single AccountsWiring held in
                    // secondArg.
                    AccountsPageKt.AccountsPage((AccountKind) this.firstArg, ((AccountsWiring) this.secondArg).state, ((AccountsWiring) this.secondArg).actions, ((AccountsWiring) this.secondArg).dialogState, ((AccountsWiring) this.secondArg).dialogActions, (DeferredAssetManager) obj, 0);
                } else {
                    ((DeferredAssetManager) obj).skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 3:
                AccountsPageKt.AccountsPageContent((AccountUiState) this.firstArg, (AccountActions) this.secondArg, (DeferredAssetManager) obj, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 4:
                // firstArg is cast to a boxed Long and passed on as it is, so a null value reaches
                // AchievementsPage unchanged.
                AchievementsBrowserPagesKt.AchievementsPage((Long) this.firstArg, (ActionChain) this.secondArg, (DeferredAssetManager) obj, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 5:
                AchievementsBrowserPagesKt.AchievementItem((PauseAchievement) this.firstArg, (ActionChain) this.secondArg, (DeferredAssetManager) obj, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 6:
                DragState dragState = (DragState) this.firstArg;
                FloatAnimator floatAnimator = (FloatAnimator) this.secondArg;
                // Unboxing obj throws NullPointerException when it is null, while obj2 stays boxed
                // and its null handling is left to update.
                float currentOffset = ((Float) obj).floatValue();
                dragState.update(currentOffset, (Float) obj2);
                // Set after update so lastValue holds the offset just applied; a drag reporting
                // 12.5 leaves lastValue at 12.5.
                floatAnimator.lastValue = currentOffset;
                return UnitValue.INSTANCE;
            case 7:
                AndroidPauseOverlayFactory androidPauseOverlayFactory = (AndroidPauseOverlayFactory) this.firstArg;
                OverlayContext overlayContext = (OverlayContext) this.secondArg;
                int iIntValue3 = ((Integer) obj2).intValue();
                if (((DeferredAssetManager) obj).shouldExecute((iIntValue3 & 3) != 2, iIntValue3 & 1)) {
                    OverAppPauseHost overAppPauseHost = androidPauseOverlayFactory.pauseHost;
                    DeferredAssetManager deferredAssetManager = (DeferredAssetManager) obj;
                    // The callback is created only when the slot holds the EMPTY sentinel and is
                    // then stored with updateRememberedValue, so later runs that find a stored
                    // value pass that same instance.
                    Object objRememberedValue = deferredAssetManager.rememberedValue();
                    if (objRememberedValue == ComposerSentinels.EMPTY) {
                        objRememberedValue = new NullaryLambda(23);
                        deferredAssetManager.updateRememberedValue(objRememberedValue);
                    }
                    // 48 is the flag word passed to Content, along with the controller from the
                    // factory's config.
                    overAppPauseHost.Content(overlayContext, (NullaryCallback) objRememberedValue, androidPauseOverlayFactory.config.controller, (DeferredAssetManager) obj, 48);
                } else {
                    ((DeferredAssetManager) obj).skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 8:
                AppNavigator appNavigator = (AppNavigator) this.firstArg;
                ThemeDevBus themeDevBus = (ThemeDevBus) this.secondArg;
                int iIntValue4 = ((Integer) obj2).intValue();
                if (((DeferredAssetManager) obj).shouldExecute((iIntValue4 & 3) != 2, iIntValue4 & 1)) {
                    // The entry provider is fetched from the composer on each run and given to
                    // AppNavHost with null as the third argument and true as the fourth.
                    UnaryCallback unaryCallbackA = AppEntryProviderKt.appEntryProvider((DeferredAssetManager) obj);
                    AppNavHostKt.AppNavHost(appNavigator, unaryCallbackA, null, true, themeDevBus, (DeferredAssetManager) obj, 35840, 4);
                } else {
                    ((DeferredAssetManager) obj).skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 9:
                String str = (String) this.firstArg;
                TextStyleSpec textStyleSpec = (TextStyleSpec) this.secondArg;
                int iIntValue5 = ((Integer) obj2).intValue();
                if (((DeferredAssetManager) obj).shouldExecute((iIntValue5 & 3) != 2, iIntValue5 & 1)) {
                    // The text colour is the secondaryText of the theme read through
                    // ThemeLocals.LOCAL_THEME at this point in composition.
                    long j10 = ((AppTheme) ((DeferredAssetManager) obj).consume(ThemeLocals.LOCAL_THEME)).colors.secondaryText;
                    // The label gets symmetric padding of 20 and 10 and the style from secondArg;
                    // the three trailing integers are flag words passed through.
                    TextComponents.Label(str, LazyFactory.paddingSymmetric(EmptyActionChain.INSTANCE, 20.0f, 10.0f), j10, null, 0L, null, null, null, 0L, new TextAlignment(5), 0L, 2, false, 2, 0, null, textStyleSpec, (DeferredAssetManager) obj, 48, 24960, 109560);
                } else {
                    ((DeferredAssetManager) obj).skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 10:
                BeenAWhileWidgetKt.BeenAWhileWidget((List) this.firstArg, (WidgetContext) this.secondArg, (DeferredAssetManager) obj, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 11:
                BeenAWhileWidgetKt.BeenAWhileCard((BeenAWhileItem) this.firstArg, (WidgetModifier) this.secondArg, (DeferredAssetManager) obj, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 12:
                int iIntValue6 = ((Integer) obj2).intValue();
                BeenAWhileItem beenAWhileItem = (BeenAWhileItem) this.firstArg;
                WidgetGame widgetGame = (WidgetGame) this.secondArg;
                if (((DeferredAssetManager) obj).shouldExecute((iIntValue6 & 3) != 2, iIntValue6 & 1)) {
                    // A cover bitmap selects the image branch; without one the card falls back to
                    // a text initial.
                    if (beenAWhileItem.coverBitmap != null) {
                        DeferredAssetManager deferredAssetManager2 = (DeferredAssetManager) obj;
                        // Each branch opens a replaceable group under its own key and closes it
                        // before leaving, so each layout sits in a group of its own.
                        deferredAssetManager2.startReplaceableGroup(1877009593);
                        BeenAWhileItem beenAWhileItem2 = (BeenAWhileItem) this.firstArg;
                        // The game title is passed as the image's second argument, and fillCover
                        // maps to 1 when true and 0 when false.
                        WidgetImages.Image(new BitmapImageProvider(beenAWhileItem2.coverBitmap), widgetGame.title, WidgetCorners.rounded(WidgetSizing.fillMaxSize(WidgetModifierRoot.INSTANCE), WidgetUiKt.cardCornerRadius), widgetGame.fillCover ? 1 : 0, (DeferredAssetManager) obj, 0);
                        deferredAssetManager2.endReplaceableGroup(false);
                    } else {
                        DeferredAssetManager deferredAssetManager3 = (DeferredAssetManager) obj;
                        deferredAssetManager3.startReplaceableGroup(1877207528);
                        // The initial is the title's first character upper-cased with Locale.ROOT,
                        // so the device locale cannot change it; a title of "zelda" shows "Z", and
                        // an empty title leaves the empty string.
                        Character firstChar = TextHelpers.firstOrNull(widgetGame.title);
                        String string = "";
                        String string2 = firstChar == null ? null : String.valueOf(firstChar.charValue());
                        if (string2 != null) {
                            String upperCase = string2.toUpperCase(Locale.ROOT);
                            string = upperCase;
                        }
                        WidgetColor widgetColor = ((WidgetColors) deferredAssetManager3.consume(WidgetLocals.LOCAL_COLORS)).onSurface;
                        // The initial is drawn at 28 sp, weight 700, in the onSurface colour read
                        // through WidgetLocals.LOCAL_COLORS.
                        long jO = Units.sp(28);
                        FontSize fontSize = new FontSize(jO);
                        FontWeightSpec fontWeight = new FontWeightSpec(700);
                        WidgetTexts.Text(string, null, new StyleSpec(widgetColor, fontSize, fontWeight, null, 120), 0, (DeferredAssetManager) obj, 0, 10);
                        deferredAssetManager3.endReplaceableGroup(false);
                    }
                } else {
                    ((DeferredAssetManager) obj).skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 13:
                SubcomposeMeasurer subcomposeMeasurer = (SubcomposeMeasurer) this.firstArg;
                ComposableLambda2 composableLambda2 = (ComposableLambda2) this.secondArg;
                SubcomposeScope subcomposeScope = (SubcomposeScope) obj;
                LayoutConstraints layoutConstraints = (LayoutConstraints) obj2;
                // The constraints scope pairs the subcompose scope with the raw constraint value
                // so the content lambda can read both.
                ConstraintsScope constraintsScope = new ConstraintsScope(subcomposeScope, layoutConstraints.value);
                // Subcomposes a case-14 wrapper, with UnitValue.INSTANCE as subcompose's other
                // argument, then measures the returned result against the same constraint value;
                // this body returns that result instead of UnitValue.INSTANCE.
                return subcomposeMeasurer.measure(subcomposeScope, subcomposeScope.subcompose(new ComposableLambda2(new ComposeLambdaWrapper(14, composableLambda2, constraintsScope), true, -431986394), UnitValue.INSTANCE), layoutConstraints.value);
            case 14:
                ComposableLambda2 composableLambda22 = (ComposableLambda2) this.firstArg;
                ConstraintsScope constraintsScope2 = (ConstraintsScope) this.secondArg;
                int iIntValue7 = ((Integer) obj2).intValue();
                if (((DeferredAssetManager) obj).shouldExecute((iIntValue7 & 3) != 2, iIntValue7 & 1)) {
                    // Runs the content lambda that case 13 captured, with the constraints scope it
                    // built and flag word 0.
                    composableLambda22.invoke(constraintsScope2, (DeferredAssetManager) obj, 0);
                } else {
                    ((DeferredAssetManager) obj).skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 15:
                int iIntValue8 = ((Integer) obj2).intValue();
                BrowseMenuEntry browseMenuEntry = (BrowseMenuEntry) this.firstArg;
                FindSheetState findSheetState = (FindSheetState) this.secondArg;
                if (((DeferredAssetManager) obj).shouldExecute((iIntValue8 & 3) != 2, iIntValue8 & 1)) {
                    // Only the ShowHidden entry gets a toggle, bound to findSheetState.showHidden.
                    if (browseMenuEntry == BrowseMenuEntry.ShowHidden) {
                        DeferredAssetManager deferredAssetManager4 = (DeferredAssetManager) obj;
                        deferredAssetManager4.startReplaceableGroup(-1300136455);
                        SwitchControls.ToggleSwitch(findSheetState.showHidden, null, null, null, false, null, deferredAssetManager4, 48, 124);
                    } else {
                        ((DeferredAssetManager) obj).startReplaceableGroup(-1649469662);
                    }
                    ((DeferredAssetManager) obj).endReplaceableGroup(false);
                } else {
                    ((DeferredAssetManager) obj).skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 16:
                int iIntValue9 = ((Integer) obj2).intValue();
                ColumnLayoutScope columnLayoutScope = (ColumnLayoutScope) this.firstArg;
                ComposeLambda32 composeLambda32 = (ComposeLambda32) this.secondArg;
                if (((DeferredAssetManager) obj).shouldExecute((iIntValue9 & 3) != 2, iIntValue9 & 1)) {
                    // The modifier applies the DimensionTokens minimum size first and then padding
                    // taken from the column scope in firstArg.
                    ActionChain actionChainL = LazyFactory.padding(SizeModifiers.defaultMinSize(EmptyActionChain.INSTANCE, DimensionTokens.minWidth, DimensionTokens.minHeight), columnLayoutScope);
                    DeferredAssetManager deferredAssetManager5 = (DeferredAssetManager) obj;
                    MeasurePolicyHolder measurePolicyHolderA = ModifierHelper.rowMeasurePolicy(CenterAlignment.CENTER, HorizontalArrangement.CENTER_VERTICALLY, deferredAssetManager5, 54);
                    // The node's key hash is Long.hashCode of the composer's compositeKeyHash, the
                    // upper and lower 32 bits XORed into one int.
                    int abstractCompilerTypeHashCode = Long.hashCode(deferredAssetManager5.compositeKeyHash);
                    CompositionLocalScope compositionLocalScope = deferredAssetManager5.currentCompositionLocalScope();
                    ActionChain actionChainM = DrawContextHelper.materializeModifier(deferredAssetManager5, actionChainL);
                    ComposeNodeFactory composeNodeFactory = ComposeNodeSlots.FACTORY;
                    // A node is created while the composer is inserting and reused otherwise; the
                    // setters below act on the node made current here, so they must follow this
                    // step.
                    deferredAssetManager5.startNode();
                    if (deferredAssetManager5.inserting) {
                        deferredAssetManager5.createNode(composeNodeFactory);
                    } else {
                        deferredAssetManager5.useNode();
                    }
                    // Measure policy, local scope and key hash are set and ON_ATTACH is applied
                    // before the materialized modifier is set last.
                    NodeUpdater.set(ComposeNodeSlots.SET_MEASURE_POLICY, deferredAssetManager5, measurePolicyHolderA);
                    NodeUpdater.set(ComposeNodeSlots.SET_LOCAL_SCOPE, deferredAssetManager5, compositionLocalScope);
                    NodeUpdater.set(ComposeNodeSlots.SET_COMPOSITE_KEY_HASH, deferredAssetManager5, Integer.valueOf(abstractCompilerTypeHashCode));
                    NodeUpdater.apply(ComposeNodeSlots.ON_ATTACH, deferredAssetManager5);
                    NodeUpdater.set(ComposeNodeSlots.SET_MODIFIER, deferredAssetManager5, actionChainM);
                    // The content lambda runs inside the new node with
                    // FillModifierDefaults.INSTANCE as its scope and flag word 6.
                    composeLambda32.invoke(FillModifierDefaults.INSTANCE, (DeferredAssetManager) obj, 6);
                    // Passes true here, where the cases that only open a replaceable group pass
                    // false.
                    deferredAssetManager5.endReplaceableGroup(true);
                } else {
                    ((DeferredAssetManager) obj).skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 17:
                int iIntValue10 = ((Integer) obj2).intValue();
                Context context = (Context) this.firstArg;
                ImageData imageData = (ImageData) this.secondArg;
                if (((DeferredAssetManager) obj).shouldExecute((iIntValue10 & 3) != 2, iIntValue10 & 1)) {
                    // A new request builder is made on each run from the Context in firstArg, with
                    // the ImageData in secondArg as its data; the image fills the full width.
                    ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(context);
                    imageRequestBuilder.data = imageData;
                    TextFactory.RemoteImage(imageRequestBuilder.build(), null, SizeModifiers.fillMaxWidth(EmptyActionChain.INSTANCE, 1.0f), (DeferredAssetManager) obj, 1573296, 1976);
                } else {
                    ((DeferredAssetManager) obj).skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 18:
                // firstArg holds the callback and secondArg the chain, in the layout set by the
                // callback constructor.
                ActionComponents.ActionRow((ActionChain) this.secondArg, (UnaryCallback) this.firstArg, (DeferredAssetManager) obj, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 19:
                CanvasMenuKt.CanvasMenu((MainScreenViewModel) this.secondArg, (UnaryCallback) this.firstArg, (DeferredAssetManager) obj, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            // Cases 20 to 23, 27 and 28 use the same fixed-flag form as case 0, only with
            // different targets.
            case 20:
                ChatConversationKt.ChatConversation((ChatProvider) this.firstArg, (String) this.secondArg, (DeferredAssetManager) obj, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 21:
                ConsoleThemesPageKt.ConsoleThemesPage((CustomizeUiState) this.firstArg, (CustomizeActions) this.secondArg, (DeferredAssetManager) obj, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 22:
                ((SlotRenderer) this.firstArg).Content((SlotArgs) this.secondArg, (DeferredAssetManager) obj, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 23:
                ControllersPageKt.ControllersPage((InputSettings) this.secondArg, (UnaryCallback) this.firstArg, (DeferredAssetManager) obj, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 24:
                int iIntValue11 = ((Integer) obj2).intValue();
                UnaryCallback unaryCallback = (UnaryCallback) this.firstArg;
                Uri uri2 = (Uri) this.secondArg;
                if (((DeferredAssetManager) obj).shouldExecute(1 & iIntValue11, (iIntValue11 & 3) != 2)) {
                    // The button label is a string resource looked up through the composer.
                    String str2 = StringResources.stringResource(2131887454, (DeferredAssetManager) obj);
                    DeferredAssetManager deferredAssetManager6 = (DeferredAssetManager) obj;
                    // The | operator makes both change checks run even when the first reports a
                    // change; the remove callback is rebuilt when the callback or the URI changes,
                    // or when the slot is empty.
                    boolean zChanged = deferredAssetManager6.changed(unaryCallback) | deferredAssetManager6.changedInstance(uri2);
                    Object objRememberedValue2 = deferredAssetManager6.rememberedValue();
                    if (zChanged || objRememberedValue2 == ComposerSentinels.EMPTY) {
                        objRememberedValue2 = new CallbackLambda(2, unaryCallback, uri2);
                        deferredAssetManager6.updateRememberedValue(objRememberedValue2);
                    }
                    // The test tag embeds the URI's string form, giving each picked folder its own
                    // tag.
                    CreatePlatformsSectionKt.PickedFolderRemoveButton(str2, (NullaryCallback) objRememberedValue2, TagModifiers.testTag(EmptyActionChain.INSTANCE, "onboarding-picked-folder-remove:" + uri2), (DeferredAssetManager) obj, 0);
                } else {
                    ((DeferredAssetManager) obj).skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 25:
                // Passes updateChangedFlags(49) instead of the 1 used by the other fixed-flag
                // cases.
                CustomThemeSettingsKt.HomePreview((HomePreviewSlot) this.firstArg, (ActionChain) this.secondArg, (DeferredAssetManager) obj, ChangedFlags.updateChangedFlags(49));
                return UnitValue.INSTANCE;
            case 26:
                int iIntValue12 = ((Integer) obj2).intValue();
                String str3 = (String) this.firstArg;
                ThemeColors themeColors = (ThemeColors) this.secondArg;
                if (((DeferredAssetManager) obj).shouldExecute((iIntValue12 & 3) != 2, iIntValue12 & 1)) {
                    EmptyActionChain emptyActionChain = EmptyActionChain.INSTANCE;
                    DeferredAssetManager deferredAssetManager7 = (DeferredAssetManager) obj;
                    boolean zChanged2 = deferredAssetManager7.changed(str3);
                    Object objRememberedValue3 = deferredAssetManager7.rememberedValue();
                    // The semantics callback is rebuilt only when the label text changes or when
                    // the slot is still empty.
                    if (zChanged2 || objRememberedValue3 == ComposerSentinels.EMPTY) {
                        objRememberedValue3 = new StringLambda(str3, 13);
                        deferredAssetManager7.updateRememberedValue(objRememberedValue3);
                    }
                    // The label is drawn in themeColors.textColor with the remembered semantics
                    // attached to an empty modifier chain.
                    TextComponents.Label(str3, SemanticsModifiers.semantics(emptyActionChain, false, (UnaryCallback) objRememberedValue3), themeColors.textColor, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, (DeferredAssetManager) obj, 0, 0, 262136);
                } else {
                    ((DeferredAssetManager) obj).skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 27:
                ((ScopedRenderer) this.firstArg).Content((RenderScope) this.secondArg, (DeferredAssetManager) obj, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            case 28:
                ((BoxRenderer) this.firstArg).Content((BoxScopeHandle) this.secondArg, (DeferredAssetManager) obj, ChangedFlags.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            default:
                ContextMenuDataSource contextMenuDataSource = (ContextMenuDataSource) this.firstArg;
                ContextMenuState contextMenuState = (ContextMenuState) this.secondArg;
                int iIntValue13 = ((Integer) obj2).intValue();
                if (((DeferredAssetManager) obj).shouldExecute((iIntValue13 & 3) != 2, iIntValue13 & 1)) {
                    boolean zChanged3 = ((DeferredAssetManager) obj).changed(contextMenuDataSource);
                    Object objRememberedValue4 = ((DeferredAssetManager) obj).rememberedValue();
                    // The derived state wrapping the data() reference is rebuilt only when the
                    // data source changes or the slot is empty.
                    if (zChanged3 || objRememberedValue4 == ComposerSentinels.EMPTY) {
                        objRememberedValue4 = StateFactories.derivedStateOf(new MethodReferenceLambda(0, contextMenuDataSource, ContextMenuDataSource.class, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, 4));
                        ((DeferredAssetManager) obj).updateRememberedValue(objRememberedValue4);
                    }
                    // The derived state's current value is read on every run and passed to the
                    // popup with the menu state.
                    ContextMenuPopups.ContextMenuPopup(contextMenuState, (ContextMenuData) ((ValueSource) objRememberedValue4).getValue(), (DeferredAssetManager) obj, 0);
                } else {
                    ((DeferredAssetManager) obj).skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
