package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class at0 extends f71 {
   /**
    * The field name must match the volatile field below exactly; renaming either makes this
    * initializer throw when the class loads.
    */
   public static final AtomicIntegerFieldUpdater c = AtomicIntegerFieldUpdater.newUpdater(at0.class, "_resumed$volatile");

   // Updated only through the field updater above, which finds it by name.
   private volatile int _resumed$volatile;

   /**
    * Passes the cause and the handled flag through unchanged.
    */
   public at0(Throwable cause, boolean handled) {
      super(cause, handled);
   }
}
