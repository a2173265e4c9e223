package unnamed;

import android.graphics.Canvas;

/**
 * Draws onto an Android Canvas and reports whether it is empty, its integer width and height, and
 * a packed long size.
 */
public interface Painter {
    void draw(Canvas canvas);

    boolean isEmpty();

    int getHeight();

    long getSize();

    int getWidth();
}
