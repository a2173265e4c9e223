/*
 * Captures every argument of one ClButton call, so invoking it with a composer redraws the button
 * with the same colors, shape, border, padding, minimum height and icon size.
 */
package unnamed;

public final class ComponentLambda implements BinaryInvokable {
   public final ActionChain modifier;
   public final long containerColor;
   public final long contentColor;
   public final StrokeStyle shape;
   public final StrokeStyle border;
   public final float horizontalPadding;
   public final float verticalPadding;
   public final float minHeight;
   public final float iconSize;
   /**
    * Passed through unchanged as ClButton's last argument.
    */
   public final int defaults;

   public ComponentLambda(ActionChain modifier, long containerColor, long contentColor, StrokeStyle shape, StrokeStyle border, float horizontalPadding, float verticalPadding, float minHeight, float iconSize, int changed, int defaults) {
      this.modifier = modifier;
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.shape = shape;
      this.border = border;
      this.horizontalPadding = horizontalPadding;
      this.verticalPadding = verticalPadding;
      this.minHeight = minHeight;
      this.iconSize = iconSize;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      UiComposer composer = (UiComposer) o;
      ((Integer) o1).getClass();
      // The changed flags are fixed at update(7) on every redraw.
      int flags = ChangedFlags.update(7);
      ButtonWidgets.ClButton(modifier, containerColor, contentColor, shape, border, horizontalPadding, verticalPadding, minHeight, iconSize, composer, flags, defaults);
      return UnitValue.INSTANCE;
   }
}
