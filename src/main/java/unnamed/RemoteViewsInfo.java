/*
 * Immutable pair of a RemoteViews and an InsertedViewInfo. equals, hashCode and toString are each
 * built from both fields.
 */
package unnamed;

import android.widget.RemoteViews;

public final class RemoteViewsInfo {
   public final InsertedViewInfo view;
   public final RemoteViews remoteViews;

   public RemoteViewsInfo(RemoteViews remoteViews, InsertedViewInfo view) {
      this.remoteViews = remoteViews;
      this.view = view;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(this != other) {
         // The same instance is equal at once. Otherwise both fields must match by their own
         // equals, and this object's fields must be non-null.
         if(other instanceof RemoteViewsInfo && this.remoteViews.equals(((RemoteViewsInfo)other).remoteViews) && this.view.equals(((RemoteViewsInfo)other).view)) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // A remoteViews hash of 1 and a view hash of 2 give 1*31 + 2 = 33.
      return this.remoteViews.hashCode() * 31 + this.view.hashCode();
   }

   @Override
   public final String toString() {
      return "RemoteViewsInfo(remoteViews=" + this.remoteViews + ", view=" + this.view + ')';
   }
}
