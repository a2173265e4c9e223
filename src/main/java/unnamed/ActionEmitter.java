/*
 * Static helpers build an ActionEvent around a heart-rate, speed or cadence metric at
 * Quantity.ZERO and push it onto the emitter's pipe, which getStream exposes. copy gives a new
 * emitter with its own fresh pipe.
 */
package unnamed;

/**
 * Pushes metric actions onto its action stream.
 */
public final class ActionEmitter implements ActionModule, StreamHolder {
   public final Settings2 pipe;

   public ActionEmitter(Settings2 pipe) {
      this.pipe = pipe;
   }

   /**
    * Calling getClass on the emitter makes a null emitter throw NullPointerException before any
    * event is built; speed and cadence follow the same order.
    */
   public static void emitHeartRate(ActionEmitter emitter) {
      emitter.getClass();
      ActionEvent event = new ActionEvent(new HeartRateMetric(Quantity.ZERO));
      // The heart-rate event is pushed as a bare ActionEvent, like speed and cadence.
      emitter.pipe.push(event);
   }

   public static void emitSpeed(ActionEmitter emitter) {
      emitter.getClass();
      ActionEvent event = new ActionEvent(new SpeedMetric(Quantity.ZERO));
      emitter.pipe.push(event);
   }

   public static void emitCadence(ActionEmitter emitter) {
      emitter.getClass();
      ActionEvent event = new ActionEvent(new CadenceMetric(Quantity.ZERO));
      emitter.pipe.push(event);
   }

   @Override
   public final Settings2 getStream() {
      return this.pipe;
   }

   @Override
   public final ActionModule copy() {
      // The copy shares nothing with this emitter: events pushed on one pipe never reach the
      // other.
      return new ActionEmitter(new Settings2(0, false));
   }
}
