/*
 * Declares an empty class whose private constructor prevents any instance from being created.
 */
package com.k2.consolelauncher.ui.theme.validation

class ThemeSchema private constructor() {
}
