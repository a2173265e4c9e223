/*
 * Holds a message with a name, title, timestamp, volume, ratio and a list of nested messages of
 * the same type. One int of bits records which scalar fields were set. The static block creates
 * and registers one default instance, newBuilder copies it, and dynamicMethod maps numeric codes
 * to the default instance, a new instance, a builder or message info. Setters raise a presence bit
 * and clear methods drop it with a mask. The item list is swapped for another list from from()
 * whenever it is not mutable before an add.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PlayerSettings extends RemoteSessionHandle {
    private static final PlayerSettings DEFAULT_INSTANCE;
    /**
     * Presence bits are 1 name, 2 title, 4 timestamp, 8 volume and 16 ratio, and the has methods
     * test the same masks.
     */
    private int bitField0_;
    private double ratio_;
    private long timestamp_;
    private float volume_;
    private String name_ = "";
    private String title_ = "";
    private OffsetList items_ = EmptyList.INSTANCE;

    static {
        // The default instance is built and registered once, before newBuilder or dynamicMethod
        // can hand it out.
        PlayerSettings defaultInstance = new PlayerSettings();
        DEFAULT_INSTANCE = defaultInstance;
        RemoteSessionHandle.register(PlayerSettings.class, defaultInstance);
    }

    public static TextSettingsBridge newBuilder() {
        return (TextSettingsBridge) DEFAULT_INSTANCE.newMutableCopy();
    }

    public final void setName(String value) {
        // getClass throws NullPointerException for a null argument, so a null name neither sets
        // bit 1 nor gets stored.
        value.getClass();
        this.bitField0_ |= 1;
        this.name_ = value;
    }

    public final void setTitle(String value) {
        value.getClass();
        this.bitField0_ |= 2;
        this.title_ = value;
    }

    public final void clearTitle() {
        // -3 has every bit set except the value 2, so only the title bit drops; for example, flags
        // 7 become 5.
        this.bitField0_ &= -3;
        this.title_ = DEFAULT_INSTANCE.title_;
    }

    public final void setTimestamp(long value) {
        this.bitField0_ |= 4;
        this.timestamp_ = value;
    }

    public final void clearTimestamp() {
        // -5 clears only bit value 4, and the timestamp goes back to 0.
        this.bitField0_ &= -5;
        this.timestamp_ = 0L;
    }

    public final void setRatio(double value) {
        this.bitField0_ |= 16;
        this.ratio_ = value;
    }

    public final void clearRatio() {
        // -17 clears only bit value 16, for example 31 becomes 15, and the ratio goes back to 0.0.
        this.bitField0_ &= -17;
        this.ratio_ = 0.0d;
    }

    public final void addItems(PlayerSettings value) {
        OffsetList offsetList = this.items_;
        // A list that is not mutable is first replaced by from(size + size); a 3-item list asks
        // for 6. The add then goes into that replacement.
        if (!((ListBase) offsetList).mutable) {
            int size = offsetList.size();
            this.items_ = offsetList.from(size + size);
        }
        this.items_.add(value);
    }

    public final void addAllItems(ArrayList values) {
        OffsetList offsetList = this.items_;
        if (!((ListBase) offsetList).mutable) {
            int size = offsetList.size();
            this.items_ = offsetList.from(size + size);
        }
        // The same mutability check runs as in addItems, so the whole batch is added to the list
        // that can take it.
        Lists.addAll(values, this.items_);
    }

    public final void clearItems() {
        // The list is replaced rather than emptied, so a list returned earlier by getItemsList is
        // not changed by this call.
        this.items_ = EmptyList.INSTANCE;
    }

    @Override // unnamed.RemoteSessionHandle
    public final Object dynamicMethod(int method) {
        // Codes are shifted down by one: 1 yields byte 1, 3 message info, 4 a new instance, 5 a
        // builder and 6 the default instance.
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            Object[] os = {"", "", "", "", "", "", "", PlayerSettings.class};
            PlayerSettings defaultInstance = DEFAULT_INSTANCE;
            return new CodedMessageInfo(defaultInstance,
                    "",
                    os);
        }
        if (i == 3) {
            return new PlayerSettings();
        }
        if (i == 4) {
            return new TextSettingsBridge(DEFAULT_INSTANCE);
        }
        if (i != 5) {
            throw null;
        }
        return DEFAULT_INSTANCE;
    }

    public final boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    public final String getName() {
        return this.name_;
    }

    public final boolean hasTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public final String getTitle() {
        return this.title_;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0_ & 4) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    public final boolean hasVolume() {
        return (this.bitField0_ & 8) != 0;
    }

    public final float getVolume() {
        return this.volume_;
    }

    public final boolean hasRatio() {
        return (this.bitField0_ & 16) != 0;
    }

    public final double getRatio() {
        return this.ratio_;
    }

    public final List getItemsList() {
        return this.items_;
    }

    public final int getItemsCount() {
        return this.items_.size();
    }
}
