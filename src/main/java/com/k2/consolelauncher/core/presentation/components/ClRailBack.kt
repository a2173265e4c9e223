/*
 * Holds an initially empty, mutable list that accepts objects of any type.
 */
package com.k2.consolelauncher.core.presentation.components

class ClRailBack {
    val items = ArrayList<Any>()
}
