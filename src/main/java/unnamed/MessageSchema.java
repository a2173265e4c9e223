/*
 * Keeps a default message, an info string and its object table, and decodes a flags integer from
 * the string's start, which getSyntaxKind then reads.
 */
package unnamed;

public final class MessageSchema {
    public final BaseMessage info;
    public final Object[] objects;
    public final String encodedInfo;
    public final int flags;

    public MessageSchema(GeneratedMessage defaultInstance, String str, Object[] objArr) {
        this.info = defaultInstance;
        this.encodedInfo = str;
        this.objects = objArr;
        char c = str.charAt(0);
        if (c < 55296) {
            this.flags = c;
            return;
        }
        // Chars at or above 0xD800 carry 13 more bits each; the first char below it ends the value.
        int value = c & 8191;
        int shift = 13;
        int index = 1;
        char next;
        while (true) {
            int following = index + 1;
            next = str.charAt(index);
            if (next < 55296) {
                break;
            }
            value |= (next & 8191) << shift;
            shift += 13;
            index = following;
        }
        this.flags = value | next << shift;
    }

    public final int getSyntaxKind() {
        int i = this.flags;
        // Bit 0 wins: flags 5 yields 1, flags 4 yields 3, and flags 0 yields 2.
        return (i & 1) != 0 ? 1 : (i & 4) == 4 ? 3 : 2;
    }
}
