/*
 * Immutable record of a received HTTP response: status, headers, cookies, details, a payload
 * object and a coroutine context.
 */
package unnamed;

public final class HttpResponseData {
    public final StatusCode statusCode;
    public final ResponseValue headers;
    public final CookieSet cookies;
    public final ResponseDetails details;
    public final Object payload;
    public final CoroutineContext context;
    public final ResponseValue bodyFlow;

    public HttpResponseData(StatusCode statusCode, ResponseValue headers, CookieSet cookies, ResponseDetails details, Object payload, CoroutineContext context) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.cookies = cookies;
        this.details = details;
        this.payload = payload;
        this.context = context;
        // bodyFlow is not a constructor argument; every instance gets ResponseValues.of(null).
        this.bodyFlow = ResponseValues.of(null);
    }

    @Override
    public final String toString() {
        // Only the status code is printed; headers, cookies and payload are left out.
        return "HttpResponseData=(statusCode=" + this.statusCode + ')';
    }
}
