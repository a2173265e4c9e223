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
)
