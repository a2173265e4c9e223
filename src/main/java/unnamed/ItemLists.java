/*
 * Abstract ListBase with four public lists that stay null until assigned.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ItemLists extends ListBase {
    public ArrayList pending;
    public ArrayList active;
    public ArrayList completed;
    public ArrayList failed;
}
