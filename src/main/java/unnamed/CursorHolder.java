/*
 * Holds one mutable Android Cursor reference, null until it is assigned.
 */
package unnamed;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;
}
