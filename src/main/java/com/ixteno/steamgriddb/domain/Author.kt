package com.ixteno.steamgriddb.domain

import kotlinx.serialization.Serializable

/**
 * Represents the author of a grid, icon, hero, or logo
 * @property name The name of the author
 * @property steam64 The steam64 ID of the author
 * @property avatar The Steam avatar URL of the author
 */
@Serializable data class Author(val name: String, val steam64: String, val avatar: String)
