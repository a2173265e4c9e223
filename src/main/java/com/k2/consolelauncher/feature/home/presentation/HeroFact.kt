/*
 * Closed set of hero facts: platform name, year text or player count.
 */
package com.k2.consolelauncher.feature.home.presentation

sealed interface HeroFact {
  data class Platform(val name: String) : HeroFact

  data class Year(val year: String) : HeroFact

  data class Players(val count: Int) : HeroFact
}
