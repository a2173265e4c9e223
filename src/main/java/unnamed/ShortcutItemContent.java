/*
 * Bundles three captured values and an integer kind into one two-argument callable whose invoke
 * runs one of twenty-nine numbered bodies, or a default body for any other kind. Most bodies treat
 * the first argument as a Composer and the second as an Integer changed mask, and either forward
 * the captures to a screen-level composable or emit a small row, box, column, button or icon
 * inline. Kind 15 is the exception: it takes two floats and feeds scroll deltas into a swipe
 * connection, updating shared drag state. The constructors place arguments into the three fields
 * in a fixed order, and invoke casts each field back to the type its kind expects, so the caller
 * must pair each kind with matching capture types or a ClassCastException follows.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.tooling.PreviewActivity;

import com.k2.consolelauncher.core.domain.online.RecentPlayerUi;
import com.k2.consolelauncher.core.model.MediaSearchShortcutType;
import com.k2.consolelauncher.core.model.RegionPrioritySettings;
import com.k2.consolelauncher.core.presentation.components.ButtonType;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClChoiceMenuKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKind;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogButtonKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.QuickActionItem;
import com.k2.consolelauncher.core.presentation.components.layouts.State;
import com.k2.consolelauncher.core.presentation.components.layouts.StateLayoutKt;
import com.k2.consolelauncher.core.presentation.pause.ComposableSingletons$PauseRecentPlayersKt;
import com.k2.consolelauncher.core.presentation.pause.PauseQuickPart;
import com.k2.consolelauncher.core.presentation.pause.PauseQuickSettingsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseRecentActions;
import com.k2.consolelauncher.core.presentation.pause.QuickSettingsState;
import com.k2.consolelauncher.core.presentation.settings.SettingsAdvancedKt;
import com.k2.consolelauncher.core.presentation.settings.SettingsRowsKt;
import com.k2.consolelauncher.core.presentation.slots.ProfileChipSlot;
import com.k2.consolelauncher.discord.presentation.SocialTabKt;
import com.k2.consolelauncher.feature.home.presentation.PauseServiceCueKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.StreamBarKt;
import com.k2.consolelauncher.frontend.presentation.FrontendSettingsViewModel;
import com.k2.consolelauncher.frontend.presentation.PlatformReadinessIssue;
import com.k2.consolelauncher.romm.account.RommAccountState;
import com.k2.consolelauncher.rommsettings.RommActions;
import com.k2.consolelauncher.rommsettings.RommLibraryActions;
import com.k2.consolelauncher.rommsettings.RommLibrarySectionKt;
import com.k2.consolelauncher.rommsettings.RommLibraryUi;
import com.k2.consolelauncher.rommsettings.RommPaneKt;
import com.k2.consolelauncher.rommsettings.RommUiState;
import com.k2.consolelauncher.settings.presentation.SettingsSearchKt;
import com.k2.consolelauncher.settings.presentation.artwork.ArtworkViewModel;
import com.k2.consolelauncher.settings.presentation.customize.CustomizeViewModel;
import com.k2.consolelauncher.settings.presentation.customize.PackPageKt;
import com.k2.consolelauncher.settings.presentation.customize.StartupVideoState;
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksViewModel;
import com.k2.consolelauncher.settings.presentation.media.MediaActions;
import com.k2.consolelauncher.settings.presentation.media.MediaUiState;
import com.k2.consolelauncher.settings.presentation.pages.RegionOrderPaneKt;
import com.k2.consolelauncher.settings.presentation.pages.ScrapingPageKt;
import com.k2.consolelauncher.settings.presentation.pages.ScreenTilesKt;
import com.k2.consolelauncher.settings.presentation.pages.ThemePageKt;
import com.k2.consolelauncher.settings.presentation.pages.TilesPane;
import com.k2.consolelauncher.settings.presentation.rows.SettingsAccountRowKt;
import com.k2.consolelauncher.shortcuts.presentation.TileMenuKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaPageKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaState;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaTypeColumnKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaViewModel;
import com.k2.consolelauncher.shortcuts.presentation.web_image_retriever.WebImageRetrieverViewModel;
import com.k2.consolelauncher.themes.data.StartupVideoPackOption;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIconSetKt;
import com.ixteno.discord.DiscordRelationship;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Implements the two-argument composable callable so one class can serve as the content lambda for
 * many unrelated screens; the chosen behaviour is fixed at construction by kind and never changes
 * afterwards.
 */
public final class ShortcutItemContent implements ComposableFunction2 {
    // Selects which composable body invoke runs.
    public final int kind;
    /**
     * Third constructor argument for the generic constructors, and the first argument for kind 1
     * and the second for kind 27; its runtime type depends entirely on kind.
     */
    public final Object firstCapture;
    /**
     * First argument of the generic constructors; invoke usually reads it as the leading parameter
     * of the target composable.
     */
    public final Object secondCapture;
    /**
     * Second argument of the generic constructors; invoke usually reads it as the middle parameter
     * of the target composable.
     */
    public final Object thirdCapture;

    /**
     * Fixes kind to 27 whatever tag holds, storing the composable in secondCapture and the two
     * callbacks in firstCapture then thirdCapture, which is the order case 27 reads them back in.
     */
    public ShortcutItemContent(final ComposableFunction3 o, final Function0 o2, final Function0 o3, final int tag) {
        this.kind = 27;
        this.secondCapture = o;
        this.firstCapture = o2;
        this.thirdCapture = o3;
    }

    /**
     * Fixes kind to 1 and stores the arguments in field order first, second, third, matching the
     * PauseServiceCue call in case 1.
     */
    public ShortcutItemContent(final Function0 o, final Function0 o2, final Modifier o3, final int tag) {
        this.kind = 1;
        this.firstCapture = o;
        this.secondCapture = o2;
        this.thirdCapture = o3;
    }

    /**
     * Generic form: o goes to secondCapture, o2 to thirdCapture and o3 to firstCapture, so most
     * cases read second, third, first to recover the caller's original argument order.
     */
    public ShortcutItemContent(final Object o, final Object o2, final Object o3, final int kind) {
        this.kind = kind;
        this.secondCapture = o;
        this.thirdCapture = o2;
        this.firstCapture = o3;
    }

    /**
     * Same field mapping as the three-object constructor; the tag argument is not stored, so only
     * kind decides which body invoke runs.
     */
    public ShortcutItemContent(final Object o, final Object o2, final Object o3, final int tag, final int kind) {
        this.kind = kind;
        this.secondCapture = o;
        this.thirdCapture = o2;
        this.firstCapture = o3;
    }

    /**
     * Each composable branch returns Unit.INSTANCE after emitting UI; Compose-style group calls
     * are paired inside every branch so the slot structure matches between first composition and
     * recomposition.
     */
    @Override
    public final Object invoke(final Object p0, final Object p1) {
        // The cases cover every kind from 0 through 28; any other value, including negatives,
        // falls to the default branch.
        switch (this.kind) {
            // Reached only for kinds outside 0..28, rendering a quick action row from an item, a
            // modifier and a click callback.
            default: {
                ((Integer)p1).intValue();
                // The forwarding cases pass updateChangedFlags of a literal mask rather than p1,
                // and only unbox p1 as an Integer to satisfy the cast.
                TileMenuKt.QuickActionRow((QuickActionItem)this.secondCapture, (Modifier)this.thirdCapture, (Function0)this.firstCapture, (Composer)p0, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 28: {
                ((Integer)p1).intValue();
                ThemePageKt.ThemePage((CustomizeViewModel)this.secondCapture, (ScreenLooksViewModel)this.thirdCapture, (FrontendSettingsViewModel)this.firstCapture, (Composer)p0, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Reads thirdCapture and firstCapture in the order the kind-27 constructor stored
            // them, so swapping that constructor's assignments would swap the two callbacks.
            case 27: {
                final Composer p3 = (Composer)p0;
                ((Integer)p1).intValue();
                StreamBarKt.streamProfileSwitcher((ComposableFunction3)this.secondCapture, (Function0)this.firstCapture, (Function0)this.thirdCapture, p3, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // State layout wrapper; the changed mask here is 433 rather than 1, as the target
            // composable expects.
            case 26: {
                ((Integer)p1).intValue();
                StateLayoutKt.StateLayout((State)this.secondCapture, (Modifier)this.thirdCapture, (ComposeSlot)this.firstCapture, (Composer)p0, ComposeFlags.updateChangedFlags(433));
                return Unit.INSTANCE;
            }
            // Shows an action button for a startup video pack only when the pack has a link;
            // without one, an empty group is emitted.
            case 25: {
                final Composer composer14 = (Composer)p0;
                final int n14 = (int)p1;
                // The pattern repeated through invoke: p1's low two bits decide whether the body
                // may be skipped; with p1 equal to 2 the second argument is false, while 1 or 3
                // make it true, and the else branch calls skipToGroupEnd to keep the previous
                // output.
                if (composer14.shouldExecute(n14 & 0x1, (n14 & 0x3) != 0x2)) {
                    final StartupVideoPackOption link = (StartupVideoPackOption)this.secondCapture;
                    final Context context = (Context)this.thirdCapture;
                    final Function0 onAction = (Function0)this.firstCapture;
                    // Each branch opens a replace group with its own key, so switching between
                    // having and not having a link replaces that subtree instead of reusing
                    // mismatched slots.
                    if (link.link != null) {
                        composer14.startReplaceGroup(1637654192);
                        // The button label comes from a string resource looked up through the
                        // composer, so it follows the current configuration.
                        final String h9 = StringRes.stringResource(2131886170, composer14);
                        // The three change checks are OR'd so that a new pack, a new context or a
                        // new callback each force a fresh click action.
                        final boolean h10 = composer14.changedInstance(link) | composer14.changedInstance(context) | composer14.changed(onAction);
                        Object n15 = composer14.rememberedValue();
                        // EMPTY marks a slot that has never been written, so on first composition
                        // the action is always built and stored; afterwards it is rebuilt only
                        // when an input changed.
                        if (h10 || n15 == ComposerKt.EMPTY) {
                            n15 = new StartupPackAction(link, context, onAction, 5);
                            composer14.updateRememberedValue(n15);
                        }
                        final Function0 function0 = (Function0)n15;
                        final ClDialogButtonKind tonal = ClDialogButtonKind.Tonal;
                        ClDialogButtonKt.ClDialogButton(h9, function0, tonal, null, null, false, false, null, false, composer14, 384, 504);
                        composer14.end(false);
                    }
                    else {
                        // An empty group keeps the group count balanced when nothing is drawn.
                        composer14.startReplaceGroup(1637942492);
                        composer14.end(false);
                    }
                }
                else {
                    // Skipping leaves the previously emitted button, or its absence, untouched.
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Startup video picker content: a loading indicator while state reports loading,
            // otherwise a preview frame whose selection action is remembered.
            case 24: {
                final Composer composer15 = (Composer)p0;
                final int n17 = (int)p1;
                if (composer15.shouldExecute(n17 & 0x1, (n17 & 0x3) != 0x2)) {
                    final StartupVideoState startupVideoState = (StartupVideoState)this.secondCapture;
                    final Action1 action1 = (Action1)this.thirdCapture;
                    // The two branches use distinct group keys, so the slot table switches cleanly
                    // when isLoading flips.
                    if (startupVideoState.isLoading) {
                        composer15.startReplaceGroup(523717175);
                        PackPageKt.LoadingIndicator(0, composer15);
                        composer15.end(false);
                    }
                    else {
                        composer15.startReplaceGroup(523793404);
                        final ComposableFunction4 composableFunction4 = (ComposableFunction4)this.firstCapture;
                        // The selection action is keyed on the state instance, the action and the
                        // composable preview function; a change to any rebuilds it.
                        final boolean h13 = composer15.changedInstance(startupVideoState) | composer15.changed((Object)action1) | composer15.changed((Object)composableFunction4);
                        Object n18 = composer15.rememberedValue();
                        if (h13 || n18 == ComposerKt.EMPTY) {
                            n18 = new StartupVideoSelectAction(startupVideoState, action1, composableFunction4, 0);
                            composer15.updateRememberedValue(n18);
                        }
                        // PreviewFrame receives only the remembered action; the other arguments
                        // are defaults signalled by the trailing mask 3.
                        PackPageKt.PreviewFrame(null, 0.0f, (Action1)n18, composer15, 0, 3);
                        composer15.end(false);
                    }
                }
                else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Forwards two relationship values and a dismiss callback to the friend actions menu
            // in the order the generic constructor received them.
            case 23: {
                ((Integer)p1).intValue();
                SocialTabKt.FriendActionsMenu((DiscordRelationship)this.secondCapture, (DiscordRelationship)this.thirdCapture, (Function0)this.firstCapture, (Composer)p0, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 22: {
                final Composer composer19 = (Composer)p0;
                ((Integer)p1).intValue();
                // Uses a changed mask of 65, passing both view models and the callback straight
                // through.
                ShortcutMediaPageKt.ShortcutMediaPage((ShortcutMediaViewModel)this.secondCapture, (WebImageRetrieverViewModel)this.thirdCapture, (Function0)this.firstCapture, composer19, ComposeFlags.updateChangedFlags(65));
                return Unit.INSTANCE;
            }
            // Media type column: thirdCapture supplies the image models and the selected and
            // applying image types, while secondCapture is the list of types shown.
            case 21: {
                final Composer composer20 = (Composer)p0;
                final int n26 = (int)p1;
                if (composer20.shouldExecute(n26 & 0x1, (n26 & 0x3) != 0x2)) {
                    // The column fills the full width and is then padded by 4 on every side; the
                    // modifier order means the padding sits inside the full-width bounds.
                    ShortcutMediaTypeColumnKt.MediaTypeColumn((List)this.secondCapture, ((ShortcutMediaState)this.thirdCapture).mediaTypeImageModels, ((ShortcutMediaState)this.thirdCapture).selectedImageType, ((ShortcutMediaState)this.thirdCapture).applyingImageType, (Action1)this.firstCapture, PaddingModifier.padding(SizeModifier.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), 4.0f), composer20, 196608);
                }
                else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Search field fed with the current query, its change handler and a modifier.
            case 20: {
                final Composer composer21 = (Composer)p0;
                ((Integer)p1).intValue();
                SettingsSearchKt.SearchField((String)this.secondCapture, (Action1)this.thirdCapture, (Modifier)this.firstCapture, composer21, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Builds a box holding a row of subtitle text plus an expand icon, followed by a popup
            // menu whose open flag lives in the captured MutableState.
            case 19: {
                final Composer composer22 = (Composer)p0;
                final int n28 = (int)p1;
                final RowKey focusShape = SettingsRowsKt.focusShape;
                if (composer22.shouldExecute(n28 & 0x1, (n28 & 0x3) != 0x2)) {
                    final String s = (String)this.secondCapture;
                    final MutableState mutableState = (MutableState)this.thirdCapture;
                    final ComposeSlot content = (ComposeSlot)this.firstCapture;
                    // The outer box stacks its children at the top start without propagating
                    // minimum constraints, which is how the popup anchors to the row.
                    final MeasurePolicy d = StateFactory.boxMeasurePolicy(HorizontalArrangement.topStart, false);
                    final int t = Long.hashCode(composer22.compoundKeyHash);
                    final CompositionLocals l = composer22.currentCompositionLocalMap();
                    final Modifier f4 = ComposedModifier.materialize(composer22, ModifierCompanion.INSTANCE);
                    final NodeFactory b5 = ComposeNodeSlots.constructor;
                    // Node emission in this pattern: a new layout node is created only while the
                    // composer is inserting, and an existing node is reused on recomposition.
                    composer22.startReusableNode();
                    if (composer22.inserting) {
                        composer22.createNode(b5);
                    }
                    else {
                        composer22.useNode();
                    }
                    // Measure policy, composition locals, key hash, the update hook and the
                    // modifier are written in this fixed order after the node is available.
                    final SlotSetter f5 = ComposeNodeSlots.setMeasurePolicy;
                    ComposeUtils.set(f5, composer22, d);
                    final SlotSetter e = ComposeNodeSlots.setCompositionLocalMap;
                    ComposeUtils.set(e, composer22, l);
                    final Integer key = t;
                    final SlotSetter g = ComposeNodeSlots.setCompositeKeyHash;
                    ComposeUtils.set(g, composer22, key);
                    final NodeUpdater h = ComposeNodeSlots.onUpdate;
                    ComposeUtils.update(h, composer22);
                    final SlotSetter d3 = ComposeNodeSlots.setModifier;
                    ComposeUtils.set(d3, composer22, f4);
                    // The inner row centres children vertically and spaces them 8 apart.
                    final RowAlignment b6 = HorizontalArrangement.centerVertically;
                    final RowMeasurePolicy remember = ModifierHelper.rowMeasurePolicy(new SpacedArrangement(8.0f, true, new AlignmentFunction(12)), b6, composer22, 54);
                    final int t2 = Long.hashCode(composer22.compoundKeyHash);
                    final CompositionLocals l2 = composer22.currentCompositionLocalMap();
                    final Modifier m = ComposedModifier.materialize(composer22, ModifierCompanion.INSTANCE);
                    composer22.startReusableNode();
                    if (composer22.inserting) {
                        composer22.createNode(b5);
                    }
                    else {
                        composer22.useNode();
                    }
                    ComposeUtils.set(f5, composer22, remember);
                    ComposeUtils.set(e, composer22, l2);
                    // Writes the key hash and runs the update hook for the inner row, covering the
                    // two steps the outer box performs individually.
                    ModuleRegistrar.applyCompositeKeyHash(t2, composer22, g, composer22, h);
                    ComposeUtils.set(d3, composer22, m);
                    // Subtitle first, then the icon, so the icon follows the text in the row.
                    SettingsRowsKt.subtitleText(s, 0.0f, composer22, 0, 2);
                    final long y = ((ThemeTokens2)composer22.consume(LocalThemeTokens.local)).colors.secondaryIcon;
                    final Modifier m2 = SizeModifier.size(ModifierCompanion.INSTANCE, SettingsRowsKt.largeGap);
                    ClIconSetKt.DrawClIcon(ClIcon.ExpandCollapse, null, m2, y, composer22, 438, 0);
                    // Closes the inner row node; the popup below is therefore a sibling of the row
                    // inside the box.
                    composer22.end(true);
                    // Reading the state value here subscribes this body to it, so toggling the
                    // flag recomposes the popup with the new open state.
                    final boolean booleanValue = (Boolean)mutableState.getValue();
                    Object n29 = composer22.rememberedValue();
                    // Remembered without keys: the toggle action created on first composition
                    // keeps the MutableState it received then.
                    if (n29 == ComposerKt.EMPTY) {
                        n29 = new ToggleStateAction(mutableState, 17);
                        composer22.updateRememberedValue(n29);
                    }
                    // The popup content is a cached composable lambda holding the menu content and
                    // the same MutableState, so items inside can close the menu.
                    ClChoiceMenuKt.ClMenuPopup(booleanValue, (Function0)n29, null, 0L, ComposableLambdas.rememberCachedState(-597287492, new ScreenComposableLambda(11, content, mutableState), composer22), composer22, 24624, 12);
                    // Closes the outer box node opened at the start of this case.
                    composer22.end(true);
                }
                else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Settings row with a centred leading area and a trailing chevron; the leading area is
            // either plain subtitle text or a box that may host a custom composable.
            case 18: {
                final Composer composer23 = (Composer)p0;
                final int n31 = (int)p1;
                final RowKey focusShape = SettingsRowsKt.focusShape;
                if (composer23.shouldExecute(n31 & 0x1, (n31 & 0x3) != 0x2)) {
                    // thirdCapture is a semantic label string, secondCapture an optional
                    // composable and firstCapture the fallback subtitle.
                    final String s2 = (String)this.thirdCapture;
                    final ComposableFunction2 composableFunction5 = (ComposableFunction2)this.secondCapture;
                    final String s3 = (String)this.firstCapture;
                    final RowAlignment k2 = HorizontalArrangement.centerVertically;
                    final RowMeasurePolicy remember2 = ModifierHelper.rowMeasurePolicy(new SpacedArrangement(8.0f, true, new AlignmentFunction(12)), k2, composer23, 54);
                    final int t3 = Long.hashCode(composer23.compoundKeyHash);
                    final CompositionLocals l3 = composer23.currentCompositionLocalMap();
                    final Modifier m3 = ComposedModifier.materialize(composer23, ModifierCompanion.INSTANCE);
                    final NodeFactory b7 = ComposeNodeSlots.constructor;
                    composer23.startReusableNode();
                    if (composer23.inserting) {
                        composer23.createNode(b7);
                    }
                    else {
                        composer23.useNode();
                    }
                    final SlotSetter f6 = ComposeNodeSlots.setMeasurePolicy;
                    ComposeUtils.set(f6, composer23, remember2);
                    final SlotSetter e2 = ComposeNodeSlots.setCompositionLocalMap;
                    ComposeUtils.set(e2, composer23, l3);
                    final Integer key = t3;
                    final SlotSetter g2 = ComposeNodeSlots.setCompositeKeyHash;
                    ComposeUtils.set(g2, composer23, key);
                    final NodeUpdater h2 = ComposeNodeSlots.onUpdate;
                    ComposeUtils.update(h2, composer23);
                    final SlotSetter d5 = ComposeNodeSlots.setModifier;
                    ComposeUtils.set(d5, composer23, m3);
                    // Only when both the composable and the label are null does the row fall back
                    // to subtitle text; if either is present the box branch runs, even with a null
                    // composable.
                    if (composableFunction5 == null && s2 == null) {
                        composer23.startReplaceGroup(-1900811612);
                        SettingsRowsKt.subtitleText(s3, 0.0f, composer23, 0, 2);
                    }
                    else {
                        // Both branches opened a replace group, which the end call after the
                        // branch closes.
                        composer23.startReplaceGroup(1204417576);
                        final BoxAlignment e3 = HorizontalArrangement.center;
                        final boolean f7 = composer23.changed(s2);
                        Object n32 = composer23.rememberedValue();
                        // The semantics action is rebuilt only when the label string changes.
                        if (f7 || n32 == ComposerKt.EMPTY) {
                            n32 = new ShortcutEditAction(s2, 5);
                            composer23.updateRememberedValue(n32);
                        }
                        // Applies the label through a semantics modifier, merging nothing from
                        // descendants as signalled by the false flag.
                        final Modifier b8 = SemanticsModifier.semantics(ModifierCompanion.INSTANCE, false, (Action1)n32);
                        final MeasurePolicy d6 = StateFactory.boxMeasurePolicy(e3, false);
                        final int t4 = Long.hashCode(composer23.compoundKeyHash);
                        final CompositionLocals l4 = composer23.currentCompositionLocalMap();
                        final Modifier m4 = ComposedModifier.materialize(composer23, b8);
                        composer23.startReusableNode();
                        if (composer23.inserting) {
                            composer23.createNode(b7);
                        }
                        else {
                            composer23.useNode();
                        }
                        ComposeUtils.set(f6, composer23, d6);
                        ComposeUtils.set(e2, composer23, l4);
                        ModuleRegistrar.applyCompositeKeyHash(t4, composer23, g2, composer23, h2);
                        ComposeUtils.set(d5, composer23, m4);
                        // A null composable still opens and closes a group, so the box exists but
                        // has no drawn content.
                        if (composableFunction5 == null) {
                            composer23.startReplaceGroup(-714454109);
                        }
                        else {
                            composer23.startReplaceGroup(808237086);
                            composableFunction5.invoke(composer23, 0);
                        }
                        // First end closes the inner replace group, the second closes the box
                        // node.
                        composer23.end(false);
                        composer23.end(true);
                    }
                    // Closes whichever replace group the leading branch opened.
                    composer23.end(false);
                    final long s4 = ((ThemeTokens2)composer23.consume(LocalThemeTokens.local)).colors.secondaryIcon;
                    final Modifier m5 = SizeModifier.size(ModifierCompanion.INSTANCE, SettingsRowsKt.largeGap);
                    // The chevron is drawn in the secondary icon colour at the large gap size,
                    // after the leading content.
                    ClIconSetKt.DrawClIcon(ClIcon.ChevronRightAlt, null, m5, s4, composer23, 438, 0);
                    composer23.end(true);
                }
                else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // List section with a changed mask of 385.
            case 17: {
                ((Integer)p1).intValue();
                SettingsAdvancedKt.settingsListSection((List)this.secondCapture, (Modifier)this.thirdCapture, (ComposeSlot)this.firstCapture, (Composer)p0, ComposeFlags.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
            // Bulleted text list: a heading string, its items and a modifier.
            case 16: {
                ((Integer)p1).intValue();
                SettingsAccountRowKt.BulletedTextList((String)this.secondCapture, (List)this.thirdCapture, (Modifier)this.firstCapture, (Composer)p0, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Scroll callback rather than composable content; p0 is the new float value and p1 is
            // unboxed only to match the signature.
            case 15: {
                // p0 must be a Float, since it is unboxed to a primitive float.
                final float floatValue = (float)p0;
                ((Float)p1).floatValue();
                final DragState jo = (DragState)this.secondCapture;
                final SwipeState swipeState = (SwipeState)this.thirdCapture;
                final SwipeNestedScrollConnection swipeNestedScrollConnection = (SwipeNestedScrollConnection)this.firstCapture;
                // Dispatch only the change since the previous value, then record what was consumed.
                final long h11 = swipeState.toOffset(swipeState.reverseIfNeeded(floatValue - jo.previousValue));
                // Scroll is dispatched through the connection's own state and scroll scope, not
                // through swipeState.
                final SwipeState swipeState2 = swipeNestedScrollConnection.state;
                final float consumed = swipeState.reverseIfNeeded(swipeState.toFloat(swipeState2.dispatchScroll(swipeState2.scrollScope, h11, 1)));
                // Example: previousValue 10 and new value 25 give a delta of 15; if 12 is
                // consumed, previousValue becomes 22, so the unconsumed 3 reappears in the next
                // delta.
                jo.previousValue += consumed;
                return Unit.INSTANCE;
            }
            // Tiles pane screen receiving the pane and two view models.
            case 14: {
                ((Integer)p1).intValue();
                ScreenTilesKt.TilesPaneScreen((TilesPane)this.secondCapture, (ArtworkViewModel)this.thirdCapture, (ScreenLooksViewModel)this.firstCapture, (Composer)p0, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Row showing a check icon and a label for one media search shortcut type, with the
            // icon tinted by whether that type is selected.
            case 13: {
                final Composer composer30 = (Composer)p0;
                final int n38 = (int)p1;
                if (composer30.shouldExecute(n38 & 0x1, (n38 & 0x3) != 0x2)) {
                    // secondCapture is the list of selected types, thirdCapture the type for this
                    // row and firstCapture a map from type to label.
                    final List list = (List)this.secondCapture;
                    final MediaSearchShortcutType type = (MediaSearchShortcutType)this.thirdCapture;
                    final LinkedHashMap map = (LinkedHashMap)this.firstCapture;
                    final RowAlignment k0 = HorizontalArrangement.centerVertically;
                    final RowMeasurePolicy policy = ModifierHelper.rowMeasurePolicy(new SpacedArrangement(8.0f, true, new AlignmentFunction(12)), k0, composer30, 54);
                    final int t6 = Long.hashCode(composer30.compoundKeyHash);
                    final CompositionLocals l6 = composer30.currentCompositionLocalMap();
                    final Modifier m7 = ComposedModifier.materialize(composer30, ModifierCompanion.INSTANCE);
                    final NodeFactory b12 = ComposeNodeSlots.constructor;
                    composer30.startReusableNode();
                    if (composer30.inserting) {
                        composer30.createNode(b12);
                    }
                    else {
                        composer30.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer30, policy);
                    ComposeUtils.set(ComposeNodeSlots.setCompositionLocalMap, composer30, l6);
                    final Integer key = t6;
                    ComposeUtils.set(ComposeNodeSlots.setCompositeKeyHash, composer30, key);
                    ComposeUtils.update(ComposeNodeSlots.onUpdate, composer30);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, composer30, m7);
                    final IconImage icon = ModuleCollector.checkIcon();
                    final Modifier iconModifier = SizeModifier.size(ModifierCompanion.INSTANCE, 18.0f);
                    final long tint;
                    // A selected type gets the theme's primary colour; any other type gets a fixed
                    // dimmed colour.
                    if (list.contains(type)) {
                        composer30.startReplaceGroup(-559110335);
                        tint = ((ThemeTokens2)composer30.consume(LocalThemeTokens.local)).colors.primary;
                        composer30.end(false);
                    }
                    else {
                        composer30.startReplaceGroup(-559109723);
                        composer30.end(false);
                        // The dimmed branch reads no composition local, so its group is closed
                        // before the tint is assigned.
                        tint = ColorConstants.dimmed;
                    }
                    IconComposables.icon(icon, null, iconModifier, tint, composer30, 432, 0);
                    // The label is looked up by type in the captured map, and all text styling is
                    // left at defaults.
                    TextComposables.text((String)MapUtils.getValue(map, type), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer30, 0, 0, 262142);
                    composer30.end(true);
                }
                else {
                    composer30.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Scraping page built from media state, media actions and a string.
            case 12: {
                ((Integer)p1).intValue();
                ScrapingPageKt.ScrapingPage((MediaUiState)this.secondCapture, (MediaActions)this.thirdCapture, (String)this.firstCapture, (Composer)p0, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Romm setup step content with a changed mask of 385.
            case 11: {
                final Composer composer32 = (Composer)p0;
                ((Integer)p1).intValue();
                RommPaneKt.stepContent((RommUiState)this.secondCapture, (RommActions)this.thirdCapture, (ComposeSlot)this.firstCapture, composer32, ComposeFlags.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
            // Account section for the Romm pane.
            case 10: {
                final Composer composer33 = (Composer)p0;
                ((Integer)p1).intValue();
                RommPaneKt.accountSection((RommAccountState)this.secondCapture, (RommActions)this.thirdCapture, (ComposeSlot)this.firstCapture, composer33, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Romm library screen with its state, actions and modifier.
            case 9: {
                final Composer composer34 = (Composer)p0;
                ((Integer)p1).intValue();
                RommLibrarySectionKt.RommLibraryScreen((RommLibraryUi)this.secondCapture, (RommLibraryActions)this.thirdCapture, (Modifier)this.firstCapture, composer34, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Column of text lines: an optional heading, a formatted line containing the second
            // string, then a numbered line for each list item.
            case 8: {
                final Composer composer35 = (Composer)p0;
                final int n43 = (int)p1;
                if (composer35.shouldExecute(n43 & 0x1, (n43 & 0x3) != 0x2)) {
                    final String s5 = (String)this.secondCapture;
                    final String s6 = (String)this.thirdCapture;
                    final List list = (List)this.firstCapture;
                    // Children are spaced 8 apart and aligned at the start.
                    final ColumnMeasurePolicy column = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(8.0f, true, new AlignmentFunction(12)), HorizontalArrangement.start, composer35, 6);
                    final int t5 = Long.hashCode(composer35.compoundKeyHash);
                    final CompositionLocals l5 = composer35.currentCompositionLocalMap();
                    final Modifier m6 = ComposedModifier.materialize(composer35, ModifierCompanion.INSTANCE);
                    final NodeFactory b10 = ComposeNodeSlots.constructor;
                    composer35.startReusableNode();
                    if (composer35.inserting) {
                        composer35.createNode(b10);
                    }
                    else {
                        composer35.useNode();
                    }
                    ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer35, column);
                    ComposeUtils.set(ComposeNodeSlots.setCompositionLocalMap, composer35, l5);
                    final Integer key = t5;
                    ComposeUtils.set(ComposeNodeSlots.setCompositeKeyHash, composer35, key);
                    ComposeUtils.update(ComposeNodeSlots.onUpdate, composer35);
                    ComposeUtils.set(ComposeNodeSlots.setModifier, composer35, m6);
                    // A null heading yields an empty group, so the formatted line moves to the
                    // top.
                    if (s5 != null) {
                        composer35.startReplaceGroup(-2091627801);
                        TextComposables.text(s5, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeTokens2)composer35.consume(LocalThemeTokens.local)).typography.body, composer35, 0, 0, 131070);
                        composer35.end(false);
                    }
                    else {
                        composer35.startReplaceGroup(-2091627802);
                        composer35.end(false);
                    }
                    // The second string is inserted into a formatted string resource.
                    TextComposables.text(StringRes.formattedStringResource(2131888095, new Object[] { s6 }, composer35), null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeTokens2)composer35.consume(LocalThemeTokens.local)).typography.body, composer35, 0, 0, 131070);
                    // The loop sits in its own replace group, so a change in list length only
                    // affects this group.
                    composer35.startReplaceGroup(-483107039);
                    final Iterator iterator = list.iterator();
                    // n44 is the zero-based index and n45 the one-based number shown.
                    int n44 = 0;
                    while (iterator.hasNext()) {
                        final String s7 = (String)iterator.next();
                        final int n45 = n44 + 1;
                        // The index goes negative only after integer overflow, in which case the
                        // helper throws before any text is emitted.
                        if (n44 < 0) {
                            ModuleCollector.throwIndexOverflow();
                            throw null;
                        }
                        // Example: items "a" and "b" render as "1.  a" and "2.  b", with two
                        // spaces after the dot.
                        TextComposables.text(n45 + ".  " + s7, null, 0L, null, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeTokens2)composer35.consume(LocalThemeTokens.local)).typography.body, composer35, 0, 0, 131070);
                        n44 = n45;
                    }
                    composer35.end(false);
                    composer35.end(true);
                }
                else {
                    composer35.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Region order content with a changed mask of 9.
            case 7: {
                ((Integer)p1).intValue();
                RegionOrderPaneKt.RegionOrderContent((RegionPrioritySettings)this.secondCapture, (String)this.thirdCapture, (Action1)this.firstCapture, (Composer)p0, ComposeFlags.updateChangedFlags(9));
                return Unit.INSTANCE;
            }
            // Filled dialog button with a gamepad X hint whose click builds a dispatch action from
            // all three captures.
            case 6: {
                final Composer composer36 = (Composer)p0;
                final int n46 = (int)p1;
                if (composer36.shouldExecute(n46 & 0x1, (n46 & 0x3) != 0x2)) {
                    // The label comes from a string resource.
                    final String h12 = StringRes.stringResource(2131886577, composer36);
                    final boolean f10 = composer36.changed((Object)this.secondCapture);
                    final boolean h13 = composer36.changedInstance(this.thirdCapture);
                    final boolean f11 = composer36.changed((Object)this.firstCapture);
                    Object n47 = composer36.rememberedValue();
                    // secondCapture and firstCapture are checked with changed and thirdCapture
                    // with changedInstance; any change rebuilds the action.
                    if (f10 || h13 || f11 || n47 == ComposerKt.EMPTY) {
                        n47 = new DispatchAction((Action1)this.secondCapture, this.thirdCapture, (Function0)this.firstCapture, 23);
                        composer36.updateRememberedValue(n47);
                    }
                    final Function0 function2 = (Function0)n47;
                    final ClDialogButtonKind filled = ClDialogButtonKind.Filled;
                    final ButtonType button_X = ButtonType.BUTTON_X;
                    // Masks 3456 and 496 tell the button which arguments are supplied and which
                    // take defaults.
                    ClDialogButtonKt.ClDialogButton(h12, function2, filled, button_X, null, false, false, null, false, composer36, 3456, 496);
                }
                else {
                    composer36.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Runs a composable identified by two strings through the invoker, for preview
            // tooling.
            case 5: {
                final Composer composer37 = (Composer)p0;
                final int n48 = (int)p1;
                final int u2 = PreviewActivity.u0;
                if (composer37.shouldExecute(n48 & 0x1, (n48 & 0x3) != 0x2)) {
                    // The invoker receives both strings and an array built from firstCapture with
                    // Arrays.copyOf.
                    ComposableInvoker.invokeComposable((String)this.secondCapture, (String)this.thirdCapture, composer37, Arrays.copyOf((Object[])this.firstCapture, 0));
                }
                else {
                    composer37.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Tonal button labelled with the issue's fix label, dispatching a fix action for that
            // issue.
            case 4: {
                final Composer composer38 = (Composer)p0;
                final int n49 = (int)p1;
                if (composer38.shouldExecute(n49 & 0x1, (n49 & 0x3) != 0x2)) {
                    final PlatformReadinessIssue issue = (PlatformReadinessIssue)this.secondCapture;
                    // The label is read once per composition from the issue.
                    final String fixButtonLabel = issue.fixButtonLabel;
                    final MutableState mutableState2 = (MutableState)this.thirdCapture;
                    final Action1 fixIncompatiblePlatformDependencyAction = (Action1)this.firstCapture;
                    // The action depends on the state holder, the fix action and the issue
                    // instance, so a change to any of them rebuilds it.
                    final boolean f12 = composer38.changed((Object)mutableState2) | composer38.changed((Object)fixIncompatiblePlatformDependencyAction) | composer38.changedInstance(issue);
                    Object n50 = composer38.rememberedValue();
                    if (f12 || n50 == ComposerKt.EMPTY) {
                        n50 = new DispatchAction(fixIncompatiblePlatformDependencyAction, issue, mutableState2, 17);
                        composer38.updateRememberedValue(n50);
                    }
                    final Function0 function3 = (Function0)n50;
                    final ClDialogButtonKind tonal2 = ClDialogButtonKind.Tonal;
                    // Mask 384 marks the button kind as supplied and leaves later options at their
                    // defaults.
                    ClDialogButtonKt.ClDialogButton(fixButtonLabel, function3, tonal2, null, null, false, false, null, false, composer38, 384, 504);
                }
                else {
                    composer38.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Readiness row trailing content: an optional warning badge and an optional toggle.
            case 3: {
                final Composer composer39 = (Composer)p0;
                final int n51 = (int)p1;
                if (composer39.shouldExecute(n51 & 0x1, (n51 & 0x3) != 0x2)) {
                    final PlatformReadinessIssue issue = (PlatformReadinessIssue)this.secondCapture;
                    // A null issue emits an empty group; otherwise a 20-size badge icon and its
                    // text are drawn in the warning colour.
                    if (issue == null) {
                        composer39.startReplaceGroup(1754929514);
                        composer39.end(false);
                    }
                    else {
                        composer39.startReplaceGroup(1754929515);
                        IconComposables.icon(issue.badgeIcon, null, SizeModifier.size(ModifierCompanion.INSTANCE, 20.0f), ((ThemeTokens2)composer39.consume(LocalThemeTokens.local)).colors.warning, composer39, 432, 0);
                        TextComposables.text(issue.badgeText, null, ((ThemeTokens2)composer39.consume(LocalThemeTokens.local)).colors.warning, null, 0L, null, null, null, 0L, new TextAlignment(3), 0L, 0, false, 2, 0, null, ((ThemeTokens2)composer39.consume(LocalThemeTokens.local)).typography.body, composer39, 0, 24576, 113658);
                        composer39.end(false);
                    }
                    // The toggle appears only when thirdCapture holds a Boolean, and a null leaves
                    // the slot empty.
                    final Boolean b11 = (Boolean)this.thirdCapture;
                    if (b11 == null) {
                        composer39.startReplaceGroup(1755577104);
                    }
                    else {
                        composer39.startReplaceGroup(1755577105);
                        // The toggle reflects the Boolean and reports changes through
                        // firstCapture.
                        SwitchComposables.toggle(b11, (Action1)this.firstCapture, null, null, false, null, composer39, 0, 124);
                    }
                    composer39.end(false);
                }
                else {
                    composer39.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Pause menu status area: an optional profile chip followed by the quick settings
            // panel.
            case 2: {
                final Composer composer40 = (Composer)p0;
                final int n52 = (int)p1;
                if (composer40.shouldExecute(n52 & 0x1, (n52 & 0x3) != 0x2)) {
                    final QuickSettingsState quickSettingsState = (QuickSettingsState)this.thirdCapture;
                    final ComposableFunction2 composableFunction6 = (ComposableFunction2)this.firstCapture;
                    final ProfileChipSlot profileChipSlot = (ProfileChipSlot)this.secondCapture;
                    // Both branches open a group closed by the shared end call below, so a missing
                    // chip leaves only an empty group.
                    if (profileChipSlot == null) {
                        composer40.startReplaceGroup(334031463);
                    }
                    else {
                        composer40.startReplaceGroup(1673343194);
                        profileChipSlot.render(54, composer40, true);
                    }
                    composer40.end(false);
                    // The panel is tagged "pauseStatusPill" for tests and renders only the Status
                    // part.
                    PauseQuickSettingsKt.quickSettingsPanel(quickSettingsState, composableFunction6, ModifierTag.testTag(ModifierCompanion.INSTANCE, "pauseStatusPill"), PauseQuickPart.Status, composer40, 3456, 48);
                }
                else {
                    composer40.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Pause service cue receiving its two callbacks and a modifier in constructor order.
            case 1: {
                final Composer composer41 = (Composer)p0;
                ((Integer)p1).intValue();
                // firstCapture and secondCapture keep the order the kind-1 constructor received
                // them.
                PauseServiceCueKt.PauseServiceCue((Function0)this.firstCapture, (Function0)this.secondCapture, (Modifier)this.thirdCapture, composer41, ComposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Confirm button for blocking a recent player.
            case 0: {
                final Composer composer42 = (Composer)p0;
                final int n54 = (int)p1;
                if (composer42.shouldExecute(n54 & 0x1, (n54 & 0x3) != 0x2)) {
                    final PauseRecentActions pauseRecentActions = (PauseRecentActions)this.secondCapture;
                    final RecentPlayerUi recentPlayerUi = (RecentPlayerUi)this.thirdCapture;
                    final Function0 function4 = (Function0)this.firstCapture;
                    // The click action is rebuilt when the actions object, the player instance or
                    // the callback changes.
                    final boolean n55 = composer42.changed((Object)pauseRecentActions) | composer42.changedInstance(recentPlayerUi) | composer42.changed((Object)function4);
                    Object n56 = composer42.rememberedValue();
                    if (n55 || n56 == ComposerKt.EMPTY) {
                        n56 = new RecentPlayerAction(pauseRecentActions, recentPlayerUi, function4, 1);
                        composer42.updateRememberedValue(n56);
                    }
                    // Tagged "recent-block-confirm" for tests; the label comes from a shared
                    // singleton composable.
                    ButtonComposables.textButton((Function0)n56, ModifierTag.testTag(ModifierCompanion.INSTANCE, "recent-block-confirm"), false, null, null, null, null, ComposableSingletons$PauseRecentPlayersKt.blockConfirmLabel, composer42, 805306416, 508);
                }
                else {
                    composer42.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
