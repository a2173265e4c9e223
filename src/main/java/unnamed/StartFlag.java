package unnamed;

public interface StartFlag {

    /**
     * Initialising this constant forces StartFlagOwner to load first; its value is always true.
     */
    boolean begin = initBegin();

    static boolean initBegin() {
        // Reading the instance loads the owner class first.
        StartFlagOwner owner = StartFlagOwner.INSTANCE;
        return true;
    }

}
