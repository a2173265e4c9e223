/*
 * Wrapper that lets a LibraryPosterLookup be passed where a suspend function from an achievements
 * game reference to an optional poster string is expected.
 */
package com.k2.consolelauncher.di

import com.k2.consolelauncher.core.model.AchievementsGameRef
import com.k2.consolelauncher.shortcuts.data.LibraryPosterLookup

/** Delegates to [LibraryPosterLookup.invoke]. */
 class LibraryPosterFunction(
  private val receiver: LibraryPosterLookup,
) {
  suspend operator fun invoke(ref: AchievementsGameRef): String? = receiver.invoke(ref)
}
