/*
 * Declares a class whose only constructor is private, so outside code cannot instantiate it.
 */
package com.k2.consolelauncher.core.model

class KeyCodes private constructor()
