/*
 * Immutable value holding two view ids and a map of children, with equality, hashing and text form
 * all based on those three fields.
 */
package unnamed;

import java.util.Map;

public final class InsertedViewInfo {
   public final int mainViewId;
   public final int complexViewId;
   public final Map children;

   public InsertedViewInfo(int mainViewId, int complexViewId, Map children) {
      this.mainViewId = mainViewId;
      this.complexViewId = complexViewId;
      this.children = children;
   }

   /**
    * The ids are compared first, and the children maps are compared with Intrinsics.areEqual only
    * when both ids match.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InsertedViewInfo)) {
         return false;
      } else {
         InsertedViewInfo that = (InsertedViewInfo)other;
         if (this.mainViewId != that.mainViewId) {
            return false;
         } else if (this.complexViewId != that.complexViewId) {
            return false;
         } else {
            return Intrinsics.areEqual(this.children, that.children);
         }
      }
   }

   public int hashCode() {
      // For ids 1 and 2 the result is (1*31+2)*31 plus the children hash, which is 1023 plus it.
      // The children must be non-null here, or NullPointerException is thrown.
      return (Integer.hashCode(this.mainViewId) * 31 + Integer.hashCode(this.complexViewId)) * 31 + this.children.hashCode();
   }

   public String toString() {
      return "InsertedViewInfo(mainViewId=" + this.mainViewId + ", complexViewId=" + this.complexViewId + ", children=" + this.children + ")";
   }

   // Each set bit of the mask replaces the matching argument with its default: -1 for the ids, an empty map for the children.
   public InsertedViewInfo(int mainViewId, int complexViewId, Map children, int mask) {
      this((mask & 1) != 0 ? -1 : mainViewId, (mask & 2) != 0 ? -1 : complexViewId, (mask & 4) != 0 ? Alignment.emptyChildren : children);
   }
}
