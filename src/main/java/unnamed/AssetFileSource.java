/*
 * Pairs a data source with an Android asset file descriptor, both held in final fields set once at
 * construction.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;

public final class AssetFileSource extends DrawContextHelper {
    public final AssetFileDescriptor assetDescriptor;
    public final DataSource source;

    public AssetFileSource(DataSource source, AssetFileDescriptor assetDescriptor) {
        this.source = source;
        this.assetDescriptor = assetDescriptor;
    }
}
