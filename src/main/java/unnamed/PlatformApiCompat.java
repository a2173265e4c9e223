/*
 * Static one-line wrappers around Android framework calls on job, text-layout, typeface and
 * text-classification builders. Callers can reach those builders through this single class.
 */
package unnamed;

import android.app.job.JobInfo;
import android.graphics.Typeface;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.textclassifier.TextClassificationContext;

public abstract class PlatformApiCompat {
    public static void noOp() {
    }

    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        // Flags the job as important while the app is in the foreground. The job scheduler takes
        // this flag into account when it restricts jobs.
        builder.setImportantWhileForeground(true);
    }

    public static void requireNetworkFor(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void buildPrecomputedParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static void enableFallbackLineSpacing(StaticLayout.Builder builder) {
        // Makes line height include fallback fonts' ascent and descent, so glyphs drawn from
        // fallback fonts are not clipped.
        builder.setUseLineSpacingFromFallbacks(true);
    }

    public static void applyRequiredNetwork(JobInfo.Builder builder, NetworkRequest network) {
        builder.setRequiredNetwork(network);
    }

    public static Typeface createTypeface(Typeface base, int style) {
        // The three-argument overload reads its second argument as a font weight rather than a
        // style flag; italic is always false here.
        return Typeface.create(base, style, false);
    }

    public static PrecomputedText.Params.Builder newPrecomputedParamsBuilder(TextPaint paint) {
        // The paint supplies the text settings that precomputed text is later measured with.
        return new PrecomputedText.Params.Builder(paint);
    }

    public static TextClassificationContext.Builder newTextClassificationContextBuilder(String packageName, String widgetType) {
        return new TextClassificationContext.Builder(packageName, widgetType);
    }

}
