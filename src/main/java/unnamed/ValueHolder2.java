/*
 * Immutable wrapper that only holds the ConfirmationController it is given.
 */
package unnamed;

public final class ValueHolder2 {
    public final ConfirmationController source;

    public ValueHolder2(ConfirmationController confirmationController) {
        this.source = confirmationController;
    }
}
