package com.k2.consolelauncher.settings.presentation.frontend;

import unnamed.ComposeUtilsKt;
import unnamed.CoroutineScope;
import unnamed.DirectoryHandle;
import unnamed.DismissedState;
import unnamed.UnaryCallback;
import unnamed.UnitValue;

public final class RetroArchFolderAction implements UnaryCallback {
   public final PlayerInstallViewModel viewModel;

   public RetroArchFolderAction(PlayerInstallViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public Object invoke(Object value) {
      DirectoryHandle folder = (DirectoryHandle)value;
      PlayerInstallViewModel viewModel = this.viewModel;
      viewModel.getClass();
      // A null folder means the picker was cancelled, so nothing happens. A chosen folder starts
      // processing on the view model's dispatcher.
      if (folder != null) {
         CoroutineScope scope = DismissedState.viewModelScope(viewModel);
         ComposeUtilsKt.asyncInScopeWithDefaults(scope, viewModel.dispatcher, null, new PlayerInstallViewModel$onRetroArchFolderSelected$1(viewModel, folder, null), 2);
      }

      return UnitValue.INSTANCE;
   }
}
