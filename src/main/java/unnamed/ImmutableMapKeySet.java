/*
 * Read-only key set backed by an IndexedMap and its entry list. Membership asks the map and size
 * is the map's entry count, while iteration, the list view and array copies all come from the
 * entry list, so both must describe the same entries.
 */
package unnamed;

public final class ImmutableMapKeySet extends ImmutableHashSet {
  public final transient IndexedMap map;

  public final transient ImmutableEntryList2 entryList;

  public ImmutableMapKeySet(IndexedMap indexedmap, ImmutableEntryList2 immutableentrylist) {
    map = indexedmap;
    entryList = immutableentrylist;
  }

  @Override
  public final IndexEntry asList() {
    return entryList;
  }

  @Override
  public final int copyIntoArray(Object[] arrayOfObject, int i) {
    return entryList.copyIntoArray(arrayOfObject, i);
  }

  @Override
  public final boolean contains(Object obj) {
    // A key whose mapped value is null counts as absent.
    var value = map.get(obj);
    return value != null;
  }

  @Override
  public final boolean isPartialView() {
    return true;
  }

  @Override
  public final ReadOnlyIterator unmodifiableIterator() {
    return entryList.listIterator(0);
  }

  @Override
  public final int size() {
    return map.entryCount;
  }
}
