package com.k2.consolelauncher.feature.home.di

import unnamed.CertificateUtils
import unnamed.UnaryCallback

/**
 * Default key mapping of an inlined entry.
 */
object HomeEntriesIdentity1 : UnaryCallback {
  /**
   * Passes each key through CertificateUtils.m before it is used.
   */
  override fun invoke(v: Any?): Any? = CertificateUtils.m(v)
}
