/*
 * Plays the button sound, then launches the second player install content coroutine for the
 * captured view model in the captured scope.
 */
package com.k2.consolelauncher.settings.presentation.frontend;

import com.k2.consolelauncher.core.domain.SoundEffects;

import unnamed.ComposeUtilsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PlaySoundAndInstallAction implements Function0 {
   public final SoundEffects effects;
   public final CoroutineScope scope;
   public final PlayerInstallViewModel model;

   public PlaySoundAndInstallAction(SoundEffects effects, CoroutineScope scope, PlayerInstallViewModel model) {
      this.effects = effects;
      this.scope = scope;
      this.model = model;
   }

   @Override
   public Object invoke() {
      SoundEffects effects = this.effects;
      // The sound is played synchronously before the launch, so it is heard even if the coroutine
      // does nothing or fails.
      effects.playButton();
      CoroutineScope scope = this.scope;
      PlayerInstallViewModel model = this.model;
      SettingsPlayerInstallPanel$PlayerInstallContent$2$1$1 block = new SettingsPlayerInstallPanel$PlayerInstallContent$2$1$1(model, null);
      ComposeUtilsKt.asyncInScopeWithDefaults(scope, null, null, block, 3);
      return Unit.INSTANCE;
   }
}
