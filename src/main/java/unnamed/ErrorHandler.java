/*
 * Context element that receives a Throwable through onError.
 */
package unnamed;

public interface ErrorHandler extends ContextElement {

    void onError(Throwable th);

}
