/*
 * Contract for something that lists its entries and loads an object from an Android Context.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ModuleLoader {

    List getEntries();

    Object load(Context context);
}
