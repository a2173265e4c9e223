/*
 * Confirms a wallpaper entry that was picked earlier against a chosen screen target. The entry
 * waiting in the view model's slot flow is read, the flow is cleared, and a confirmSlot coroutine
 * is launched with the slot id, that entry and the target.
 */
package com.k2.consolelauncher.settings.presentation.customize;

import com.k2.consolelauncher.core.model.ScreenWallpaperTarget;

import java.util.Set;

import unnamed.ComposeUtilsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.DismissedState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ConfirmSlotAction implements Function1 {
   public final WallpaperPackDetailViewModel viewModel;
   public final String slot;

   public ConfirmSlotAction(WallpaperPackDetailViewModel viewModel, String slot) {
      this.viewModel = viewModel;
      this.slot = slot;
   }

   @Override
   public Object invoke(Object value) {
      ScreenWallpaperTarget target = (ScreenWallpaperTarget)value;
      Set extensions = WallpaperPackDetailPaneKt.videoExtensions;
      // These getClass calls only force a NullPointerException when the target or slot id is null.
      target.getClass();
      String slotId = this.slot;
      slotId.getClass();
      WallpaperPackDetailViewModel viewModel = this.viewModel;
      MutableStateFlow pending = viewModel.slot;
      String selected = (String)pending.getValue();
      // A null value means no entry is waiting, and the call then does nothing. In the pack detail
      // lambda a wallpaper entry toggled without applying is written into this same flow.
      if (selected != null) {
         // The flow is cleared before the launch, so a second confirm with no new pick finds null
         // and starts nothing. The value was already read into a local, so it still reaches the
         // coroutine.
         pending.setValue(null);
         CoroutineScope scope = DismissedState.viewModelScope(viewModel);
         ComposeUtilsKt.asyncInScopeWithDefaults(scope, null, null, new WallpaperPackDetailViewModel$confirmSlot$1(viewModel, slotId, selected, target, null), 3);
      }

      return Unit.INSTANCE;
   }
}
