/*
 * Option that adds mutable flags, a retry count, and a source, listener and config to the hasValue
 * and value pair handled by NamedOption.
 */
package unnamed;

public final class LoadableOption extends NamedOption {
   public int flags;
   public int retryCount;
   public OptionSource source;
   public OptionListener listener;
   public OptionConfig config;

   public LoadableOption(final boolean hasValue, final String value) {
      super(hasValue, value);
   }
}
