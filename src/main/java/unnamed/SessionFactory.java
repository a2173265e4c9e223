/*
 * Provides a new DefaultSessionSource on each create call.
 */
package unnamed;

public final class SessionFactory implements SessionSourceProvider {

    @Override
    public final SessionSource create() {
        return new DefaultSessionSource();
    }

}
