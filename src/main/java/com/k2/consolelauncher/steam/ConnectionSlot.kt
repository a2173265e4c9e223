/*
 * Holds an optional value of type T, with a mutable ready flag that starts false.
 */
package com.k2.consolelauncher.steam

class ConnectionSlot<T>(var value: T? = null, var ready: Boolean = false)
