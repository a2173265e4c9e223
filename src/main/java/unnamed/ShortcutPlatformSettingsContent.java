/*
 * Renders a platform's settings as a sequence of rows when invoked with a LayoutScope, a Composer
 * and change flags. The rows are built from a captured ShortcutPlatformSettingsState and
 * callbacks. After the change check it emits, in fixed order, a platform row summarising the
 * stored paths, a player choice row built from playerIds, and a core row that is clickable only
 * when customEnabled is set. When the metadata lists ignored games, it also emits a row that
 * toggles expandedState and an animated block driven by that state. The path and ignored-games
 * clicks are StateSetterLambda instances cached per MutableState, and loaded or enabled flags
 * choose between the plain modifier and shimmerModifier.
 */
package unnamed;

import com.k2.consolelauncher.core.model.PlayerId;
import com.k2.consolelauncher.core.presentation.components.Choice;
import com.k2.consolelauncher.core.presentation.components.SettingsListItemsKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.PathDialogKt;
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata;
import com.k2.consolelauncher.shortcuts.presentation.menu.ComposableSingletons$ShortcutPlatformSettingsTabKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutPlatformSettingsState;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutPlatformSettingsTabKt;
import com.k2.consolelauncher.ui.theme.ClMotion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * The settings rows rendered inside the platform settings menu: platform path,
 * player selection, core, and the expandable ignored games list.
 */
public final class ShortcutPlatformSettingsContent implements ComposeLambda32 {

    public final ShortcutPlatformSettingsState state;
    public final MutableState pathDialogState;
    public final String selectedPlayerId;
    public final ArrayList playerIds;
    public final UnaryCallback onPlayerSelected;
    public final String customLabel;
    public final boolean customEnabled;

    public final Function0 onCustomClick;
    public final MutableState expandedState;
    public final ClMotion motion;
    public final String platformKey;

    public final UnaryCallback labelResolver;
    public final UnaryCallback onDismiss;

    public ShortcutPlatformSettingsContent(ShortcutPlatformSettingsState state,
                                           MutableState pathDialogState,
                                           String selectedPlayerId, ArrayList playerIds,
                                           UnaryCallback onPlayerSelected,
                                           String customLabel,
                                           boolean customEnabled,
                                           Function0 onCustomClick,
                                           MutableState expandedState,
                                           ClMotion motion,
                                           String platformKey,
                                           UnaryCallback labelResolver,
                                           UnaryCallback onDismiss) {
        this.state = state;
        this.pathDialogState = pathDialogState;
        this.selectedPlayerId = selectedPlayerId;
        this.playerIds = playerIds;
        this.onPlayerSelected = onPlayerSelected;
        this.customLabel = customLabel;
        this.customEnabled = customEnabled;
        this.onCustomClick = onCustomClick;
        this.expandedState = expandedState;
        this.motion = motion;
        this.platformKey = platformKey;
        this.labelResolver = labelResolver;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object scope, Object composerObj, Object changedObj) {
        LayoutScope itemScope = (LayoutScope) scope;
        Composer composer = (Composer) composerObj;
        int changed = ((Integer) changedObj).intValue();
        itemScope.getClass();

        // Scope bits are probed only when the caller left bits 0x6 clear: 4 if
        // composer.f(itemScope) is true, 2 otherwise.
        if ((changed & 6) == 0) {
            changed |= composer.f(itemScope) ? 4 : 2;
        }
        // composer.S receives bit 0x1 and whether bits 19 differ from 18; if it returns false,
        // nothing is emitted and Unit.a is returned after composer.V(). E.g. changed 18 gives (18
        // & 19) == 18, so the second argument is false.
        if (!composer.S(changed & 1, (changed & 19) != 18)) {
            composer.V();
            return Unit.a;
        }

        // ── Platform info ──
        {
            String platformName = StringResources.H(R.string.settings_platform, composer);
            Map uriData = this.state.uriData;

            String pathDisplayText;
            // The path text depends on map size: empty gives the not-set string, exactly one entry
            // is described by PathDialogKt.describeEntry, and two or more use the count string,
            // e.g. three URIs format settings_paths_set with 3.
            if (uriData.isEmpty()) {
                pathDisplayText = Strings.k(composer, -42898638, R.string.settings_path_not_set, composer, false);
            } else if (uriData.size() == 1) {
                composer.c0(-42894940);
                Map.Entry firstUri = (Map.Entry) CollectionUtils.B0(uriData.entrySet());
                pathDisplayText = PathDialogKt.describeEntry(firstUri, composer);
                composer.q(false);
            } else {
                composer.c0(-42893478);
                pathDisplayText = StringResources.I(R.string.settings_paths_set,
                        new Object[]{uriData.size()}, composer);
                composer.q(false);
            }

            SettingsMenuArrow arrowType = Collections2.D();
            MutableState platformState = this.pathDialogState;
            boolean platformStateChanged = composer.f(platformState);
            Object rememberedValue = composer.N();

            Object onClick;
            Any empty = DefaultHolder.DEFAULT;
            // The click (StateSetterLambda kind 14 on pathDialogState) is recreated only when that
            // state object changed or the value read back is the DefaultHolder.DEFAULT marker;
            // otherwise the stored one is reused.
            if (platformStateChanged || rememberedValue == empty) {
                onClick = new StateSetterLambda(platformState, 14);
                composer.m0(onClick);
            } else {
                onClick = rememberedValue;
            }

            ComposableLambda2 trailing = ComposableSingletons$ShortcutPlatformSettingsTabKt.a;
            SettingsListItemsKt.settingsMenu(
                    platformName, null, pathDisplayText, arrowType, false,
                    false, null, (Function0) onClick, null, null,
                    false, false, false, trailing,
                    null, composer, 0, 24576, 49010);
        }

        // ── Player selection ──
        {
            String playerTitle = StringResources.H(R.string.shortcut_setting_player, composer);
            String playerDescription = StringResources.H(R.string.settings_active_core_player, composer);

            String platformKey = this.platformKey;
            UnaryCallback labelResolver = this.labelResolver;
            // The header label uses the same helper and arguments as each choice below, so it
            // matches the label of the selected player's choice.
            String selectedLabel = ShortcutPlatformSettingsTabKt.resolvePlayerName(
                    platformKey, this.state, labelResolver, this.selectedPlayerId);

            ArrayList playerIds = this.playerIds;

            // One Choice per player id is added in the order of playerIds, and duplicate ids yield
            // duplicate choices.
            ArrayList choices = new ArrayList<>(CollectionSizer.j0(playerIds, 10));

            Iterator it = playerIds.iterator();
            while (it.hasNext()) {
                PlayerId playerId = (PlayerId) it.next();
                // Each Choice wraps a new PlayerId built from the id's value, with its label
                // resolved by resolvePlayerName for that value.
                choices.add(new Choice(
                        PlayerId.of(playerId.value),
                        ShortcutPlatformSettingsTabKt.resolvePlayerName(platformKey, this.state, labelResolver, playerId.value),
                        null, null, false, 0x1C, null));
            }

            SettingsMenuArrow playerIcon = AndroidContexts.p();
            boolean playersLoaded = this.state.playersLoaded;
            ActionChain bannerModifier;
            // Until playersLoaded is true the row gets shimmerModifier instead of the plain
            // modifier, but the choices are still passed.
            if (playersLoaded) {
                bannerModifier = ModifierCompanion.b;
            } else {
                bannerModifier = ShortcutPlatformSettingsTabKt.shimmerModifier();
            }
            SettingsListItemsKt.settingsChoiceItem(
                    playerTitle, selectedLabel, choices,
                    this.onPlayerSelected, bannerModifier,
                    playerDescription, playerIcon, null, composer, 0, 0x380);
        }

        // ── Core ──
        {
            String coreTitle = StringResources.H(R.string.shortcut_setting_core, composer);

            composer.c0(-42862634);
            String actualLabel;
            // Only an empty customLabel falls back to the shortcut_core_placeholder string; any
            // non-empty label, even whitespace, is shown unchanged.
            if (this.customLabel.length() == 0) {
                actualLabel = StringResources.H(R.string.shortcut_core_placeholder, composer);
            } else {
                actualLabel = this.customLabel;
            }
            composer.q(false);

            SettingsMenuArrow coreIcon = ComposeUtils.p();
            Function0 customCliccable;
            boolean enabled = this.customEnabled;
            // customEnabled drives both the click and the modifier: when it is false the click is
            // null and the row gets shimmerModifier, so the row still renders but never calls
            // onCustomClick.
            if (enabled) {
                customCliccable = this.onCustomClick;
            } else {
                customCliccable = null;
            }

            ActionChain modifier;
            if (enabled) {
                modifier = ModifierCompanion.b;
            } else {
                modifier = ShortcutPlatformSettingsTabKt.shimmerModifier();
            }

            SettingsListItemsKt.settingsMenu(
                    coreTitle, modifier, actualLabel, coreIcon, false,
                    false, null, customCliccable, null, null,
                    false, false, false, ComposableSingletons$ShortcutPlatformSettingsTabKt.b,
                    null, composer, 0, 24576, 49008);
        }

        // ── Ignored games ──
        {
            PlatformMetadata metadata = this.state.metadata;
            // The ignored-games block is emitted only when ignoredGamesInfo is non-empty; the else
            // branch still makes a c0 and q(false) pair under its own key.
            if (!metadata.ignoredGamesInfo.isEmpty()) {
                composer.c0(-1328218310);
                String ignoredTitle = StringResources.H(R.string.ignored_games, composer);
                // The count shown is ignoredGamesInfo.size(), e.g. four ignored games format
                // ignored_games_count with 4.
                String ignoredLabel = StringResources.I(R.string.ignored_games_count,
                        new Object[]{metadata.ignoredGamesInfo.size()}, composer);

                SettingsMenuArrow ignoredIcon = PatternUtils.o();
                MutableState expandedState = this.expandedState;
                boolean expandedStateChanged = composer.f(expandedState);
                Object rememberedOnClick = composer.N();
                Object onIgnoredClick;
                Any empty = DefaultHolder.DEFAULT;
                // Same caching as the path row, keyed on expandedState and using StateSetterLambda
                // kind 15.
                if (expandedStateChanged || rememberedOnClick == empty) {
                    onIgnoredClick = new StateSetterLambda(expandedState, 15);
                    composer.m0(onIgnoredClick);
                } else {
                    onIgnoredClick = rememberedOnClick;
                }

                ComposableLambda2 trailing = ComposableSingletons$ShortcutPlatformSettingsTabKt.a;
                SettingsListItemsKt.settingsMenu(
                        ignoredTitle, null, ignoredLabel, ignoredIcon, false,
                        false, null, (Function0) onIgnoredClick, null, null,
                        false, false, false, trailing,
                        null, composer, 0, 24576, 49010);

                // Unboxing assumes expandedState holds a non-null Boolean.
                boolean expanded = (Boolean) expandedState.getValue();
                ClMotion motion = this.motion;
                // Fade and size take separate specs from motion, passed to VisibilityAnimations.b
                // in that order.
                InterpolatorSpec fadeSpec = motion.defaultFloatSpec();
                InterpolatorSpec sizeSpec = motion.fastIntSpec();

                // The expanded content is a kind-0 ShortcutPlatformSettingsContent2 over the state
                // and onDismiss, wrapped by CoreUtils.rememberCachedState under key 960640166.
                ComposableLambda2 expandContent = CoreUtils.rememberCachedState(
                        960640166, new ShortcutPlatformSettingsContent2(
                                this.state, this.onDismiss, 0), composer);
                // Only the scope's bits (changed & 14) are forwarded, combined with 0x180000; e.g.
                // changed 4 gives 0x180004.
                int visibilityFlags = (changed & 14) | 0x180000;
                VisibilityAnimations.b(itemScope, expanded, null, fadeSpec, sizeSpec,
                        null, expandContent, composer, visibilityFlags);
                composer.q(false);
            } else {
                composer.c0(-1326789303);
                composer.q(false);
            }
        }

        return Unit.a;
    }
}
