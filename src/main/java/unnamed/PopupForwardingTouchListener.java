/*
 * Touch listener that opens a popup from a drag and forwards the rest of the gesture into that
 * popup's content. While not forwarding, it arms delayed tap and long-press callbacks on the view.
 * When the pointer leaves the view's bounds plus touch slop, it asks the subclass through
 * onLongPress whether to start forwarding. While forwarding, each event is translated into the
 * popup content's coordinates until the content rejects it or the pointer is released, and then
 * the popup is dismissed. The popupShowing flag carries this mode between events and is cleared
 * when the view detaches.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public abstract class PopupForwardingTouchListener
        implements View.OnTouchListener, View.OnAttachStateChangeListener {

    public final View view;
    /**
     * Scratch array reused for both the view's and the content's screen position on every
     * forwarded event.
     */
    public final int[] tempLocation = new int[2];
    public final float touchSlop;
    public final int tapTimeout;
    public final int longPressTimeout;

    public boolean popupShowing;
    public PressCallback tapRunnable;
    public PressCallback longPressRunnable;
    /**
     * Pointer captured on ACTION_DOWN; it is used to find that pointer in moves and is passed
     * along when forwarding.
     */
    public int activePointerId;

    public PopupForwardingTouchListener(View view) {
        this.view = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);
        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();
        // Midway between the tap timeout and the system long-press timeout: for example, 100 and
        // 500 ms give 300 ms.
        longPressTimeout = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
    }

    public abstract PopupController getPopup();
    public abstract boolean onLongPress();

    @Override
    public final void onViewAttachedToWindow(View view) {}

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Detaching drops forwarding mode and the tracked pointer and removes the pending tap
        // callback.
        popupShowing = false;
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        if (tapRunnable != null) {
            this.view.removeCallbacks(tapRunnable);
        }
    }

    @Override
    public final boolean onTouch(View touchedView, MotionEvent event) {
        boolean prevPopupShowing = popupShowing;
        boolean hasDownEvent;
        if (popupShowing) {
            PopupController submenuPopup = getPopup();
            if (submenuPopup != null && submenuPopup.isShowing()) {
                PopupContentView dropdownContentView = submenuPopup.getContentView();
                if (dropdownContentView != null && dropdownContentView.isShown()) {
                    // The copy is shifted by the view's screen position and back by the content's,
                    // which turns view-local coordinates into content-local ones while leaving the
                    // original event untouched.
                    MotionEvent containerEvent = MotionEvent.obtainNoHistory(event);
                    view.getLocationOnScreen(tempLocation);
                    containerEvent.offsetLocation(tempLocation[0], tempLocation[1]);
                    dropdownContentView.getLocationOnScreen(tempLocation);
                    containerEvent.offsetLocation(-tempLocation[0], -tempLocation[1]);
                    boolean success = dropdownContentView.forwardTouch(containerEvent, activePointerId);
                    containerEvent.recycle();
                    int action = event.getActionMasked();
                    // Keep showing the popup while a drag is happening on it
                    // and only dismiss when the user releases the button
                    // which is indicated by a MotionEvent#ACTION_UP or #ACTION_CANCEL
                    hasDownEvent = success && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
                } else {
                    hasDownEvent = false;
                }
            } else {
                hasDownEvent = false;
            }

            if (!hasDownEvent) {
                // Forwarding continues only if dismissPopup returns false. The base implementation
                // always returns true, so with it forwarding ends here.
                hasDownEvent = !dismissPopup();
            }
        } else {
            hasDownEvent = false;

            if (view.isEnabled()) {
                int action = event.getActionMasked();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        activePointerId = event.getPointerId(0);
                        if (tapRunnable == null) {
                            tapRunnable = new PressCallback(this, 0);
                        }
                        // Both callbacks are created once and reused, and each down event reposts
                        // them with their own delays.
                        view.postDelayed(tapRunnable, tapTimeout);
                        if (longPressRunnable == null) {
                            longPressRunnable = new PressCallback(this, 1);
                        }
                        view.postDelayed(longPressRunnable, longPressTimeout);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int pointerIndex = event.findPointerIndex(activePointerId);
                        // A negative index means the tracked pointer is not in this event, so the
                        // move is ignored.
                        if (pointerIndex >= 0) {
                            float x = event.getX(pointerIndex);
                            float y = event.getY(pointerIndex);

                            // The bounds are widened by touchSlop on every side. For a view 100
                            // pixels wide with a slop of 8, x must fall below -8 or reach 108.
                            if (x < -touchSlop
                                    || y < -touchSlop
                                    || x >= (view.getRight() - view.getLeft()) + touchSlop
                                    || y >= (view.getBottom() - view.getTop()) + touchSlop) {
                                cancelPending();
                                // Keep the parent from intercepting the rest of this gesture.
                                ViewParent parent = view.getParent();
                                parent.requestDisallowInterceptTouchEvent(true);
                                // Forwarding starts only when the subclass's onLongPress accepts.
                                if (onLongPress()) {
                                    hasDownEvent = true;
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Releasing or cancelling before leaving the bounds removes both pending
                        // callbacks.
                        cancelPending();
                        break;
                }
            }

            if (hasDownEvent) {
                // Make sure we cancel any ongoing touch events, since we're now handling them.
                long eventTime = SystemClock.uptimeMillis();
                // A synthetic cancel at 0,0 ends the view's own press handling now that the popup
                // takes the gesture.
                MotionEvent cancelEvent =
                        MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                view.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
            }
        }
        popupShowing = hasDownEvent;
        // The event counts as consumed while forwarding, and also for the one event that ends
        // forwarding, because the previous mode is OR-ed in.
        return hasDownEvent || prevPopupShowing;
    }

    public final void cancelPending() {
        if (longPressRunnable != null) {
            view.removeCallbacks(longPressRunnable);
        }
        if (tapRunnable != null) {
            view.removeCallbacks(tapRunnable);
        }
    }

    /**
     * Hides the popup only when it is showing. The return value decides whether forwarding stops,
     * and here it is always true.
     */
    public boolean dismissPopup() {
        PopupController submenuPopup = getPopup();
        if (submenuPopup != null && submenuPopup.isShowing()) {
            submenuPopup.dismiss();
        }
        return true;
    }

}
