/*
 * Holds an int flags_ and a String text_ that starts empty; a single default instance is
 * registered with iq9 when the class loads.
 */
package unnamed;

public final class TextMessage3 extends iq9 {
   private static final TextMessage3 DEFAULT_INSTANCE = new TextMessage3();
   private int flags_;
   private String text_ = "";

   static {
      iq9.f(TextMessage3.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object j(int method) {
      // Switches on method - 1: 0 gives byte 1, 2 a ct9, 3 a new instance, 4 an lo9 and 5 the
      // default instance; 1 and other values throw.
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            throw null;
         case 2:
            return new ct9(DEFAULT_INSTANCE, "", new Object[]{"", ""});
         case 3:
            return new TextMessage3();
         case 4:
            return new lo9(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }
}
