/*
 * Horizontal alignment values, each tied to a number, with UNRECOGNIZED mapped to -1.
 */
package unnamed;

public enum HorizontalAlignment2 implements NumberedEnum {
    UNSPECIFIED_HORIZONTAL_ALIGNMENT(0),
    START(1),
    CENTER_HORIZONTALLY(2),
    END(3),
    UNRECOGNIZED(-1);

    public final int value;

    HorizontalAlignment2(int i) {
        this.value = i;
    }

}
