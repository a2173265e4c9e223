/*
 * Factory lambda that builds a new RoomDispatchContext over the DispatcherProvider2 singleton,
 * with a second argument of 0, on every call, so callers never share an instance.
 */
package com.k2.consolelauncher.romm.account;

import kotlin.jvm.functions.Function0;
import unnamed.DispatcherProvider2;
import unnamed.RoomDispatchContext;

public final class RommAccountFactory implements Function0 {
    public RommAccountFactory() {
    }

    @Override
    public final Object invoke() {
        RommServerFile.Companion companion = RommServerFile.Companion;
        return new RoomDispatchContext(DispatcherProvider2.INSTANCE, 0);
    }
}
