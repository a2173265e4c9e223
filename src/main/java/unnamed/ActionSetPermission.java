/*
 * A permission whose identity is a set of action strings seeded with its own name; equality and
 * hashing follow that set, while implication also accepts a matching name.
 */
package unnamed;

import java.security.Permission;
import java.util.HashSet;

public final class ActionSetPermission extends Permission {

    /**
     * Public and mutable, so callers can add actions after construction; equals, hashCode and
     * implies all read its current contents.
     */
    public final HashSet actions;

    public ActionSetPermission(String str) {
        super(str);
        HashSet hashSet = new HashSet();
        this.actions = hashSet;
        // The name is also the first action, so new ActionSetPermission("read") starts with
        // actions {read}.
        hashSet.add(str);
    }

    @Override // java.security.Permission
    public final boolean equals(java.lang.Object obj) {
        boolean z = false;
        if (obj instanceof ActionSetPermission) {
            ActionSetPermission actionSetPermission = (ActionSetPermission) obj;
            // Names are not compared: two instances with different names but equal action sets are
            // equal.
            if (actions.equals(actionSetPermission.actions)) {
                z = true;
            }
        }
        return z;
    }

    @Override // java.security.Permission
    public final String getActions() {
        return actions.toString();
    }

    @Override // java.security.Permission
    public final int hashCode() {
        return actions.hashCode();
    }

    @Override // java.security.Permission
    public final boolean implies(Permission permission) {
        if (permission instanceof ActionSetPermission) {
            ActionSetPermission actionSetPermission = (ActionSetPermission) permission;
            // Example: a permission holding {read, write} implies one built from "write", because
            // {write} is a subset, even when the names differ.
            if (getName().equals(actionSetPermission.getName()) || actions.containsAll(actionSetPermission.actions)) {
                return true;
            }
        }
        return false;
    }
}
