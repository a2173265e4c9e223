/*
 * Receives an HTTP call's outcome: a network result or a failure.
 */
package unnamed;

public interface ResponseCallback {
    void onFailure(HttpCall httpCall, Throwable th);

    void onResponse(HttpCall httpCall, NetworkResult networkResult);
}
