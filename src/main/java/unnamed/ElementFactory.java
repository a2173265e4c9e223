/*
 * Single-method factory turning an owner, rectangle, direction and density into an Element.
 */
package unnamed;

public interface ElementFactory {
    Element create(ViewModelOwner viewModelOwner, Rect2 rect2, LayoutDirection layoutDirection, DensityScope densityScope);
}
