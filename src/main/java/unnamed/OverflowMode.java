/*
 * Four overflow modes: Visible, Clip, and two indicator variants.
 */
package unnamed;

public enum OverflowMode {

    Visible,
    Clip,
    ExpandIndicator,
    ExpandOrCollapseIndicator,
}
