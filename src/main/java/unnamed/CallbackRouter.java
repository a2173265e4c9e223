/*
 * Consumer that forwards a JavaSteam unified-message callback to the CallbackManager, choosing the
 * response or notification path by variant.
 */
package unnamed;

import in.dragonbra.javasteam.steam.handlers.steamunifiedmessages.callback.ServiceMethodNotification;
import in.dragonbra.javasteam.steam.handlers.steamunifiedmessages.callback.ServiceMethodResponse;
import in.dragonbra.javasteam.steam.steamclient.callbackmgr.CallbackManager;
import in.dragonbra.javasteam.util.compat.Consumer;

public final class CallbackRouter implements Consumer {
    public final int variant;
    public final Class messageType;
    public final Consumer handler;

    public CallbackRouter(Class messageType, Consumer handler, int variant) {
        this.variant = variant;
        this.messageType = messageType;
        this.handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        int variant = this.variant;
        Consumer handler = this.handler;
        Class messageType = this.messageType;
        // Variant 0 treats the object as a ServiceMethodResponse; every other variant treats it as
        // a ServiceMethodNotification, so a mismatched object fails with ClassCastException at the
        // cast. The stored message type and handler are passed through unchanged.
        switch (variant) {
            case 0:
                CallbackManager.b(messageType, handler, (ServiceMethodResponse) obj);
                return;
            default:
                CallbackManager.a(messageType, handler, (ServiceMethodNotification) obj);
                return;
        }
    }
}
