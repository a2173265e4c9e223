/*
 * Starts handling of a chosen RetroArch folder: a non-null PlatformFile launches the
 * onRetroArchFolderSelected coroutine in the view model's scope.
 */
package com.k2.consolelauncher.settings.presentation.frontend;

import unnamed.ComposeUtilsKt;
import kotlinx.coroutines.CoroutineScope;
import io.github.vinceglb.filekit.PlatformFile;
import unnamed.DismissedState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class RetroArchFolderAction implements Function1 {
   public final PlayerInstallViewModel viewModel;

   public RetroArchFolderAction(PlayerInstallViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public Object invoke(Object value) {
      PlatformFile folder = (PlatformFile)value;
      PlayerInstallViewModel viewModel = this.viewModel;
      viewModel.getClass();
      // A null folder launches nothing and just returns Unit.
      if (folder != null) {
         CoroutineScope scope = DismissedState.viewModelScope(viewModel);
         // Unlike the other launches here, the view model's own dispatcher is passed in, together
         // with a different final argument.
         ComposeUtilsKt.asyncInScopeWithDefaults(scope, viewModel.dispatcher, null, new PlayerInstallViewModel$onRetroArchFolderSelected$1(viewModel, folder, null), 2);
      }

      return Unit.INSTANCE;
   }
}
