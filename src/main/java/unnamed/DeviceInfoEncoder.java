/*
 * Writes a client-info object into an encoder context as four named fields: platform, version,
 * build version and jailbroken flag. One shared INSTANCE is exposed, and the field descriptors are
 * static constants reused on every call.
 */
package unnamed;

import java.io.IOException;

public final class DeviceInfoEncoder implements ObjectEncoder {
    public static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();
    public static final FieldDescriptor platformKey = FieldDescriptor.of("platform");
    public static final FieldDescriptor versionKey = FieldDescriptor.of("version");
    public static final FieldDescriptor buildVersionKey = FieldDescriptor.of("buildVersion");
    public static final FieldDescriptor jailbrokenKey = FieldDescriptor.of("jailbroken");

    @Override // unnamed.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        ClientInfoBase clientInfoBase = (ClientInfoBase) obj;
        ObjectEncoderContext objectEncoderContext2 = (ObjectEncoderContext) obj2;
        // This cast requires the object to be a ClientInfoImpl, so any other ClientInfoBase
        // subtype fails here with ClassCastException.
        ClientInfoImpl clientInfo = (ClientInfoImpl) clientInfoBase;
        objectEncoderContext2.add(platformKey, clientInfo.platform);
        objectEncoderContext2.add(versionKey, clientInfo.version);
        objectEncoderContext2.add(buildVersionKey, clientInfo.buildVersion);
        objectEncoderContext2.add(jailbrokenKey, clientInfo.jailbroken);
    }
}
