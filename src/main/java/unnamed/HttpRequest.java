/*
 * Holds a request assembled from a DiagnosticSession builder, with the headers built once at
 * construction. The cache policy is parsed from the headers on first use and then stored.
 * toBuilder turns the request back into a builder, and toString prints method, url, headers and
 * tags while masking sensitive header values.
 */
package unnamed;

import java.util.Iterator;

public final class HttpRequest {
    public CachePolicy cacheControl;
    public final RequestUrl url;
    public final String method;
    public final HeaderList headers;
    public final RequestPayload body;
    public final ChangedFlags tags;

    public HttpRequest(DiagnosticSession builder) {
        builder.getClass();
        RequestUrl requestUrl = (RequestUrl) builder.url;
        // A request without a url cannot be created; the other builder fields are copied as they
        // are, including null.
        if (requestUrl != null) {
            this.url = requestUrl;
            this.method = (String) builder.method;
            this.headers = ((HeadersBuilder) builder.headersBuilder).build();
            this.body = (RequestPayload) builder.body;
            this.tags = (ChangedFlags) builder.tags;
            return;
        }
        ErrorThrower.fail("url == null");
        throw null;
    }

    /**
     * On the first call the policy is parsed from the headers and stored in the field. Later calls
     * return the stored object without parsing again.
     */
    public final CachePolicy getCacheControl() {
        CachePolicy cachePolicy = this.cacheControl;
        if (cachePolicy == null) {
            CachePolicy defaults = CachePolicy.companion;
            cachePolicy = CoroutineUtils.parseCachePolicy(this.headers);
            this.cacheControl = cachePolicy;
        }
        return cachePolicy;
    }

    /**
     * Reverses the constructor: it sets the same url, method, body and tags, and gets a header
     * builder from headers.newBuilder().
     */
    public final DiagnosticSession toBuilder() {
        DiagnosticSession builder = new DiagnosticSession(false);
        builder.url = this.url;
        builder.method = this.method;
        builder.body = this.body;
        builder.tags = this.tags;
        builder.headersBuilder = this.headers.newBuilder();
        return builder;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(32);
        sb.append("Request{method=");
        sb.append(this.method);
        sb.append(", url=");
        sb.append(this.url);
        HeaderList headerList = this.headers;
        if (headerList.size() != 0) {
            sb.append(", headers=[");
            Iterator it = headerList.iterator();
            int ii = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int i2 = ii + 1;
                // ii can only go negative by int overflow after more than Integer.MAX_VALUE
                // headers, which is treated as an error.
                if (ii < 0) {
                    ModuleCollector.throwIndexOverflow();
                    throw null;
                }
                TopPosePair header = (TopPosePair) next;
                String str = (String) header.name;
                String str2 = (String) header.value;
                // The comma comes before every header except the first, giving, for example,
                // "headers=[Accept:text/html, Host:x]".
                if (ii > 0) {
                    sb.append(", ");
                }
                sb.append(str);
                sb.append(':');
                // Sensitive header values are masked
                if (HttpUtils.isSensitiveHeader(str)) {
                    // Only the value is masked; the header name still prints, so the output shows
                    // which sensitive headers were present.
                    str2 = "██";
                }
                sb.append(str2);
                ii = i2;
            }
            sb.append(']');
        }
        // Tags are printed only when they differ from EmptyScope.EMPTY.
        if (!EqualityUtils.areEqual(this.tags, EmptyScope.EMPTY)) {
            sb.append(", tags=");
            sb.append(this.tags);
        }
        sb.append('}');
        return sb.toString();
    }
}
