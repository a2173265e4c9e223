/*
 * Keeps the last-written string and forwards changes to us2 storage through sc9.t.
 */
package unnamed;

import java.util.Objects;

public final class StringPreference {

    public final kq1 parent;
    public final sc9 state;

    public StringPreference(kq1 parent, us2 storage) {
        this.parent = parent;
        this.state = new sc9(storage);
    }

    public final void update(String str) {
        sc9 holder = this.state;
        synchronized (holder) {
            // Runs under the holder's lock. An equal value, null included, is skipped; otherwise
            // sc9.t gets storage X, the new value and Z, and Y records the value.
            if (!Objects.equals((String) holder.Y, str)) {
                sc9.t((us2) holder.X, str, (String) holder.Z);
                holder.Y = str;
            }
        }
    }
}
