/*
 * An immutable HTTP response record. The constructor rejects a null request, protocol, message,
 * body or cache policy, and computes isSuccessful once from the status code. Network, cache and
 * prior responses are kept as plain references. toBuilder copies every field into a
 * ResponseBuilder so that a changed copy can be made, and close delegates to the body.
 */
package unnamed;

import java.io.Closeable;

public final class Response implements Closeable {
    public final HttpRequest request;
    public final HttpProtocol protocol;
    public final String message;
    public final int code;
    public final TlsHandshake handshake;
    public final HeaderList headers;
    public final HttpBody body;
    public final NetworkBody responseBody;
    public final Response networkResponse;
    public final Response cacheResponse;
    public final Response priorResponse;
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;
    public final ModalHolder exchange;
    /**
     * The only non-final field. Neither the constructor nor toBuilder sets it, so it starts null.
     */
    public CacheDirectives cacheControlCache;
    public final CachePolicy cacheControl;
    public final boolean isSuccessful;

    public Response(HttpRequest request, HttpProtocol protocol, String message, int code, TlsHandshake handshake, HeaderList headers, HttpBody body, NetworkBody responseBody, Response networkResponse, Response cacheResponse, Response priorResponse, long sentRequestAtMillis, long receivedResponseAtMillis, ModalHolder exchange, CachePolicy cacheControl) {
        request.getClass();
        protocol.getClass();
        message.getClass();
        body.getClass();
        cacheControl.getClass();
        this.request = request;
        this.protocol = protocol;
        this.message = message;
        this.code = code;
        this.handshake = handshake;
        this.headers = headers;
        this.body = body;
        this.responseBody = responseBody;
        this.networkResponse = networkResponse;
        this.cacheResponse = cacheResponse;
        this.priorResponse = priorResponse;
        this.sentRequestAtMillis = sentRequestAtMillis;
        this.receivedResponseAtMillis = receivedResponseAtMillis;
        this.exchange = exchange;
        this.cacheControl = cacheControl;
        boolean successful = false;
        // True exactly for 2xx codes: 200, 204 and 299 qualify, while 199 and 300 do not.
        if (200 <= code && code < 300) {
            successful = true;
        }
        this.isSuccessful = successful;
    }

    public final ResponseBuilder toBuilder() {
        // The code of -1, empty body and empty cache policy set here are all overwritten by this
        // response's values a few lines below.
        ResponseBuilder responseBuilder = new ResponseBuilder(0);
        responseBuilder.code = -1;
        responseBuilder.body = HttpBody.EMPTY;
        responseBuilder.cacheControl = CachePolicy.EMPTY;
        responseBuilder.request = this.request;
        responseBuilder.protocol = this.protocol;
        responseBuilder.code = this.code;
        responseBuilder.message = this.message;
        responseBuilder.handshake = this.handshake;
        // Headers go in as a builder from headers.newBuilder(), while every other field is copied
        // as the same reference.
        responseBuilder.headers = this.headers.newBuilder();
        responseBuilder.body = this.body;
        responseBuilder.responseBody = this.responseBody;
        responseBuilder.networkResponse = this.networkResponse;
        responseBuilder.cacheResponse = this.cacheResponse;
        responseBuilder.priorResponse = this.priorResponse;
        responseBuilder.sentRequestAtMillis = this.sentRequestAtMillis;
        responseBuilder.receivedResponseAtMillis = this.receivedResponseAtMillis;
        responseBuilder.exchange = this.exchange;
        responseBuilder.cacheControl = this.cacheControl;
        return responseBuilder;
    }

    @Override
    public final void close() {
        this.body.close();
    }

    @Override
    public final String toString() {
        // Shows the request's URL but neither headers nor body.
        return "Response{protocol=" + this.protocol + ", code=" + this.code + ", message=" + this.message + ", url=" + this.request.url + '}';
    }
}
