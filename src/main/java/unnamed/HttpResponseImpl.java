/*
 * Represents an HTTP response in one of two forms chosen by kind. Kind 0 wraps a live call and the
 * body channel from response data. Kind 1 is a saved copy that holds the body as a byte array and
 * takes its other fields from an existing response. Accessors switch on kind, and the body getter
 * is where the forms differ: for a saved copy it turns the stored bytes into a new readable
 * channel.
 */
package unnamed;

public final class HttpResponseImpl implements ClientMessage, RouteProvider {

    /**
     * 0 for a response built from response data, 1 for a saved copy; set only by the constructors.
     */
    public final int kind;

    public final ClientCall origin;

    /**
     * A ContentChannel when kind is 0, a byte array when kind is 1.
     */
    public final Object body;
    public final HeaderSet headers;
    public final StatusInfo status;
    public final Timestamp requestTime;
    public final Timestamp responseTime;
    public final LoaderConfig version;
    public final TaskOptions coroutineContext;

    public final HeaderSet getHeaders() {
        final int kind;
        kind = this.kind;
        return this.headers;
    }

    @Override
    public final String toString() {
        // Produces HttpResponse[ followed by the request URL, a comma and space, the headers'
        // string form and a closing bracket.
        final StringBuilder sb = new StringBuilder();
        sb.append("HttpResponse[");
        sb.append(this.getRequest().getRequestInfo().getUrl());
        sb.append(", ");
        sb.append(this.getHeaders());
        sb.append(']');
        return sb.toString();
    }

    public final ContentChannel getBody() {
        final int kind;
        final Object body;
        kind = this.kind;
        body = this.body;
        switch (kind) {
            case 0: {
                return (ContentChannel) body;
            }
            default: {
                // Each call wraps the saved bytes in a fresh buffer, so a saved response can be
                // read more than once and every reader starts at byte 0.
                final byte[] bytes = (byte[]) body;
                final int length = bytes.length;
                final OkBuffer source = new OkBuffer();
                source.write(bytes, 0, length);
                return new BufferChannel(source);
            }
        }
    }

    public final Timestamp getRequestTime() {
        switch (this.kind) {
            case 0:
                return this.requestTime;
            default:
                return this.requestTime;
        }
    }

    public final Timestamp getResponseTime() {
        switch (this.kind) {
            case 0:
                return this.responseTime;
            default:
                return this.responseTime;
        }
    }

    public final ClientCall getRequest() {
        final int kind;
        final ClientCall origin;
        kind = this.kind;
        origin = this.origin;
        switch (kind) {
            case 0: {
                return origin;
            }
            default: {
                // A saved response's origin comes from the kind 1 constructor as a
                // SavedClientCall, so this cast matches what was stored.
                final SavedClientCall call = (SavedClientCall) origin;
                return call;
            }
        }
    }

    @Override
    public final LoaderConfig getVersion() {
        switch (this.kind) {
            case 0:
                return (DefaultLoaderConfig) this.version;
            default:
                return this.version;
        }
    }

    @Override
    public final TaskOptions getCoroutineContext() {
        switch (this.kind) {
            case 0:
                return this.coroutineContext;
            default:
                return this.coroutineContext;
        }
    }

    public HttpResponseImpl(final ClientCall request, final HttpResponseData data) {
        this.kind = 0;
        this.origin = request;
        this.coroutineContext = data.context;
        this.headers = data.statusCode;
        this.status = data.request;
        this.requestTime = data.headers;
        this.responseTime = data.bodyFlow;
        final Object payload = data.payload;
        ContentChannel channel;
        // A payload that is not a ContentChannel, including null, leaves the body as the shared
        // empty channel.
        if (payload instanceof ContentChannel) {
            channel = (ContentChannel) payload;
        } else {
            channel = null;
        }
        if (channel == null) {
            ContentChannel.Companion.getClass();
            channel = ContentChannelCompanion.EMPTY;
        }
        this.body = channel;
        this.version = data.cookies;
    }

    public HttpResponseImpl(final SavedClientCall call, final byte[] body, final HttpResponseImpl delegate) {
        this.kind = 1;
        this.origin = call;
        this.body = body;
        // Every field except the call and the body comes from the delegate, read through its
        // getters where they exist.
        this.headers = delegate.getHeaders();
        StatusInfo status;
        switch (delegate.kind) {
            case 0:
                status = delegate.status;
                break;
            default:
                status = delegate.status;
                break;
        }
        this.status = status;
        this.requestTime = delegate.getRequestTime();
        this.responseTime = delegate.getResponseTime();
        this.version = delegate.getVersion();
        this.coroutineContext = delegate.getCoroutineContext();
    }

}
