/*
 * Adapts a CMClient to the event-handler interface by sending each event to one of two static
 * CMClient methods. The kind fixed at construction picks the method: kind 0 casts the arguments to
 * NetMsgEventArgs and calls c, and any other kind passes them unchanged to b.
 */
package unnamed;

import in.dragonbra.javasteam.networking.steam3.NetMsgEventArgs;
import in.dragonbra.javasteam.steam.CMClient;
import in.dragonbra.javasteam.util.event.EventArgs;
import in.dragonbra.javasteam.util.event.EventHandler;

public final class CMClientEventHandler implements EventHandler {
    public final int kind;
    public final CMClient client;

    public CMClientEventHandler(CMClient cMClient, int i) {
        this.kind = i;
        this.client = cMClient;
    }

    @Override
    public final void handleEvent(Object obj, EventArgs eventArgs) {
        int i = this.kind;
        CMClient cMClient = this.client;
        switch (i) {
            case 0:
                // A kind-0 handler throws ClassCastException if it receives event arguments that
                // are not NetMsgEventArgs.
                CMClient.c(cMClient, obj, (NetMsgEventArgs) eventArgs);
                return;
            default:
                CMClient.b(cMClient, obj, eventArgs);
                return;
        }
    }
}
