/*
 * Declares what a placed item exposes: its index, key, lane, span, constraints and main-axis size,
 * indexed placeables with their offsets, and operations to move and reset it.
 */
package unnamed;

public interface PlacedItem {
   void moveRange(int mainOffset, int crossOffset, int layoutWidth, int layoutHeight);

   int getMainAxisSize();

   boolean isVertical();

   void reset();

   int getLane();

   long getConstraints();

   int getSpan();

   int getIndex();

   Object getKey();

   Object valueAt(int index);

   long offsetAt(int index);

   int getPlaceablesCount();
}
