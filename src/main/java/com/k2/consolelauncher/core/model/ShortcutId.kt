package com.k2.consolelauncher.core.model

import java.net.URLDecoder

import kotlinx.serialization.Serializable

/**
 * Opaque strong type wrapping a shortcut id.
 * The compiler rejects passing a raw [String] where a [ShortcutId] is expected.
 *
 * Known prefixes:
 *   Folder types : folder_, androidgames_, recentlyplayed_, allgames_, smart-, romdir_
 *   Platform ids : platform_<key>
 *   Normal       : any other value
 */
@Serializable
@JvmInline
value class ShortcutId private constructor(val value: String) {
    /**
     * Returns the raw id, so string templates and logs show the stored value and not a wrapped
     * form.
     */
    override fun toString(): String = value

    /**
     * The first matching prefix wins. None of the current prefixes starts with another, so the
     * order only matters if a new prefix overlaps an existing one.
     */
    fun folderTypeOf(): FolderType? = when {
        value.startsWith(ShortcutIdPrefix.CUSTOM) -> FolderType.Custom
        value.startsWith(ShortcutIdPrefix.ANDROID_GAMES) -> FolderType.AndroidGames
        value.startsWith(ShortcutIdPrefix.RECENTLY_PLAYED) -> FolderType.RecentlyPlayed
        value.startsWith(ShortcutIdPrefix.ALL_GAMES) -> FolderType.AllGames
        value.startsWith(ShortcutIdPrefix.SMART) -> FolderType.Smart
        value.startsWith(ShortcutIdPrefix.ROMDIR) -> FolderType.RomDir
        else -> null
    }

    /** True when this id is of a dynamic folder type. */
    fun isFolderFlagged(): Boolean =
        folderTypeOf()?.isDynamic == true

    /** True when this id is a platform shortcut. */
    fun isPlatformId(): Boolean = value.startsWith(ShortcutIdPrefix.PLATFORM)

    /** Parse a romdir_encodedPlatform|encodedFolder pair. */
    fun parseRomDirPair(): Pair<String, String>? {
        if (!value.startsWith(ShortcutIdPrefix.ROMDIR)) return null
        val raw = value.removePrefix(ShortcutIdPrefix.ROMDIR)
        // Without this check, the fallback arguments below would make both platform and folder the
        // whole remainder.
        if (!raw.contains('|')) return null
        // The split uses the last '|', so any earlier '|' stays in the platform part.
        val rawPlatform = raw.substringBeforeLast('|', raw)
        val rawFolder = raw.substringAfterLast('|', raw)
        // URLDecoder also turns '+' into a space and throws IllegalArgumentException on a
        // malformed '%' escape.
        val platform = URLDecoder.decode(rawPlatform, "UTF-8")
        val folder = URLDecoder.decode(rawFolder, "UTF-8")
        return Pair(platform, folder)
    }

    /** Extract just the platform name from a romdir_ id. */
    fun romDirFirstPart(): String? = parseRomDirPair()?.first

    /** Extract just the folder name from a romdir_ id. */
    fun romDirSecondPart(): String? = parseRomDirPair()?.second

    companion object {
        /** Wraps a stored id; every id is made here, since the constructor is private. */
        fun of(value: String): ShortcutId = ShortcutId(value)
    }
}
