/*
 * Declares ProfileTag, a class with only a private constructor.
 */
package com.k2.consolelauncher.profiles.presentation

class ProfileTag private constructor()
