/*
 * Declares one operation that takes a handler context and a route holder.
 */
package unnamed;

public interface SuspendHandler {

    Object process(final HandlerContext continuation, final MapHolder route);

}
