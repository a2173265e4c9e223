/*
 * Declares a ThemeCheck with an empty body and a private constructor.
 */
package com.k2.consolelauncher.ui.theme.validation

class FocusChecker private constructor() : ThemeCheck
