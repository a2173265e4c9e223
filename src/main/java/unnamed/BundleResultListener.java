/*
 * Callback interface through which a binder object receives a result as a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleResultListener extends IInterface {
    void onResult(Bundle bundle);
}
