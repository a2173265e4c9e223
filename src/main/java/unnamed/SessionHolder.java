/*
 * Immutable wrapper around one SessionPayload, set in the constructor.
 */
package unnamed;

public final class SessionHolder {

    public final SessionPayload session;

    public SessionHolder(SessionPayload sessionPayload) {
        this.session = sessionPayload;
    }
}
