/*
 * Creates EncodedSession objects over a shared pool and config, but only for encodings in the
 * supported set; any other encoding is reported, together with the whole set, through
 * throwIllegalArgumentFormat.
 */
package unnamed;

import java.util.Set;

public final class DiagnosticSessionFactory implements SessionFactory {
    public final Set supported;
    public final SessionPool pool;
    public final SessionConfig config;

    public DiagnosticSessionFactory(Set supported, SessionPool pool, SessionConfig config) {
        this.supported = supported;
        this.pool = pool;
        this.config = config;
    }

    public final EncodedSession create(String name, Encoding encoding, SessionOptions options) {
        Set supportedSet = this.supported;
        if (supportedSet.contains(encoding)) {
            SessionConfig config = this.config;
            SessionPool pool = this.pool;
            return new EncodedSession(pool, name, encoding, options, config, 14);
        }
        ExceptionThrowers.throwIllegalArgumentFormat("%s is not supported byt this factory. Supported encodings are: %s.", new Object[]{encoding, supportedSet});
        // Null reaches the caller only if that reporter returns normally.
        return null;
    }
}
