/*
 * A registration whose event runs the callback; the callback must be set before any event arrives.
 */
package unnamed;

public final class ReceiverRegistration extends BroadcastRegistration {
   public Function0 callback;

   @Override
   public final void onEvent() {
      callback.invoke();
   }

   public ReceiverRegistration(RegistrationMethod registrationMethod) {
      super(registrationMethod);
   }
}
