/*
 * Packs a problem report into a zip archive. It first checks the code and the entry names. It then
 * hand-builds a JSON manifest through quoteJson and writes it first, followed by each entry of
 * every non-empty section. The archive is written to a sibling ".part" file and moved over the
 * target once complete. The result is the final size, or 0 when input is rejected.
 */
package com.k2.consolelauncher.core.domain

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.Random
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogCategory

object ReportBundle {
	/**
	 * A full code is "KR-" plus two groups of four from CODE_ALPHABET, for example "KR-7QX4-M2PA".
	 */
	val CODE_PATTERN = Regex("^KR-[2-9A-HJKMNP-Z]{4}-[2-9A-HJKMNP-Z]{4}$")
	private const val CODE_ALPHABET = "23456789ABCDEFGHJKMNPQRSTUVWXYZ"

	/**
	 * Returns one four-character group only; it must be placed into the KR-xxxx-xxxx form before
	 * writeBundle accepts it.
	 */
	fun randomCode(random: Random): String {
		val code = String(CharArray(4) { CODE_ALPHABET[random.nextInt(CODE_ALPHABET.length)] })
		return code
	}

	fun writeBundle(
		file: File,
		code: String,
		category: ReportCategory,
		appInfo: Map<String, String>,
		deviceInfo: Map<String, String>,
		sections: List<BundleSection>,
		created: Long,
	): Long {
		if (!CODE_PATTERN.matches(code)) {
			ClLog.warn(LogCategory.App, "ReportBundle", "bad report code")
			return 0L
		}

		// Sections without entries are dropped from both the archive and the manifest's section
		// lists.
		val kept = sections.filter { it.entries.isNotEmpty() }
		if (kept.isEmpty()) {
			ClLog.warn(LogCategory.App, "ReportBundle", "nothing to report")
			return 0L
		}
		// Entry names must be relative paths without empty or ".." segments.
		var bad = false
		for (section in kept) {
			for (e in section.entries) {
				val name = e.name
				// For example "logs/a.txt" passes, while "a//b" and "a/" hold an empty segment and
				// "manifest.json" would clash with the manifest entry.
				if (
					name.isEmpty() || name == "manifest.json" ||
					name.startsWith("/") || name.contains('\\') ||
					name.split('/').any { it == ".." || it.isEmpty() }
				) {
					bad = true
					break
				}
			}
			if (bad) break
		}
		if (bad) {
			ClLog.warn(LogCategory.App, "ReportBundle", "unsafe entry name")
			return 0L
		}

		val manifest = buildString {
			append("{\"format\":\"kdreport\",\"version\":1,\"code\":").append(code.quoteJson())
			append(",\"created\":").append(created)
			append(",\"category\":").append(category.key.quoteJson())
			append(",\"app\":")
			append(appInfo.entries.joinToString(",", "{", "}") { "${it.key.quoteJson()}:${it.value.quoteJson()}" })
			append(",\"device\":")
			append(deviceInfo.entries.joinToString(",", "{", "}") { "${it.key.quoteJson()}:${it.value.quoteJson()}" })
			append(",\"sections\":[")
			append(kept.joinToString(",") { it.name.quoteJson() })
			append("],\"redaction\":{\"rules\":\"v1\"},\"consent\":{\"sections\":[")
			append(kept.joinToString(",") { it.name.quoteJson() })
			append("]}}")
		}

		val parent = file.absoluteFile.parentFile
		parent?.mkdirs()
		// Written to a temporary file first, then moved into place.
		val tmp = File(parent, file.name + ".part")

		try {
			// use closes the stream, which finishes the zip, before the move below.
			val out = ZipOutputStream(BufferedOutputStream(FileOutputStream(tmp), 8192))
			out.use {
				out.putNextEntry(ZipEntry("manifest.json"))
				out.write(manifest.toByteArray(Charsets.UTF_8))
				out.closeEntry()
				for (section in kept) {
					for (e in section.entries) {
						out.putNextEntry(ZipEntry(e.name))
						out.write(e.bytes)
						out.closeEntry()
					}
				}
			}
			Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING)
		} catch (t: Throwable) {
			tmp.delete()
			throw t
		}
		tmp.delete()
		return file.length()
	}

	fun String.quoteJson(): String {
		val sb = StringBuilder("\"")
		for (c in this) {
			when {
				c == '"' -> sb.append("\\\"")
				c == '\\' -> sb.append("\\\\")
				c == '\n' -> sb.append("\\n")
				c == '\r' -> sb.append("\\r")
				c == '\t' -> sb.append("\\t")
				c.code < 0x20 -> sb.append("\\u%04x".format(c.code))
				else -> sb.append(c)
			}
		}
		sb.append('"')
		return sb.toString()
	}
}
