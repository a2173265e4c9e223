/*
 * Converts a URL to and from its string form under a primitive descriptor named
 * "io.ktor.http.Url": decode parses the string and builds the result, and encode writes the
 * value's cacheKey string.
 */
package unnamed;

public final class UrlSerializer implements ValueSerializer {
    public static final UrlSerializer INSTANCE = new UrlSerializer();
    public static final PrimitiveDescriptor descriptor = Nat256Squarer.primitiveDescriptor("io.ktor.http.Url", MarkerSet.IOTA);

    @Override
    public final Object decode(Visitable visitable) {
        String readString = visitable.readString();
        return Nat256Squarer.parseUrl(readString).build();
    }

    @Override
    public final void encode(ti2 encoder, Object value) {
        // A value that is not a ServerEndpoint causes a ClassCastException here.
        ServerEndpoint urlDecoded = (ServerEndpoint) value;
        encoder.s(urlDecoded.cacheKey);
    }

    @Override
    public final EnumDescriptor getDescriptor() {
        return descriptor;
    }
}
