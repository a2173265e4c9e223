/*
 * Text view that keeps clickable link spans working while text selection is off. When
 * setTextIsSelectable turns selection on, touches go to the normal text view handling instead.
 * dispatchTouchEvent first places a caret at the end of the text when there is no selection. On a
 * finger down over an existing range selection, it re-sets the text, which drops that selection.
 */
package unnamed;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

public final class SelectableLinkTextView extends CompatTextView {
    public SelectableLinkTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Mirrors the last value passed to setTextIsSelectable, and starts as false.
     */
    public boolean selectable;

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // A negative start or end means there is no selection; a Spannable text then gets a caret
        // at its end.
        if (getSelectionStart() < 0 || getSelectionEnd() < 0) {
            CharSequence charSequence = getText();
            Spannable spannable = (Spannable) (charSequence instanceof Spannable ? charSequence : null);
            if (spannable != null) {
                Selection.setSelection(spannable, spannable.length());
            }
        } else if (getSelectionStart() != getSelectionEnd() && event != null && event.getActionMasked() == 0) {
            // re-setting the text clears the current selection
            CharSequence text = getText();
            setText(null);
            setText(text);
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // performClick runs for every event, before the event is routed.
        super.performClick();
        if (selectable) {
            return super.onTouchEvent(event);
        }
        // Only ACTION_UP (1) and ACTION_DOWN (0) are hit-tested; all other events are not
        // consumed.
        if (event.getAction() == 1 || event.getAction() == 0) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // The event coordinates are converted to layout coordinates by removing the total
            // padding and adding the scroll offset.
            x -= this.getTotalPaddingLeft();
            y -= this.getTotalPaddingTop();
            x += this.getScrollX();
            y += this.getScrollY();
            Layout widget = this.getLayout();
            int line = widget.getLineForVertical(y);
            int off = widget.getOffsetForHorizontal(line, (float) x);
            CharSequence text = this.getText();
            if (!(text instanceof Spannable)) {
                return false;
            }
            Spannable buffer = (Spannable) text;
            ClickableSpan[] link = (ClickableSpan[]) buffer.getSpans(off, off, ClickableSpan.class);
            if (link.length != 0) {
                // The click fires only on up. Down still returns true, so that the view receives
                // the rest of the gesture.
                if (event.getAction() == 1) {
                    link[0].onClick(this);
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public void setTextIsSelectable(boolean isSelectable) {
        super.setTextIsSelectable(isSelectable);
        this.selectable = isSelectable;
    }
}
