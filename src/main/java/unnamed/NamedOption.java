/*
 * Abstract base holding a label; the enabled flag goes to ValueHolderBase.
 */
package unnamed;

public abstract class NamedOption extends ValueHolderBase {
   public final String label;

   public NamedOption(boolean enabled, String label) {
      super(enabled);
      this.label = label;
   }
}
