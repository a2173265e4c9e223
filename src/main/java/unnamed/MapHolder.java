package unnamed;

import java.util.HashMap;

public final class MapHolder {

    /**
     * Always non-null once the constructor returns, since every branch assigns it.
     */
    public final HashMap map;

    /**
     * Creates the backing HashMap; kind 1 presizes it with an initial capacity of 3.
     */
    public MapHolder(int i) {
        // Kinds 2 and any unrecognised value produce a HashMap with default capacity; only kind 1
        // presizes.
        switch (i) {
            case 2:
                map = new HashMap<>();
                break;
            case 1:
                map = new HashMap<>(3);
                break;
            default:
                map = new HashMap<>();
                break;
        }
    }
}
