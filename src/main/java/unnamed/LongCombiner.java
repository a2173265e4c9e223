/*
 * Merges two long values into one, and also provides a shared default arrangement constant.
 */
package unnamed;

public interface LongCombiner {

    HorizontalArrangement DEFAULT_CURVE = HorizontalArrangement.combinerDefault;

    long combine(long leftMip, long rightMip);

}
