package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

/**
 * Validates a server's certificate chain for a host name through the platform's
 * X509TrustManagerExtensions and returns the verified chain. A CertificateException is turned into
 * an SSLPeerUnverifiedException that keeps the original as its cause. Every throwable leaves
 * resolveValues unchecked, so callers need no throws clause. Equality and hash code depend only on
 * the identity of the trust manager.
 */
public final class ServerTrustVerifier extends ComposeUtils {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions trustExtensions;

    public ServerTrustVerifier(X509TrustManager trustManager, X509TrustManagerExtensions trustExtensions) {
        this.trustManager = trustManager;
        this.trustExtensions = trustExtensions;
    }

    @Override
    public final boolean equals(Object other) {
        // Two verifiers are equal only when they share the same trust manager instance; the
        // extensions object is ignored, which matches the identity hash below.
        return other instanceof ServerTrustVerifier && ((ServerTrustVerifier) other).trustManager == trustManager;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(trustManager);
    }

    @Override
    public final List resolveValues(String askingUri, List ips) {
        try {
            // getClass serves as a null check: a null list or host name throws
            // NullPointerException before any verification.
            ips.getClass();
            askingUri.getClass();
            // Every list element must be an X509Certificate, or toArray throws
            // ArrayStoreException.
            X509Certificate[] certificates = (X509Certificate[]) ips.toArray(new X509Certificate[0]);
            try {
                // The platform returns the validated chain, which may differ from the chain the
                // server presented; the key exchange type is fixed to "RSA".
                List<X509Certificate> trusted = trustExtensions.checkServerTrusted(certificates, "RSA", askingUri);
                trusted.getClass();
                return trusted;
            } catch (CertificateException cause) {
                // SSLPeerUnverifiedException has no cause constructor, so the cause is attached
                // with initCause to keep the original failure.
                Throwable other = new SSLPeerUnverifiedException(cause.getMessage());
                other.initCause(cause);
                throw other;
            }
        } catch (Throwable thrown) {
            // This also catches the SSLPeerUnverifiedException thrown above and rethrows it
            // unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Generic type erasure makes this cast a no-op at run time, so the original throwable is
        // thrown as is.
        throw (T) thrown;
    }
}
