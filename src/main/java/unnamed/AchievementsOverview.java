/*
 * Composes the overview section of the pause-menu achievements page. It shows a row of source
 * filter chips when there is more than one filter, then either a message or a column of recent
 * items, then an optional see-all button and an optional empty-state text. The change flags decide
 * whether anything runs; if not, the whole group is skipped. The selected chip index is read from
 * and written to the shared scrollState. selectedIndex and browserHost are passed down to the
 * recent-items content.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserHost;
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsState;
import com.k2.consolelauncher.core.presentation.pause.PauseDetailCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;
import com.k2.consolelauncher.core.presentation.pause.UnlockFilter;
import com.k2.consolelauncher.ui.theme.ClFocusTokens;
import com.k2.consolelauncher.ui.theme.ClRingRoom;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

import java.util.Iterator;
import java.util.List;

public final class AchievementsOverview implements ActionCallback {
   public final List items;
   public final List recentItems;
   public final PauseAchievementsState.Account account;
   public final PauseColors state;
   public final AchievementsBrowserHost browserHost;
   public final boolean showEmpty;
   public final MutableIntState scrollState;
   public final int selectedIndex;

   public AchievementsOverview(List items, List recentItems, PauseAchievementsState.Account account, PauseColors pauseColors, AchievementsBrowserHost achievementsBrowserHost, boolean showEmpty, MutableIntState mutableIntState, int selectedIndex) {
      this.items = items;
      this.recentItems = recentItems;
      this.account = account;
      this.state = pauseColors;
      this.browserHost = achievementsBrowserHost;
      this.showEmpty = showEmpty;
      this.scrollState = mutableIntState;
      this.selectedIndex = selectedIndex;
   }

   @Override
   public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
      LayoutScope layoutScope = (LayoutScope) obj;
      ColumnLayoutScope columnLayoutScope = (ColumnLayoutScope) obj2;
      Composer composer = (Composer) obj3;
      int intValue = (Integer) obj4;
      // Bits 1 and 2 carry layoutScope's change state: if neither is set, mark 4 when the composer
      // reports a change and 2 when it does not; bits 4 and 5 (16/32) do the same for
      // columnLayoutScope.
      if ((intValue & 6) == 0) {
         intValue |= composer.changed(layoutScope) ? 4 : 2;
      }
      if ((intValue & 48) == 0) {
         intValue |= composer.changed(columnLayoutScope) ? 32 : 16;
      }
      // The mask 147 covers bits 1, 2, 16 and 128; the body is skipped only when they read exactly
      // 146 (bits 2, 16 and 128 set, bit 1 clear). For example, flags 18 with bit 128 set give 146
      // and skip, while a changed scope setting 4 instead of 2 forces execution.
      if (composer.shouldExecute((intValue & 147) != 146, intValue & 1)) {
         int size = this.items.size();
         EmptyModifier modifier = EmptyModifier.INSTANCE;
         EmptyMarker empty = ComposerCompanion.EMPTY;
         // The chip row appears only for two or more filters; a single filter gets an empty group
         // so the group structure stays the same across recompositions.
         if (size > 1) {
            composer.startReplaceableGroup(-121213884);
            float ringRoom = ClRingRoom.ringRoomLarge;
            SpacedArrangement arrangement = new SpacedArrangement(ringRoom, true, new SupportFunctions(12));
            Modifier padded = PaddingModifiers.paddingDefault(modifier, 16.0F, 0.0F, 2);
            MeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(arrangement, Alignments.centerVertically, composer, 0);
            // The node is created on first insertion and reused afterwards, then measure policy,
            // locals and key hash are written before the modifier is set and the filter list is
            // iterated.
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionContext currentCompositionLocalScope = composer.currentLocals();
            Modifier materialized = ComposedModifiers.materialize(composer, padded);
            NodeFactory factory = UiNodeOps.factory;
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }
            Updater.set(UiNodeOps.setMeasurePolicy, composer, rowPolicy);
            Updater.set(UiNodeOps.setLocals, composer, currentCompositionLocalScope);
            Integer hashValue = compositeKeyHash;
            Updater.set(UiNodeOps.setCompositeKeyHash, composer, hashValue);
            Updater.apply(UiNodeOps.nodeUpdate, composer);
            Iterator it = ComposeHelpers.setModifierAndIterate(composer, materialized, UiNodeOps.setModifier, -1246455099, this.items);
            int i = 0;
            while (it.hasNext()) {
               Object next = it.next();
               int i2 = i + 1;
               // The counter starts at 0 and only goes negative if it overflows past
               // Integer.MAX_VALUE, which is reported as an index overflow.
               if (i < 0) {
                  ListSupport.throwIndexOverflow();
                  throw null;
               }
               UnlockFilter unlockFilter = (UnlockFilter) next;
               int ordinal = unlockFilter.ordinal();
               String label;
               // Ordinal 0 takes its label from a string resource, 1 is "RA" and 2 is "Steam"; any
               // other ordinal throws. Each fixed-label branch still opens and closes its own
               // group so every case has a distinct group.
               if (ordinal != 0) {
                  if (ordinal != 1) {
                     if (ordinal != 2) {
                        throw GroupErrors.invalidBranch(1779879299, composer, false);
                     }
                     composer.startReplaceableGroup(1779888356);
                     composer.endReplaceableGroup(false);
                     label = "Steam";
                  } else {
                     composer.startReplaceableGroup(1779885796);
                     composer.endReplaceableGroup(false);
                     label = "RA";
                  }
               } else {
                  label = ComposeHelpers.groupString(composer, 1779881073, 2131887797, composer, false);
               }
               // The chip key joins "achSource" with the enum name, so each filter gets a stable
               // distinct key.
               String key = ComposeHelpers.joinKey("achSource", unlockFilter.name());
               MutableIntState scrollState = this.scrollState;
               // A chip is selected when its position equals the current value of scrollState,
               // e.g. value 1 selects the second chip.
               boolean selected = i == ((AnimatableInt) scrollState).value();
               boolean changed = composer.changed(scrollState) | composer.changedInt(i);
               Object rememberedValue = composer.rememberedValue();
               // The select callback is rebuilt only when scrollState or the index changed, or
               // when nothing has been remembered yet; otherwise the stored instance is reused.
               if (changed || rememberedValue == empty) {
                  rememberedValue = new SelectIndexAction(i, scrollState, 3);
                  composer.updateRememberedValue(rememberedValue);
               }
               PausePagePartsKt.SelectableChip(key, label, selected, (NoArgCallback) rememberedValue, null, false, 0, false, composer, 0, 240);
               i = i2;
            }
            ComposeHelpers.endGroups(composer, false, true, false);
         } else {
            composer.startReplaceableGroup(-120518647);
            composer.endReplaceableGroup(false);
         }
         // With no recent items, the message resource depends on whether the account's recent list
         // has loaded, so "still loading" and "loaded but empty" read differently.
         if (this.recentItems.isEmpty()) {
            composer.startReplaceableGroup(-120452679);
            String resolveString = StringResources.resolveString(this.account.recentLoaded ? 2131887803 : 2131887754, composer);
            TextStyle bodyStyle = ((ThemeTokens) composer.consume(ThemeLocals.tokens)).typography.body;
            long secondaryText = this.state.secondaryText;
            TextComposables.text(resolveString, TestTags.testTag(PaddingModifiers.paddingDefault(modifier, 16.0F, 0.0F, 2), "achOverviewRecentEmpty"), secondaryText, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 131064);
            composer.endReplaceableGroup(false);
         } else {
            composer.startReplaceableGroup(-120015579);
            // The low four bits keep only layoutScope's change state, which is passed on to the
            // card padding call.
            int i3 = intValue & 14;
            ListSupport.column(PauseDetailCardsKt.pauseCardPadding(layoutScope, PaddingModifiers.paddingValuesDefault(0.0F, 3, 0.0F), composer, i3 | 48), null, ComposableLambdas.remember(-874926072, new RecentItemsContent(this.selectedIndex, columnLayoutScope, this.recentItems, this.browserHost), composer), composer, 3072, 6);
            composer.endReplaceableGroup(false);
         }
         // The see-all button is shown only when a browser host exists; its click callback is
         // remembered and rebuilt only when the host changes.
         AchievementsBrowserHost achievementsBrowserHost = this.browserHost;
         if (achievementsBrowserHost != null) {
            composer.startReplaceableGroup(-118945800);
            float scaledSize = ClFocusTokens.scaledSize(300.0F);
            float ringRoomSmall = ClRingRoom.ringRoomSmall;
            // inset is the scaled 300 focus size plus 2; sides get 16 + inset and the bottom 10 +
            // inset, leaving room around the focused button.
            float inset = scaledSize + 2.0F;
            String resolveString2 = StringResources.resolveString(2131887613, composer);
            ImageVector imageVector = ClIcons.vector(ClIcon.Trophy);
            boolean hostChanged = composer.changed(achievementsBrowserHost);
            Object factory = composer.rememberedValue();
            if (hostChanged || factory == empty) {
               factory = new BrowserHostAction(achievementsBrowserHost, 2);
               composer.updateRememberedValue(factory);
            }
            NoArgCallback onClick = (NoArgCallback) factory;
            float sidePadding = 16.0F + inset;
            PausePagePartsKt.ActionButton("ach-see-all-unlocks", resolveString2, imageVector, onClick, PaddingModifiers.paddingEachDefault(modifier, sidePadding, 0.0F, sidePadding, 10.0F + inset, 2), false, 0.0F, composer, 6, 480);
            composer.endReplaceableGroup(false);
         } else {
            composer.startReplaceableGroup(-118406679);
            composer.endReplaceableGroup(false);
         }
         // The general empty text is independent of the recent-items message above, so both can
         // appear together.
         if (this.showEmpty) {
            composer.startReplaceableGroup(-118349484);
            String resolveString3 = StringResources.resolveString(2131887801, composer);
            TextStyle bodyStyle2 = ((ThemeTokens) composer.consume(ThemeLocals.tokens)).typography.body;
            long secondaryText2 = this.state.secondaryText;
            TextComposables.text(resolveString3, TestTags.testTag(PaddingModifiers.paddingDefault(modifier, 16.0F, 0.0F, 2), "achOverviewEmpty"), secondaryText2, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle2, composer, 48, 0, 131064);
            composer.endReplaceableGroup(false);
         } else {
            composer.startReplaceableGroup(-118007895);
            composer.endReplaceableGroup(false);
         }
      } else {
         // Nothing changed, so the previous output of this group is kept as is.
         composer.skipCurrentGroup();
      }
      return UnitValue.INSTANCE;
   }
}
