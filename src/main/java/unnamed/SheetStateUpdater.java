/*
 * Asks a SheetController's handler to send message 2 when the controller is deferred or scheduled;
 * otherwise it does nothing.
 */
package unnamed;

public final class SheetStateUpdater
{
    public final SheetController sheet;

    public SheetStateUpdater(SheetController controller)
    {
        this.sheet = controller;
    }

    public final void updateSheet()
    {
        SheetController controller = this.sheet;
        // Deferred is checked first. Its branch calls getClass on callback, which throws
        // NullPointerException when callback is null, before sending.
        if (controller.deferred)
        {
            controller.callback.getClass();
        }
        else if (!controller.scheduled)
        {
            return;
        }
        controller.handler.sendMessage(2);
    }
}
