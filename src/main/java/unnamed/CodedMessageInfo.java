/*
 * Bundles a MessageInfo, an encoded string and objects, decoding the string's leading chars into
 * flags that syntaxKind maps to 1, 2 or 3.
 */
package unnamed;

public final class CodedMessageInfo {
    public final int flags;
    public final MessageInfo info;
    public final String data;
    public final Object[] objects;

    public CodedMessageInfo(MessageInfo messageInfo, String str, Object[] objArr) {
        this.info = messageInfo;
        this.data = str;
        this.objects = objArr;
        // str must be non-empty, or charAt(0) throws.
        char first = str.charAt(0);
        if (first < 55296) {
            this.flags = first;
            return;
        }
        // Chars at or above 0xD800 carry 13 more bits each until a smaller char ends the value.
        int value = first & 8191;
        int shift = 13;
        int index = 1;
        char current;
        while (true) {
            int next = index + 1;
            current = str.charAt(index);
            if (current < 55296) {
                break;
            }
            value |= (current & 8191) << shift;
            shift += 13;
            index = next;
        }
        // The ending char fills the top bits: with one continuation char c1 the result is (first &
        // 8191) | (c1 & 8191) << 13 | end << 26.
        this.flags = value | (current << shift);
    }

    public final int syntaxKind() {
        int i = this.flags;
        // Bit 1 wins, then bit 4: flags 5 give 1, 4 give 3, 0 give 2.
        if ((i & 1) != 0) {
            return 1;
        }
        return (i & 4) == 4 ? 3 : 2;
    }
}
