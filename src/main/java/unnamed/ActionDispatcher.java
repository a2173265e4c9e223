/*
 * Dispatches a stored event to its host when perform runs. A primary or secondary event only
 * touches the host, which throws if the host is null, and then returns. Any other event type
 * reaches Failures.unreachable().
 */
package unnamed;

public final class ActionDispatcher implements PendingAction {
   public final ActionHost host;
   public final ActionEvent event;

   public ActionDispatcher(ActionHost host, ActionEvent event) {
      this.host = host;
      this.event = event;
   }

   @Override
   public final void perform() {
      ActionEvent event = this.event;
      ActionHost host = this.host;
      if(event instanceof PrimaryEvent) {
         host.getClass();
         return;
      }

      if(event instanceof SecondaryEvent) {
         host.getClass();
         return;
      }

      Failures.unreachable();
   }
}
