/*
 * Static pass-throughs that read the media URI of an Android MediaDescription and set it on a
 * MediaDescription.Builder.
 */
package unnamed;

import android.media.MediaDescription;
import android.net.Uri;

public abstract class MediaDescriptionUriHelper {
    public static Uri getMediaUri(MediaDescription mediaDesc) {
        return mediaDesc.getMediaUri();
    }

    public static void setMediaUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }
}
