/*
 * Keeps RegistryEntry objects in a FlagMap keyed by int id; addEntry pairs the given value with
 * the default EntryMode, stores it and returns it.
 */
package unnamed;

public final class EntryRegistry2 {
    public final FlagMap entries;
    public int capacity = 300;

    public EntryRegistry2() {
        FlagMap empty = FlagMaps.EMPTY;
        this.entries = new FlagMap();
    }

    public final RegistryEntry addEntry(int id, Float messageType) {
        EntryMode request = EntryModes.DEFAULT;
        RegistryEntry response = new RegistryEntry(messageType, request);
        this.entries.set(id, response);
        return response;
    }
}
