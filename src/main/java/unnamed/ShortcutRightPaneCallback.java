/*
 * Keeps every argument the shortcut media right pane needs and renders that pane when called with
 * a UI composer as the first argument; the second argument is not read. On each call the fixed
 * first flag value and `stepIndex` are each passed through `ChangeFlags.update`, and the two
 * results go to the pane as its change flags along with the stored fields. The pane's state,
 * callbacks and retry and failure details all come from the fields set once in the constructor.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ScrapeFailureKind;
import com.k2.consolelauncher.scraper.data.ScraperSources;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaRightPaneKt;
import com.k2.consolelauncher.shortcuts.presentation.web_image_retriever.WebImageRetrieverViewModel;

import java.util.List;

/** Renders the shortcut media right pane with the captured arguments. */
public final class ShortcutRightPaneCallback implements BinaryInvokable {

    public final ShortcutData shortcut;
    public final ScraperSources scraperSources;
    public final List sourceList;
    public final boolean autoScrape;
    public final boolean showPreview;
    public final boolean allowSkip;
    public final WebImageRetrieverViewModel webImageRetriever;
    public final WebViewCapture pickerState;
    public final NoArgCallback onImagePicked;
    public final UnaryCallback onDismiss;
    public final ActionChain scrapeCallbacks;
    public final String query;
    public final boolean isRetrying;
    public final ScrapeFailureKind failureKind;
    public final NoArgCallback onFailure;
    /**
     * Not passed to the pane itself; it is the value run through `ChangeFlags.update` to form the
     * second flags argument on each call.
     */
    public final int stepIndex;

    public ShortcutRightPaneCallback(final ShortcutData shortcut, final ScraperSources scraperSources, final List sourceList, final boolean autoScrape, final boolean showPreview, final boolean allowSkip, final WebImageRetrieverViewModel webImageRetriever, final WebViewCapture pickerState, final NoArgCallback onImagePicked, final UnaryCallback onDismiss, final ActionChain scrapeCallbacks, final String query, final boolean isRetrying, final ScrapeFailureKind failureKind, final NoArgCallback onFailure, final int n, final int stepIndex) {
        this.shortcut = shortcut;
        this.scraperSources = scraperSources;
        this.sourceList = sourceList;
        this.autoScrape = autoScrape;
        this.showPreview = showPreview;
        this.allowSkip = allowSkip;
        this.webImageRetriever = webImageRetriever;
        this.pickerState = pickerState;
        this.onImagePicked = onImagePicked;
        this.onDismiss = onDismiss;
        this.scrapeCallbacks = scrapeCallbacks;
        this.query = query;
        this.isRetrying = isRetrying;
        this.failureKind = failureKind;
        this.onFailure = onFailure;
        this.stepIndex = stepIndex;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final UiComposer composer = (UiComposer) p0;
        // Both flag words are recomputed on every call instead of being stored.
        final int changed = ChangeFlags.update(2097153);
        final int changed1 = ChangeFlags.update(stepIndex);
        ShortcutMediaRightPaneKt.ShortcutMediaRightPane(this.shortcut, scraperSources, sourceList, autoScrape, showPreview, allowSkip, webImageRetriever, pickerState, onImagePicked, onDismiss, scrapeCallbacks, query, isRetrying, failureKind, onFailure, composer, changed, changed1);
        return UnitValue.value;
    }
}
