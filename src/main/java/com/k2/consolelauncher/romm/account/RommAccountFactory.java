package com.k2.consolelauncher.romm.account;

import unnamed.ClickAction;
import unnamed.DispatcherProvider2;
import unnamed.RoomDispatchContext;

public final class RommAccountFactory implements ClickAction {
    public RommAccountFactory() {
    }

    @Override
    public final Object invoke() {
        // Referencing the companion has no effect here. A fresh dispatch context is returned on
        // every call.
        RommServerFile.Companion companion = RommServerFile.Companion;
        return new RoomDispatchContext(DispatcherProvider2.INSTANCE, 0);
    }
}
