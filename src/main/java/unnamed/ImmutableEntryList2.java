/*
 * Read-only list over every second slot of a shared array, exposing length items that start at
 * offset.
 */
package unnamed;

import java.util.Objects;

// Keys and values alternate in the array; offset selects which of the two this list exposes.
public final class ImmutableEntryList2 extends IndexEntry {
   public final transient Object[] elements;
   public final transient int offset;
   public final transient int length;

   public ImmutableEntryList2(Object[] elements, int offset, int length) {
      this.elements = elements;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final Object get(int index) {
      MathUtils.checkElementIndex(index, this.length);
      // Index i maps to slot 2*i + offset, so offset 1 and index 2 read slot 5. The bounds check
      // above uses length, not the array size.
      index = index * 2 + this.offset;
      Object element = this.elements[index];
      // A null slot throws NullPointerException here rather than being returned.
      Objects.requireNonNull(element);
      return element;
   }

   @Override
   public final int size() {
      return this.length;
   }

   @Override
   public final boolean isPartialView() {
      return true;
   }
}
