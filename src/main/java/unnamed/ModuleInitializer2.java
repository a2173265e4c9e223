package unnamed;

public final class ModuleInitializer2 {
    public static final ModuleInitializer2 instance = new ModuleInitializer2();

    static {
        // Runs once, when this class is first loaded.
        SyncStates.wrap(ModuleInitializer.instance);
        SyncStates.wrap(null);
    }
}
