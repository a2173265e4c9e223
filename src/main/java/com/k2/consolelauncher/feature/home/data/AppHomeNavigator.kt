/*
 * Implements HomeNavigator with no members of its own and can be constructed with or without a
 * Context.
 */
package com.k2.consolelauncher.feature.home.data

import android.content.Context
import com.k2.consolelauncher.play.domain.HomeNavigator

class AppHomeNavigator : HomeNavigator {
    constructor(context: Context)

    constructor()

    companion object
}
