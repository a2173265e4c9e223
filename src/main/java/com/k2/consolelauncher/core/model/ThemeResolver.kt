/*
 * Declares ThemeResolver as a singleton object with no members of its own.
 */
package com.k2.consolelauncher.core.model

object ThemeResolver
