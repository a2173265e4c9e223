/*
 * Holds a message with text, enabled, visible and count fields, tracking field presence in one bit
 * field. BaseProto calls dynamicMethod with an operation code to obtain the shared default
 * instance, a new instance, a builder or the schema info. The default instance is created and
 * registered once, when the class loads.
 */
package unnamed;

public final class TextMessage2 extends BaseProto {
    private static final TextMessage2 DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 for text, 2 for enabled, 4 for visible, 8 for count. A has* check can be
     * true even when the field holds its default value.
     */
    private int bitField;
    private boolean enabled;
    private int count;
    private String text;
    private boolean visible;

    public TextMessage2() {
        this.text = "";
    }

    @Override // unnamed.BaseProto
    public final Object dynamicMethod(int method) {
        // Shifts the code down by one. For example, method 4 gives ordinal 3 and a fresh instance,
        // while ordinal 1 or any unlisted value ends in the NullPointerException from throw null.
        int ordinal = method - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            return new CodedMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
        }
        if (ordinal == 3) {
            return new TextMessage2();
        }
        if (ordinal == 4) {
            return new TextMessage2Builder(DEFAULT_INSTANCE);
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        throw null;
    }

    public final String getText() {
        return this.text;
    }

    public final boolean hasEnabled() {
        return (this.bitField & 2) != 0;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final boolean hasVisible() {
        return (this.bitField & 4) != 0;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    public final boolean hasCount() {
        return (this.bitField & 8) != 0;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setText(String text) {
        // The null check runs before the presence bit is set, so a null argument leaves both the
        // bit and the text unchanged.
        text.getClass();
        this.bitField |= 1;
        this.text = text;
    }

    static {
        TextMessage2 textMessage2 = new TextMessage2();
        DEFAULT_INSTANCE = textMessage2;
        // Registers the shared instance so BaseProto can return it without calling dynamicMethod.
        BaseProto.injectGeneratedDefaultInstance(TextMessage2.class, textMessage2);
    }
}
