/*
 * Holds sixteen values for drawing the backdrop screen and, when invoked with a render context,
 * passes them all to BackdropContentKt.renderBackdropScreen. The constructor stores each argument
 * in the final field of the same name, so the values stay fixed for the object's lifetime. Each
 * call to invoke reads every field into a local, hands the locals to the renderer in declaration
 * order with the context and a flags value last, and returns the unit singleton. The object keeps
 * no state between calls beyond its captured fields.
 */
package unnamed;

import com.k2.consolelauncher.feature.home.domain.BackdropHub;
import com.k2.consolelauncher.feature.home.domain.BackdropShade;
import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.feature.home.presentation.TopViewState;
import com.k2.consolelauncher.feature.home.presentation.home_menus.BackdropContentKt;
import com.k2.consolelauncher.shortcuts.presentation.ImageModel;

/**
 * Two-argument callback. The first argument is the render context and the second is an integer,
 * both passed in as Object.
 */
public final class BackdropContentLambda implements BinaryInvokable
{
    public final NullaryCallback $onDismiss;
    public final TopViewState $state;
    public final boolean $showBackdrop;
    public final DockState $homeDockState;
    public final String $footerText;
    public final ImageModel $backdropImageModel;
    public final BackdropHub $backdropBinding;
    public final ColorSelector $digitalClockColor;
    public final ColorSelector $calendarColor;
    public final ColorSelector $gridColor;
    public final ActionChain $designAccentScheme;
    public final Padding $designTypography;
    public final Object $appearanceWeather;
    public final boolean $settingsBottomSheetSystemBarsLight;
    public final BackdropShade $shadeConfiguration;
    public final float $overlayScrimMaxAlpha;
    
    /**
     * Copies each captured value into its matching final field.
     */
    public BackdropContentLambda(final NullaryCallback $onDismiss, final TopViewState $state, final boolean $showBackdrop, final DockState $homeDockState, final String $footerText, final ImageModel $backdropImageModel, final BackdropHub $backdropBinding, final ColorSelector $digitalClockColor, final ColorSelector $calendarColor, final ColorSelector $gridColor, final ActionChain $designAccentScheme, final Padding $designTypography, final Object $appearanceWeather, final boolean $settingsBottomSheetSystemBarsLight, final BackdropShade $shadeConfiguration, final float $overlayScrimMaxAlpha, final int parentChangedFlags) {
        this.$onDismiss = $onDismiss;
        this.$state = $state;
        this.$showBackdrop = $showBackdrop;
        this.$homeDockState = $homeDockState;
        this.$footerText = $footerText;
        this.$backdropImageModel = $backdropImageModel;
        this.$backdropBinding = $backdropBinding;
        this.$digitalClockColor = $digitalClockColor;
        this.$calendarColor = $calendarColor;
        this.$gridColor = $gridColor;
        this.$designAccentScheme = $designAccentScheme;
        this.$designTypography = $designTypography;
        this.$appearanceWeather = $appearanceWeather;
        this.$settingsBottomSheetSystemBarsLight = $settingsBottomSheetSystemBarsLight;
        this.$shadeConfiguration = $shadeConfiguration;
        this.$overlayScrimMaxAlpha = $overlayScrimMaxAlpha;
    }
    
    @Override
    public final Object invoke(Object o, final Object o2) {
        // The first argument must be a RenderContext; any other type fails here with a
        // ClassCastException.
        final RenderContext composer = (RenderContext)o;
        ((Integer)o2).intValue();
        // The flags handed to the renderer come from ChangedFlags.bitmask on a fixed constant, so
        // every call passes the same value.
        final int n = ChangedFlags.bitmask(905994241);
        final NullaryCallback $onDismiss = this.$onDismiss;
        final TopViewState $state = this.$state;
        final boolean $showBackdrop = this.$showBackdrop;
        final DockState $homeDockState = this.$homeDockState;
        final String $footerText = this.$footerText;
        final ImageModel $backdropImageModel = this.$backdropImageModel;
        final BackdropHub $backdropBinding = this.$backdropBinding;
        final ColorSelector $digitalClockColor = this.$digitalClockColor;
        final ColorSelector $calendarColor = this.$calendarColor;
        final ColorSelector $gridColor = this.$gridColor;
        final ActionChain $designAccentScheme = this.$designAccentScheme;
        final Padding $designTypography = this.$designTypography;
        final Object $appearanceWeather = this.$appearanceWeather;
        final boolean $settingsBottomSheetSystemBarsLight = this.$settingsBottomSheetSystemBarsLight;
        final BackdropShade $shadeConfiguration = this.$shadeConfiguration;
        final float $overlayScrimMaxAlpha = this.$overlayScrimMaxAlpha;
        // The argument order must match renderBackdropScreen's parameter list, with the composer
        // and flags after the sixteen captured values.
        BackdropContentKt.renderBackdropScreen($onDismiss, $state, $showBackdrop, $homeDockState, $footerText, $backdropImageModel, $backdropBinding, $digitalClockColor, $calendarColor, $gridColor, $designAccentScheme, $designTypography, $appearanceWeather, $settingsBottomSheetSystemBarsLight, $shadeConfiguration, $overlayScrimMaxAlpha, composer, n);
        // The callback has no meaningful result, so it returns the shared unit instance.
        return UnitValue.INSTANCE;
    }
}
