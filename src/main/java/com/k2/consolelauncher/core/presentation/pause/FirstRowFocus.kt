/*
 * Declares a class with no members and a default constructor.
 */
package com.k2.consolelauncher.core.presentation.pause

internal class FirstRowFocus
