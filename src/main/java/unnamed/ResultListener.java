/*
 * The callback receives a string together with a Bundle of result data.
 */
package unnamed;

import android.os.Bundle;

public interface ResultListener {
    void onBundleResult(String str, Bundle bundle);
}
