/*
 * An IllegalStateException whose kind field decides the message used by some constructors and how
 * getCause behaves. Kind 0 reports no cause, even when one was passed in.
 */
package unnamed;

public final class ClientStateException extends IllegalStateException {
    public final int kind;

    public ClientStateException(String str, Throwable th) {
        // Builds a message such as "Concurrent connect attempts" around str, and sets the kind to
        // 1.
        super("Concurrent ".concat(str) + " attempts", th);
        this.kind = 1;
    }

    public ClientStateException(String str, int kind) {
        super(str);
        this.kind = kind;
    }

    @Override // java.lang.Throwable
    public final Throwable getCause() {
        switch (this.kind) {
            case 0:
                return null;
            default:
                return super.getCause();
        }
    }

    public ClientStateException(int kind, String str, Throwable th) {
        super(str, th);
        this.kind = kind;
    }

    // Kind 4 carries no message.
    public ClientStateException(int kind) {
        // Every other kind gets the fixed message "Client already closed".
        super(kind == 4 ? null : "Client already closed");
        this.kind = kind;
    }
}
