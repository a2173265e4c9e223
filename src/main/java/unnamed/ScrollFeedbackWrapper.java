/*
 * Adapts the platform ScrollFeedbackProvider, created for the given NestedScrollView, to
 * ScrollListener by forwarding both callbacks.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackWrapper implements ScrollListener {
    public final ScrollFeedbackProvider feedbackProvider;

    public ScrollFeedbackWrapper(NestedScrollView view) {
        this.feedbackProvider = ScrollFeedbackProvider.createProvider(view);
    }

    @Override
    public final void onScrollLimit(boolean isStart, int inputDeviceId, int source, int axis) {
        // ScrollListener passes isStart first, but the provider takes it last, so it is moved to
        // the end.
        feedbackProvider.onScrollLimit(inputDeviceId, source, axis, isStart);
    }

    @Override
    public final void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels) {
        feedbackProvider.onScrollProgress(inputDeviceId, source, axis, deltaInPixels);
    }
}
