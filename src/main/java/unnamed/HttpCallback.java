/*
 * Receives the outcome of an HttpCall, either an IOException or a Response.
 */
package unnamed;

import java.io.IOException;

public interface HttpCallback {
    void onFailure(HttpCall call, IOException e);

    void onResponse(HttpCall call, Response response);
}
