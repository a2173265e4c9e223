/*
 * Callback whose behaviour is chosen by kind. Kind 0 writes the settings' enabled flag into a
 * preferences editor under the dialog preference key. Kind 1 returns a ScopeDisposable tagged 1,
 * and any other kind returns one tagged 0, both built on the same settings.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogsKt;

public final class DialogSettingsHandler implements UnaryCallback {
   public final int kind;
   public final ScopeContext settings;

   public DialogSettingsHandler(ScopeContext settings, int kind) {
      this.kind = kind;
      this.settings = settings;
   }

   @Override
   public final Object invoke(Object arg) {
      final int kind = this.kind;
      final ScopeContext settings = this.settings;
      switch (kind) {
         case 0:
            PreferencesEditor editor = (PreferencesEditor)arg;
            boolean enabled = settings.isEnabled();
            PreferenceKey key = ClDialogsKt.dialogPreferenceKey;
            Boolean value = enabled;
            editor.set(key, value);
            // The write branch still returns the unit singleton, because invoke must return an
            // object.
            return UnitValue.INSTANCE;
         case 1:
            DisposableEffectScope scope = (DisposableEffectScope)arg;
            return new ScopeDisposable(settings, 1);
         default:
            DisposableEffectScope defaultScope = (DisposableEffectScope)arg;
            return new ScopeDisposable(settings, 0);
      }
   }
}
