package unnamed;

/**
 * Callback receiving a changed range as a start-inclusive, end-exclusive pair of longs.
 */
public interface RangeListener {

    void onRangeChanged(long startInclusive, long endExclusive);
}
