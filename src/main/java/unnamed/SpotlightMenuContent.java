/*
 * A two-argument composable lambda that calls HomeTileList with the expansion flag, view model, UI
 * state, items, callbacks, layout, icon size, navigator and focused bounds captured at
 * construction, together with the caller's Composer. The constructor's changed value is not
 * stored.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.presentation.FocusedTileBounds;
import com.k2.consolelauncher.feature.home.presentation.HandheldUiState;
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel;
import com.k2.consolelauncher.feature.home.presentation.ShortcutRowLayout;
import com.k2.consolelauncher.feature.home.presentation.home_menus.SpotlightMenuKt;

import java.util.List;

public final class SpotlightMenuContent
      implements ComposableFunction2 {
   public final boolean expanded;
   public final MainScreenViewModel viewModel;
   public final HandheldUiState uiState;
   public final List items;
   public final ClickAction onDismiss;
   public final Action1 onItemClick;
   public final Modifier onSelect;
   public final ShortcutRowLayout shortcutLayout;
   public final float iconSize;
   public final Navigator motion;
   public final FocusedTileBounds focusedBounds;


   public SpotlightMenuContent(boolean expanded, MainScreenViewModel viewModel, HandheldUiState uiState, List items, ClickAction onDismiss, Action1 onItemClick, Modifier onSelect,
                               ShortcutRowLayout shortcutLayout, float iconSize, Navigator motion, FocusedTileBounds focusedBounds, int changed) {
      super();

      this.expanded = expanded;
      this.viewModel = viewModel;
      this.uiState = uiState;
      this.items = items;
      this.onDismiss = onDismiss;
      this.onItemClick = onItemClick;
      this.onSelect = onSelect;
      this.shortcutLayout = shortcutLayout;
      this.iconSize = iconSize;
      this.motion = motion;
      this.focusedBounds = focusedBounds;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer $composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      // The flags passed on are derived from a fixed constant, not from changedArg or the
      // constructor's changed value.
      int $dirty = Ints.updateChangedFlags(100859905);
      SpotlightMenuKt.HomeTileList(this.expanded, viewModel, uiState, items, onDismiss, onItemClick, onSelect, shortcutLayout, iconSize, motion, focusedBounds, $composer, $dirty);
      return UnitValue.INSTANCE;
   }
}
