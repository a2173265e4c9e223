/*
 * Names three exclusive states: nothing, a selection, or a cursor.
 */
package unnamed;

public enum SelectionMode {
    None,
    Selection,
    Cursor,
}
