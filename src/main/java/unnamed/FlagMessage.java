/*
 * Message type with one shared default instance registered with iq9 when the class loads; j
 * answers requests by operation number.
 */
package unnamed;

public final class FlagMessage extends iq9 {
    private static final FlagMessage DEFAULT_INSTANCE = new FlagMessage();
    private int bitField;
    private String name;
    private boolean enabled;
    private pq9 items;
    
    public FlagMessage() {
        this.name = "";
        this.items = bt9.d0;
    }
    
    public static FlagMessage getDefaultInstance() {
        return FlagMessage.DEFAULT_INSTANCE;
    }
    
    public static void setEnabled(final FlagMessage message, final boolean enabled) {
        // Bit 0x2 of bitField records that enabled was set explicitly, even when it was set to
        // false.
        message.bitField |= 0x2;
        message.enabled = enabled;
    }
    
    static {
        iq9.f(FlagMessage.class, DEFAULT_INSTANCE);
    }
    
    @Override
    public final Object j(final int n) {
        // Operations are one-based: 1 returns the byte 1, 3 a ct9 descriptor listing Item, 4 a new
        // message, 5 a uw9 over the default, and 6 the default; 2 and any other value throw.
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new ct9(FlagMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", Item.class, "", "" });
            }
            case 3: {
                return new FlagMessage();
            }
            case 4: {
                return new uw9(FlagMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return FlagMessage.DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
