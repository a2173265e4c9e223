/*
 * Message type whose default instance is created and registered when the class loads.
 * dynamicMethod answers runtime requests by number: 1 gives the initialized marker, 3 the schema
 * info, 4 a new instance, 5 a builder and 6 the shared default. Any other number, including 2,
 * throws a NullPointerException through throw null.
 */
package unnamed;

public final class ProtoMessage2 extends CommandContext {
   private static final ProtoMessage2 DEFAULT_INSTANCE;
   private int bitField;
   private String name = "";
   private int version;

   static {
      ProtoMessage2 message = new ProtoMessage2();
      DEFAULT_INSTANCE = message;
      CommandContext.registerDefaultInstance(ProtoMessage2.class, message);
   }

   @Override
   public Object dynamicMethod(int method) {
      switch (method - 1) {
         case 0 -> {
            return (byte) 1;
         }
         case 2 -> {
            return new ClassInfo(ProtoMessage2.DEFAULT_INSTANCE, "", new Object[]{"", "", FieldVerifiers.DEFAULT, ""});
         }
         case 3 -> {
            return new ProtoMessage2();
         }
         case 4 -> {
            return new ProtoBuilder(ProtoMessage2.DEFAULT_INSTANCE);
         }
         case 5 -> {
            return ProtoMessage2.DEFAULT_INSTANCE;
         }
         default -> throw null;
      }
   }
}
