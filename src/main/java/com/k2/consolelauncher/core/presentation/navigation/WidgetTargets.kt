/*
 * Declares a memberless class whose private constructor keeps other code from creating instances.
 */
package com.k2.consolelauncher.core.presentation.navigation

class WidgetTargets private constructor()
