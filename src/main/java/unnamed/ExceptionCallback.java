/*
 * Callback that receives an Exception through its single onError method.
 */
package unnamed;

public interface ExceptionCallback {
    void onError(Exception exceptionThrown);
}
