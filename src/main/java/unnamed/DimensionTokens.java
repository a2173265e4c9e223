/*
 * Static dimension tokens plus color resolvers for cards and text buttons. The static initializer
 * reads the spacing, padding and media size tokens and ThemeFlags.compact once, when the class
 * loads, so every compact-dependent field keeps the value that flag held at that moment. The three
 * color methods fill per-ColorContext caches lazily: the first call computes the colors and stores
 * them on the context, and later calls return the stored object.
 */
package unnamed;

public final class DimensionTokens {
    public static final float largeGap;
    public static final float smallGap;
    public static final Padding defaultPadding;
    public static final Padding compactPadding;
    public static final float buttonMinHeight;
    public static final float itemHeightCompact;
    public static final float iconSize;
    public static final float headerHeight;
    public static final float tileHeight;
    public static final float cardHeight;
    public static final float listSpacing;
    public static final float contentSpacing;
    public static final float iconPadding;
    public static final float chipGap;
    public static final float chipPadding;
    public static final float sectionSpacing;
    public static final float textPadding;
    public static final float avatarSize;
    public static final float thumbnailSize;

    static {
        float defaultThumbnail = MediaSizeTokens.thumbnailSize;
        float defaultAvatar = MediaSizeTokens.avatarSize;
        float horizontal = PaddingTokens.horizontalPadding;
        float vertical = PaddingTokens.verticalPadding;
        largeGap = SpacingTokens.large;
        smallGap = SpacingTokens.small;
        float eight = 8.0F;
        defaultPadding = new Padding(horizontal, 8.0F, vertical, 8.0F);
        float sixteen = 16.0F;
        Paddings.paddingOf(16.0F, 8.0F, vertical, 8.0F);
        compactPadding = new Padding(12.0F, 8.0F, 12.0F, 8.0F);
        Paddings.paddingOf(12.0F, 8.0F, 16.0F, 8.0F);
        buttonMinHeight = 58.0F;
        StateValue compact = ThemeFlags.compact;
        // With compact true itemHeightCompact is 36, otherwise 40; headerHeight and tileHeight
        // follow the same pattern with 46 or 56 and 54 or 96.
        itemHeightCompact = ((Boolean) compact.getValue()).booleanValue() ? 36.0F : 40.0F;
        iconSize = 32.0F;
        headerHeight = ((Boolean) compact.getValue()).booleanValue() ? 46.0F : 56.0F;
        tileHeight = ((Boolean) compact.getValue()).booleanValue() ? 54.0F : 96.0F;
        cardHeight = 136.0F;
        listSpacing = 18.0F;
        ((Boolean) compact.getValue()).booleanValue();
        contentSpacing = SpacingTokens.content;
        ((Boolean) compact.getValue()).booleanValue();
        // The condition is negated here, so compact gives 8 and the default gives 10.
        iconPadding = !((Boolean) compact.getValue()).booleanValue() ? 10.0F : eight;
        ((Boolean) compact.getValue()).booleanValue();
        chipGap = ChipTokens.gap;
        chipPadding = ChipTokens.padding;
        sectionSpacing = ((Boolean) compact.getValue()).booleanValue() ? 12.0F : sixteen;
        ((Boolean) compact.getValue()).booleanValue();
        ((Boolean) compact.getValue()).booleanValue();
        textPadding = ((Boolean) compact.getValue()).booleanValue() ? 14.0F : 32.0F;
        // In compact mode avatar and thumbnail are both fixed at 32; otherwise they take the media
        // size tokens read at the top of the initializer.
        avatarSize = ((Boolean) compact.getValue()).booleanValue() ? 32.0F : defaultAvatar;
        thumbnailSize = ((Boolean) compact.getValue()).booleanValue() ? 32.0F : defaultThumbnail;
        ((Boolean) compact.getValue()).booleanValue();
        ((Boolean) compact.getValue()).booleanValue();
    }

    /**
     * This method and defaultSpacing each build a new SpacingValue from a token on every call;
     * nothing is cached.
     */
    public static SpacingValue compactSpacing() {
        float spacing = CardTokens.spacing;
        return new SpacingValue(spacing);
    }

    public static SpacingValue defaultSpacing() {
        float spacing = GraphicsTokens.defaultSpacing;
        return new SpacingValue(spacing);
    }

    /**
     * Cached on colorContext.cardColors. Border and disabled colors are resolved and then blended
     * with their own alpha tokens before being stored; container and focus colors are stored
     * exactly as resolved.
     */
    public static ResolvedColors resolveCardColors(ColorContext colorContext) {
        ResolvedColors colors = colorContext.cardColors;
        if (colors == null) {
            long container = ColorResolver.resolve(colorContext, CardTokens.containerColor);
            long focused = ColorResolver.resolve(colorContext, CardTokens.focusColor);
            long border = ColorResolver.resolve(colorContext, CardTokens.borderColor);
            long blendedBorder = ColorOps.blend(CardTokens.borderAlpha, border);
            long disabled = ColorResolver.resolve(colorContext, CardTokens.disabledColor);
            long blendedDisabled = ColorOps.blend(CardTokens.disabledAlpha, disabled);
            // Assigning the cache before returning means later calls for the same context skip all
            // four resolutions.
            return colorContext.cardColors = new ResolvedColors(container, focused, blendedBorder, blendedDisabled);
        }
        return colors;
    }

    /**
     * Cached on colorContext.buttonColors. The first and third slots hold ColorOps.colorNone, the
     * second holds the primary role color, and the disabled label color is blended with its alpha
     * token.
     */
    public static ResolvedColors resolveButtonColors(ColorContext colorContext) {
        ResolvedColors colors = colorContext.buttonColors;
        if (colors == null) {
            long colorNone = ColorOps.colorNone;
            long primary = ColorResolver.resolve(colorContext, ColorRole.Primary);
            long disabled = ColorResolver.resolve(colorContext, TextButtonTokens.disabledLabelColor);
            long blendedDisabled = ColorOps.blend(TextButtonTokens.disabledLabelAlpha, disabled);
            return colorContext.buttonColors = new ResolvedColors(colorNone, primary, colorNone, blendedDisabled);
        }
        return colors;
    }

    /**
     * Reads the theme tokens from the composer, takes the cached button colors of their
     * ColorContext, and calls copy with contentColor in the second slot and ColorOps.unspecified
     * in the other three.
     */
    public static ResolvedColors resolveColors(long contentColor, Composer composer) {
        long unspecified = ColorOps.unspecified;
        return resolveButtonColors(((ThemeTokens2) composer.consume(LocalThemeTokens.tokensLocal)).colors)
                .copy(unspecified, contentColor, unspecified, unspecified);
    }
}
