/*
 * Holds a queue delegate and static values built at class load, and provides interleave, which
 * merges two strings character by character.
 */
package unnamed;

/**
 * 交错
 */
public final class StringInterleaver {

    public final TransportReportQueue delegate;

    public static final Options defaultOptions = new Options();
    public static final String primaryKey;
    public static final String secondaryKey;
    public static final BufferPool bufferPool;

    public StringInterleaver(TransportReportQueue request) {
        this.delegate = request;
    }

    /**
     * Takes characters from a and b alternately, starting with a, and a must be as long as b or
     * one character longer. For example, "ace" and "bd" give "abcde". Any other pair of lengths
     * goes to CoroutineErrors.fail, and null is returned if that call returns.
     */
    public static String interleave(String a, String b) {
        if (a.length() - b.length() >= 0 && a.length() - b.length() <= 1) {
            StringBuilder stringBuilder = new StringBuilder(a.length() + b.length());
            for (int i = 0; i < a.length(); i++) {
                stringBuilder.append(a.charAt(i));
                if (b.length() > i) {
                    stringBuilder.append(b.charAt(i));
                }
            }
            return stringBuilder.toString();
        }
        CoroutineErrors.fail("Invalid input received");
        return null;
    }

    static {
        primaryKey = interleave("hts/cahyiseot-agolai.o/1frlglgc/aclg", "");
        secondaryKey = interleave("", "");
        bufferPool = new BufferPool(23);
    }
}
