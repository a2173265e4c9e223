/*
 * An empty class whose private constructor blocks instances, so it is usable only as a type.
 */
package com.k2.consolelauncher.core.presentation.pause

class PauseRandomTag private constructor()
