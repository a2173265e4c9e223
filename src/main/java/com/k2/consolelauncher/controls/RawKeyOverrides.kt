/*
 * Keeps a private path to the profiles directory under root.
 */
package com.k2.consolelauncher.controls

import java.io.File

class RawKeyOverrides(root: File) {
    private val dir = File(root, "profiles")
}
