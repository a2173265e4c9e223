/*
 * Immutable list of vq8 track groups with value equality. The constructor converts the groups
 * through yx3.n, records their count and reports any equal pair to xv9.x rather than throwing
 * there. equals compares the count and the list, and hashCode is computed from the list on first
 * use and cached.
 */
package unnamed;

public final class TrackGroupArray {
   /**
    * EMPTY holds no groups.
    */
   public static final TrackGroupArray EMPTY = new TrackGroupArray();
   public final int length;
   public final ap6 trackGroups;
   public int cachedHashCode;

   static {
      u09.x(0);
   }

   public TrackGroupArray(vq8... groups) {
      this.trackGroups = yx3.n(groups);
      this.length = groups.length;
      int index = 0;

      // Each pair is compared once, so n groups cost n(n-1)/2 equals calls; 3 groups give 3
      // comparisons.
      while(index < this.trackGroups.Z) {
         int next = index + 1;

         for(int other = next; other < this.trackGroups.Z; ++other) {
            if (((vq8)this.trackGroups.get(index)).equals(this.trackGroups.get(other))) {
               // The loop keeps going after a report, so every equal pair is reported.
               xv9.x("TrackGroupArray", "", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
            }
         }

         index = next;
      }

   }

   public final vq8 getTrackGroup(int index) {
      return (vq8)this.trackGroups.get(index);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (other != null) {
            Class otherClass = other.getClass();
            // An exact class match is required, so a subclass instance is never equal.
            if (TrackGroupArray.class == otherClass) {
               TrackGroupArray that = (TrackGroupArray)other;
               if (this.length == that.length) {
                  ap6 groups = this.trackGroups;
                  ap6 otherGroups = that.trackGroups;
                  if (groups.equals(otherGroups)) {
                     return result;
                  }
               }
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // 0 doubles as "not yet computed", so a list whose hash is 0 is recomputed on every call,
      // with the same result.
      if (this.cachedHashCode == 0) {
         this.cachedHashCode = this.trackGroups.hashCode();
      }

      return this.cachedHashCode;
   }

   @Override
   public final String toString() {
      return this.trackGroups.toString();
   }
}
