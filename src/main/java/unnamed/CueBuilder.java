/*
 * A mutable builder for a Cue. Callers assign the public fields they need, then build copies the
 * current field values into a new Cue, so one builder can make several Cues. The last three fields
 * are final, so every Cue it builds gets the same unsetDimension, windowColorSet and windowColor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

public final class CueBuilder
{
    public CharSequence text;
    public Bitmap bitmap;
    public Layout.Alignment textAlignment;
    public Layout.Alignment multiRowAlignment;
    public float line;
    public int lineType;
    public int lineAnchor;
    public float position;
    public int positionAnchor;
    public int textSizeType;
    public float textSize;
    public float bitmapHeight;
    public int verticalType;
    public float shearDegrees;
    public final float unsetDimension;
    public final boolean windowColorSet;
    public final int windowColor;

    /**
     * Floats start at -Float.MAX_VALUE and ints at Integer.MIN_VALUE, one marker value per type,
     * so any field a caller leaves alone reaches the Cue as that marker. shearDegrees is not
     * assigned here and keeps the Java default of 0.
     */
    public CueBuilder()
    {
        text = null;
        bitmap = null;
        textAlignment = null;
        multiRowAlignment = null;
        line = -3.4028235E38F;
        lineType = Integer.MIN_VALUE;
        lineAnchor = Integer.MIN_VALUE;
        position = -3.4028235E38F;
        positionAnchor = Integer.MIN_VALUE;
        textSizeType = Integer.MIN_VALUE;
        textSize = -3.4028235E38F;
        bitmapHeight = -3.4028235E38F;
        unsetDimension = -3.4028235E38F;
        windowColorSet = false;
        // -16777216 is 0xFF000000 written as a signed int.
        windowColor = -16777216;
        verticalType = Integer.MIN_VALUE;
    }

    public final Cue build()
    {
        CharSequence cueText = text;
        Layout.Alignment alignment = textAlignment;
        Layout.Alignment rowAlignment = multiRowAlignment;
        Bitmap cueBitmap = bitmap;
        float cueLine = line;
        int cueLineType = lineType;
        int cueLineAnchor = lineAnchor;
        float cuePosition = position;
        int cuePositionAnchor = positionAnchor;
        int cueTextSizeType = textSizeType;
        float cueTextSize = textSize;
        float cueBitmapHeight = bitmapHeight;
        int cueVerticalType = verticalType;
        float cueShear = shearDegrees;
        float cueDimension = unsetDimension;
        boolean cueWindowColorSet = windowColorSet;
        int cueWindowColor = windowColor;
        // The argument order differs from the field order: unsetDimension follows bitmapHeight,
        // verticalType and shearDegrees come after the window colour values, and a literal 0 ends
        // the list.
        return new Cue(cueText, alignment, rowAlignment, cueBitmap, cueLine, cueLineType, cueLineAnchor, cuePosition, cuePositionAnchor, cueTextSizeType, cueTextSize, cueBitmapHeight, cueDimension, cueWindowColorSet, cueWindowColor, cueVerticalType, cueShear, 0);
    }
}
