package com.k2.consolelauncher.feature.home.di

import unnamed.CertificateUtils
import kotlin.jvm.functions.Function1

/**
 * Default key mapping of an inlined entry.
 */
object HomeEntriesIdentity5 : Function1 {
  /**
   * Passes each key through CertificateUtils.m before it is used.
   */
  override fun invoke(v: Any?): Any? = CertificateUtils.m(v)
}
