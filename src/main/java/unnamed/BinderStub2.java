/*
 * Abstract Binder base that implements BinderInterface and declares protocol version zero.
 */
package unnamed;

import android.os.Binder;

public abstract class BinderStub2 extends Binder implements BinderInterface {
    public static final int PROTOCOL_VERSION;

    static {
        PROTOCOL_VERSION = 0;
    }
}
