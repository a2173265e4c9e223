/*
 * Protocol-buffer style message with an optional version and two repeated lists of primary and
 * secondary items. handleMethod serves the runtime's numbered requests for the memoization flag,
 * the schema, a new instance, a builder and the shared default. Both lists start as one shared
 * empty list and are copied to a mutable list on the first set.
 */
package unnamed;

import java.util.List;

public final class ItemListMessage extends BaseProto {
    /**
     * Shared default instance, registered with BaseProto at class load and returned for request
     * code 6.
     */
    private static final ItemListMessage DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema.
    private int zzb;
    private int zzd;
    private boolean zzg;
    private boolean zzh;
    private ProtoList zze;
    private ProtoList zzf = zze = ProtoArrayList.EMPTY;

    static {
        ItemListMessage itemListMessage = new ItemListMessage();
        DEFAULT_INSTANCE = itemListMessage;
        BaseProto.registerDefaultInstance(ItemListMessage.class, itemListMessage);
    }

    @Override
    public final Object handleMethod(int i) {
        // Request codes are one-based, so switching on i - 1 maps code 1 to case 0. Code 2 and any
        // code above 6 have no case and throw NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new CodedMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", PrimaryItem.class, "", SecondaryItem.class, "", ""});
            case 3:
                return new ItemListMessage();
            case 4:
                return new ItemListMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final boolean hasVersion() {
        // Bit 0 of the presence bitmask records whether the version was set; getVersion returns
        // the stored int either way.
        return (zzb & 1) != 0;
    }

    public final int getVersion() {
        return zzd;
    }

    public final List getPrimaryItemsList() {
        return zze;
    }

    public final int getPrimaryItemsCount() {
        return zze.size();
    }

    public final PrimaryItem getPrimaryItem(int i) {
        return (PrimaryItem) zze.get(i);
    }

    public final ProtoList getSecondaryItemsList() {
        return zzf;
    }

    public final int getSecondaryItemsCount() {
        return zzf.size();
    }

    public final SecondaryItem getSecondaryItem(int i) {
        return (SecondaryItem) zzf.get(i);
    }

    public final void setPrimaryItem(int i, PrimaryItem item) {
        ProtoList list = this.zze;
        // A list that is not mutable is copied before writing, with capacity set to twice its
        // size, e.g. 3 items give room for 6. set then replaces an existing element and does not
        // append.
        if (!((AbstractProtoList) list).isMutable) {
            int size = list.size();
            this.zze = list.mutableCopyWithCapacity(size + size);
        }
        this.zze.set(i, item);
    }

    public final void setSecondaryItem(int i, SecondaryItem item) {
        ProtoList list = this.zzf;
        // Same copy-on-write step as for the primary list.
        if (!((AbstractProtoList) list).isMutable) {
            int size = list.size();
            this.zzf = list.mutableCopyWithCapacity(size + size);
        }
        this.zzf.set(i, item);
    }
}
