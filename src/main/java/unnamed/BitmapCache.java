/*
 * Contract for a bitmap cache: look up a result per request, store a bitmap with its extras map,
 * and trim memory.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public interface BitmapCache {
    BitmapResult get(BitmapRequest bitmapRequest);

    void put(BitmapRequest bitmapRequest, Bitmap bitmap, Map map);

    void trimMemory(int i);
}
