/*
 * Declares a memberless interface; any class can implement it without adding methods.
 */
package com.k2.consolelauncher.core.domain.themedev

interface ThemeDevGateway {

}
