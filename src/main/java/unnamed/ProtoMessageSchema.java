/*
 * Schema for a protobuf-style message type that works only on the message's unknown fields: it
 * merges and compares them and computes a cached size over them. Several of the ValueSerializer2
 * operations end by throwing the exception built by HashMixer.unsupported.
 */
package unnamed;

public final class ProtoMessageSchema implements ValueSerializer2 {
    public final UnknownFieldHandler messageInfo;
    public final ProtoMessage message;

    public ProtoMessageSchema(UnknownFieldHandler messageInfo, ProtoMessage message) {
        ExtensionHandler handler = ExtensionHandlers.LITE;
        this.messageInfo = messageInfo;
        this.message = message;
    }

    /**
     * When message is a BaseProto, returns what invokeMethod(4) yields. Otherwise it asks
     * invokeMethod(5) for a builder and makes the builder's instance immutable if needed, so this
     * path never hands back a mutable instance.
     */
    @Override
    public final BaseProto getDescriptor() {
        ProtoMessage descriptorBase = this.message;
        if (descriptorBase instanceof BaseProto) {
            return (BaseProto) ((BaseProto) descriptorBase).invokeMethod(4);
        }
        TitledBase builder = (TitledBase) ((BaseProto) descriptorBase).invokeMethod(5);
        if (builder.instance.isMutable()) {
            BaseProto instance = builder.instance;
            instance.getClass();
            // The registered schema freezes the instance's contents first, then markImmutable
            // flags the instance itself.
            SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).makeImmutable(instance);
            instance.markImmutable();
        }
        return builder.instance;
    }

    @Override
    public final void writeTo(Object obj, ProtoWriter writer) {
        throw HashMixer.unsupported(obj);
    }

    @Override
    public final boolean isInitialized(Object obj) {
        throw HashMixer.unsupported(obj);
    }

    @Override
    public final void mergeFrom(Object obj, byte[] bArr, int i, int i2, ParseRegisters registers) {
        BaseProto proto = (BaseProto) obj;
        UnknownFields fields = proto.unknownFields;
        // The shared EMPTY instance is swapped for a fresh one owned by this message, so no other
        // message sees changes made through it.
        if (fields == UnknownFields.EMPTY) {
            fields = UnknownFields.create();
            proto.unknownFields = fields;
        }
        throw HashMixer.unsupported(obj);
    }

    @Override
    public final int getSerializedSize(BaseProto message) {
        return message.unknownFields.hashCode();
    }

    @Override
    public final boolean isSameType(BaseProto first, BaseProto second) {
        return first.unknownFields.equals(second.unknownFields);
    }

    @Override
    public final void mergeFields(Object target, Object source) {
        SchemaHelpers.mergeUnknownFields(target, source);
    }

    @Override
    public final void makeImmutable(Object obj) {
        this.messageInfo.getClass();
        UnknownFields fields = ((BaseProto) obj).unknownFields;
        if (fields.mutable) {
            fields.mutable = false;
        }
        ExtensionHandler handler = ExtensionHandlers.LITE;
        throw HashMixer.unsupported(obj);
    }

    @Override
    public final int computeHash(ProtoMessage proto) {
        UnknownFields fields = ((BaseProto) proto).unknownFields;
        int i = fields.memoizedSize;
        // A memoizedSize of -1 means not yet computed; any other value is returned as is, so
        // repeat calls skip the loop.
        if (i != -1) return i;
        int i2 = 0;
        for (int i3 = 0; i3 < fields.count; i3++) {
            // Drops the low three bits of the tag, leaving the field number whose varint size
            // enters the sum.
            int fieldNumber = fields.tags[i3] >>> 3;
            ByteData value = (ByteData) fields.values[i3];
            int tagSize = VarintSizes.sizeOf(8);
            int typeIdTagSize = VarintSizes.sizeOf(16);
            int typeIdSize = VarintSizes.sizeOf(fieldNumber) + typeIdTagSize;
            int messageTagSize = VarintSizes.sizeOf(24);
            int valueSize = value.size();
            // Each entry contributes sizes taken from three fixed tags, its field number and its
            // value length, combined through IntSums.sum and HashMixer.sum; the total is cached in
            // memoizedSize.
            i2 = HashMixer.sum(tagSize + tagSize, typeIdSize, IntSums.sum(valueSize, valueSize, messageTagSize), i2);
        }
        fields.memoizedSize = i2;
        return i2;
    }
}
