package com.k2.consolelauncher.market.di

import unnamed.CertificateUtils
import unnamed.UnaryCallback

class MarketEntryInitializer1 : UnaryCallback {
    override fun invoke(value: Any?): Any? {
        return CertificateUtils.transform(value)
    }
    companion object {
        /**
         * Holds no state, so one shared instance serves every caller.
         */
        val instance: MarketEntryInitializer1 = MarketEntryInitializer1()
    }
}
