/*
 * Builds connections on demand: each invoke creates a new RealConnection to the stored host, port
 * and proxy, wired with the engine's config, transport and context.
 */
package unnamed;

import java.net.Proxy;

public final class ConnectionFactory implements Function0 {
    public final ProxyHttpEngine config;
    public final String host;
    public final int port;
    public final Proxy proxy;
    public final HttpUrl request;
    public final String tag;

    public ConnectionFactory(HttpUrl url, String host, int port, Proxy proxy, ProxyHttpEngine engine, String tag) {
        this.request = url;
        this.host = host;
        this.port = port;
        this.proxy = proxy;
        this.config = engine;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        // Whether the connection is secure is decided from the request URL, not from the host or
        // port.
        boolean secure = ComposeHelpers.isSecure(this.request);
        Object companion = RealConnection.Companion;
        ProxyHttpEngine engine = this.config;
        return new RealConnection(this.host, this.port, this.proxy, secure, engine.config, engine.transport, engine.context, new ActionRunner(19, engine, this.tag));
    }
}
