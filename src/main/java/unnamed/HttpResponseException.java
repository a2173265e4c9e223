/*
 * Network exception for an HTTP response code that keeps the code and a message built from it.
 */
package unnamed;

import java.util.Map;

public final class HttpResponseException extends NetworkException {
    public final int responseCode;

    public HttpResponseException(int i, RequestSpec requestSpec, Map map) {
        super(ListJoiner.join(i, "Response code: "), requestSpec, 2004);
        this.responseCode = i;
    }
}
