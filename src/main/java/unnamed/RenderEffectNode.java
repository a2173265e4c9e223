/*
 * Initializable node whose onInitialize always returns false and does nothing else.
 */
package unnamed;

public final class RenderEffectNode extends InitializableNode {
   public RenderEffectNode(ServiceHost host) {
      super(host);
   }

   @Override
   public final boolean onInitialize() {
      return false;
   }
}
