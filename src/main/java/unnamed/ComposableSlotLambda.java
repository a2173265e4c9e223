/*
 * Packs the arguments of one composable call into five untyped slots plus an int, and replays that
 * call when invoked with a composer and change flags. The variant number fixed at construction
 * selects, in invoke, which composable receives the slots, and each branch casts the slots back to
 * the types that target expects. Most branches forward intArg with its low bit set through
 * Ints.updateChangedFlags, while variants 9, 11 and 18 use intArg as a count or an index instead.
 * Variant 11 composes a whole row of pause-menu page indicators inline rather than calling out to
 * another composable.
 */
package unnamed;

import android.graphics.Bitmap;

import com.k2.consolelauncher.core.domain.WallpaperReactorLink;
import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.core.model.SurfaceKind;
import com.k2.consolelauncher.core.presentation.chat.ChatPaneActions;
import com.k2.consolelauncher.core.presentation.chat.ChatPaneKt;
import com.k2.consolelauncher.core.presentation.controller.NewControllerCardKt;
import com.k2.consolelauncher.core.presentation.notifications.NotificationStack;
import com.k2.consolelauncher.core.presentation.notifications.NotificationStackCardKt;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserPagesKt;
import com.k2.consolelauncher.core.presentation.pause.ManualViewState;
import com.k2.consolelauncher.core.presentation.pause.PauseCardColors;
import com.k2.consolelauncher.core.presentation.pause.PauseCardColorsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseChromeKt;
import com.k2.consolelauncher.core.presentation.pause.PauseLead;
import com.k2.consolelauncher.core.presentation.pause.PauseManualViewerKt;
import com.k2.consolelauncher.core.presentation.pause.PauseOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.PausePage;
import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;
import com.k2.consolelauncher.core.presentation.slots.PauseMenuHost;
import com.k2.consolelauncher.core.presentation.slots.SteamSignInPanel;
import com.k2.consolelauncher.feature.home.presentation.WallpaperPromoState;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseItems;
import com.k2.consolelauncher.feature.home.presentation.home_menus.LogoFxKt;
import com.k2.consolelauncher.feature.home.presentation.promo.WallpaperPromoActions;
import com.k2.consolelauncher.feature.home.presentation.promo.WallpaperPromoLayersKt;
import com.k2.consolelauncher.market.MarketHeadKt;
import com.k2.consolelauncher.market.MarketSearchState;
import com.k2.consolelauncher.settings.presentation.accounts.AccountActions;
import com.k2.consolelauncher.settings.presentation.accounts.AccountUiState;
import com.k2.consolelauncher.settings.presentation.artwork.ArtworkActions;
import com.k2.consolelauncher.settings.presentation.artwork.ArtworkUiState;
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksActions;
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksState;
import com.k2.consolelauncher.settings.presentation.media.ScreenMediaPageKt;
import com.k2.consolelauncher.settings.presentation.media.ScreenMediaPane;
import com.k2.consolelauncher.settings.presentation.pages.AccountKind;
import com.k2.consolelauncher.settings.presentation.pages.AccountsPageKt;
import com.k2.consolelauncher.settings.presentation.pages.ScreenTilesKt;
import com.k2.consolelauncher.settings.presentation.pages.TilesPane;
import com.k2.consolelauncher.shortcuts.domain.RetroEntity;
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata;
import com.k2.consolelauncher.shortcuts.presentation.LaunchableViewKt;
import com.k2.consolelauncher.shortcuts.presentation.ListRowPosition;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutLaunchDialogRegistry;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;
import com.k2.consolelauncher.shortcuts.presentation.web_image_retriever.MediaResultsKt;
import com.k2.consolelauncher.ui.theme.ClFocusKt;
import com.k2.consolelauncher.ui.theme.ClMotion;
import com.k2.consolelauncher.ui.theme.ClMotionSpeed;
import com.k2.consolelauncher.ui.theme.ClTheme;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ComposableSlotLambda implements ComposableFunction2 {
   /**
    * The five Object slots carry no fixed meaning; each variant assigns them, and its branch in
    * invoke casts them back, so a constructor and its branch must agree on slot order and types.
    */
   public final Object fifth;
   /**
    * Holds the caller's change flags for most variants, the count for variant 9 and the row index
    * for variant 18; variant 11 reads it as the badge count on the Controllers tab.
    */
   public final int intArg;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   /**
    * Picks the branch in invoke; the values 0 to 20 each have a case, and 21 or any other value
    * falls to the default wallpaper-promo branch.
    */
   public final int variant;

   /**
    * Fixes variant 12, the manual viewer, and stores changed as the flags that invoke later
    * forwards with the low bit set.
    */
   public ComposableSlotLambda(final ManualViewState state, final ComposableFunction2 content, final Action1 firstAction, final Function0 dismiss, final Action1 secondAction, final int changed) {
      this.variant = 12;
      this.first = state;
      this.second = content;
      this.third = firstAction;
      this.fourth = dismiss;
      this.fifth = secondAction;
      this.intArg = changed;
   }

   /**
    * Fixes variant 21, which has no case of its own and is served by the default branch.
    */
   public ComposableSlotLambda(final WallpaperPromoState state, final WallpaperReactorLink link, final WallpaperPromoActions actions, final ComposeSlot firstSlot, final ComposeSlot secondSlot, final int changed) {
      this.variant = 21;
      this.first = state;
      this.second = link;
      this.third = actions;
      this.fourth = firstSlot;
      this.fifth = secondSlot;
      this.intArg = changed;
   }

   /**
    * Fixes variant 18; here intArg is the row index, not change flags, and the flags that invoke
    * tests come from changedArg.
    */
   public ComposableSlotLambda(final ListRowPosition position, final ComposeSlot content, final FocusRequester focusRequester, final int index, final ShortcutViewState state, final BrowseItems items) {
      this.variant = 18;
      this.first = position;
      this.second = content;
      this.third = focusRequester;
      this.intArg = index;
      this.fourth = state;
      this.fifth = items;
   }

   /**
    * General form for every other variant; the caller must place the arguments in the slot order
    * from which that variant's branch casts them.
    */
   public ComposableSlotLambda(final Object first, final Object second, final Object third, final Object fourth, final Object fifth, final int intArg, final int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.intArg = intArg;
   }

   /**
    * Fixes variant 9; intArg receives count and changed is not stored, so invoke builds the flags
    * from the constant 1.
    */
   public ComposableSlotLambda(final String title, final int count, final Function0 firstAction, final Function0 secondAction, final Function0 thirdAction, final Modifier modifier, final int changed) {
      this.variant = 9;
      this.first = title;
      this.intArg = count;
      this.second = firstAction;
      this.third = secondAction;
      this.fourth = thirdAction;
      this.fifth = modifier;
   }

   @Override
   public Object invoke(final Object composerArg, final Object changedArg) {
      switch(this.variant) {
      case 0:
         // Setting bit 0 of intArg before it goes through Ints.updateChangedFlags is the pattern
         // shared by the forwarding branches, and the composer passed on is the one given to
         // invoke.
         AccountsPageKt.AccountKindPane((AccountKind)this.first, (AccountUiState)this.second, (AccountActions)this.third, (PauseMenuHost)this.fourth, (SteamSignInPanel)this.fifth, (Composer)composerArg, Ints.updateChangedFlags(this.intArg | 1));
         return UnitValue.INSTANCE;
      case 1:
         AchievementsBrowserPagesKt.AchievementCountRow((String)this.first, (TextProvider)this.second, (Integer)this.third, (Integer)this.fourth, (Function0)this.fifth, (Composer)composerArg, Ints.updateChangedFlags(this.intArg | 1));
         return UnitValue.INSTANCE;
      case 2:
         CoreUtils.sectionItem((SectionScope)this.first, (ComposeSlot)this.second, (SectionItem)this.third, (Modifier)this.fourth, (ComposeSlot)this.fifth, (Composer)composerArg, Ints.updateChangedFlags(this.intArg | 1));
         return UnitValue.INSTANCE;
      case 3:
         ChatPaneKt.ChatPaneContent((List)this.first, (String)this.second, (NavViewModel)this.third, (ChatPaneActions)this.fourth, (Modifier)this.fifth, (Composer)composerArg, Ints.updateChangedFlags(this.intArg | 1));
         return UnitValue.INSTANCE;
      // Here the ComposeSlot stored in first is itself the target, and it receives the other four
      // slots as its arguments.
      case 4:
         // The flags are updated first and the "force recompose" bit is set afterwards.
         ((ComposeSlot)this.first).invoke(this.second, this.third, this.fourth, this.fifth, (Composer)composerArg, Ints.updateChangedFlags(this.intArg) | 1);
         return UnitValue.INSTANCE;
      case 5:
         ListSection.render((Modifier)this.first, (LongBounds)this.second, (ColumnLayoutScope)this.third, (Shape)this.fourth, (ComposeSlot)this.fifth, (Composer)composerArg, Ints.updateChangedFlags(this.intArg | 1));
         return UnitValue.INSTANCE;
      case 6:
         LogoFxKt.drawLogoLayers((Bitmap)this.first, (Bitmap)this.second, (Bitmap)this.third, (ShortcutId)this.fourth, (Modifier)this.fifth, (Composer)composerArg, Ints.updateChangedFlags(this.intArg | 1));
         return UnitValue.INSTANCE;
      case 7:
         MarketHeadKt.MarketSearchHeader((String)this.first, (Action1)this.second, (FocusListener)this.third, (MarketSearchState)this.fourth, (Modifier)this.fifth, (Composer)composerArg, Ints.updateChangedFlags(this.intArg | 1));
         return UnitValue.INSTANCE;
      case 8:
         MediaResultsKt.MediaResultsHeader((TextProvider)this.first, (String)this.second, (String)this.third, (Modifier)this.fourth, (ComposableFunction2)this.fifth, (Composer)composerArg, Ints.updateChangedFlags(this.intArg | 1));
         return UnitValue.INSTANCE;
      case 9: {
         String title = (String)this.first;
         Function0 firstAction = (Function0)this.second;
         Function0 secondAction = (Function0)this.third;
         Function0 thirdAction = (Function0)this.fourth;
         Modifier modifier = (Modifier)this.fifth;
         // The count sits in intArg, so no caller flags exist here, and updateChangedFlags(1)
         // supplies only the low bit.
         final int flags = Ints.updateChangedFlags(1);
         NewControllerCardKt.NewControllerCard(title, this.intArg, firstAction, secondAction, thirdAction, modifier, (Composer)composerArg, flags);
         return UnitValue.INSTANCE;
      }
      case 10:
         NotificationStackCardKt.drawStackedLayers((NotificationStack)this.first, (Function0)this.second, (Modifier)this.third, (FocusListener)this.fourth, (Action1)this.fifth, (Composer)composerArg, Ints.updateChangedFlags(this.intArg | 1));
         return UnitValue.INSTANCE;
      case 11: {
         ArrayList pages = (ArrayList)this.first;
         PausePage selectedPage = (PausePage)this.second;
         ClMotion motion = (ClMotion)this.third;
         FocusListener focusListener = (FocusListener)this.fourth;
         Action1 onSelectPage = (Action1)this.fifth;
         final Composer composer = (Composer)composerArg;
         // Unlike most branches, this one reads changedArg and decides from its two low bits
         // whether to run the body or take the composer.V() path.
         final int changed = (Integer)changedArg;
         float tabWidth = PauseChromeKt.tabWidth;
         // The body runs only when composer.S returns true, given bit 0 of changed and whether
         // bits 0 and 1 together differ from the value 2; otherwise composer.V() is called and
         // nothing is emitted.
         if (composer.S(changed & 1, (changed & 3) != 2)) {
            // Emits one indicator per entry of pages, in list order; an empty list emits nothing
            // and the branch still returns Unit.
            for (PausePage page : (ArrayList<PausePage>)pages) {
               boolean selected;
               // An identity comparison is enough because PausePage values are enum constants, as
               // name() and ordinal() below show.
               if (page == selectedPage) {
                  selected = true;
               } else {
                  selected = false;
               }

               // The animation target is 1 for the selected page and 0 for the rest, so a page
               // entering or leaving selection animates between the two under motion's spatial
               // spec.
               float target = selected ? 1.0F : 0.0F;
               ClMotionSpeed speed = ClMotionSpeed.Default;
               float progress = ((Number)AnimationsKt.animateFloat(target, motion.spatialSpec(speed), "pauseIndicator", composer, 3072, 20).getValue()).floatValue();
               PauseColorSet colors = ((ThemeTokens2)composer.j(ThemeLocals.tokens)).colors;
               SurfaceKind kind = SurfaceKind.Hud;
               LocalKey pauseColorsLocal = PauseCardColorsKt.LocalPauseCardColors;
               long surface = ClTheme.tokensFrom(composer).colors.surfaceFor(kind).container;
               // The same progress value feeds lerpColor, together with the HUD surface colour and
               // the accent, and also sets the tint threshold: progress 0.3 gives mutedContent,
               // while 0.5 or more gives onAccent.
               long background = ObjectUtils.lerpColor(progress, surface, colors.accent);
               long tint = progress < 0.5F ? colors.mutedContent : colors.onAccent;
               String title = PauseChromeKt.pageTitle(page, composer);
               // The value from composer.N() is replaced only when it equals
               // ComposerConstants.EMPTY, in which case a new Boolean.FALSE state is made and
               // handed to composer.m0. The same check guards the focus callback, and, with extra
               // change tests, the click and semantics objects below.
               Object focusedState = composer.N();
               EmptyValue empty = ComposerConstants.EMPTY;
               if (focusedState == empty) {
                  focusedState = AtomicHelper.newState(Boolean.FALSE);
                  composer.m0(focusedState);
               }

               ScreenCallback focused = (ScreenCallback)focusedState;
               Alignment verticalAlignment = HorizontalArrangement.centerVertically;
               CardSize spacing = new CardSize(6.0F, true, new ErrorThrower(12));
               // For example, PausePage.Controllers gets the tag "pauseIndicator:Controllers";
               // only the selected page also gets the focus listener, and every other page keeps
               // the bare base modifier.
               String tag = "pauseIndicator:" + page.name();
               MaxSizeModifier base = MaxSizeModifier.EMPTY;
               Modifier tagged = ModifierTag.tagged(base, tag).then(selected ? ModifierExtras.withFocus(base, focusListener) : base);
               Object focusCallback = composer.N();
               if (focusCallback == empty) {
                  // The callback receives the focused state object, which clFocusIndicator also
                  // reads below.
                  focusCallback = new RecentPlayerCallback(focused, 14);
                  composer.m0(focusCallback);
               }

               // The modifiers nest in this order: the tagged modifier, then onFocusChanged with
               // the callback, then clFocusIndicator on the small shape, then wrapWithScroll with
               // the size spec, and finally shadow with the background colour.
               Modifier indicator = ShadowModifiers.shadow(MathUtils.wrapWithScroll(ClFocusKt.clFocusIndicator(Curve25519Arithmetic.onFocusChanged(tagged, (Action1)focusCallback), ClTheme.tokensFrom(composer).shapes.small, (Boolean)focused.getValue(), 0L, 0L, 0L, 0.0F, false, false, null, composer, 0, 0, 2044), motion.sizeSpec(speed)), background, ClTheme.tokensFrom(composer).shapes.small);
               ItemRole role = new ItemRole(4);
               // The non-short-circuit | makes both composer.f and composer.d run on every pass,
               // even when the first already returned true.
               boolean selectChanged = composer.f(onSelectPage) | composer.d(page.ordinal());
               Object onClick = composer.N();
               // A new CallbackDispatcher for onSelectPage and this page is built when either
               // check returns true or nothing is stored yet.
               if (selectChanged || onClick == empty) {
                  onClick = new CallbackDispatcher(5, onSelectPage, page);
                  composer.m0(onClick);
               }

               Modifier selectable = CoroutineHelper.selectable(indicator, selected, role, (Function0)onClick);
               boolean titleChanged = composer.f(title);
               Object semantics = composer.N();
               // The semantics action is rebuilt when composer.f(title) returns true or no value
               // is stored yet.
               if (titleChanged || semantics == empty) {
                  semantics = new RommDbAction(title, 13);
                  composer.m0(semantics);
               }

               Modifier padded = PaddingModifier.padding(ClickableModifiers.withSemantics(selectable, false, (Action1)semantics), 12.0F, 7.0F);
               // The row and the box are emitted by the same sequence: hash composer.T, take
               // composer.l(), materialize the modifier, call g0, then call either k with the node
               // factory or p0 depending on composer.S, and finally set the policy, locals, hash,
               // applyNode and modifier. For the box, updateKeyHash stands in for the hash and
               // applyNode steps.
               CompositionValue rowPolicy = ModifierHelper.remember(spacing, verticalAlignment, composer, 54);
               int rowHash = Long.hashCode(composer.T);
               CompositionLocals rowLocals = composer.l();
               Modifier rowModifier = ComposedModifier.materialize(composer, padded);
               NodeFactory factory = ComposeNodeSlots.nodeFactory;
               composer.g0();
               // composer.S here is a field read, distinct from the S(int, boolean) method called
               // at the top of this branch.
               if (composer.S) {
                  composer.k(factory);
               } else {
                  composer.p0();
               }

               SlotSetter setPolicy = ComposeNodeSlots.setMeasurePolicy;
               ComposeUtils.setSlot(setPolicy, composer, rowPolicy);
               SlotSetter setLocals = ComposeNodeSlots.setLocalMap;
               ComposeUtils.setSlot(setLocals, composer, rowLocals);
               Integer rowHashValue = rowHash;
               SlotSetter setHash = ComposeNodeSlots.setKeyHash;
               ComposeUtils.setSlot(setHash, composer, rowHashValue);
               NodeSetter applyNode = ComposeNodeSlots.applyNode;
               ComposeUtils.runSlot(applyNode, composer);
               SlotSetter setModifier = ComposeNodeSlots.setModifier;
               ComposeUtils.setSlot(setModifier, composer, rowModifier);
               BoxLayoutPolicy boxPolicy = StateFactory.boxMeasurePolicy(HorizontalArrangement.topStart, false);
               int boxHash = Long.hashCode(composer.T);
               CompositionLocals boxLocals = composer.l();
               Modifier boxModifier = ComposedModifier.materialize(composer, base);
               composer.g0();
               if (composer.S) {
                  composer.k(factory);
               } else {
                  composer.p0();
               }

               ComposeUtils.setSlot(setPolicy, composer, boxPolicy);
               ComposeUtils.setSlot(setLocals, composer, boxLocals);
               ModuleRegistrar.updateKeyHash(boxHash, composer, setHash, composer, applyNode);
               ComposeUtils.setSlot(setModifier, composer, boxModifier);
               TextProvider icon;
               // Icons follow PausePage declaration order: ordinal 0 is Dashboard, 1 and 2 are
               // both GameAsset, 3 is History, and so on through 9, which is Tune. Any further
               // ordinal reaches throwNoBranch, which is followed by return null.
               switch(page.ordinal()) {
               case 0:
                  icon = ClIcons.toImageVector(ClIcon.Dashboard);
                  break;
               case 1:
               case 2:
                  icon = ClIcons.toImageVector(ClIcon.GameAsset);
                  break;
               case 3:
                  icon = ClIcons.toImageVector(ClIcon.History);
                  break;
               case 4:
                  icon = ClIcons.toImageVector(ClIcon.Trophy);
                  break;
               case 5:
                  icon = ClIcons.toImageVector(ClIcon.GroupAlt);
                  break;
               case 6:
                  icon = ClIcons.toImageVector(ClIcon.Groups);
                  break;
               case 7:
                  icon = ClIcons.toImageVector(ClIcon.Notifications);
                  break;
               case 8:
                  icon = ClIcons.toImageVector(ClIcon.Games);
                  break;
               case 9:
                  icon = ClIcons.toImageVector(ClIcon.Tune);
                  break;
               default:
                  ErrorThrower.throwNoBranch();
                  return null;
               }

               // The icon is drawn at size 20 with the tint picked above, so its colour switches
               // at the same 0.5 progress threshold.
               IconRender.render(icon, null, SizeModifier.size(base, 20.0F), tint, composer, 432, 0);
               // The badge appears only on the Controllers page and only for a positive count held
               // in intArg; for a count of 0 or below, the else branch draws nothing.
               if (page == PausePage.Controllers && this.intArg > 0) {
                  // Both branches open with c0 under different keys and close with q(false), so
                  // the calls around the badge have the same shape whether or not it is drawn.
                  composer.c0(188009264);
                  BoxAlignment badgeAlignment = HorizontalArrangement.topEnd;
                  // The label is aligned to the box's top end and shifted by 10 and -6 through
                  // withOffset.
                  PauseChromeKt.ControllerCountLabel(this.intArg, 0, composer, CoreUtils.withOffset(Modifiers.INSTANCE.align(base, badgeAlignment), 10.0F, -6.0F));
                  composer.q(false);
               } else {
                  composer.c0(188161102);
                  composer.q(false);
               }

               // This call is issued twice, once for each of the row and the box begun with g0
               // above.
               composer.q(true);
               composer.q(true);
            }
         } else {
            composer.V();
         }

         return UnitValue.INSTANCE;
      }
      case 12:
         PauseManualViewerKt.ManualViewer((ManualViewState)this.first, (ComposableFunction2)this.second, (Action1)this.third, (Function0)this.fourth, (Action1)this.fifth, (Composer)composerArg, Ints.updateChangedFlags(this.intArg | 1));
         return UnitValue.INSTANCE;
      case 13:
         PauseOverviewKt.SuspendedLeadCard((BoxScope)this.first, (PauseLead.Suspended)this.second, (ComposeSlot)this.third, (PauseCardColors)this.fourth, (FocusListener)this.fifth, (Composer)composerArg, Ints.updateChangedFlags(this.intArg | 1));
         return UnitValue.INSTANCE;
      case 14:
         PausePagePartsKt.LabeledActionRow((String)this.first, (String)this.second, (Function0)this.third, (String)this.fourth, (String)this.fifth, (Composer)composerArg, Ints.updateChangedFlags(this.intArg | 1));
         return UnitValue.INSTANCE;
      case 15:
         ((Integer)changedArg).intValue();
         ScreenMediaPageKt.MediaPaneContent((ScreenMediaPane)this.first, (List)this.second, (ComposableFunction2)this.third, (Map)this.fourth, (ComposableFunction2)this.fifth, (Composer)composerArg, Ints.updateChangedFlags(this.intArg | 1));
         return UnitValue.INSTANCE;
      case 16:
         ((Integer)changedArg).intValue();
         ScreenTilesKt.TilesPaneContent((TilesPane)this.first, (ArtworkUiState)this.second, (ScreenLooksState)this.third, (ArtworkActions)this.fourth, (ScreenLooksActions)this.fifth, (Composer)composerArg, Ints.updateChangedFlags(this.intArg | 1));
         return UnitValue.INSTANCE;
      case 17: {
         ShortcutLaunchDialogRegistry registry = (ShortcutLaunchDialogRegistry)this.first;
         RetroEntity entity = (RetroEntity)this.second;
         ShortcutMetadata metadata = (ShortcutMetadata)this.third;
         Function0 onConfirm = (Function0)this.fourth;
         Function0 onDismiss = (Function0)this.fifth;
         final int flags = Ints.updateChangedFlags(this.intArg | 1);
         registry.renderRetroDialog(entity, metadata, onConfirm, onDismiss, (Composer)composerArg, flags);
         return UnitValue.INSTANCE;
      }
      case 18: {
         Composer rowComposer = (Composer)composerArg;
         // This uses the same gate as variant 11: the two low bits of changedArg go to
         // rowComposer.S, and a false result leads to rowComposer.V() instead of the content.
         int rowChanged = (Integer)changedArg;
         if (rowComposer.S(rowChanged & 1, (rowChanged & 3) != 2)) {
            ListRowPosition position = (ListRowPosition)this.first;
            ComposeSlot content = (ComposeSlot)this.second;
            FocusRequester focusRequester = (FocusRequester)this.third;
            ShortcutViewState state = (ShortcutViewState)this.fourth;
            BrowseItems items = (BrowseItems)this.fifth;
            // Provides position through LocalRowPosition around a cached ContentRenderer2 built
            // from the remaining slots, with intArg as the row index.
            IndicatorHost2.provideLocal(LaunchableViewKt.LocalRowPosition.provides(position), CoreUtils.rememberCachedState(1976070511, new ContentRenderer2(content, focusRequester, this.intArg, state, items), rowComposer), rowComposer, 56);
         } else {
            rowComposer.V();
         }

         return UnitValue.INSTANCE;
      }
      case 19: {
         final String message = (String)this.first;
         final Function0 onConfirm = (Function0)this.second;
         final Function0 onCancel = (Function0)this.third;
         final Function0 onDismiss = (Function0)this.fourth;
         final ComposableFunction2 content = (ComposableFunction2)this.fifth;
         final int flags = Ints.updateChangedFlags(this.intArg | 1);
         LogOutDialogs.LogOutConfirmDialog(message, onConfirm, onCancel, onDismiss, content, (Composer)composerArg, flags);
         return UnitValue.INSTANCE;
      }
      case 20:
         ComposedModifier.renderScope((ScopeContext)this.first, (ScopeRecord)this.second, this.third, this.fourth, (ConstraintReader)this.fifth, (Composer)composerArg, Ints.updateChangedFlags(this.intArg | 1));
         return UnitValue.INSTANCE;
      // Reached by variant 21 from the WallpaperPromoState constructor, and by any variant value
      // without a case of its own.
      default:
         WallpaperPromoLayersKt.WallpaperPromoLayers((WallpaperPromoState)this.first, (WallpaperReactorLink)this.second, (WallpaperPromoActions)this.third, (ComposeSlot)this.fourth, (ComposeSlot)this.fifth, (Composer)composerArg, Ints.updateChangedFlags(this.intArg | 1));
         return UnitValue.INSTANCE;
      }
   }
}
