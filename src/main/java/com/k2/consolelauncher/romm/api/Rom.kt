package com.k2.consolelauncher.romm.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A ROM as RomM lists it, with its [files] when they were asked for. */
@Serializable
data class Rom(
    @SerialName("id") val id: Int,
    @SerialName("platform_id") val platformId: Int,
    val name: String? = null,
    @SerialName("fs_name") val fsName: String = "",
    @SerialName("fs_size_bytes") val fsSizeBytes: Long = 0,
    @SerialName("full_path") val fullPath: String = "",
    @SerialName("has_simple_single_file") val hasSimpleSingleFile: Boolean = false,
    @SerialName("has_multiple_files") val hasMultipleFiles: Boolean = false,
    val files: List<RomFile> = emptyList(),
    @SerialName("crc_hash") val crcHash: String? = null,
    @SerialName("md5_hash") val md5Hash: String? = null,
    @SerialName("sha1_hash") val sha1Hash: String? = null,
    @SerialName("ra_hash") val raHash: String? = null,
    @SerialName("title_id") val titleId: String? = null,
    @SerialName("igdb_id") val igdbId: Int? = null,
    @SerialName("sgdb_id") val sgdbId: Int? = null,
    @SerialName("moby_id") val mobyId: Int? = null,
    @SerialName("ss_id") val ssId: Int? = null,
    @SerialName("ra_id") val raId: Int? = null,
    @SerialName("launchbox_id") val launchboxId: Int? = null,
    @SerialName("hasheous_id") val hasheousId: Int? = null,
    @SerialName("tgdb_id") val tgdbId: Int? = null,
    @SerialName("flashpoint_id") val flashpointId: String? = null,
    @SerialName("hltb_id") val hltbId: Int? = null,
    @SerialName("steam_id") val steamId: Int? = null,
    @SerialName("libretro_id") val libretroId: String? = null,
    val regions: List<String> = emptyList(),
    val revision: String? = null,
    @SerialName("path_cover_small") val pathCoverSmall: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
    @SerialName("missing_from_fs") val missingFromFs: Boolean = false,
    val metadatum: Metadatum? = null,
) {
    /** The files of the categories this client installs: top-level files and [RomFile.categories]. */
    val supportedFiles: List<RomFile>
        get() = files.filter { it.category == null || it.category in RomFile.categories }

    /** The name to show: RomM's name, else the file-system name. */
    val displayName: String
        get() = name?.takeIf { it.isNotBlank() } ?: fsName

    /** The metadata RomM merged from its sources. */
    @Serializable
    data class Metadatum(
        val genres: List<String> = emptyList(),
        @SerialName("game_modes") val gameModes: List<String> = emptyList(),
        @SerialName("player_count") val playerCount: String? = null,
        @SerialName("first_release_date") val firstReleaseDate: Long? = null,
    )
}
