/*
 * Captures every argument of one SectionContent.render call and replays it each time invoke runs
 * with a composer, so the same section can be rendered again from the stored state.
 */
package unnamed;

import java.util.Locale;

public final class CacheRefreshAction implements BinaryInvokable {
    public final SectionConfig config;
    public final RenderState renderState;
    public final NavViewModel resources;
    public final ViewController scope;
    public final long sequenceId;
    public final UnaryCallback transform;
    public final ActionCallback callback;
    public final Long optionalId;
    public final DateFormatCache sessionState;
    public final ThemeColors3 layoutState;
    public final Locale locale;

    public CacheRefreshAction(
            SectionConfig config,
            UnaryCallback transform,
            long sequenceId,
            Long optionalId,
            DateFormatCache sessionState,
            RenderState renderState,
            ThemeColors3 layoutState,
            Locale locale,
            NavViewModel resources,
            ViewController scope,
            ActionCallback callback,
            int i) {
        // The trailing int constructor argument is not stored; only the eleven render inputs are
        // kept.
        this.config = config;
        this.transform = transform;
        this.sequenceId = sequenceId;
        this.optionalId = optionalId;
        this.sessionState = sessionState;
        this.renderState = renderState;
        this.layoutState = layoutState;
        this.locale = locale;
        this.resources = resources;
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a ComposerHandle and the second a non-null Integer; otherwise
        // the cast or getClass throws before rendering.
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).getClass();
        // The flags passed to render come from a fixed value through ChangedFlags.updateFlags, not
        // from the Integer argument.
        int flags = ChangedFlags.updateFlags(221185);
        SectionContent.render(
                this.config,
                this.transform,
                this.sequenceId,
                this.optionalId,
                this.sessionState,
                this.renderState,
                this.layoutState,
                this.locale,
                this.resources,
                this.scope,
                this.callback,
                composer,
                flags
        );
        // Returns the shared unit instance as the invokable's result.
        return UnitValue.INSTANCE;
    }
}
