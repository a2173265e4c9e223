/*
 * Picks the image for one role of a shortcut target when called as a no-argument function. The
 * custom image repository is asked first, by the target's section, target id and role. If it has
 * nothing, the app icon cache is asked instead: by package name for an AppEntity, or by package
 * name and shortcut id for a ShortcutAppEntity. The result is a RoleImageInfo holding the file,
 * the role and a cache key, or null when neither source has an image.
 */
package com.k2.consolelauncher.shortcuts.domain;

import com.k2.consolelauncher.core.model.ImageType;
import com.k2.consolelauncher.shortcuts.data.AppIconCache;
import com.k2.consolelauncher.shortcuts.data.CustomImageRepository;

import kotlin.jvm.functions.Function0;
import io.github.vinceglb.filekit.PlatformFile;

public final class RoleImageLoader implements Function0 {
    public final ShortcutImageService imageService;
    public final ShortcutEntity entity;
    public final ImageType imageType;
    public final ShortcutImageService.ImageTarget target;

    public RoleImageLoader(ShortcutImageService imageService, ShortcutEntity entity, ShortcutImageService.ImageTarget target, ImageType imageType) {
        this.imageService = imageService;
        this.entity = entity;
        this.target = target;
        this.imageType = imageType;
    }

    @Override
    public final Object invoke() {
        ShortcutImageService shortcutImageService = this.imageService;
        AppIconCache appIconCache = shortcutImageService.appIconCache;
        CustomImageRepository customImageRepository = shortcutImageService.customImageRepository;
        ImageType roleType = this.imageType;
        String section = this.target.section;
        String targetId = this.target.targetId;
        // A user-chosen image wins over the cached app image
        PlatformFile customCover = customImageRepository.findCustomImage(section, targetId, roleType);
        if (customCover != null) {
            // The cache key comes from the repository and is built from the section, target id,
            // role and the file itself; the fourth argument is false on this path.
            return new ShortcutImageService.RoleImageInfo(customCover, roleType, customImageRepository.cacheKey(section, targetId, roleType, customCover), false, null, false, 56, null);
        }
        ShortcutEntity shortcutEntity = this.entity;
        PlatformFile appImage;
        // Only these two entity kinds have an app-side image. Any other kind leaves appImage null,
        // so invoke returns null once no custom image was found.
        if (shortcutEntity instanceof AppEntity) {
            appImage = appIconCache.appImage(roleType, ((AppEntity) shortcutEntity).packageName);
        } else if (shortcutEntity instanceof ShortcutAppEntity) {
            ShortcutAppEntity shortcutAppEntity = (ShortcutAppEntity) shortcutEntity;
            // The argument order here is package, shortcut id, then role, while appImage takes the
            // role first.
            appImage = appIconCache.shortcutImage(shortcutAppEntity.packageName, shortcutAppEntity.shortcutId, roleType);
        } else {
            appImage = null;
        }
        if (appImage != null) {
            // On this path the key is derived from the file alone, not from the section or target
            // id, and the fourth argument is true.
            return new ShortcutImageService.RoleImageInfo(appImage, roleType, ImageCacheKeyKt.cacheKeyOf(appImage), true, null, false, 48, null);
        }
        return null;
    }
}
