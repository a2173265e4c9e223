/*
 * Reasons why a close request can be refused.
 */
package com.k2.consolelauncher.core.domain.running

enum class CloseRefusal {
    NotTracked,
    Launcher,
    SystemPackage,
    BlankPackage,
    AndroidLimit,
}
