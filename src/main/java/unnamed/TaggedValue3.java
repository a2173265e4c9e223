/*
 * Pairs a string label with an int index. The two static keys are the base-36 forms of 0 and 1,
 * that is "0" and "1".
 */
package unnamed;

public final class TaggedValue3 {
    public final String label;
    public final int index;

    public TaggedValue3(String markerName, int markerId) {
        this.label = markerName;
        this.index = markerId;
    }

    public static final String FIELD_INDEX_KEY = Integer.toString(0, 36);
    public static final String FIELD_VALUE_KEY = Integer.toString(1, 36);
}
