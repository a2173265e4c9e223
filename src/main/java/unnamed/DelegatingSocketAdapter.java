/*
 * TLS socket adapter that hands its work to a delegate built lazily. The first socket that the
 * policy matches creates the delegate, which is then cached and reused on later calls. ALPN
 * configuration and selected-protocol lookup both go through getDelegate; they do nothing, or
 * return null, while no delegate exists.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DelegatingSocketAdapter implements TlsSocketAdapter {
    /**
     * Stays null until a matching socket is seen; it is written only inside the synchronized
     * getDelegate.
     */
    public TlsSocketAdapter delegate;
    public final SslSocketPolicy provider;

    @Override
    public final boolean supportsAlpn() {
        return true;
    }

    public DelegatingSocketAdapter(SslSocketPolicy sslSocketPolicy) {
        this.provider = sslSocketPolicy;
    }

    @Override
    public final boolean isSupported(SSLSocket sslSocket) {
        return this.provider.matchesSocket(sslSocket);
    }

    /**
     * Synchronized so two threads cannot both build the delegate. Once the delegate is set it is
     * returned for any socket, even one the policy would not match.
     */
    public final synchronized TlsSocketAdapter getDelegate(SSLSocket sslSocket) throws NoSuchMethodException {
        if (this.delegate == null && this.provider.matchesSocket(sslSocket)) {
            this.delegate = this.provider.buildAdapter(sslSocket);
        }
        return this.delegate;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname, List list) throws IOException, NoSuchMethodException {
        // Fails with NullPointerException when the protocol list is null, before any delegate work
        // starts.
        list.getClass();
        TlsSocketAdapter delegate = getDelegate(sslSocket);
        if (delegate != null) {
            delegate.configureTlsExtensions(sslSocket, hostname, list);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
        TlsSocketAdapter delegate = getDelegate(sslSocket);
        if (delegate != null) {
            return delegate.getSelectedProtocol(sslSocket);
        }
        return null;
    }
}
