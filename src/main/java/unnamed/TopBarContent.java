/*
 * Composable bodies for a home top bar, where mode selects one of three pieces that share the same
 * state and layout. Mode 0 draws the whole bar: a clock button, a network pill with an icon and
 * label picked from state.networkType, the remaining bar content and an optional settings button.
 * The clock button's content is a cached mode-1 instance that draws the title. Mode 2 draws the
 * battery percentage as headline text. Each mode returns UnitResult.INSTANCE, except mode 0 after
 * an unmatched network ordinal.
 */
package unnamed;

import com.k2.consolelauncher.core.model.NetworkKind;
import com.k2.consolelauncher.feature.home.presentation.TopViewState;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HomeType;
import com.k2.consolelauncher.feature.home.presentation.m3.M3TopBarKt;
import com.k2.consolelauncher.ui.theme.ClLayout;

public final class TopBarContent implements ComposeLambda32 {
    /**
     * Selects the body in invoke: 0 for the bar, 1 for the title, and any other value for the
     * battery text.
     */
    public final int mode;
    public final TopViewState state;
    public final ClLayout layout;

    public TopBarContent(TopViewState state, ClLayout layout, int i) {
        this.mode = i;
        this.state = state;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object receiver, Object p2, Object p3) {
        int mode = this.mode;
        TopViewState state = this.state;
        UnitResult unit = UnitResult.INSTANCE;
        switch (mode) {
            case 0: {
                UiComposer $composer = (UiComposer) p2;
                int flags = (Integer) p3;
                // The second argument asks whether the masked flags call for work. With mask 0x11,
                // flags 16 give false, while 0, 1 or 17 give true. The low bit is also passed on
                // its own. When this declines, the group is skipped and nothing below runs.
                if ($composer.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
                    NullaryCallback function0 = state.onClockClicked;
                    NetworkKind networkType = state.networkType;
                    ClLayout layout = this.layout;
                    // The button content is a new mode-1 instance over the same state and layout.
                    // It goes through rememberCachedState with a fixed key, so repeated
                    // compositions can reuse it.
                    M3TopBarKt.M3TopBarButton(function0, null, ComposeUtils.rememberCachedState(-2049025949, new TopBarContent(state, layout, 1), $composer), $composer, 384, 2);
                    // Each of the three ordinal switches below leaves this block on an unmatched
                    // ordinal. That skips the pill, the bar content and the settings button, and
                    // makes invoke return null instead of UnitResult.
                    resolveIcon: {
                        VectorIcon icon;
                        // Ordinals 0 and 2 share one icon. Ordinals 3, 4 and 5 are vector icons
                        // built on first use and kept in static fields. Ordinals 1, 6 and 7 each
                        // come from their own provider.
                        switch (networkType.ordinal()) {
                            case 0:
                            case 2:
                                icon = PrimaryNetworkIcon.get();
                                break;
                            case 1:
                                icon = AlternateNetworkIcon.get();
                                break;
                            case 3: {
                                // built once, then cached
                                icon = SignalIconCache.icon;
                                if (icon != null) {
                                    break;
                                }
                                // Used only when the cache is still null. The subpaths below are
                                // each ended by close and go into one node list.
                                VectorIconBuilder iconBuilder = new VectorIconBuilder("Rounded.SignalCellularAlt", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                SolidFill fill = new SolidFill(IconColors.FILL);
                                IconPathBuilder path = PathBuilders.startAt(18.5F, 4.0F);
                                path.curveToRelative(0.83F, 0.0F, 1.5F, 0.67F, 1.5F, 1.5F);
                                path.verticalLineToRelative(13.0F);
                                path.curveToRelative(0.0F, 0.83F, -0.67F, 1.5F, -1.5F, 1.5F);
                                path.reflectiveCurveToRelative(-1.5F, -0.67F, -1.5F, -1.5F);
                                path.verticalLineToRelative(-13.0F);
                                path.curveToRelative(0.0F, -0.83F, 0.67F, -1.5F, 1.5F, -1.5F);
                                path.close();
                                path.moveTo(6.5F, 14.0F);
                                path.curveToRelative(0.83F, 0.0F, 1.5F, 0.67F, 1.5F, 1.5F);
                                path.verticalLineToRelative(3.0F);
                                path.curveToRelative(0.0F, 0.83F, -0.67F, 1.5F, -1.5F, 1.5F);
                                path.reflectiveCurveTo(5.0F, 19.33F, 5.0F, 18.5F);
                                path.verticalLineToRelative(-3.0F);
                                path.curveToRelative(0.0F, -0.83F, 0.67F, -1.5F, 1.5F, -1.5F);
                                path.close();
                                path.moveTo(12.5F, 9.0F);
                                path.curveToRelative(0.83F, 0.0F, 1.5F, 0.67F, 1.5F, 1.5F);
                                path.verticalLineToRelative(8.0F);
                                path.curveToRelative(0.0F, 0.83F, -0.67F, 1.5F, -1.5F, 1.5F);
                                path.reflectiveCurveToRelative(-1.5F, -0.67F, -1.5F, -1.5F);
                                path.verticalLineToRelative(-8.0F);
                                path.curveToRelative(0.0F, -0.83F, 0.67F, -1.5F, 1.5F, -1.5F);
                                path.close();
                                // All subpaths are added as a single path with one solid fill.
                                // build then produces the icon, which is stored so later calls
                                // return it directly.
                                VectorIconBuilder.addPath$default(iconBuilder, path.nodes, 0, fill, null, 1.0F, 0, 2, 1.0F, 14336);
                                icon = iconBuilder.build();
                                SignalIconCache.icon = icon;
                                break;
                            }
                            case 4: {
                                // Same lazy build as the signal icon, with its own cache field.
                                // This path starts with moveTo on a fresh builder instead of
                                // PathBuilders.startAt.
                                icon = LanIconCache.icon;
                                if (icon != null) {
                                    break;
                                }
                                VectorIconBuilder iconBuilder = new VectorIconBuilder("Rounded.Lan", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                SolidFill fill = new SolidFill(IconColors.FILL);
                                IconPathBuilder path = new IconPathBuilder();
                                path.moveTo(15.0F, 22.0F);
                                path.horizontalLineToRelative(4.0F);
                                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                                path.verticalLineToRelative(-3.0F);
                                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                                path.horizontalLineToRelative(-1.0F);
                                path.verticalLineToRelative(-2.0F);
                                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                                path.horizontalLineToRelative(-3.0F);
                                path.verticalLineTo(9.0F);
                                path.horizontalLineToRelative(1.0F);
                                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                                path.verticalLineTo(4.0F);
                                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                                path.horizontalLineToRelative(-4.0F);
                                path.curveTo(8.9F, 2.0F, 8.0F, 2.9F, 8.0F, 4.0F);
                                path.verticalLineToRelative(3.0F);
                                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                                path.horizontalLineToRelative(1.0F);
                                path.verticalLineToRelative(2.0F);
                                path.horizontalLineTo(8.0F);
                                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                                path.verticalLineToRelative(2.0F);
                                path.horizontalLineTo(5.0F);
                                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                                path.verticalLineToRelative(3.0F);
                                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                                path.horizontalLineToRelative(4.0F);
                                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                                path.verticalLineToRelative(-3.0F);
                                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                                path.horizontalLineTo(8.0F);
                                path.verticalLineToRelative(-2.0F);
                                path.horizontalLineToRelative(8.0F);
                                path.verticalLineToRelative(2.0F);
                                path.horizontalLineToRelative(-1.0F);
                                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                                path.verticalLineToRelative(3.0F);
                                path.curveTo(13.0F, 21.1F, 13.9F, 22.0F, 15.0F, 22.0F);
                                path.close();
                                VectorIconBuilder.addPath$default(iconBuilder, path.nodes, 0, fill, null, 1.0F, 0, 2, 1.0F, 14336);
                                icon = iconBuilder.build();
                                LanIconCache.icon = icon;
                                break;
                            }
                            case 5: {
                                // The third lazy build, again cached separately, so each cached
                                // icon is built independently of the other two.
                                icon = VpnKeyIconCache.icon;
                                if (icon != null) {
                                    break;
                                }
                                VectorIconBuilder iconBuilder = new VectorIconBuilder("Rounded.VpnKey", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                SolidFill fill = new SolidFill(IconColors.FILL);
                                IconPathBuilder path = PathBuilders.startAt(12.65F, 10.0F);
                                path.curveTo(11.7F, 7.31F, 8.9F, 5.5F, 5.77F, 6.12F);
                                path.curveToRelative(-2.29F, 0.46F, -4.15F, 2.29F, -4.63F, 4.58F);
                                path.curveTo(0.32F, 14.57F, 3.26F, 18.0F, 7.0F, 18.0F);
                                path.curveToRelative(2.61F, 0.0F, 4.83F, -1.67F, 5.65F, -4.0F);
                                path.horizontalLineTo(17.0F);
                                path.verticalLineToRelative(2.0F);
                                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                                path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                                path.verticalLineToRelative(-2.0F);
                                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                                path.reflectiveCurveToRelative(-0.9F, -2.0F, -2.0F, -2.0F);
                                path.horizontalLineToRelative(-8.35F);
                                path.close();
                                path.moveTo(7.0F, 14.0F);
                                path.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                                path.reflectiveCurveToRelative(0.9F, -2.0F, 2.0F, -2.0F);
                                path.reflectiveCurveToRelative(2.0F, 0.9F, 2.0F, 2.0F);
                                path.reflectiveCurveToRelative(-0.9F, 2.0F, -2.0F, 2.0F);
                                path.close();
                                VectorIconBuilder.addPath$default(iconBuilder, path.nodes, 0, fill, null, 1.0F, 0, 2, 1.0F, 14336);
                                icon = iconBuilder.build();
                                VpnKeyIconCache.icon = icon;
                                break;
                            }
                            case 6:
                                icon = ExtraNetworkIcon.get();
                                break;
                            case 7:
                                icon = SpareNetworkIcon.get();
                                break;
                            default:
                                WhenBranches.unmatched();
                                break resolveIcon;
                        }
                        int labelRes;
                        // Each ordinal from 0 to 7 maps to its own label string resource. The ids
                        // are fixed lookups, not computed.
                        switch (networkType.ordinal()) {
                            case 0:
                                labelRes = 2131887336;
                                break;
                            case 1:
                                labelRes = 2131887898;
                                break;
                            case 2:
                                labelRes = 2131887337;
                                break;
                            case 3:
                                labelRes = 2131887335;
                                break;
                            case 4:
                                labelRes = 2131887334;
                                break;
                            case 5:
                                labelRes = 2131887338;
                                break;
                            case 6:
                                labelRes = 2131887333;
                                break;
                            case 7:
                                labelRes = 2131887332;
                                break;
                            default:
                                WhenBranches.unmatched();
                                break resolveIcon;
                        }
                        String label = ComposeStrings.get(labelRes, $composer);
                        int descriptionRes;
                        // Description resources fall into two groups: ordinals 0, 2 and 7 use one,
                        // and ordinals 1, 3, 4, 5 and 6 use the other.
                        switch (networkType.ordinal()) {
                            case 0:
                            case 2:
                            case 7:
                                descriptionRes = 2131889174;
                                break;
                            case 1:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                descriptionRes = 2131889173;
                                break;
                            default:
                                WhenBranches.unmatched();
                                break resolveIcon;
                        }
                        // The description is formatted with the label as its only argument. For
                        // example, with ordinal 1 the label from the second switch is inserted
                        // into the second group's text. Pressing the pill calls
                        // state.onConnectionPressed.
                        M3TopBarKt.M3IconLabelPill(icon, ComposeStrings.format(descriptionRes, new Object[]{label}, $composer), layout, state.onConnectionPressed, $composer, 0);
                        M3TopBarKt.M3TopBarContent(state, layout, $composer, 0);
                        // Each branch opens and closes its own keyed group, and the else branch
                        // opens an empty one. The composer therefore sees exactly one group here
                        // whether or not the button is shown.
                        if (state.showSettingsButton) {
                            $composer.startGroup(664338094);
                            String settingsLabel = ComposeStrings.get(2131886660, $composer);
                            // The button content is a ComposeContentLambda2 over the state, the
                            // resolved settings label and the layout, cached under its own key.
                            M3TopBarKt.M3TopBarButton(state.onSettingsPressed, null, ComposeUtils.rememberCachedState(993015934, new ComposeContentLambda2(state, settingsLabel, layout, 12), $composer), $composer, 384, 2);
                            $composer.endGroup(false);
                            return unit;
                        }
                        $composer.startGroup(664811867);
                        $composer.endGroup(false);
                        return unit;
                    }
                    // Reached only by breaking out of resolveIcon, so the result becomes null.
                    unit = null;
                } else {
                    $composer.skipGroup();
                }
                return unit;
            }
            case 1: {
                LayoutScope layoutScope = (LayoutScope) receiver;
                UiComposer $composer = (UiComposer) p2;
                int flags = (Integer) p3;
                // When bits 0x6 are both clear, the flags do not say whether the scope changed, so
                // changed() decides by adding 4 if it changed or 2 if not. For example, flags 0
                // with an unchanged scope become 2.
                if ((flags & 6) == 0) {
                    flags |= $composer.changed(layoutScope) ? 4 : 2;
                }
                // With mask 0x13, only the value 18 declines, which is bit 2 together with bit 16.
                // For example, flags 2 | 16 = 18 skip the work, while 4 | 16 = 20 compose.
                if ($composer.shouldCompose(flags & 1, (flags & 0x13) != 18)) {
                    // flags & 0xe passes bits 1 to 3 of the flags, including the scope-change
                    // result, on to M3TopTitle.
                    M3TopBarKt.M3TopTitle(layoutScope, this.state, this.layout, 0L, $composer, flags & 0xe, 4);
                } else {
                    $composer.skipGroup();
                }
                return unit;
            }
            default: {
                UiComposer $composer = (UiComposer) p2;
                int flags = (Integer) p3;
                if ($composer.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
                    // Builds the shown text by appending a percent sign, so batteryPercent 87
                    // gives 87%.
                    String batteryText = CanvasUtils.concat(state.batteryPercent, "%");
                    M3HomeType m3HomeType = new M3HomeType(this.layout);
                    // The text color comes from the theme tokens read through the composer, and
                    // the style is the headline style of an M3HomeType built from the layout. The
                    // remaining arguments are constants.
                    CompositionScopeKt.Text(batteryText, null, ((ClColors2) $composer.readLocal(LocalThemeTokens.TOKENS)).colors.textColor, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                            0, null, m3HomeType.headlineStyle, $composer, 0, 0, 131066);
                } else {
                    $composer.skipGroup();
                }
                return unit;
            }
        }
    }
}
