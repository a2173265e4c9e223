/*
 * Registers uniquely named elements in order, keeping four parallel lists (names, descriptors,
 * per-element defaults and flags) where index i describes the i-th registered element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ElementRegistry {
    public final String registryName;
    public List extras = EmptyList.INSTANCE;
    public final ArrayList names = new ArrayList();
    public final HashSet nameSet = new HashSet();
    public final ArrayList elements = new ArrayList();
    public final ArrayList elementDefaults = new ArrayList();
    public final ArrayList elementFlags = new ArrayList();

    public ElementRegistry(String str) {
        this.registryName = str;
    }

    public final void registerElement(String str, EnumDescriptor enumDescriptor) {
        str.getClass();
        enumDescriptor.getClass();
        // The duplicate check runs before any list is touched, so a rejected name leaves all four
        // lists unchanged and equal in length.
        boolean add = this.nameSet.add(str);
        if (!add) {
            StringBuilder m = HashMixer.concatToBuilder("Element with name '", str, "' is already registered in ");
            m.append(this.registryName);
            throw new IllegalArgumentException(m.toString().toString());
        }
        this.names.add(str);
        this.elements.add(enumDescriptor);
        // Each new element starts with an empty default list and a false flag.
        this.elementDefaults.add(EmptyList.INSTANCE);
        this.elementFlags.add(Boolean.FALSE);
    }
}
