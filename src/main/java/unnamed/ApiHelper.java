/*
 * Static one-line wrappers over Android framework calls for tracing, notifications, insets,
 * themes, foreground services, content capture, remote input and context. Each wrapper passes its
 * arguments unchanged to a single platform method and returns that method's result. No state is
 * kept, and every member is static, so the abstract class is never instantiated. The only method
 * with logic of its own is startForegroundSafely, which catches two start failures and logs them
 * instead of letting them propagate.
 */
package unnamed;

import android.app.Activity;
import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.RemoteInput;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Insets;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import androidx.work.impl.foreground.SystemForegroundService;

public abstract class ApiHelper {

	// Starts the async trace section for a widget update.
	public static void beginUpdateTrace() {
		// The section name and cookie 0 must match the ones passed to endAsyncSection, because the
		// platform pairs async sections by both; changing either here needs the same change in
		// endUpdateTrace.
		Trace.beginAsyncSection("GlanceAppWidget::update", 0);
	}

	// Ends the trace section started by beginUpdateTrace().
	public static void endUpdateTrace() {
		Trace.endAsyncSection("GlanceAppWidget::update", 0);
	}

	public static void clearBubbleMetadata(final Notification.Builder builder) {
		// Passing null removes any bubble metadata the builder already holds.
		builder.setBubbleMetadata((Notification.BubbleMetadata) null);
	}

	public static Insets insetsOf(final int i, final int i2, final int i3, final int i4) {
		// The arguments go to Insets.of in left, top, right, bottom order.
		return Insets.of(i, i2, i3, i4);
	}

	public static final void registerLifecycleCallbacks(final Activity activity, final LifecycleReporter.Callbacks activityLifecycleCallbacks) {
		activity.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
	}

	public static void rebaseTheme(final Resources.Theme theme) {
		theme.rebase();
	}

	public static void startForegroundCompat(SystemForegroundService service, final int i, final Notification notification, final int i2) {
		// Unlike startForegroundSafely, any exception from startForeground propagates to the
		// caller.
		service.startForeground(i, notification, i2);
	}

	public static void startForegroundSafely(SystemForegroundService service, final int i, final Notification notification, final int i2) {
		// Both handled failures are swallowed after an optional warning, so the caller returns
		// normally and receives no signal that the start failed.
		try {
			service.startForeground(i, notification, i2);
		} catch (ForegroundServiceStartNotAllowedException e) {
			final WorkManagerLogger workManagerLogger = WorkManagerLogger.getInstance();
			final String tag = SystemForegroundService.TAG;
			// The warning is written only when the logger's value is at most 5; above that, the
			// exception is dropped without any log line.
			if (workManagerLogger.value <= 5) {
				Log.w(tag, "Unable to start foreground service", e);
			}
		} catch (SecurityException e2) {
			final WorkManagerLogger workManagerLogger2 = WorkManagerLogger.getInstance();
			final String tag2 = SystemForegroundService.TAG;
			if (workManagerLogger2.value <= 5) {
				Log.w(tag2, "Unable to start foreground service", e2);
			}
		}
	}

	public static void setAllowSystemContextualActions(final Notification.Builder builder, final boolean b) {
		builder.setAllowSystemGeneratedContextualActions(b);
	}

	public static ContentCaptureSession getContentCaptureSession(final View view) {
		return view.getContentCaptureSession();
	}

	public static AutofillId newAutofillId(final ContentCaptureSession contentCaptureSession, final AutofillId autofillId, final long n) {
		// Derives an AutofillId for the virtual child numbered n under the given parent id.
		return contentCaptureSession.newAutofillId(autofillId, n);
	}

	public static ViewStructure newVirtualViewStructure(final ContentCaptureSession contentCaptureSession, final AutofillId autofillId, final long n) {
		return contentCaptureSession.newVirtualViewStructure(autofillId, n);
	}

	public static void notifyViewAppeared(final ContentCaptureSession contentCaptureSession, final ViewStructure viewStructure) {
		contentCaptureSession.notifyViewAppeared(viewStructure);
	}

	public static void notifyViewDisappeared(final ContentCaptureSession contentCaptureSession, final AutofillId autofillId) {
		contentCaptureSession.notifyViewDisappeared(autofillId);
	}

	public static void notifyViewTextChanged(final ContentCaptureSession contentCaptureSession, final AutofillId autofillId, final String s) {
		contentCaptureSession.notifyViewTextChanged(autofillId, s);
	}

	public static void notifyViewsDisappeared(final ContentCaptureSession contentCaptureSession, final AutofillId autofillId, final long[] array) {
		// The array carries the virtual child ids under the given parent id that are all reported
		// as gone in one call.
		contentCaptureSession.notifyViewsDisappeared(autofillId, array);
	}

	public static boolean isContextual(final Notification.Action action) {
		return action.isContextual();
	}

	public static void setActionContextual(final Notification.Action.Builder builder, final boolean b) {
		builder.setContextual(b);
	}

	public static int getEditChoicesBeforeSending(final RemoteInput remoteInput) {
		return remoteInput.getEditChoicesBeforeSending();
	}

	public static void setEditChoicesBeforeSendingCompat(final RemoteInput.Builder builder, final int n) {
		// The value n is passed through unchecked, so the accepted values are the ones
		// RemoteInput.Builder defines.
		builder.setEditChoicesBeforeSending(n);
	}

	public static String getOpPackageName(final Context context) {
		return context.getOpPackageName();
	}
}
