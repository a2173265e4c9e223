/*
 * Tagged value whose shared UNSET instance carries the tag -1.
 */
package unnamed;

public final class SentinelValue extends Tagged {
    public static final SentinelValue UNSET = new SentinelValue(-1);

    public SentinelValue(int i) {
        super(i);
    }
}
