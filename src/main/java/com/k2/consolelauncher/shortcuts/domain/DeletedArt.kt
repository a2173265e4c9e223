/*
 * Declares a class that only its own code can construct.
 */
package com.k2.consolelauncher.shortcuts.domain

class DeletedArt private constructor()
