/*
 * Resolves a logo file for an id through optional pack assets, and returns null when there are no
 * assets or no logo source exists for that id.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.ImageSource;
import com.k2.consolelauncher.core.domain.PackAssets;
import com.k2.consolelauncher.core.presentation.components.ClSurfaceImages;

import java.io.File;

public final class PackImageResolver implements ClSurfaceImages {
    public final PackAssets packAssets;

    public PackImageResolver(PackAssets packAssets) {
        this.packAssets = packAssets;
    }

    @Override // com.k2.consolelauncher.core.presentation.components.ClSurfaceImages
    public final File logoFile(String id) {
        File file;
        // A null id throws NullPointerException here even when packAssets is null.
        id.getClass();
        PackAssets packAssets = this.packAssets;
        if (packAssets != null) {
            // Returns the source's file field directly, so a source whose file is null also
            // results in null.
            ImageSource source = packAssets.getLogo(id);
            if (source != null) {
                file = source.file;
                return file;
            }
        }
        file = null;
        return file;
    }
}
