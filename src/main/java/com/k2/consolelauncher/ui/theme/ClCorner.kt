/*
 * Declares a type whose private constructor blocks instantiation from outside.
 */
package com.k2.consolelauncher.ui.theme

class ClCorner private constructor()
