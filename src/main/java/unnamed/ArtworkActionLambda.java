/*
 * Turns a single artwork setting change into a call on ArtworkActions, pairing the new value with
 * the ArtScreen captured at construction. The variant picks which callback receives it: 0 goes to
 * size, 1 to corner shape, and any other value to background.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ArtScreen;
import com.k2.consolelauncher.core.model.IconShape;
import com.k2.consolelauncher.settings.presentation.artwork.ArtworkActions;

public final class ArtworkActionLambda implements UnaryCallback {
   // Selects which artwork action invoke() forwards to.
   public final int variant;
   public final ArtworkActions actions;
   public final ArtScreen screen;

   public ArtworkActionLambda(ArtworkActions actions, ArtScreen screen, int variant) {
      this.variant = variant;
      this.actions = actions;
      this.screen = screen;
   }

   @Override
   public final Object invoke(Object o) {
      int variant = this.variant;
      UnitValue unit = UnitValue.INSTANCE;
      ArtScreen screen = this.screen;
      ArtworkActions actions = this.actions;
      switch (variant) {
         case 0:
            {
               Float size = (Float) o;
               // Unboxing makes a null Float throw before the callback sees it.
               size.floatValue();
               actions.sizeChange.invoke(screen, size);
               return unit;
            }
         case 1:
            {
               IconShape shape = (IconShape) o;
               // The same early null check, for the shape.
               shape.getClass();
               actions.cornerChange.invoke(screen, shape);
               return unit;
            }
         default:
            {
               Boolean backgroundOn = (Boolean) o;
               backgroundOn.booleanValue();
               actions.backgroundChange.invoke(screen, backgroundOn);
               return unit;
            }
      }
   }
}
