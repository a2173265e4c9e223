/*
 * Serves four kinds of content from one callback class: the constructor that is used sets kind,
 * and invoke switches on it and casts the generic slots back to what that constructor stored.
 * Kinds 0, 1 and 3 fill a lazy list receiver. Kind 0 adds one item per app on a market shelf, kind
 * 1 posts one item per filtered app, and kind 3 adds, for each settings search group, a header
 * item followed by one item per hit. Kind 2 instead sets scale, alpha and transform origin on a
 * layer receiver. Every case returns the shared UnitValue instance.
 */
package unnamed;

import com.k2.consolelauncher.market.MarketShelf;
import com.k2.consolelauncher.market.MarketShelvesKt$MarketShelfRow$lambda$0$1$0$$inlined$itemsIndexed$default$1;
import com.k2.consolelauncher.market.MarketShelvesKt$MarketShelfRow$lambda$0$1$0$$inlined$itemsIndexed$default$2;
import com.k2.consolelauncher.market.MarketShelvesKt$MarketShelfRow$lambda$0$1$0$$inlined$itemsIndexed$default$3;
import com.k2.consolelauncher.settings.domain.SettingsPageId;
import com.k2.consolelauncher.settings.domain.SettingsSearchGroup;
import com.k2.consolelauncher.settings.presentation.SettingsSearchKt$SettingsSearchResults$lambda$2$0$0$$inlined$itemsIndexed$1;
import com.k2.consolelauncher.settings.presentation.SettingsSearchKt$SettingsSearchResults$lambda$2$0$0$$inlined$itemsIndexed$2;
import com.k2.consolelauncher.settings.presentation.SettingsSearchKt$SettingsSearchResults$lambda$2$0$0$$inlined$itemsIndexed$3;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ComposeLambdaWrapper3 implements UnaryCallback {
    /**
     * Branch selector set only by the constructors: 0, 1 and 2 have their own cases, and 3 falls
     * to the default branch, as would any other value.
     */
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final boolean flag;

    public ComposeLambdaWrapper3(MarketShelf marketShelf,
                                Set selected,
                                UnaryCallback onToggle,
                                FocusListener focusListener,
                                boolean reduceMotion) {
        this.kind = 0;
        this.arg0 = marketShelf;
        this.arg1 = selected;
        this.arg2 = onToggle;
        this.arg3 = focusListener;
        this.flag = reduceMotion;
    }

    /**
     * Kind 1 stores query in arg3 and onToggle in arg2, which is not parameter order; case 1 reads
     * them back from those same slots.
     */
    public ComposeLambdaWrapper3(List filteredApps,
                                List selected,
                                String query,
                                boolean reduceMotion,
                                UnaryCallback onToggle) {
        this.kind = 1;
        this.arg0 = filteredApps;
        this.arg1 = selected;
        this.arg3 = query;
        this.flag = reduceMotion;
        this.arg2 = onToggle;
    }

    /**
     * Kind 3 puts titleForPage in arg2 and fontSpecForPage in arg1, swapped against parameter
     * order. The default branch reads them back the same way, so reordering only one side would
     * mix up page titles and icons.
     */
    public ComposeLambdaWrapper3(List settings,
                                UnaryCallback titleForPage,
                                UnaryCallback fontSpecForPage,
                                UnaryCallback onOpenHit,
                                boolean reduceMotion) {
        this.kind = 3;
        this.arg0 = settings;
        this.arg2 = titleForPage;
        this.arg1 = fontSpecForPage;
        this.arg3 = onOpenHit;
        this.flag = reduceMotion;
    }

    /**
     * Kind 2 uses flag for isScaling rather than reduceMotion, and its two ScopeRecord arguments
     * are read back later as plain ValueSource values.
     */
    public ComposeLambdaWrapper3(boolean isScaling,
                                ToggleState toggleState,
                                WritableState transformOrigin,
                                ScopeRecord alphaScaleX,
                                ScopeRecord alphaScaleY) {
        this.kind = 2;
        this.flag = isScaling;
        this.arg0 = toggleState;
        this.arg1 = transformOrigin;
        this.arg2 = alphaScaleX;
        this.arg3 = alphaScaleY;
    }

    // main method responsible for all invocations
    @Override
    public final Object invoke(Object receiver) {
        switch (this.kind) {
            case 0: {
                MarketShelf marketShelf = (MarketShelf) this.arg0;
                Set selected = (Set) this.arg1;
                UnaryCallback onToggle = (UnaryCallback) this.arg2;
                FocusListener focusListener = (FocusListener) this.arg3;
                LazyScope $receiver = (LazyScope) receiver;
                boolean reduceMotion = this.flag;
                // The receiver is dereferenced first, so a null receiver fails with a
                // NullPointerException before any item is added.
                $receiver.getClass();

                List apps = marketShelf.apps;
                KeyCache keys = new KeyCache(20);
                int size = apps.size();
                MarketShelvesKt$MarketShelfRow$lambda$0$1$0$$inlined$itemsIndexed$default$1 key =
                        new MarketShelvesKt$MarketShelfRow$lambda$0$1$0$$inlined$itemsIndexed$default$1(keys, apps);
                MarketShelvesKt$MarketShelfRow$lambda$0$1$0$$inlined$itemsIndexed$default$2 contentType =
                        new MarketShelvesKt$MarketShelfRow$lambda$0$1$0$$inlined$itemsIndexed$default$2(apps);
                MarketShelvesKt$MarketShelfRow$lambda$0$1$0$$inlined$itemsIndexed$default$3 itemContent =
                        new MarketShelvesKt$MarketShelfRow$lambda$0$1$0$$inlined$itemsIndexed$default$3(
                                apps, selected, onToggle, focusListener, reduceMotion, marketShelf);

                // Registers one lazy item per app on the shelf. The key, content-type and
                // item-content lambdas are all built over the same apps list, and item content
                // also closes over the selection, toggle callback, focus listener, reduceMotion
                // and the shelf itself.
                $receiver.items(size, key, contentType, new ComposableLambda2(itemContent, true, 2039820996));
                return UnitValue.INSTANCE;
            }
            case 1: {
                List filteredApps = (List) this.arg0;
                List selected = (List) this.arg1;
                String query = (String) this.arg3;
                UnaryCallback onToggle = (UnaryCallback) this.arg2;
                ContentHolder2 $receiver = (ContentHolder2) receiver;
                boolean reduceMotion = this.flag;
                $receiver.getClass();

                // Posts filteredApps.size() items in one call. The key lambda is built over the
                // selected list, while the content lambda holds the filtered apps, query,
                // reduceMotion and onToggle.
                ContentHolder2.postDefaults(
                        $receiver,
                        filteredApps.size(),
                        new IdKeyLambda(selected, 3),
                        new ComposableLambda2(
                                new FilterContentLambda(filteredApps, query, reduceMotion, onToggle),
                                true,
                                1165367035),
                        12
                );
                return UnitValue.INSTANCE;
            }
            case 2: {
                // Applies scale, alpha and transform origin to the layer.
                ToggleState toggleState = (ToggleState) this.arg0;
                MutableState2 toggleStateValue = toggleState.state;
                ValueSource transformOriginValue = (WritableState) this.arg1;
                ValueSource alphaScaleXValue = (ValueSource) this.arg2;
                ValueSource alphaScaleYValue = (ValueSource) this.arg3;

                LayerScope $receiver = (LayerScope) receiver;
                boolean isScaling = this.flag;

                // Without scaling, both scale axes follow the value in arg2 and alpha follows
                // arg3. With scaling, the toggle state decides: a false toggle gives scaleX =
                // scaleY = 0.8 and alpha 0.0, and a true one gives 1.0 for all three.
                $receiver.setScaleX(
                        !isScaling ? ((Number)alphaScaleXValue.getValue()).floatValue()
                                : (((Boolean)toggleStateValue.getValue()).booleanValue() ? 1.0f : 0.8f));
                $receiver.setScaleY(
                        !isScaling ? ((Number)alphaScaleXValue.getValue()).floatValue()
                                : (((Boolean)toggleStateValue.getValue()).booleanValue() ? 1.0f : 0.8f));
                $receiver.setAlpha(
                        !isScaling ? ((Number)alphaScaleYValue.getValue()).floatValue()
                                : (((Boolean)toggleStateValue.getValue()).booleanValue() ? 1.0f : 0.0f));
                // The transform origin is always read from the writable state's packed value,
                // however isScaling is set.
                $receiver.setTransformOrigin(((PackedOrigin)transformOriginValue.getValue()).packedValue);
                return UnitValue.INSTANCE;
            }
            default: {
                List settings = (List) this.arg0;
                UnaryCallback fontSpecForPage = (UnaryCallback) this.arg1;
                UnaryCallback titleForPage = (UnaryCallback) this.arg2;
                UnaryCallback onOpenHit = (UnaryCallback) this.arg3;
                LazyScope $receiver = (LazyScope) receiver;
                boolean reduceMotion = this.flag;

                $receiver.getClass();

                // index counts groups as they are visited. If it ever wraps past Integer.MAX_VALUE
                // to a negative value, IndexChecks.throwOverflow is called before that group is
                // used.
                int index = 0;
                Iterator settingsIterator = ((Iterable)settings).iterator();
                while (settingsIterator.hasNext()) {
                    Object setting = settingsIterator.next();
                    int currentIndex = index;
                    index = currentIndex + 1;
                    if (currentIndex < 0) {
                        IndexChecks.throwOverflow();
                        throw null;
                    }
                    SettingsSearchGroup group = (SettingsSearchGroup)setting;
                    String pageId = group.page;
                    // Both page callbacks receive a SettingsPageId built from the group's page
                    // string. Their results label the header and are passed to every hit item of
                    // the group.
                    String pageLabel = (String) titleForPage.invoke(SettingsPageId.of(pageId));
                    FontSpec navigationIcon = (FontSpec) fontSpecForPage.invoke(SettingsPageId.of(pageId));
                    // Header keys are the page id with a fixed prefix, so the page id "display"
                    // yields the key "page-display".
                    String key = StringOps.concat("page-", pageId);
                    InstallCardsComposable content = new InstallCardsComposable(pageLabel, currentIndex, group, 2);

                    // Each group emits its header item, with content type "header", before its
                    // hits, so the list reads header, hits, next header, and so on.
                    $receiver.item(key, "header", new ComposableLambda2(content, true, 1330667894));
                    List hits = group.hits;
                    KoinDefinitionDispatcher keyFactory = new KoinDefinitionDispatcher(19);
                    int hitCount = hits.size();
                    SettingsSearchKt$SettingsSearchResults$lambda$2$0$0$$inlined$itemsIndexed$1 key2 =
                            new SettingsSearchKt$SettingsSearchResults$lambda$2$0$0$$inlined$itemsIndexed$1(keyFactory, hits);
                    SettingsSearchKt$SettingsSearchResults$lambda$2$0$0$$inlined$itemsIndexed$2 contentType =
                            new SettingsSearchKt$SettingsSearchResults$lambda$2$0$0$$inlined$itemsIndexed$2(hits);
                    SettingsSearchKt$SettingsSearchResults$lambda$2$0$0$$inlined$itemsIndexed$3 itemContent =
                            new SettingsSearchKt$SettingsSearchResults$lambda$2$0$0$$inlined$itemsIndexed$3(
                                    hits, pageLabel, navigationIcon, onOpenHit, reduceMotion);

                    // Hit items are counted by the size of the group's hit list. The key lambda
                    // pairs a new KoinDefinitionDispatcher(19) with the hits, and item content
                    // carries the page label and icon computed above.
                    $receiver.items(hitCount, key2, contentType, new ComposableLambda2(itemContent, true, 2039820996));
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
