/*
 * Image-loading helpers: closing a stream while ignoring checked failures, finding a MIME type
 * from the extension of the last path segment of a URL-like string, testing a URI's scheme and
 * first path segment, and turning a size dimension into a pixel count or a sentinel bound.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.Closeable;
import java.util.ArrayList;

public abstract class ImageUtils {
    public static final Bitmap.Config HARDWARE_CONFIG = Bitmap.Config.HARDWARE;
    public static final StringList EMPTY_STRINGS = new StringList((String[]) new ArrayList(20).toArray(new String[0]));
    public static final Bitmap.Config[] SUPPORTED_CONFIGS = {Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};

    /**
     * Runtime exceptions are rethrown so programming errors still surface; only checked exceptions
     * from close are swallowed.
     */
    public static final void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns null for null or blank input; otherwise the fragment is cut first, then the query,
     * then everything up to the last '/', and the text after the last '.' is looked up, so
     * "a/b/photo.jpg?x=1#t" becomes "jpg".
     */
    public static final String getMimeType(MimeTypeMap mimeTypeMap, String str) {
        if (str != null && !StringUtils.isBlank(str)) {
            String cacheKey = StringUtils.substringBefore('#', str, str);
            String cacheKey2 = StringUtils.substringBefore('?', cacheKey, cacheKey);
            return mimeTypeMap.getMimeTypeFromExtension(StringUtils.substringAfterLast('.', StringUtils.substringAfterLast('/', cacheKey2, cacheKey2), ""));
        }
        return null;
    }

    public static final boolean isAndroidAssetUri(Uri uri) {
        return m44.v(uri.getScheme(), "file") && m44.v(CollectionUtils.firstOrNull(uri.getPathSegments()), "android_asset");
    }

    /**
     * A PixelSize gives its own pixels; other dimensions depend on the scale: ordinal 0 gives
     * Integer.MIN_VALUE and ordinal 1 gives Integer.MAX_VALUE.
     */
    public static final int resolveDimension(SizeDimension dimension, ScaleMode scale) {
        if (dimension instanceof PixelSize) {
            return ((PixelSize) dimension).pixels;
        }
        int ordinal = scale.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return Integer.MAX_VALUE;
            }
            CoroutineErrors.noWhenBranchMatched();
            return 0;
        }
        return Integer.MIN_VALUE;
    }
}
