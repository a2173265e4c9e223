/*
 * Static one-line wrappers that call Android platform methods on a receiver passed as the first
 * argument. They cover render node properties, window bar contrast, typed image asset opening,
 * foreground service start and text cursor lookup. None of them hold state or validate arguments.
 */
package unnamed;

import android.app.Notification;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.Outline;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.Window;

import com.discord.socialsdk.ForegroundService;
import com.k2.consolelauncher.discord.domain.DiscordPresenceService;

import java.io.FileNotFoundException;

public abstract class ViewHelpers {

    public static void applyAlpha(RenderNode this_setAlpha, float a) {
        this_setAlpha.setAlpha(a);
    }

    public static void applyClipToBounds(RenderNode this_setClipToBounds, boolean z) {
        this_setClipToBounds.setClipToBounds(z);
    }

    public static void applyOutline(RenderNode this_setOutline, Outline outline) {
        this_setOutline.setOutline(outline);
    }

    public static void applyScaleY(RenderNode this_setScaleY, float sY) {
        this_setScaleY.setScaleY(sY);
    }

    public static void applyTranslationY(RenderNode this_setTranslationY, float y) {
        this_setTranslationY.setTranslationY(y);
    }

    public static void clipToOutline(RenderNode this_setClipToOutline, boolean z) {
        this_setClipToOutline.setClipToOutline(z);
    }

    /**
     * Turns off enforced status bar contrast; the navigation bar helper below does the opposite
     * and turns enforcement on.
     */
    public static void disableStatusBarContrast(Window instance) {
        instance.setStatusBarContrastEnforced(false);
    }

    public static void enforceNavigationBarContrast(Window this_enforceNavigationBarContrast) {
        this_enforceNavigationBarContrast.setNavigationBarContrastEnforced(true);
    }

    public static AssetFileDescriptor openImageAsset(ContentResolver this_openImageAsset, Uri uri, Bundle opts) throws FileNotFoundException {
        return this_openImageAsset.openTypedAssetFile(uri, "image/*", opts, null);
    }

    public static AssetFileDescriptor openImageAssetFromBundle(ContentResolver this_openImageAsset, Uri uri, Bundle opts) throws FileNotFoundException {
        return this_openImageAsset.openTypedAssetFile(uri, "image/*", opts, null);
    }

    /**
     * Uses the fixed notification id 9001 and the constant service type 1073741824, whereas the
     * helper below uses id 1 and a type supplied by the caller.
     */
    public static void startPresenceForeground(DiscordPresenceService service, Notification notification) {
        service.startForeground(9001, notification, 1073741824);
    }

    public static void startServiceForeground(ForegroundService service, Notification notification, int serviceType) {
        service.startForeground(1, notification, serviceType);
    }

    /**
     * Both cursor helpers take the context as the text from 0 to contextEnd with left-to-right
     * direction. They differ only in the cursor option, 0 here and 2 in the forward helper.
     */
    public static int textRunCursorBackward(TextPaint this_getTextRunCursor, CharSequence text, int contextEnd, int offset) {
        return this_getTextRunCursor.getTextRunCursor(text, 0, contextEnd, false, offset, 0);
    }

    public static int textRunCursorForward(TextPaint this_getTextRunCursor, CharSequence text, int contextEnd, int offset) {
        return this_getTextRunCursor.getTextRunCursor(text, 0, contextEnd, false, offset, 2);
    }
}
