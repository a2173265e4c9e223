/*
 * A PrivilegedAction whose action code picks one lookup on the argument: 0 loads a class by name
 * through the system class loader, 1 reads a security property, 2 reads a system property, and any
 * other code calls setup on a BouncyCastleProvider and returns null. The argument must have the
 * type its code expects.
 */
package unnamed;

import java.io.Serializable;
import java.security.PrivilegedAction;
import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class PrivilegedLookup implements PrivilegedAction {
    public final int action;

    public final Serializable argument;

    public PrivilegedLookup(int i, Serializable serializable) {
        this.action = i;
        this.argument = serializable;
    }

    @Override
    public final Object run() {
        int i = this.action;
        Class cls = null;
        Object obj = this.argument;
        switch (i) {
            case 0:
                try {
                    cls = ClassLoader.getSystemClassLoader().loadClass((String) obj);
                    return cls;
                } catch (Exception unused) {
                    return cls;
                }
            case 1:
                return Security.getProperty((String) obj);
            case 2:
                return System.getProperty((String) obj);
            default:
                ((BouncyCastleProvider) obj).setup();
                return null;
        }
    }
}
