/*
 * Records float weights per key on a shared WeightOwner and forwards density and font scale to
 * that owner. putWeight creates the owner's FloatKeyArray on first use, then adds, updates or
 * confirms an entry, keeping parallel keys, values and state bytes aligned by index.
 */
package unnamed;

import java.util.Arrays;

public final class WeightedValueHolder implements DensityScope {
   public boolean dirty;
   public final WeightOwner delegate;
   public long cacheKey;
   public long changeFlags;

   public WeightedValueHolder(WeightOwner owner) {
      this.delegate = owner;
      // Starting cacheKey value; this class only sets it.
      this.cacheKey = 9223372034707292159L;
      this.changeFlags = 0L;
   }

   @Override
   public final float getDensity() {
      return this.delegate.getDensity();
   }

   public final void putWeight(WeightKey key, float weight) {
      WeightOwner owner = this.delegate;
      FloatKeyArray weights = owner.weights;
      // The array lives on the owner, so every holder sharing that owner writes into the same
      // weights.
      if (weights == null) {
         weights = new FloatKeyArray();
         owner.weights = weights;
      }

      // Linear search for the key; a negative index means it is not yet present.
      int index = ArrayUtils.indexOf((WeightKey[])weights.keys, key);
      if (index < 0) {
         int size = weights.size;
         WeightKey[] keys = (WeightKey[])weights.keys;
         // A full array doubles all three parallel arrays together so indices stay aligned, e.g.
         // size 4 grows to 8.
         if (size == keys.length) {
            int newSize = size * 2;
            weights.keys = (WeightKey[])Arrays.copyOf(keys, newSize);
            weights.values = Arrays.copyOf((float[])weights.values, newSize);
            weights.states = Arrays.copyOf((byte[])weights.states, newSize);
         }

         // state 3 marks an added entry, 1 a changed value
         ((WeightKey[])weights.keys)[size] = key;
         ((byte[])weights.states)[size] = 3;
         ((float[])weights.values)[size] = weight;
         ++weights.size;
      } else if (((float[])weights.values)[index] == weight) {
         if (((byte[])weights.states)[index] == 2) {
            ((byte[])weights.states)[index] = 0;
         }
      } else {
         ((float[])weights.values)[index] = weight;
         ((byte[])weights.states)[index] = 1;
      }

   }

   @Override
   public final float getFontScale() {
      return this.delegate.getFontScale();
   }
}
