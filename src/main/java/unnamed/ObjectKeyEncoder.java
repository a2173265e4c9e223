/*
 * Reads a JSON object as a flat run of elements: even indexes yield a key as a string primitive
 * and odd ones the value under that key. Example: {"a":1,"b":2} gives indexes 0 to 3, where index
 * 2 names and yields "b" and index 3 yields 2, and then -1.
 */
package unnamed;

import java.util.List;

public final class ObjectKeyEncoder extends JsonTreeReader {
   public final JsonObject source;
   public final List keys;
   public final int keyCount;
   public int index;

   public ObjectKeyEncoder(SerialCodec codec, JsonObject source) {
      super(codec, source, null, 12);
      this.source = source;
      this.keys = CollectionsKt.toList((Iterable)source.content.keySet());

      // every entry is read twice: once as key, once as value
      keyCount = keys.size() * 2;
      // Starts before the first element, so the first decodeElementIndex call returns 0, or -1 for
      // an empty object.
      this.index = -1;
   }

   @Override
   public final JsonElement getValue() {
      return this.source;
   }

   @Override
   public final JsonElement currentElement(String key) {
      // Parity comes from the current index, not from the key argument.
      if (this.index % 2 == 0) {
         return JsonElements.primitive(key);
      } else {
         JsonElement value = (JsonElement)MapsKt.getValue(this.source, key);
         return value;
      }
   }

   @Override
   public final JsonObject getObjectValue() {
      return this.source;
   }

   @Override
   public final void endStructure(SerialDescriptor descriptor) {
   }

   @Override
   public final int decodeElementIndex(SerialDescriptor descriptor) {
      int next = this.index;
      if (next < keyCount - 1) {
         ++next;
         this.index = next;
      } else {
         next = -1;
      }

      return next;
   }

   @Override
   public final String elementName(SerialDescriptor descriptor, int index) {
      int key = index / 2;
      return (String) keys.get(key);
   }
}
