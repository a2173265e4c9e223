/*
 * Describes a collection decoded from JSON: the id is read through IdAsString into a String, and
 * snake_case keys map to camelCase fields.
 */
package com.k2.consolelauncher.romm.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every field except id and name has a default, so an object with only those two keys still
 * decodes.
 */
@Serializable
data class RommCollection(
	@Serializable(with = IdAsString::class) val id: String,
	val name: String,
	val description: String? = null,
	@SerialName("rom_ids") val romIds: List<Int> = emptyList(),
	@SerialName("rom_count") val romCount: Int = 0,
	@SerialName("path_covers_small") val pathCoversSmall: List<String> = emptyList(),
	@SerialName("is_smart") val isSmart: Boolean = false,
	@SerialName("is_virtual") val isVirtual: Boolean = false,
	@SerialName("updated_at") val updatedAt: String? = null,
	/** Filter criteria kept as raw JSON. */
	@SerialName("filter_criteria") val filterCriteria: JsonObject? = null,
)
