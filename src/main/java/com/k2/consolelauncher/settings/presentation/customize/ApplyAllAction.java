/*
 * Starts the "apply all" work for a wallpaper pack when invoked with no arguments. It checks
 * whether buildApplyItems yields any items for the captured detail, records the result in the view
 * model's isApplying flow, and launches the applyAll coroutine in the view model's scope only when
 * there is something to apply.
 */
package com.k2.consolelauncher.settings.presentation.customize;

import com.k2.consolelauncher.themes.data.WallpaperPackDetail;

import java.util.Set;

import unnamed.ComposeUtilsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.DismissedState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ApplyAllAction implements Function0 {
   public final WallpaperPackDetailViewModel viewModel;
   public final WallpaperPackDetail detail;

   public ApplyAllAction(WallpaperPackDetailViewModel viewModel, WallpaperPackDetail detail) {
      this.viewModel = viewModel;
      this.detail = detail;
   }

   @Override
   public Object invoke() {
      Set extensions = WallpaperPackDetailPaneKt.videoExtensions;
      WallpaperPackDetail detail = this.detail;
      // Only the emptiness of the built item list is used here; the items themselves are rebuilt,
      // if at all, inside the launched coroutine.
      boolean empty = WallpaperPackDetailViewModelKt.buildApplyItems(detail).isEmpty();
      WallpaperPackDetailViewModel viewModel = this.viewModel;
      MutableStateFlow applying = viewModel.isApplying;
      // With no items the flag is set to true and no coroutine is launched; with items it is set
      // to false just before the applyAll coroutine starts.
      if (empty) {
         Boolean flag = Boolean.valueOf(true);
         applying.getClass();
         applying.updateState(null, flag);
      } else {
         Boolean flag = Boolean.valueOf(false);
         applying.getClass();
         applying.updateState(null, flag);
         CoroutineScope scope = DismissedState.viewModelScope(viewModel);
         // The coroutine receives the same view model and detail captured at construction, so it
         // works on the pack as it was when the action was created.
         ComposeUtilsKt.asyncInScopeWithDefaults(scope, null, null, new WallpaperPackDetailViewModel$applyAll$1(viewModel, detail, null), 3);
      }

      return Unit.INSTANCE;
   }
}
