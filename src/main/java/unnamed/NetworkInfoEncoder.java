/*
 * Stateless singleton encoder that writes a network connection's type and mobile subtype into an
 * object encoder context. It uses two field descriptors created once in the static initializer.
 */
package unnamed;

import java.io.IOException;

public final class NetworkInfoEncoder implements Encoder2 {
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
    public static final FieldDescriptor networkTypeKey;
    public static final FieldDescriptor mobileSubtypeKey;

    static {
        networkTypeKey = FieldDescriptor.of("networkType");
        mobileSubtypeKey = FieldDescriptor.of("mobileSubtype");
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The cast requires the value to be a NetworkConnectionInfoValue; any other
        // NetworkConnectionInfo throws ClassCastException.
        NetworkConnectionInfo info = (NetworkConnectionInfo) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        NetworkType networkType = ((NetworkConnectionInfoValue) info).networkType;
        // Fields are added in a fixed order: type first, then subtype.
        encoderContext.add(networkTypeKey, networkType);
        MobileSubtype mobileSubtype = ((NetworkConnectionInfoValue) info).mobileSubtype;
        encoderContext.add(mobileSubtypeKey, mobileSubtype);
    }
}
