package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ImageType

/**
 * Tracks which images the user set explicitly: for each such [ImageType], [CommonMetadata.extras] holds the key
 * `ownImage_<ImageType>` with the value `"1"`.
 */
object OwnPictures {
    fun pictureKey(type: ImageType): String = "ownImage_${type.name}"

    /** [metadata] with [type] marked as user-set, or with that mark removed. */
    fun setOwnImage(
        metadata: ShortcutMetadata,
        type: ImageType,
        owned: Boolean,
    ): ShortcutMetadata {
        val old = metadata.commonMetadata.extras
        // Removing a key that is absent leaves the map unchanged, so clearing an unset mark is
        // harmless.
        val extras = if (owned) old + (pictureKey(type) to "1") else old - pictureKey(type)
        return metadata.withCommonMetadata(metadata.commonMetadata.copy(extras = extras))
    }

    /** The [ImageType]s whose art the user set explicitly. */
    fun ownImageTypes(metadata: ShortcutMetadata): Set<ImageType> {
        val extras = metadata.commonMetadata.extras
        if (extras.isEmpty()) return emptySet()
        // Only the presence of the key counts here; its value is never checked.
        return ImageType.entries.filterTo(HashSet()) { pictureKey(it) in extras }
    }
}
