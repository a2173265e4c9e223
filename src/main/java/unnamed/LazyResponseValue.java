/*
 * Computes one of two values on demand from the held cr0, picked by kind. Kind 0 hands response.f
 * to rl0.c0, and any other kind parses the "Content-Type" entry of response.f into a c45, or
 * yields null.
 */
package unnamed;

public final class LazyResponseValue extends tb4 implements b83 {
    public final int kind;
    public final cr0 response;

    public LazyResponseValue(cr0 response, int kind) {
        super(0);
        this.kind = kind;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        cr0 response = this.response;
        switch (kind) {
            case 0: {
                uq0 cacheCompanion = uq0.n;
                return rl0.c0(response.f);
            }
            default: {
                String value = response.f.b("Content-Type");
                c45 result = null;

                if (value != null) {
                    c45 mediaType = null;
                    xo6 companion = c45.d;
                    try {
                        // A malformed value makes b45.s throw IllegalArgumentException, which
                        // gives null, just as a missing entry does.
                        mediaType = b45.s(value);
                    } catch (IllegalArgumentException ignored) {
                        mediaType = null;
                    }
                    result = mediaType;
                }
                return result;
            }
        }
    }
}
