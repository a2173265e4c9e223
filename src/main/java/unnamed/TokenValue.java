/*
 * Holds a piece of text plus a kind code that only toString reads. Kind 3 renders Phase('text'),
 * kind 6 renders <text>, and any other kind falls back to Object's toString. getText returns text
 * for every kind, and getLabel wraps it as expected 'text'.
 */
package unnamed;

public final class TokenValue implements TextSource, LabeledItem {
    public final int kind;
    public String text;

    public TokenValue(String text) {
        this.kind = 2;
        // Null-checks text through getClass, which the other constructors skip; TokenValue(int)
        // leaves text null.
        text.getClass();
        this.text = text;
    }

    @Override
    public String getText() {
        switch (kind) {
            case 0:
                return text;
            default:
                return text;
        }
    }

    @Override
    public String getLabel() {
        // Example: text ";" gives the label expected ';'.
        return SharedHelpers.appendCharAndGet(new StringBuilder("expected '"), text, '\'');
    }

    @Override
    public String toString() {
        switch (kind) {
            case 3:
                return Strings.appendAndGet(new StringBuilder("Phase('"), text, "')");
            case 6:
                return SharedHelpers.appendCharAndGet(new StringBuilder("<"), text, '>');
            default:
                return super.toString();
        }
    }

    public TokenValue(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    public TokenValue(int kind) {
        this.kind = kind;
    }
}
