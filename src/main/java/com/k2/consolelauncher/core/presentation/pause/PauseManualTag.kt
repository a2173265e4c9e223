/*
 * A class with only a private constructor and no members, so no outside code can create one.
 */
package com.k2.consolelauncher.core.presentation.pause

class PauseManualTag private constructor()
