/*
 * Runs one of two composable bodies, picked by which constructor set kind. Kind 0 lays out the
 * achievements overview grid, sized from the layout constraints. Kind 1 draws one colour swatch
 * per entry in items and, when a contrast check is found, a warning under them. Both read the
 * Compose changed bitmask from the third argument to decide whether to recompose or skip to the
 * group end. The unit value is returned in every path.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ClSliderSpec;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserHost;
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsOverviewKt;
import com.k2.consolelauncher.settings.presentation.customize.ContrastCheck;
import com.k2.consolelauncher.settings.presentation.customize.ThemeColorPickerDialogKt;
import com.k2.consolelauncher.ui.theme.ClFocusTokens;
import com.k2.consolelauncher.ui.theme.ClRingRoom;

import java.util.Iterator;
import java.util.List;

/**
 * Composable content for the achievements overview (kind 0) and the theme colour swatch row (kind 1).
 */
public final class ComposeLambdaBody implements ComposeLambda4 {
   /**
    * 0 from the padding/host constructor, 1 from the items/checks constructor; any other value
    * would take the swatch branch.
    */
   public final int kind;
   public final int selected;
   /**
    * Holds a PaddingSpec for kind 0 or the list of ContrastCheck objects for kind 1; invoke casts
    * it to match.
    */
   public final Object payload;
   public final List items;
   /**
    * AchievementsBrowserHost for kind 0, selection callback for kind 1.
    */
   public final Object handler;

   public ComposeLambdaBody(int selected, PaddingSpec padding, List items, AchievementsBrowserHost host) {
      this.kind = 0;
      this.selected = selected;
      this.payload = padding;
      this.items = items;
      this.handler = host;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      int kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      Object handler = this.handler;
      Object payload = this.payload;
      Iterable iterable = this.items;
      switch (kind) {
         case 0: {
            PaddingSpec padding = (PaddingSpec) payload;
            AchievementsBrowserHost host = (AchievementsBrowserHost) handler;
            ConstraintsScope scope = (ConstraintsScope) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            scope.getClass();
            // When the low bits don't yet say whether scope changed, the composer is asked, and 4
            // (changed) or 2 (same) is added.
            if ((changed & 6) == 0) {
               changed |= composer.changed(scope) ? 4 : 2;
            }
            // Execution is requested unless the masked bits equal 18, e.g. changed = 2 | 16 gives
            // 18 and lets the composer skip, while changed = 4 gives 4 and forces the body to run.
            if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
               float inset = ClFocusTokens.focusInset(scope.maxWidth());
               float defaultRoom = ClRingRoom.defaultRoom;
               float padded = inset + 2.0F;
               // Width left for the grid is maxWidth minus 32 minus the padded inset on both
               // sides; e.g. maxWidth 400 and inset 8 give padded 10 and 400 - 32 - 20 = 348.
               float room = ClRingRoom.roomFor(scope.maxWidth() - 32.0F - 2.0F * padded);
               UiModifier modifier = PaddingModifiers.paddingAll(PaddingModifiers.paddingValues(BaseModifier.INSTANCE, padding), padded);
               // The content lambda captures items and host under a fixed key, so the same block
               // is remembered across recompositions of this call site.
               ComposableBlock content = ComposableBlocks.rememberBlock(438474541, new CapturedContentLambda(11, iterable, host), composer);
               PauseAchievementsOverviewKt.overviewGrid(this.selected, room, modifier, content, composer, 24960);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         default: {
            List checks = (List) payload;
            UnaryCallback onSelect = (UnaryCallback) handler;
            FlowScope scope = (FlowScope) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            ClSliderSpec sliderSpec = ThemeColorPickerDialogKt.sliderSpec;
            scope.getClass();
            // Only bits 0 and 4 are tested here; no changed check is made for the FlowScope
            // itself.
            if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
               // The loop emits a varying number of swatches, so it is wrapped in its own replace
               // group that endGroup closes after the last item.
               composer.startReplaceGroup(1722484474);
               // Each element of items must be a Number, else the cast throws ClassCastException.
               for (Number number : (Iterable<Number>) iterable) {
                  int value = number.intValue();
                  boolean isSelected = value == this.selected;
                  // Both checks are run with a non-short-circuit OR so each records its state in
                  // the composer.
                  boolean invalid = composer.changed(onSelect) | composer.changedInt(value);
                  Object remembered = composer.rememberedValue();
                  // A new click callback is made only when onSelect or the swatch value changed or
                  // no value is stored yet; otherwise the stored one is reused.
                  if (invalid || remembered == ComposerSentinel.EMPTY) {
                     remembered = new IndexedCallbackLambda(value, 6, onSelect);
                     composer.updateRememberedValue(remembered);
                  }
                  ThemeColorPickerDialogKt.colorSwatch(value, 0, (NoArgCallback) remembered, composer, isSelected);
               }
               composer.endGroup(false);
               // First failing check, else the fallback element of the list.
               Iterator iterator = checks.iterator();
               Object candidate;
               do {
                  if (!iterator.hasNext()) {
                     candidate = null;
                     break;
                  }
                  candidate = iterator.next();
               } while (((ContrastCheck) candidate).passes());
               ContrastCheck check = (ContrastCheck) candidate;
               // When every check passes or the list is empty, the loop leaves candidate null and
               // the list helper supplies the fallback.
               if (check == null) {
                  check = (ContrastCheck) ListHelpers.elementOrNull(checks);
               }
               // The two branches use different group keys so the composer can tell whether the
               // warning is present.
               if (check == null) {
                  composer.startReplaceGroup(1857609419);
               } else {
                  composer.startReplaceGroup(1857609420);
                  ThemeColorPickerDialogKt.contrastWarning(check, PaddingModifiers.paddingDefaults(BaseModifier.INSTANCE, 6.0F, 0.0F, 0.0F, 0.0F, 14), composer, 48);
               }
               composer.endGroup(false);
               return unit;
            }
            composer.skipToGroupEnd();
            return unit;
         }
      }
   }

   public ComposeLambdaBody(List items, List checks, int selected, UnaryCallback onSelect) {
      this.kind = 1;
      this.items = items;
      this.payload = checks;
      this.selected = selected;
      this.handler = onSelect;
   }
}
