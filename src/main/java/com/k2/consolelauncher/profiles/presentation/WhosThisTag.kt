/*
 * Declares a class that only its own body can construct.
 */
package com.k2.consolelauncher.profiles.presentation

class WhosThisTag private constructor()
