/*
 * Declares TouchIcons as a singleton object that holds no members.
 */
package com.k2.consolelauncher.core.presentation.components

object TouchIcons
