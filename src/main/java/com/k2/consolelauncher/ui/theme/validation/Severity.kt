/*
 * Severity levels that an Issue can carry: Error or Warning.
 */
package com.k2.consolelauncher.ui.theme.validation

enum class Severity { Error, Warning }
