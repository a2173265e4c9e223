/*
 * Captures every argument of one of two image-search composables so the call can be repeated later
 * as a two-argument function. Kind 0 comes from the constructor taking LayoutParams and calls
 * WebImageSearchView; kind 1 comes from the Modifier constructor and calls WebImageSearch. invoke
 * takes the Composer as its first argument and ignores the second. Both branches return
 * UnitValue.INSTANCE.
 */
package unnamed;

import android.widget.FrameLayout;

import com.k2.consolelauncher.shortcuts.presentation.web_image_retriever.GoogleImageSearchKt$GoogleImageSearch$1;

public final class ImageSearchComposable extends LambdaBase implements BinaryInvokable {
    public final int kind;

    public final ImageSearchScope scope;
    /**
     * Holds the LayoutParams for kind 0 or the Modifier for kind 1, and invoke casts it according
     * to kind.
     */
    public final Object params;
    public final boolean enabled;
    public final WebViewCapture state;
    public final UnaryCallback onSearch;
    public final UnaryCallback onSelect;
    public final GoogleImageSearchKt$GoogleImageSearch$1 callbacks;
    public final ImageSearchItem searchItem;
    /**
     * The caller's changed bits, reused on every invoke rather than recomputed.
     */
    public final int flags;

    public ImageSearchComposable(ImageSearchScope scope, FrameLayout.LayoutParams params, boolean enabled, WebViewCapture state, UnaryCallback onSearch, UnaryCallback onSelect, GoogleImageSearchKt$GoogleImageSearch$1 callbacks, ImageSearchItem searchItem, int flags) {
        super(2);
        this.kind = 0;
        this.scope = scope;
        this.params = params;
        this.enabled = enabled;
        this.state = state;
        this.onSearch = onSearch;
        this.onSelect = onSelect;
        this.callbacks = callbacks;
        this.searchItem = searchItem;
        this.flags = flags;
    }

    public ImageSearchComposable(ImageSearchScope scope, Modifier modifier, boolean enabled, WebViewCapture state, UnaryCallback onSearch, UnaryCallback onSelect, GoogleImageSearchKt$GoogleImageSearch$1 callbacks, ImageSearchItem searchItem, int flags) {
        super(2);
        this.kind = 1;
        this.scope = scope;
        this.params = modifier;
        this.enabled = enabled;
        this.state = state;
        this.onSearch = onSearch;
        this.onSelect = onSelect;
        this.callbacks = callbacks;
        this.searchItem = searchItem;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0 -> {
                Composer a1 = (Composer)p1;
                boolean adapter = this.enabled;
                // Bit 0 is set on the stored flags before updateChangedFlags. It is the same bit
                // that other composables in this code pass to shouldExecute as its second
                // argument.
                int i = ChangedFlags.updateChangedFlags(this.flags | 1);
                InterpolationUtils.WebImageSearchView(this.scope, ((FrameLayout.LayoutParams)this.params), adapter, this.state, this.onSearch, this.onSelect, this.callbacks, this.searchItem, a1, i);
                return UnitValue.INSTANCE;
            }
            default -> {
                Composer a1 = (Composer)p1;
                boolean adapter = this.enabled;
                // Same as kind 0, except params is cast to Modifier and WebImageSearch is called.
                int i = ChangedFlags.updateChangedFlags(this.flags | 1);
                InterpolationUtils.WebImageSearch(this.scope, ((Modifier)this.params), adapter, this.state, this.onSearch, this.onSelect, this.callbacks, this.searchItem, a1, i);
                return UnitValue.INSTANCE;
            }
        }
    }
}
