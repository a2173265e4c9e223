/*
 * Wraps a ConfirmationController built over the given host. confirm offers it the unit value and
 * returns whether the offer was accepted.
 */
package unnamed;

public final class SettingsGate
{
    public final ConfirmationController gate;
    
    public SettingsGate(final ConfirmationHost confirmationHost) {
        this.gate = new ConfirmationController(confirmationHost);
    }
    
    public final boolean confirm() {
        return this.gate.offer(UnitValue.INSTANCE);
    }
}
