/*
 * Models what the setup second screen shows: an illustration glyph with a caption number, or one
 * of the preview kinds.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.core.model.HomeThemes

sealed interface SetupSecondScreen {
    data class Illustration(
        val glyph: SetupGlyph,
        val caption: Int
    ) : SetupSecondScreen

    /**
     * Being sealed, a when over Preview covers exactly Info, Games and Home.
     */
    sealed interface Preview : SetupSecondScreen {
        data class Info(val choice: GameScreenChoice) : Preview
        data class Games(val choice: GameScreenChoice) : Preview
        data class Home(val theme: HomeThemes) : Preview
    }
}
