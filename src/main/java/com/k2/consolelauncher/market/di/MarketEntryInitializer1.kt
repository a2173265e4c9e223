/*
 * A one-argument function object that forwards its input to CertificateUtils.transform and returns
 * that result; the companion holds a shared instance.
 */
package com.k2.consolelauncher.market.di

import unnamed.CertificateUtils
import kotlin.jvm.functions.Function1

class MarketEntryInitializer1 : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return CertificateUtils.transform(value)
    }
    companion object {
        val instance: MarketEntryInitializer1 = MarketEntryInitializer1()
    }
}
