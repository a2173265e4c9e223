/*
 * Declares an empty interface for the pages TabSubNavigatorState stacks.
 */
package com.k2.consolelauncher.core.presentation.components

interface TabPage {

}
