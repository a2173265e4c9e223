/*
 * Serves as a two-argument function for two unrelated callers, chosen by kind. In kind 0 it draws
 * icon pack detail content in Compose from a State holding a ThemePackState, taking a Composer and
 * change flags as its arguments. In every other kind it handles a wallpaper entry for a pack id:
 * it either applies the entry right away or parks it in the view model's slot flow for a later
 * confirm step. The snapshot field holds the State in the first case and the pack id in the
 * second, and the view model is cast to match.
 */
package com.k2.consolelauncher.settings.presentation.customize;

import com.k2.consolelauncher.frontend.data.themer.domain.ThemePackState;
import com.k2.consolelauncher.frontend.data.themer.domain.ThemePackViewModel;

import java.util.Set;

import kotlin.reflect.KFunction;

import unnamed.BaseViewModel;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import unnamed.ComposeUtilsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.DismissedState;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import unnamed.StringResources;
import kotlin.Unit;
import androidx.compose.runtime.State;

public final class PackDetailLambda implements Function2 {
   public final Object snapshot;
   public final int kind;
   public final BaseViewModel viewModel;

   public PackDetailLambda(BaseViewModel viewModel, Object snapshot, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.snapshot = snapshot;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Unit unit = Unit.INSTANCE;
      // kind 0: icon pack detail content; otherwise: a wallpaper entry was toggled
      switch (this.kind) {
         case 0:
            ThemePackViewModel themeViewModel = (ThemePackViewModel)this.viewModel;
            State packState = (MutableState)this.snapshot;
            Composer composer = (Composer)first;
            int changedFlags = (Integer)second;
            // Bit pattern example: flags 2 give (2 & 3) == 2, so false and 0 are passed; flags 3
            // pass true and 1. When shouldExecute returns false, the group is skipped with
            // skipToGroupEnd.
            if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
               if (((ThemePackState)packState.getValue()).isLoading) {
                  // Each branch opens and closes its own replace group under a distinct key, so
                  // the loading and loaded content stay separate in the composition and the start
                  // and end calls stay balanced.
                  composer.startReplaceGroup(-1835396235);
                  PackPageKt.LoadingIndicator(0, composer);
                  composer.endGroup(false);
               } else {
                  composer.startReplaceGroup(-1835337738);
                  boolean modelChanged = composer.changed(themeViewModel);
                  Object remembered = composer.rememberedValue();
                  // The action object is rebuilt only when the view model instance changed or
                  // nothing was remembered yet. Otherwise the stored instance is reused across
                  // recompositions.
                  if (modelChanged || remembered == Composer.Companion.getEmpty()) {
                     remembered = new IconPackPanesKt$IconPackDetailPane$2$1$1(themeViewModel);
                     composer.updateRememberedValue(remembered);
                  }

                  KFunction onAction = (KFunction)remembered;
                  String title = StringResources.stringResource(2131889144, composer);
                  String subtitle = StringResources.stringResource(2131889143, composer);
                  PackPageKt.PackCard((Function0)onAction, title, subtitle, composer, 0, 0);
                  composer.endGroup(false);
               }
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         default:
            WallpaperPackDetailViewModel wallpaperViewModel = (WallpaperPackDetailViewModel)this.viewModel;
            String packId = (String)this.snapshot;
            String entry = (String)first;
            boolean apply = (Boolean)second;
            Set extensions = WallpaperPackDetailPaneKt.videoExtensions;
            // These getClass calls only throw when the entry or the pack id is null, before any
            // work starts.
            entry.getClass();
            packId.getClass();
            // With apply set, the applyEntry coroutine runs in the view model's scope with the
            // pack id and entry. Otherwise the entry is only stored in the slot flow, where the
            // confirm-slot action later reads it and clears it.
            if (apply) {
               CoroutineScope scope = DismissedState.viewModelScope(wallpaperViewModel);
               ComposeUtilsKt.asyncInScopeWithDefaults(scope, null, null, new WallpaperPackDetailViewModel$applyEntry$1(wallpaperViewModel, packId, entry, null), 3);
            } else {
               MutableStateFlow slot = wallpaperViewModel.slot;
               slot.getClass();
               slot.updateState(null, entry);
            }

            return unit;
      }
   }
}
