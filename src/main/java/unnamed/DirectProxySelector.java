/*
 * Answers every non-null URI with a one-element list holding Proxy.NO_PROXY and ignores connection
 * failures; a null URI is handed to ArgumentChecks.fail, and null comes back if that call returns.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

/**
 * Proxy selector that always connects directly.
 */
public final class DirectProxySelector extends ProxySelector {
    public static final DirectProxySelector INSTANCE = new DirectProxySelector();

    @Override
    public final List select(URI uri) {
        if (uri != null) {
            return CollectionsUtil.listOf(Proxy.NO_PROXY);
        }
        ArgumentChecks.fail("uri must not be null");
        return null;
    }

    @Override
    public final void connectFailed(URI uri, SocketAddress sa, IOException ioe) {}
}
