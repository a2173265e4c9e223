/*
 * Holds one process-wide instance, created on the first getInstance call, that owns its own
 * DefaultDelegate. The field is volatile so that the unlocked first check in getInstance sees a
 * fully constructed instance. sharedTask is created once, at class load.
 */
package unnamed;

public final class SingletonHolder2 extends HolderBase {
    public static volatile SingletonHolder2 instance;
    public static final StaticTask sharedTask = new StaticTask(0);
    public final DefaultDelegate delegate = new DefaultDelegate();

    // Lazily creates the shared instance with double-checked locking.
    public static SingletonHolder2 getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (SingletonHolder2.class) {
            if (instance == null) {
                instance = new SingletonHolder2();
            }
        }
        return instance;
    }
}
