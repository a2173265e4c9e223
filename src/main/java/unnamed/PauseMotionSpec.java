/*
 * Supplies the animation spec for pause motion. spec ignores both values passed in and always asks
 * scopes.motion for the spec at ClMotionSpeed.Default, so every transition gets the same timing.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.PauseMotionKt;
import com.k2.consolelauncher.core.presentation.pause.PauseMotionScopes;
import com.k2.consolelauncher.ui.theme.ClMotionSpeed;

import kotlin.reflect.KProperty;

public final class PauseMotionSpec implements SpecProvider {
    public final PauseMotionScopes scopes;
    public PauseMotionSpec(PauseMotionScopes scopes) {
        this.scopes = scopes;
    }

    @Override
    public final Listener spec(Rect2 initialValue, Rect2 targetValue) {
        KProperty[] kPropertyArr = PauseMotionKt.delegatedProperties;
        return this.scopes.motion.specFor(ClMotionSpeed.Default);
    }
}
