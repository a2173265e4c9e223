/*
 * Declares a memberless class whose private constructor blocks outside instantiation.
 */
package com.k2.consolelauncher.core.presentation.pause

class PauseSystemTag private constructor()
