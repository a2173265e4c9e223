/*
 * Handles a folder returned by the RetroArch picker. A non-null PlatformFile launches a coroutine
 * in the captured scope that gets the gateway, the folder, the label and the captured
 * MutableState; a null result does nothing.
 */
package com.k2.consolelauncher.settings.presentation.frontend;

import com.k2.consolelauncher.settings.domain.PlayerInstallGateway;

import unnamed.ComposeUtilsKt;
import kotlinx.coroutines.CoroutineScope;
import io.github.vinceglb.filekit.PlatformFile;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class RetroArchPickedAction implements Function1 {
   public final CoroutineScope scope;
   public final PlayerInstallGateway gateway;
   public final String label;
   public final MutableState state;

   public RetroArchPickedAction(CoroutineScope scope, PlayerInstallGateway gateway, String label, MutableState state) {
      this.scope = scope;
      this.gateway = gateway;
      this.label = label;
      this.state = state;
   }

   @Override
   public Object invoke(Object value) {
      PlatformFile folder = (PlatformFile)value;
      Unit unit = Unit.INSTANCE;
      // A null folder returns at once, so the gateway and the state are left untouched.
      if (folder == null) {
         return unit;
      } else {
         CoroutineScope scope = this.scope;
         PlayerInstallGateway gateway = this.gateway;
         String label = this.label;
         // The coroutine receives the objects captured when this action was created, so any later
         // change to the label or the scope does not reach a picker result that is already being
         // handled.
         SettingsRetroArchAccess$rememberLauncher$picker$1$1$1 block = new SettingsRetroArchAccess$rememberLauncher$picker$1$1$1(gateway, folder, label, this.state, null);
         ComposeUtilsKt.asyncInScopeWithDefaults(scope, null, null, block, 3);
         return unit;
      }
   }
}
