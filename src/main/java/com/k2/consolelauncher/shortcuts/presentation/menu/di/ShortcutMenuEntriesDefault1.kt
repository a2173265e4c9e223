package com.k2.consolelauncher.shortcuts.presentation.menu.di

import unnamed.CertificateUtils
import unnamed.UnaryCallback

/**
 * Stateless, so a single shared object serves every caller.
 */
object ShortcutMenuEntriesDefault1 : UnaryCallback {
    override operator fun invoke(p1: Any?): Any? = CertificateUtils.contentKey(p1)
}
