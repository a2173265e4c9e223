/*
 * A message type with a bit field, an optional config message and an item list that starts empty.
 * Its single default instance is created and registered in the static initializer. dynamicMethod
 * answers numbered requests from the base class, and getConfig never returns null.
 */
package unnamed;

import java.util.List;

public final class ProtoMessage3 extends BaseProto {
    private static final ProtoMessage3 defaultInstance;
    private int bitField;
    private ConfigMessage config_;
    private OffsetList items_ = FrozenList.EMPTY;

    static {
        ProtoMessage3 instance = new ProtoMessage3();
        defaultInstance = instance;
        BaseProto.registerDefaultInstance(ProtoMessage3.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The incoming code is shifted down by one. For example, 4 becomes 3 and yields a fresh
        // empty message, and 5 becomes 4 and yields a builder. Shifted codes 0, 2, 3, 4 and 5 are
        // handled, and any other code ends in throw null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        throw null;
                    }
                    return defaultInstance;
                }
                return new ProtoBuilder(defaultInstance);
            }
            return new ProtoMessage3();
        }
        // Shifted code 2 returns the schema info built from the default instance, along with the
        // PreferenceMessage class.
        return new CodedMessageInfo(defaultInstance, "", new Object[]{"", "", PreferenceMessage.class, ""});
    }

    public final List getItems() {
        return this.items_;
    }

    public final ConfigMessage getConfig() {
        ConfigMessage config = this.config_;
        // An unset config returns ConfigMessage's shared default instead of null.
        return config == null ? ConfigMessage.getDefaultInstance() : config;
    }
}
