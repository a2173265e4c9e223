package com.k2.consolelauncher.settings.presentation.customize;

import com.k2.consolelauncher.core.model.ScreenWallpaperTarget;

import java.util.Set;

import unnamed.ComposeUtilsKt;
import unnamed.CoroutineScope;
import unnamed.CounterState;
import unnamed.DismissedState;
import unnamed.UnaryCallback;
import unnamed.UnitValue;

public final class ConfirmSlotAction implements UnaryCallback {
   public final WallpaperPackDetailViewModel viewModel;
   public final String slot;

   public ConfirmSlotAction(WallpaperPackDetailViewModel viewModel, String slot) {
      this.viewModel = viewModel;
      this.slot = slot;
   }

   /**
    * This completes a pending slot selection for the chosen screen target. It does nothing unless
    * a selection is pending.
    */
   @Override
   public Object invoke(Object value) {
      ScreenWallpaperTarget target = (ScreenWallpaperTarget)value;
      Set extensions = WallpaperPackDetailPaneKt.videoExtensions;
      target.getClass();
      String slotId = this.slot;
      slotId.getClass();
      WallpaperPackDetailViewModel viewModel = this.viewModel;
      CounterState pending = viewModel.slot;
      String selected = (String)pending.getValue();
      if (selected != null) {
         // The pending selection is cleared before the coroutine is launched, so a repeated
         // confirm finds null and cannot start a second apply with the same entry.
         pending.set(null);
         CoroutineScope scope = DismissedState.viewModelScope(viewModel);
         ComposeUtilsKt.asyncInScopeWithDefaults(scope, null, null, new WallpaperPackDetailViewModel$confirmSlot$1(viewModel, slotId, selected, target, null), 3);
      }

      return UnitValue.INSTANCE;
   }
}
