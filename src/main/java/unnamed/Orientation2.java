/*
 * Two orientation values, Vertical and Horizontal, declared in that ordinal order.
 */
package unnamed;

public enum Orientation2 {
   Vertical,
   Horizontal;

   Orientation2() {
   }
}
