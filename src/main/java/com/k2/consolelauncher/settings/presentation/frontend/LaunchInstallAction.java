/*
 * Launches the player install content coroutine in the captured scope each time it receives a
 * lifecycle event.
 */
package com.k2.consolelauncher.settings.presentation.frontend;

import unnamed.ComposeUtilsKt;
import kotlinx.coroutines.CoroutineScope;
import unnamed.LifecycleEvent;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LaunchInstallAction implements Function1 {
   public final CoroutineScope scope;
   public final PlayerInstallViewModel model;

   public LaunchInstallAction(CoroutineScope scope, PlayerInstallViewModel model) {
      this.scope = scope;
      this.model = model;
   }

   @Override
   public Object invoke(Object value) {
      ((LifecycleEvent)value).getClass();
      CoroutineScope scope = this.scope;
      PlayerInstallViewModel model = this.model;
      SettingsPlayerInstallPanel$PlayerInstallContent$1$1$1 block = new SettingsPlayerInstallPanel$PlayerInstallContent$1$1$1(model, null);
      ComposeUtilsKt.asyncInScopeWithDefaults(scope, null, null, block, 3);
      return Unit.INSTANCE;
   }
}
