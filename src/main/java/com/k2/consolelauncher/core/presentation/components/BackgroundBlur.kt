/*
 * Declares a class with a private constructor and no members.
 */
package com.k2.consolelauncher.core.presentation.components

class BackgroundBlur private constructor()
