/*
 * Reads the request's Content-Length header once, at construction, and keeps it as a nullable Long
 * next to a retry policy; a null policy is replaced by RetryPolicyDefaults.DEFAULT. The two
 * constructors differ only in where the request comes from and in the variant tag they record.
 * Both getters return the same fields whatever the variant.
 */
package unnamed;

import java.util.List;

public final class ContentLengthBody extends BaseFetchConfig {
    public final int variant;
    public final Object payload;
    public final Long contentLength;
    public final RetryPolicy contentType;

    public ContentLengthBody(HttpRequest httpRequest, RetryPolicy retryPolicy, Object obj) {
        this.variant = 1;
        this.payload = obj;
        List headerNames = EmptyLists.EMPTY;
        String lengthHeader = httpRequest.headers.get("Content-Length");
        // A missing header leaves contentLength null, and a non-numeric value makes Long.parseLong
        // throw NumberFormatException, so the object is never built.
        contentLength = lengthHeader != null ? Long.valueOf(Long.parseLong(lengthHeader)) : null;
        if (retryPolicy == null) {
            retryPolicy = RetryPolicyDefaults.DEFAULT;
        }
        this.contentType = retryPolicy;
    }

    public ContentLengthBody(RequestWrapper requestWrapper, RetryPolicy retryPolicy, Object obj) {
        this.variant = 0;
        this.payload = obj;
        // The wrapped request must be an HttpRequest, or this cast throws ClassCastException.
        HttpRequest httpRequest = (HttpRequest) requestWrapper.request;
        List headerNames = EmptyLists.EMPTY;
        String lengthHeader = httpRequest.headers.get("Content-Length");
        contentLength = lengthHeader != null ? Long.valueOf(Long.parseLong(lengthHeader)) : null;
        if (retryPolicy == null) {
            retryPolicy = RetryPolicyDefaults.DEFAULT;
        }
        this.contentType = retryPolicy;
    }

    @Override // unnamed.BaseFetchConfig
    public final Long getTimeout() {
        // Both branches return the same field, so variant never changes the result.
        switch (this.variant) {
            case 0:
                return contentLength;
            default:
                return contentLength;
        }
    }

    @Override // unnamed.BaseFetchConfig
    public final RetryPolicy getRetryPolicy() {
        switch (this.variant) {
            case 0:
                return this.contentType;
            default:
                return this.contentType;
        }
    }
}
