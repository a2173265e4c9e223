/*
 * Surface image resolver that stores a kind but resolves nothing: resolveFile returns null for
 * every key.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.components.ClSurfaceImages;

import java.io.File;

public final class SurfaceImageResolver implements ClSurfaceImages {
    public final int kind;

    public SurfaceImageResolver(int kind) {
        this.kind = kind;
    }

    @Override
    public final File resolveFile(String key) {
        return null;
    }
}
