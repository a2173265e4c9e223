/*
 * Tests whether an SSLSocket suits this policy and builds a SocketAdapter for it.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SslSocketPolicy {
    SocketAdapter createAdapter(SSLSocket sSLSocket) throws NoSuchMethodException;

    boolean matchesSocket(SSLSocket sSLSocket);
}
