/*
 * One-shot pre-draw hook. attach registers the listener both on the view's tree observer and as an
 * attach-state listener. On the first pre-draw it unregisters both and runs the action; if the
 * view detaches first, it unregisters without running the action.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewPreDrawListener
    implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
  public final View view;
  public ViewTreeObserver observer;
  public final Runnable action;

  public ViewPreDrawListener(View view, Runnable action) {
    this.view = view;
    observer = view.getViewTreeObserver();
    this.action = action;
  }

  public static void attach(View view, Runnable action) {
    // A null view is reported, and nothing is registered.
    if (view == null) {
      ErrorReporter.reportNull("view == null");
      return;
    }

    ViewPreDrawListener victim = new ViewPreDrawListener(view, action);
    view.getViewTreeObserver().addOnPreDrawListener(victim);
    view.addOnAttachStateChangeListener(victim);
  }

  @Override
  public boolean onPreDraw() {
    // Removing listeners from a ViewTreeObserver that is no longer alive throws, so the view's
    // current observer is used in that case.
    if (observer.isAlive()) {
      observer.removeOnPreDrawListener(this);
    } else {
      view.getViewTreeObserver().removeOnPreDrawListener(this);
    }
    view.removeOnAttachStateChangeListener(this);
    action.run();

    // Returning true lets the pending draw go ahead.
    return true;
  }

  @Override
  public void onViewAttachedToWindow(View v) {
    // The view's observer can change once it is attached to a window, so the stored one is
    // refreshed for the later removal.
    observer = v.getViewTreeObserver();
  }

  @Override
  public void onViewDetachedFromWindow(View v) {
    if (observer.isAlive()) {
      observer.removeOnPreDrawListener(this);
    } else {
      view.getViewTreeObserver().removeOnPreDrawListener(this);
    }
    view.removeOnAttachStateChangeListener(this);
  }
}
