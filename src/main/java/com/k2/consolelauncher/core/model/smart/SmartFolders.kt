/*
 * Builds smart folder specs straight from conditions, with no hidden ids and platform grouping
 * off.
 */
@file:JvmName("SmartFolderEvaluatorKt")

package com.k2.consolelauncher.core.model.smart

fun folderOf(vararg conditions: SmartCondition): SmartFolderSpec = SmartFolderSpec(conditions.toList())

fun byGenre(genre: SmartGenre): SmartFolderSpec = folderOf(SmartCondition.GenreAny(listOf(genre)))
