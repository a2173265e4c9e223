/*
 * Starts the lounge screen's launch animation as a new coroutine in the captured scope each time
 * it is invoked. The coroutine is handed the progress animation, the motion settings, the focus
 * context and a flag derived from the launched index.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus;

import com.k2.consolelauncher.ui.theme.ClMotion;

import kotlinx.coroutines.CoroutineScope;
import unnamed.Coroutines;
import unnamed.FocusContext;
import kotlin.jvm.functions.Function0;
import unnamed.ProgressAnimation;
import kotlin.Unit;

/**
 * Launches the lounge content's launch animation in [scope]; the
 * animation is told whether [launched] is a valid index.
 */
public final class LoungeLaunchEffect implements Function0 {
    public final int launched;
    public final CoroutineScope scope;
    public final ProgressAnimation progress;
    public final ClMotion motion;
    public final FocusContext focus;

    public LoungeLaunchEffect(int launched, CoroutineScope scope, ProgressAnimation progress, ClMotion motion, FocusContext focus) {
        this.launched = launched;
        this.scope = scope;
        this.progress = progress;
        this.motion = motion;
        this.focus = focus;
    }

    @Override
    public final Object invoke() {
        // Any negative index, such as -1, gives false; 0 and above give true.
        boolean hasLaunched = this.launched >= 0;
        LoungeContentKt$LoungeContentScreen$4$1$1 block = new LoungeContentKt$LoungeContentScreen$4$1$1(this.progress, this.motion, hasLaunched, this.focus, null);
        // invoke returns right after launching and does not wait for the animation to finish.
        Coroutines.launch(this.scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
