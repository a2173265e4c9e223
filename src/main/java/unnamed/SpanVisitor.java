/*
 * Base class for span-processing hooks, each an empty default, so subclasses override only what
 * they need, from attach and begin through per-node, per-step and apply calls to finish and
 * detach.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public abstract class SpanVisitor {
    public void onAttach(SpanDispatcher dispatcher) {
    }

    public void onPreChild(SpanNode node) {
    }

    public void onReset() {
    }

    public void onApplyTo(SpanNode node, SpannableStringBuilder builder) {
    }

    public void onEnd(ServiceHolder holder) {
    }

    public void onFinish(SpanState state) {
    }

    public void onDetach(SpanDispatcher dispatcher) {
    }

    public void onBegin(SpanRenderContext snapshot) {
    }

    public void onStep(SpanStep span) {
    }

    public void onRestore(SpanRenderContext snapshot) {
    }
}
