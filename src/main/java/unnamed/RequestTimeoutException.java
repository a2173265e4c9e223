/*
 * IOException for an expired request timeout that keeps the URL and timeout; a null timeout
 * appears as unknown in the message.
 */
package unnamed;

import java.io.IOException;

public final class RequestTimeoutException extends IOException implements ErrorProvider {
    public final String url;
    public final Long timeoutMillis;

    public RequestTimeoutException(String str, Long l, Throwable th) {
        super("Request timeout has expired [url=" + str + ", request_timeout=" + (l == null ? "unknown" : l) + "", th);
        this.url = str;
        this.timeoutMillis = l;
    }

    @Override // unnamed.ErrorProvider
    public final Throwable getError() {
        Long l = this.timeoutMillis;
        Throwable cause = getCause();
        // Returns a fresh exception with the same URL, timeout and cause.
        return new RequestTimeoutException(this.url, l, cause);
    }
}
