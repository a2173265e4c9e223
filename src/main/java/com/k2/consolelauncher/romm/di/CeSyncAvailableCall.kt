package com.k2.consolelauncher.romm.di

import com.k2.consolelauncher.romm.saves.CeSyncAvailability
import unnamed.FunctionReferenceWrapper
import unnamed.NoArgFunction

/** Bound no-arg reference to [CeSyncAvailability.available]; it makes the call and always answers false. */
private class CeSyncAvailableCall(receiver: Any) :
    FunctionReferenceWrapper(0, 0, CeSyncAvailability::class.java, receiver, "available", "available()Z"),
    NoArgFunction {

    /**
     * Whatever available() returns, this always answers false.
     */
    override fun invoke(): Any {
        (this.receiver as CeSyncAvailability).available()
        return false
    }
}
