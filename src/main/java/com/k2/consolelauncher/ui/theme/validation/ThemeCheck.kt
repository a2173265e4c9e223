/*
 * Declares a member-less interface that the checker classes implement as a common type.
 */
package com.k2.consolelauncher.ui.theme.validation

interface ThemeCheck
