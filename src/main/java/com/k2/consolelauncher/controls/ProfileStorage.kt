/*
 * Persists the profile list as JSON in a profiles folder: an index of records and a separate map
 * of PIN hashes keyed by id. Loading rebuilds Profiles, drops invalid or guest records and appends
 * Profile.guest() on every path; saving drops the guest and writes pins, then the index, each via
 * a synced temp file.
 */
package com.k2.consolelauncher.controls

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ProfileStorage(root: File) {
    val profilesDir = File(root, "profiles")
    private val indexFile = File(profilesDir, "index.json")
    private val pinsFile = File(profilesDir, "pins.json")
    /**
     * Reset on each load and cleared only for an index schema above 1, after which saveProfiles
     * throws.
     */
    var writable = true; private set

    @Serializable
    class Record(
        val id: String,
        val name: String,
        val avatar: AvatarRef,
        val kind: ProfileKind,
        val accountId: String? = null,
        val createdAt: Long = 0,
    )

    @Serializable
    class Index(
        val schema: Int,
        val activeId: String = "guest",
        val profiles: List<Record> = emptyList(),
    )

    fun loadProfiles(): StoredProfiles {
        writable = true
        /**
         * With no index the store starts guest-only and saves that at once.
         */
        if (!indexFile.exists()) {
            return StoredProfiles(listOf(Profile.guest()), "guest")
                .also { saveProfiles(it) }
        }
        val index = try {
            JSON.decodeFromString<Index>(indexFile.readText())
        } catch (e: Exception) {
            // The unreadable index is renamed aside with a timestamp rather than deleted.
            indexFile.renameTo(File(profilesDir, "index.json.corrupt-${System.currentTimeMillis()}"))
            return StoredProfiles(listOf(Profile.guest()), "guest").also { saveProfiles(it) }
        }
        /**
         * A newer schema yields guest-only and no save, leaving that file untouched.
         */
        if (index.schema > 1) {
            writable = false
            return StoredProfiles(listOf(Profile.guest()), "guest", false)
        }
        val pins: Map<String, PinHash> = try {
            // A missing or unreadable pins file just means no PINs.
            val text = (if (pinsFile.exists()) pinsFile else null)?.readText() ?: "{}"
            JSON.decodeFromString(MapSerializer(String.serializer(), PinHash.serializer()), text)
        } catch (e: Exception) {
            emptyMap()
        }
        /**
         * Records with a bad id, or a guest id or kind, are dropped; among duplicate ids the first
         * one wins.
         */
        val loaded = index.profiles
            .filter { ID_PATTERN.matches(it.id) && it.id != "guest" && it.kind != ProfileKind.GUEST }
            .distinctBy { it.id }
            .map { Profile(it.id, it.name, it.avatar, it.kind, it.accountId, pins[it.id], it.createdAt) }
        val profiles = loaded + listOf(Profile.guest())
        /**
         * An activeId that names no kept profile falls back to guest.
         */
        val active = if (profiles.none { it.id == index.activeId }) "guest" else index.activeId
        return StoredProfiles(profiles, active)
    }

    fun saveProfiles(profiles: StoredProfiles) {
        if (!writable) { error("profiles/index.json was written by a newer version"); return }
        // The guest is never stored; load adds it back.
        val capped = profiles.profiles.filter { it.id != "guest" }
        val index = Index(1, profiles.activeId, capped.map {
            Record(it.id, it.name, it.avatar, it.kind, it.accountId, it.createdAt)
        })
        val pins = buildMap { for (p in capped) p.pin?.let { put(p.id, it) } } // empty, when none
        profilesDir.mkdirs()
        // Pins are written before the index.
        pinsFile.writeAtomically(JSON.encodeToString<Map<String, PinHash>>(pins))
        indexFile.writeAtomically(JSON.encodeToString<Index>(index))
    }

    internal companion object {
        val JSON = Json { ignoreUnknownKeys = true; coerceInputValues = true; encodeDefaults = true; prettyPrint = true }
        /**
         * Exactly 36 characters of lowercase hex and hyphens, or guest; hyphen positions are not
         * checked.
         */
        val ID_PATTERN = Regex("^([0-9a-f-]{36}|guest)$")

        fun File.writeAtomically(text: String) {
            val tmp = File(parentFile, "$name.tmp")
            // sync flushes the bytes to disk before the move exposes them under the real name.
            FileOutputStream(tmp).use { it.write(text.toByteArray()); it.fd.sync() }
            if (!tmp.moveFile(this)) { tmp.delete(); throw IOException("Could not replace $name") }
        }
    }
}

// Replaces target with this file; false if the move fails.
fun File.moveFile(target: File): Boolean =
    try {
        // REPLACE_EXISTING overwrites target; only an IOException turns into false.
        Files.move(toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING)
        true
    } catch (e: IOException) {
        false
    }
