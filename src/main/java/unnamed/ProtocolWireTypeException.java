package unnamed;

/**
 * Exception type whose fixed message reports a protocol message tag with an invalid wire type.
 */
public final class ProtocolWireTypeException extends yq9 {
   public ProtocolWireTypeException() {
      super("Protocol message tag had invalid wire type.");
   }
}
