/*
 * Message type registered with pz9 when the class loads; n answers by number: 1 gives (byte) 1, 3
 * field info, 4 a new message, 5 a zp9 on the default instance, 6 the default instance.
 */
package unnamed;

public final class LiteMessage extends pz9 {
  private static final LiteMessage DEFAULT_INSTANCE = new LiteMessage();
  private yz9 values = b1a.d0;

  static {
    pz9.l(LiteMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object n(int method) {
    int index = method - 1;
    if (index != 0) {
      if (index != 2) {
        if (index != 3) {
          if (index != 4) {
            if (index != 5) {
              // Any other number, 2 included, throws a NullPointerException.
              throw null;
            }
            return LiteMessage.DEFAULT_INSTANCE;
          }
          return new zp9(LiteMessage.DEFAULT_INSTANCE);
        }
        return new LiteMessage();
      }
      Object[] fieldInfo = {""};
      LiteMessage defaultInstance = LiteMessage.DEFAULT_INSTANCE;
      return new c1a(defaultInstance, "", fieldInfo);
    }
    return (byte) 1;
  }
}
