/*
 * A message type with a bit field and two enum-number fields, type_ and format_. Its single shared
 * default instance is registered with RemoteSessionHandle when the class loads. dispatch answers
 * numbered requests against that default, and the getters map stored numbers through EnumNumbers.
 */
package unnamed;

public final class ProtoMessage5 extends RemoteSessionHandle {
    private static final ProtoMessage5 DEFAULT_INSTANCE;
    private int bitField;
    private int type_;
    private int format_;

    @Override
    public final Object dispatch(final int n) {
        // The request number is shifted down by one before matching. So request 1 yields the byte
        // 1, 3 the message info, 4 a fresh instance, 5 a builder over the default, and 6 the
        // default itself.
        switch (n - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                final Object[] objects = new Object[5];
                objects[0] = "";
                objects[1] = "";
                // The same verifier object fills slots 2 and 4 of the field table.
                final EnumValueVerifier verifier = EnumValueVerifier.DEFAULT;
                objects[2] = verifier;
                objects[3] = "";
                objects[4] = verifier;
                return new CodedMessageInfo(ProtoMessage5.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ProtoMessage5();
            }
            case 4: {
                return new MessageBuilder(ProtoMessage5.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessage5.DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }

    public final int getType() {
        final int value = EnumNumbers.mapNumber(this.type_);
        // A mapped value of 0 is reported as 1; any other mapped value is returned unchanged.
        return value == 0 ? 1 : value;
    }

    public final int getFormat() {
        final int value = EnumNumbers.mapNumber(this.format_);
        return value == 0 ? 1 : value;
    }

    static {
        RemoteSessionHandle.registerDefault(ProtoMessage5.class, DEFAULT_INSTANCE = new ProtoMessage5());
    }
}
