/*
 * One callback with two behaviors chosen by kind. Kind 0 shows the dialog and returns a
 * DisposeAction bound to it. Any other kind invokes onDismiss, but only when the dialog's options
 * enable dismissOnBack.
 */
package unnamed;

public final class DialogHandler extends LambdaBase implements UnaryCallback {
   public final int kind;
   public final PopupDialog dialog;

   public DialogHandler(PopupDialog dialog, int kind) {
      super(1);
      this.kind = kind;
      this.dialog = dialog;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.kind) {
         case 0: {
            EffectScope scope = (EffectScope)arg;
            PopupDialog dialog = this.dialog;
            dialog.show();
            return new DisposeAction(dialog, 1);
         }
         default: {
            CloseableRegistry registry = (CloseableRegistry)arg;
            PopupDialog dialog = this.dialog;
            // When dismissOnBack is off, the callback does nothing and just returns UnitValue.
            if (dialog.options.dismissOnBack) {
               dialog.onDismiss.invoke();
            }

            return UnitValue.INSTANCE;
         }
      }
   }
}
