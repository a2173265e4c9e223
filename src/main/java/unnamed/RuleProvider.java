/*
 * Accepts a listener through register, which may throw RegistrationException, and returns rules as
 * a List.
 */
package unnamed;

import java.util.List;

public interface RuleProvider {
    void register(Listener2 listener) throws RegistrationException;

    List getRules();
}
