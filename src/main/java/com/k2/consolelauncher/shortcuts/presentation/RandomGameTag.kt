/*
 * Declares an empty class whose private constructor prevents creating it elsewhere.
 */
package com.k2.consolelauncher.shortcuts.presentation

class RandomGameTag private constructor()
