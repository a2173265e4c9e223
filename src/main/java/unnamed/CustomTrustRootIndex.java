/*
 * Finds the trusted root certificate that issued a given certificate. It calls a lookup Method on
 * a platform X509TrustManager through reflection and unwraps the TrustAnchor that comes back. The
 * trust manager and the Method are supplied together at construction, and the pair is compared,
 * hashed and printed as one value.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class CustomTrustRootIndex implements xt8 {

    public final X509TrustManager trustManager;
    public final Method findByIssuerAndSignatureMethod;

    public CustomTrustRootIndex(X509TrustManager x509TrustManager, Method method) {
        this.trustManager = x509TrustManager;
        this.findByIssuerAndSignatureMethod = method;
    }

    @Override
    public final X509Certificate a(X509Certificate x509Certificate) {
        try {
            // The method must return a TrustAnchor. If it throws, the InvocationTargetException is
            // read as "no issuer found" and null is returned. An access failure becomes an
            // AssertionError.
            Object invoke = this.findByIssuerAndSignatureMethod.invoke(this.trustManager, x509Certificate);
            // A null result fails here with NullPointerException instead of at the cast.
            invoke.getClass();
            return ((TrustAnchor) invoke).getTrustedCert();
        } catch (IllegalAccessException e) {
            throw new AssertionError("unable to get issues and signature", e);
        } catch (InvocationTargetException unused) {
            return null;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomTrustRootIndex)) {
            return false;
        }
        CustomTrustRootIndex customTrustRootIndex = (CustomTrustRootIndex) obj;
        return this.trustManager.equals(customTrustRootIndex.trustManager) && this.findByIssuerAndSignatureMethod.equals(customTrustRootIndex.findByIssuerAndSignatureMethod);
    }

    public final int hashCode() {
        // Example: trust manager hash 2 and method hash 5 give 2 * 31 + 5 = 67.
        return this.findByIssuerAndSignatureMethod.hashCode() + (this.trustManager.hashCode() * 31);
    }

    public final String toString() {
        return "CustomTrustRootIndex(trustManager=" + this.trustManager + ", findByIssuerAndSignatureMethod=" + this.findByIssuerAndSignatureMethod + ')';
    }
}
