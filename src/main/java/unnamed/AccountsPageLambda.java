/*
 * Binds an AccountKind to one of two account-page composables and runs it when invoked with a
 * composer and a changed-flags Integer. The one-argument constructor draws accountKindIcon; the
 * two-argument constructor re-renders accountPane.
 */
package unnamed;

import com.k2.consolelauncher.settings.presentation.pages.AccountKind;
import com.k2.consolelauncher.settings.presentation.pages.AccountsPageKt;

public final class AccountsPageLambda implements BinaryInvokable {
   // Selects which composable invoke() calls.
   public final int variant;
   public final AccountKind accountKind;

   /**
    * Variant 1 renders the kind icon.
    */
   public AccountsPageLambda(AccountKind kind) {
      variant = 1;
      accountKind = kind;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      int variant = this.variant;
      UnitValue unit = UnitValue.INSTANCE;
      AccountKind kind = accountKind;
      UiComposer composer = (UiComposer) o;
      Integer changed = (Integer) o1;
      switch (variant) {
         case 0:
            {
               changed.getClass();
               // getClass makes a null flags value fail fast, and the flags passed on are always
               // update(1), not the caller's.
               AccountsPageKt.accountPane(kind, composer, ChangedFlags.update(1));
               return unit;
            }
         default:
            {
               int changedValue = changed;
               // Low bits equal to 2 mean nothing changed, so changed=2 passes false and the
               // composer may skip the icon.
               if (composer.shouldExecute((changedValue & 3) != 2, changedValue & 1)) {
                  AccountsPageKt.accountKindIcon(kind, 0.0F, composer, 0, 2);
               } else {
                  composer.skipToGroupEnd();
               }
               return unit;
            }
      }
   }

   /**
    * marker only distinguishes this overload; variant 0 re-runs accountPane.
    */
   public AccountsPageLambda(AccountKind kind, int marker) {
      variant = 0;
      accountKind = kind;
   }
}
