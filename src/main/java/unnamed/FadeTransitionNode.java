/*
 * A transition node that passes opacity, curve and stroke settings to its parent. It keeps four
 * click-action curves and a volume clamped to 0..1. It also delegates to an inner layer node whose
 * observer refers back to this node. Attaching refreshes that inner layer, and detaching
 * undelegates it.
 */
package unnamed;

public final class FadeTransitionNode
       extends TransitionNode {
   public ClickAction fadeInCurve;
   public ClickAction fadeOutCurve;
   public ClickAction startCurve;
   public ClickAction endCurve;
   public final LayerNode innerNode;

   public final float[] cornerRadii;

   public float volume;


   public FadeTransitionNode (float volume, float startaOpacity, float endOpaCity,
                 float animationCurve,
                 long sourceOpacityCurve, long destinationOpacityCurve,
                 ClickAction startCurve, ClickAction endCurve, ClickAction sourceWidthCurve, ClickAction destinationWidthCurve,
                 StrokeStyle dynamicStyle,
                 StrokeStyle staticStyle) {
      super(sourceOpacityCurve, destinationOpacityCurve, dynamicStyle, staticStyle, startaOpacity, endOpaCity, animationCurve);

      this.startCurve = startCurve;
      this.endCurve = endCurve;
      this.fadeInCurve = sourceWidthCurve;
      this.fadeOutCurve = destinationWidthCurve;


      // Enforce volume boundaries
      this.volume = volume = volume < 0.0f
            ? 0.0f
            : volume;
      // The first assignment raises negatives to 0, and this one caps values above 1, so -0.5
      // becomes 0, 1.7 becomes 1 and 0.4 stays 0.4.
      this.volume = volume > 1.0F
            ? 1.0F
            : volume;

      this.cornerRadii = new float[] {
            0.0f, 0.0f, 0.0f, 0.0f
      };

      LayerObserver layerObserver = new LayerObserver(this, 0);
      LayerNode innerLayerNode = new LayerNode(new LayerSpec(
            ), layerObserver);
      // The delegated node is kept in innerNode, so onDetach undelegates the same instance
      // delegated here.
      this.delegate(innerLayerNode);
      this.innerNode = innerLayerNode;
   }

   @Override
   public final void onDetach() {
      ECPointPrecomp.undelegate(this.innerNode);
   }

   @Override
   public final void onAttach() {
      this.innerNode.refresh();
   }
}
