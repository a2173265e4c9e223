/*
 * Holds a single settings name string and has no other behavior.
 */
package com.k2.consolelauncher.core.data

class ExtraPublicSettings(val name: String)
