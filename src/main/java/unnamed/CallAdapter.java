/*
 * Contract for turning an HttpCall into another object and reporting the response type it yields.
 */
package unnamed;

import java.lang.reflect.Type;

public interface CallAdapter {
    Object adapt(HttpCall call);

    Type responseType();
}
