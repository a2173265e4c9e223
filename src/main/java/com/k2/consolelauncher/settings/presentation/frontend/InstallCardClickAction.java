/*
 * Handles a click on an install card by switching on the ordinal of its InstallCardId. Cases 0 to
 * 4 each first clear the gateway's folders and cancel any running install. They then mark the
 * selected player installed, open the RetroArch folder picker, start the RetroArch or emulator
 * install path with a labelled coroutine action, or send a search query to the URL launcher. Case
 * 5 does not use the gateway: it plays the button sound and makes the picker visible.
 */
package com.k2.consolelauncher.settings.presentation.frontend;

import com.k2.consolelauncher.core.domain.SoundEffects;
import com.k2.consolelauncher.core.presentation.components.InstallCardId;
import com.k2.consolelauncher.frontend.data.platforms.model.Platform;
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo;
import com.k2.consolelauncher.frontend.data.platforms.model.Player;
import com.k2.consolelauncher.frontend.presentation.RetroArchFolderPickerState;
import com.k2.consolelauncher.settings.domain.PlayerInstallGateway;

import unnamed.CoroutineErrors;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import unnamed.UrlLauncher;

public final class InstallCardClickAction implements Function1 {
   public final PlayerInstallViewModel viewModel;
   public final UrlLauncher host;
   public final SoundEffects effects;
   public final RetroArchFolderPickerState pickerState;
   public final MutableState pickerVisible;

   /**
    * pickerState is used only by case 1, and effects and pickerVisible only by case 5.
    */
   public InstallCardClickAction(PlayerInstallViewModel viewModel, UrlLauncher host, SoundEffects effects, RetroArchFolderPickerState pickerState, MutableState pickerVisible) {
      this.viewModel = viewModel;
      this.host = host;
      this.effects = effects;
      this.pickerState = pickerState;
      this.pickerVisible = pickerVisible;
   }

   @Override
   public Object invoke(Object value) {
      InstallCardId cardId = (InstallCardId)value;
      cardId.getClass();
      Player player;
      PlayerInstallViewModel viewModel;
      PlayerInstallGateway gateway;
      // dispatch on the declaration order of InstallCardId
      switch (cardId.ordinal()) {
         // The folders are cleared a second time just before markInstalled. With no selected
         // player, nothing beyond the initial clear and cancel happens.
         case 0:
            viewModel = this.viewModel;
            gateway = viewModel.gateway;
            gateway.clearFolders();
            gateway.cancelInstall();
            player = viewModel.selectedPlayer();
            if (player != null) {
               gateway.clearFolders();
               gateway.markInstalled(player);
               return Unit.INSTANCE;
            }

            return Unit.INSTANCE;
         case 1:
            viewModel = this.viewModel;
            viewModel.getClass();
            gateway = viewModel.gateway;
            gateway.clearFolders();
            gateway.cancelInstall();
            // The picker is opened only after the gateway has been reset, so no earlier install is
            // still running when a folder comes back.
            this.pickerState.open();
            return Unit.INSTANCE;
         case 2:
            viewModel = this.viewModel;
            gateway = viewModel.gateway;
            gateway.clearFolders();
            gateway.cancelInstall();
            // Both install cases pass setPath a new coroutine action tied to this view model
            // together with a label read from the view model's string lookup by resource id.
            String retroArchLabel = viewModel.strings.get(2131887995);
            PlayerInstallViewModel$onRetroArchInstallAction$1 retroArchAction = new PlayerInstallViewModel$onRetroArchInstallAction$1(viewModel, null);
            gateway.setPath(retroArchAction, retroArchLabel);
            return Unit.INSTANCE;
         case 3:
            viewModel = this.viewModel;
            gateway = viewModel.gateway;
            gateway.clearFolders();
            gateway.cancelInstall();
            String emulatorLabel = viewModel.strings.get(2131886699);
            PlayerInstallViewModel$onEmulatorInstallAction$1 emulatorAction = new PlayerInstallViewModel$onEmulatorInstallAction$1(viewModel, null);
            gateway.setPath(emulatorAction, emulatorLabel);
            return Unit.INSTANCE;
         case 4:
            viewModel = this.viewModel;
            viewModel.getClass();
            UrlLauncher host = this.host;
            host.getClass();
            gateway = viewModel.gateway;
            gateway.clearFolders();
            gateway.cancelInstall();
            // As in case 0, a missing selected player ends the handler after the reset, with no
            // query sent.
            player = viewModel.selectedPlayer();
            if (player != null) {
               gateway.clearFolders();
               PlatformInfo platformInfo = (PlatformInfo)viewModel.platformInfo.getValue();
               String platformName;
               // The platform name comes from the current value of the platformInfo flow. It stays
               // null if either that value or its platform is null.
               if (platformInfo != null) {
                  Platform platform = platformInfo.platform;
                  if (platform != null) {
                     platformName = platform.name;
                  } else {
                     platformName = null;
                  }
               } else {
                  platformName = null;
               }

               String query;
               // A missing platform is left out of the query. For example, a
               // player labelled X gives "X Android emulator".
               if (platformName == null) {
                  query = "";
               } else {
                  query = platformName + " ";
               }

               // With platform name P and player label X, the query becomes "P X Android
               // emulator".
               query = query + viewModel.playerLabel(player) + " Android emulator";
               // The finished query and the URL launcher are handed to applyConfig on the gateway,
               // so the gateway decides what happens to them.
               gateway.applyConfig(host, query);
               return Unit.INSTANCE;
            }

            return Unit.INSTANCE;
         case 5:
            SoundEffects effects = this.effects;
            effects.playButton();
            MutableState visible = this.pickerVisible;
            // Only the visibility flag is set here; the picker state object used in case 1 is not
            // touched.
            visible.setValue(Boolean.valueOf(true));
            return Unit.INSTANCE;
         default:
            // The default branch throws through the Kotlin no-when-branch helper for an ordinal
            // with no case, so the null return is not expected to be reached.
            CoroutineErrors.noWhenBranchMatched();
            return null;
      }
   }
}
