/*
 * Reads JSON tokens directly from an in-memory String, using the inherited position field as the
 * cursor. The value -1 is the exhausted state that expect sets and positionOrEof returns. Each
 * scanning method first skips space, newline, carriage return and tab; peeking calls leave the
 * cursor on the next character, and consuming calls move it just past. nextQuotedString takes a
 * substring fast path when no backslash occurs, and peekValueForKey looks ahead and then rewinds.
 */
package unnamed;

public class JsonStringReader extends JsonReader {
    public final String source;

    public JsonStringReader(String str) {
        // Dereferences str so that a null source fails here with a NullPointerException.
        str.getClass();
        this.source = str;
    }

    @Override // unnamed.JsonReader
    public int peekNonWhitespace() {
        int i = this.position;
        if (i == -1) {
            return i;
        }
        while (i < this.source.length()) {
            char ch = this.source.charAt(i);
            if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') {
                break;
            }
            i++;
        }
        // When only whitespace is left, both the cursor and the result become source.length().
        this.position = i;
        return i;
    }

    @Override // unnamed.JsonReader
    public boolean isValueStart() {
        int i = this.position;
        if (i == -1) {
            return false;
        }
        while (i < this.source.length()) {
            char ch = this.source.charAt(i);
            if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') {
                // The cursor stops on the character itself, so the next call can still read it.
                this.position = i;
                return JsonReader.isValueStartChar(ch);
            }
            i++;
        }
        this.position = i;
        return false;
    }

    @Override // unnamed.JsonReader
    public final String nextQuotedString() {
        expect('\"');
        int i = this.position;
        String str = this.source;
        // For the source "ab" read from index 0, expect leaves the cursor at 1 and the closing
        // quote is found at 3.
        int closingQuote = StringUtils.indexOf('\"', i, 4, str);
        if (closingQuote == -1) {
            consumeLenientString();
            int pos = this.position;
            // The message shows the character at the cursor after consumeLenientString, or EOF
            // when the cursor is at the end or negative.
            JsonReader.fail(this, Strings.concat("Expected quotation mark '\"', but had '", pos != str.length() && pos >= 0 ? String.valueOf(str.charAt(pos)) : "EOF", "' instead"), pos, null, 4);
            throw null;
        }
        // A backslash before that quote hands the work to consumeEscapedString, because an escape
        // changes the text and the quote just found may itself be escaped.
        for (int i2 = i; i2 < closingQuote; i2++) {
            if (str.charAt(i2) == '\\') {
                return consumeEscapedString(str, this.position, i2);
            }
        }
        // In the example this returns ab, which is substring(1, 3), and leaves the cursor at 4.
        this.position = closingQuote + 1;
        return str.substring(i, closingQuote);
    }

    @Override // unnamed.JsonReader
    public byte nextToken() {
        int i = this.position;
        while (i != -1 && i < this.source.length()) {
            String str = this.source;
            int i2 = i + 1;
            char ch = str.charAt(i);
            if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') {
                this.position = i2;
                return IconFactoryDefault.tokenClass(ch);
            }
            i = i2;
        }
        // At the end of input, or when starting from -1, the cursor is pinned to the length and 10
        // is returned.
        this.position = this.source.length();
        return (byte) 10;
    }

    @Override // unnamed.JsonReader
    public void expect(char c) {
        int i = this.position;
        if (i != -1) {
            while (i < this.source.length()) {
                String str = this.source;
                int i2 = i + 1;
                char ch = str.charAt(i);
                if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') {
                    // The cursor passes the character before the check, so a mismatch fails with
                    // the cursor already beyond it.
                    this.position = i2;
                    if (ch != c) {
                        failExpected(c);
                        throw null;
                    }
                    return;
                }
                i = i2;
            }
            // The input ended before any non-whitespace character appeared, so the cursor is
            // marked -1 before failing.
            this.position = -1;
        }
        failExpected(c);
        throw null;
    }

    @Override // unnamed.JsonReader
    public final CharSequence getSource() {
        return this.source;
    }

    @Override // unnamed.JsonReader
    public final String peekValueForKey(String key, boolean lenient) {
        key.getClass();
        // The saved cursor is restored and peekedString cleared in finally, so the lookahead
        // consumes nothing whether it matches, returns null or throws.
        int saved = this.position;
        try {
            // Expects an object whose first key equals the given one
            if (nextToken() != 6 || !Equality.areEqual(peekString(lenient), key)) {
                return null;
            }
            peekedString = null;
            if (nextToken() != 5) {
                return null;
            }
            return peekString(lenient);
        } finally {
            this.position = saved;
            peekedString = null;
        }
    }

    @Override // unnamed.JsonReader
    public final int positionOrEof(int i) {
        // For a 5-character source, 4 stays 4, while 5 and anything above becomes -1.
        if (i < this.source.length()) {
            return i;
        }
        return -1;
    }
}
