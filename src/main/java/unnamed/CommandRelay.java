/*
 * Builder that applies volume-change and action events to the MediaSessionController it holds as
 * instance, unwrapping each event from its envelope first.
 */
package unnamed;

public final class CommandRelay extends GeneratedMessageBuilder {
    public final void handleAdd(CommandEnvelope envelope) {
        // Called before every change so that the held instance may be modified.
        ensureMutable();
        MediaSessionController.applyVolumeChange((MediaSessionController) this.instance, (VolumeChangeEvent) envelope.unwrap());
    }

    public final void handleRemove(ActionEnvelope envelope) {
        ensureMutable();
        MediaSessionController.applyAction((MediaSessionController) this.instance, (ActionEvent) envelope.unwrap());
    }

    public CommandRelay(CommandContext context) {
        super(context);
    }
}
