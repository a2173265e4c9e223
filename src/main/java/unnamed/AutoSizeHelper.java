/*
 * Holds auto-size text settings for a TextView and normalizes preset size lists. The fields start
 * at sentinel values: -1 for the sizes and granularity, type 0 and an empty preset array. The
 * constructor keeps the view and its context and builds a ur or tr object, depending on the API
 * level, without keeping it. cleanSizes is a static utility that uses no instance state.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.os.Build;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

public final class AutoSizeHelper {
   public int autoSizeType = 0;
   /**
    * -1 marks the granularity and both size bounds as unset.
    */
   public float stepGranularity = -1.0F;
   public float minTextSize = -1.0F;
   public float maxTextSize = -1.0F;
   public int[] presetSizes = new int[0];
   public boolean hasPresetSizes = false;
   public final TextView textView;
   public final Context context;

   public AutoSizeHelper(TextView textView) {
      this.textView = textView;
      this.context = textView.getContext();
      if (Build.VERSION.SDK_INT >= 29) {
         new ur();
         return;
      }

      new tr();
   }

   // Sorts the sizes and drops duplicates and non-positive values.
   public static int[] cleanSizes(int[] sizes) {
      int count = sizes.length;
      if (count != 0) {
         // The sort is done in place, so the caller's array is reordered even when a new array is
         // returned.
         Arrays.sort(sizes);
         ArrayList unique = new ArrayList();

         for(int index = 0; index < count; ++index) {
            int size = sizes[index];
            // Because the input is sorted ascending, unique stays sorted, which binarySearch
            // needs. For example {3,1,3,0} sorts to {0,1,3,3}; 0 is skipped and unique ends as
            // [1,3].
            if (size > 0 && Collections.binarySearch(unique, Integer.valueOf(size)) < 0) {
               unique.add(Integer.valueOf(size));
            }
         }

         // When nothing was dropped, the sorted input array itself is returned, not a copy. In the
         // example, four inputs against two kept values gives the new array {1,3}.
         if (count == unique.size()) {
            return sizes;
         } else {
            int uniqueCount = unique.size();
            int[] result = new int[uniqueCount];

            for(int index = 0; index < uniqueCount; ++index) {
               result[index] = ((Integer)unique.get(index)).intValue();
            }

            return result;
         }
      } else {
         // An empty array is returned unchanged.
         return sizes;
      }
   }

   public final boolean isAutoSizeSupported() {
      // Auto-sizing is reported as unsupported only for mq views.
      return !(this.textView instanceof mq);
   }

   static {
      new RectF();
      new ConcurrentHashMap();
   }
}
