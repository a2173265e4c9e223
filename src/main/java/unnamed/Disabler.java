/*
 * Switches off a registration in one of two ways chosen by kind. Kind 0 casts it to a
 * ReceiverRegistration, disables its registry and then closes its sink. Any other kind casts it to
 * a CallbackHolder and marks it inactive.
 */
package unnamed;

public final class Disabler {
    public final int kind;
    public final RegistrationBase registration;

    public Disabler(ScopeOwner owner, RegistrationBase registration, int kind) {
        this.kind = kind;
        this.registration = registration;
    }

    public final void disable() {
        switch (this.kind) {
            case 0:
                ReceiverRegistration receiverRegistration = (ReceiverRegistration) this.registration;
                ((CloseableRegistry) receiverRegistration.registry).setEnabled(false);
                ((Sink2) receiverRegistration.sink).setOpen(false);
                return;
            default:
                ((CallbackHolder) this.registration).setActive(false);
                return;
        }
    }
}
