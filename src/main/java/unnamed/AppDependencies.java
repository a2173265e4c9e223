/*
 * Declares the accessors an implementation supplies: storage, preferences, a SystemProbe, the
 * Android Context and a SubtitleFormatHandler.
 */
package unnamed;

import android.content.Context;

public interface AppDependencies {

    public abstract AppStorage getStorage();

    public abstract AppPreferences getPreferences();

    public abstract SystemProbe getLogger();

    public abstract Context getContext();

    public abstract SubtitleFormatHandler getImageLoader();
    
}
