package com.k2.consolelauncher.core.model.smart

import kotlinx.serialization.Serializable

/**
 * A serializable smart folder definition: its [conditions], the [hidden] item ids
 * and the [bySystem] flag.
 */
@Serializable
data class SmartFolderSpec(
    val conditions: List<SmartCondition> = emptyList(),
    val hidden: List<String> = emptyList(),
    val bySystem: Boolean = false,
) {
    /** The spec with [id] no longer hidden. */
    fun withMember(id: String): SmartFolderSpec = copy(hidden = hidden - id)

    /** The spec with [id] hidden; an id already hidden is not added twice. */
    fun withoutMember(id: String): SmartFolderSpec = if (id in hidden) this else copy(hidden = hidden + id)
}
