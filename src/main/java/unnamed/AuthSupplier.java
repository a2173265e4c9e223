/*
 * Supplier that, on each get(), calls the authenticator's static b method with the stored value
 * and flag. The constructor takes the flag first, but the call passes the value first.
 */
package unnamed;

import in.dragonbra.javasteam.steam.authentication.UserConsoleAuthenticator;

import java.util.function.Supplier;

public final class AuthSupplier implements Supplier {
    public final String value;
    public final boolean flag;

    public AuthSupplier(boolean flag, String value) {
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final Object get() {
        return UserConsoleAuthenticator.b(this.value, this.flag);
    }
}
