/*
 * Sending-side channel contract that is itself a continuation: close it, check closure, offer or
 * resume elements with callbacks, complete it.
 */
package unnamed;

public interface ChannelSender extends Continuation {
   boolean isClosedForSend();

   boolean close(Throwable cause);

   TokenValue offerElement(Object element, Function3 callback);

   void completeWith(Object value);

   void resumeElement(Object element, Function3 callback);
}
