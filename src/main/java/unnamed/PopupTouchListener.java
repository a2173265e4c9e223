/*
 * Touch listener for a list popup controller that schedules the controller's resize task 250 ms
 * after a press inside the showing popup and cancels it on release. It reads the controller's
 * handler, popup and task on every event and never consumes the touch.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupTouchListener implements View.OnTouchListener {
    public final ListPopupController owner;

    public PopupTouchListener(ListPopupController owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ListPopupController controller = this.owner;
        PopupResizeTask resizeTask = controller.resizeTask;
        Handler handler = controller.handler;
        PopupWindow popupWindow = controller.popup;
        int action = motionEvent.getAction();
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // Action 0 is ACTION_DOWN; the coordinates are tested against the popup's width and
        // height, and a press outside or on a hidden popup schedules nothing.
        if (action == 0 && popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupWindow.getWidth() && y >= 0 && y < popupWindow.getHeight()) {
            handler.postDelayed(resizeTask, 250L);
        } else if (action == 1) {
            handler.removeCallbacks(resizeTask);
        }
        // Returning false lets the view keep handling the event.
        return false;
    }
}
