/*
 * A single-argument callback that asks ShortcutImageService for an image of the stored entity,
 * with the variant choosing the lookup. Variant 0 only null-checks the incoming Set and passes the
 * fallback list for imageType from MediaFallbacks.fallbacksByType, with false and true. Any other
 * variant passes imageType as a one-element list, together with the Set and 24, to
 * resolveRoleImageDefault.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ImageType;
import com.k2.consolelauncher.core.model.MediaFallbacks;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity;
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService;

import java.util.List;
import java.util.Set;

public final class ShortcutImageFetcher implements UnaryCallback {
    public final int variant;
    public final ShortcutEntity entity;
    public final ImageType imageType;
    public final ShortcutImageService service;

    public ShortcutImageFetcher(ShortcutImageService shortcutImageService, ShortcutEntity shortcutEntity, ImageType imageType, int i) {
        this.variant = i;
        this.service = shortcutImageService;
        this.entity = shortcutEntity;
        this.imageType = imageType;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Set it = (Set) obj;
                it.getClass();
                return this.service.resolveRoleImage(this.entity, (List) ListUtils.fallbacksFor(MediaFallbacks.fallbacksByType, this.imageType), false, true);
            default:
                Set it2 = (Set) obj;
                it2.getClass();
                return ShortcutImageService.resolveRoleImageDefault(this.service, this.entity, Collections2.listOf(this.imageType), it2, 24);
        }
    }
}
