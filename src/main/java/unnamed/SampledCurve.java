/*
 * Seek map built from paired input and output samples. The constructor checks that both arrays
 * have the same length. It prepends a (0, 0) pair when the first input is positive, so a lookup
 * before the first sample still finds a floor. sampleAt returns the sample at or below a time plus
 * the next sample.
 */
package unnamed;

public final class SampledCurve implements SeekMap {
   public final LongList inputs;
   /**
    * Unlike the sample lists, this field is mutable; getOffset returns it as is.
    */
   public long offset;
   public final LongList outputs;

   public SampledCurve(long offset, long[] outputValues, long[] inputValues) {
      MathUtils.checkArgument(outputValues.length == inputValues.length);
      int length = inputValues.length;
      // Example: inputs {500, 900} become {0, 500, 900} and the outputs gain a leading 0, hence a
      // capacity of length + 1.
      if (length > 0 && inputValues[0] > 0L) {
         int capacity = length + 1;
         this.outputs = new LongList(capacity);
         this.inputs = new LongList(capacity);
         this.outputs.add(0L);
         this.inputs.add(0L);
      } else {
         this.outputs = new LongList(length);
         this.inputs = new LongList(length);
      }

      this.outputs.addAll(outputValues);
      this.inputs.addAll(inputValues);
      this.offset = offset;
   }

   @Override
   public final SeekPointPair sampleAt(long time) {
      // With no samples, both points are the START constant.
      if (this.inputs.size == 0) {
         ConstantSeekPoint start = ConstantSeekPoint.START;
         return new SeekPointPair(start, start);
      } else {
         // The index comes from a floor binary search over the inputs.
         int index = SearchUtils.binarySearchFloor(this.inputs, time);
         long input = this.inputs.get(index);
         ConstantSeekPoint point = new ConstantSeekPoint(input, this.outputs.get(index));
         ConstantSeekPoint next;
         // A distinct next point is returned only when time falls between samples. An exact hit,
         // or the last sample, yields the same point twice.
         if (input != time && index != this.inputs.size - 1) {
            next = new ConstantSeekPoint(this.inputs.get(index + 1), this.outputs.get(index + 1));
         } else {
            next = point;
         }

         return new SeekPointPair(point, next);
      }
   }

   @Override
   public final boolean hasSamples() {
      return this.inputs.size > 0;
   }

   @Override
   public final long getOffset() {
      return this.offset;
   }
}
