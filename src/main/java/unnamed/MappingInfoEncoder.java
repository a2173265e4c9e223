/*
 * Writes a mapping record into an ObjectEncoderContext as four named fields: baseAddress and size
 * as longs, name as given, and uuid as UTF-8 bytes. The singleton INSTANCE and the static
 * FieldDescriptor keys are shared by every call.
 */
package unnamed;

import java.io.IOException;

public final class MappingInfoEncoder implements Encoder2 {
    public static final MappingInfoEncoder INSTANCE = new MappingInfoEncoder();
    public static final FieldDescriptor baseAddressKey = FieldDescriptor.of("baseAddress");
    public static final FieldDescriptor sizeKey = FieldDescriptor.of("size");
    public static final FieldDescriptor nameKey = FieldDescriptor.of("name");
    public static final FieldDescriptor uuidKey = FieldDescriptor.of("uuid");

    @Override
    public final void encode(Object mappingInfo, Object context) throws IOException {
        MappingInfoRecord r = (MappingInfoRecord) mappingInfo;
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        long baseAddr = ((MappingInfo) r).baseAddress;
        ctx.addLong(baseAddressKey, baseAddr);
        MappingInfo info = (MappingInfo) r;
        long size = info.size;
        ctx.addLong(sizeKey, size);
        ctx.add(nameKey, info.name);
        String uuid = info.uuid;
        // A null uuid is passed on as null instead of being encoded.
        byte[] uuidBytes = uuid != null ? uuid.getBytes(Charsets.UTF_8) : null;
        ctx.add(uuidKey, uuidBytes);
    }
}
