/*
 * Bridges the platform WindowInsetsAnimation callbacks to an InsetsDispatcher. Each platform
 * animation maps to one InsetsAnimationState, which is created the first time any callback sees
 * that animation and is dropped in onEnd. This way the same state object reaches the dispatcher
 * through prepare, start, progress and end. onProgress refreshes each state's fraction before
 * passing the whole set on, and onStart converts the bounds into the dispatcher's holder and back.
 */
package unnamed;

import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    public final InsetsDispatcher dispatcher;

    /**
     * Keyed by the platform animation object; an entry lives from its first lookup until onEnd
     * removes it.
     */
    public final HashMap animationStates = new HashMap();
    public ArrayList animationList;
    /**
     * Read-only view over animationList, created once and reused, so the dispatcher always sees
     * the current contents of that list.
     */
    public List animationsView;

    public InsetsAnimationCallback(InsetsDispatcher dispatcher) {
        super(dispatcher.c);
        this.dispatcher = dispatcher;
    }

    /**
     * Returns the stored state, or creates and stores a new one when none exists yet; the platform
     * wrapper is attached only on SDK 30 and above.
     */
    public final InsetsAnimationState getOrCreateState(WindowInsetsAnimation animation) {
        HashMap statesMap = this.animationStates;
        InsetsAnimationState insetsAnimationState = (InsetsAnimationState) statesMap.get(animation);
        if (insetsAnimationState == null) {
            insetsAnimationState = new InsetsAnimationState(0, null, 0L);
            if (Build.VERSION.SDK_INT >= 30) {
                insetsAnimationState.wrapper = new PlatformAnimationWrapper(animation);
            }

            statesMap.put(animation, insetsAnimationState);
        }
        return insetsAnimationState;
    }

    @Override
    public final void onEnd(WindowInsetsAnimation animation) {
        InsetsAnimationState state = getOrCreateState(animation);
        this.dispatcher.dispatchEnd(state);
        // The state is fetched before removal, so dispatchEnd still receives it even when this is
        // the first time the animation is seen. Removing it afterwards keeps finished animations
        // from piling up in the map.
        this.animationStates.remove(animation);
    }

    @Override
    public final void onPrepare(WindowInsetsAnimation animation) {
        InsetsAnimationState state = getOrCreateState(animation);
        this.dispatcher.dispatchPrepare(state);
    }


    @Override
    public final WindowInsets onProgress(WindowInsets windowInsets, List animationViews) {
        ArrayList list = this.animationList;

        // The list and its view are created on the first call and only cleared on later calls, so
        // later frames allocate no new list.
        if (list == null) {
            ArrayList animationList = new ArrayList(animationViews.size());
            this.animationList = animationList;
            this.animationsView = Collections.unmodifiableList(animationList);
        } else {
            list.clear();
        }

        // Walks the running animations from last to first, so animationList holds them in the
        // reverse order of the platform list.
        for (int i = animationViews.size() - 1; i >= 0; i--) {
            WindowInsetsAnimation animation = (WindowInsetsAnimation) animationViews.get(i);
            InsetsAnimationState state = getOrCreateState(animation);
            float fraction = animation.getFraction();

            // Copies the platform's current fraction into the wrapper so the dispatcher reads this
            // frame's value.
            state.wrapper.setFraction(fraction);
            this.animationList.add(state);
        }

        InsetsCompat2 compat = InsetsCompat2.wrap(windowInsets, null);
        return this.dispatcher.dispatchProgress(compat, this.animationsView).toWindowInsets();
    }

    @Override
    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
        InsetsAnimationState state = getOrCreateState(animation);
        ValueHolder3 valueHolder3 = new ValueHolder3(bounds);
        ValueHolder3 res = this.dispatcher.dispatchStart(state, valueHolder3);
        res.getClass();
        InsetsUtilsKt.prepare();

        // The dispatcher's result supplies primary and secondary EdgeInsets, which are converted
        // to platform Insets to build the returned Bounds.
        return InsetsUtilsKt.toBounds(
                ((EdgeInsets) res.primary).toInsets(),
                ((EdgeInsets) res.secondary).toInsets());
    }
}
