/*
 * Declares an internal class with a private constructor and no members.
 */
package com.k2.consolelauncher.core.presentation.chat

internal class WheelSelection private constructor()
