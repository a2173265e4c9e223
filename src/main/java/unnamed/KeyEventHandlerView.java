/*
 * Passes key events, wrapped, to optional pre-key and key listeners and reports whether they
 * handled them.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventHandlerView extends ModifierNodeBase implements KeyInputHandler {
   public UnaryCallback onKeyEventListener;
   public UnaryCallback onPreKeyEventListener;

   @Override
   public final boolean onPreKeyEvent(KeyEvent event) {
      UnaryCallback listener = this.onPreKeyEventListener;
      boolean handled = false;
      // With no listener, the event counts as unhandled; a listener must return a non-null
      // Boolean, since the result is unboxed.
      if (listener != null) {
         handled = (Boolean)listener.invoke(new KeyEventWrapper(event));
      }

      return handled;
   }

   @Override
   public final boolean onKeyEvent(KeyEvent event) {
      UnaryCallback listener = this.onKeyEventListener;
      boolean handled = false;
      if (listener != null) {
         handled = (Boolean)listener.invoke(new KeyEventWrapper(event));
      }

      return handled;
   }
}
