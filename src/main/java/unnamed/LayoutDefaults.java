/*
 * Holds a default size of 40 and start and end paddings copied from Screen when the class is first
 * initialized.
 */
package unnamed;

public abstract class LayoutDefaults {

    public static final float DEFAULT_SIZE;

    public static final float START_PADDING;

    public static final float END_PADDING;

    static {
        DEFAULT_SIZE = 40.0F;
        float contentStart = Screen.contentStart;
        float contentEnd = Screen.contentEnd;
        START_PADDING = Screen.startPadding;
        END_PADDING = Screen.endPadding;
        LazyFactory.paddingValues(contentStart, 8.0F, contentEnd, 8.0F);
    }

}
