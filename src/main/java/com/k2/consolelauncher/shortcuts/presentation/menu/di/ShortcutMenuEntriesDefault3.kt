/*
 * Passes its one argument to CertificateUtils.contentKey and returns that result unchanged.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu.di

import unnamed.CertificateUtils
import kotlin.jvm.functions.Function1

object ShortcutMenuEntriesDefault3 : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? = CertificateUtils.contentKey(p1)
}
