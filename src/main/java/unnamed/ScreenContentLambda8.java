/*
 * Packs twelve different composable screen pieces into one two-argument callable, chosen by the
 * integer screenId that each constructor fixes. Each constructor stores its captured arguments in
 * the same six Object slots plus the enabled flag, but in its own arrangement, and invoke casts
 * them back in the order its case needs. Nine cases simply forward the Composer from the first
 * argument and a recomputed changed-flags value to one composable. Cases 3, 10 and the default
 * read the second argument as an Integer of changed flags, may skip their body, and build more of
 * the UI inline, with remembered callbacks.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.ChatMessage;
import com.k2.consolelauncher.core.domain.online.RecentPlayerUi;
import com.k2.consolelauncher.core.model.GridSpan;
import com.k2.consolelauncher.core.presentation.chat.ChatPaneActions;
import com.k2.consolelauncher.core.presentation.chat.ChatPaneKt;
import com.k2.consolelauncher.core.presentation.components.AchievementSource;
import com.k2.consolelauncher.core.presentation.components.ClKeysKt;
import com.k2.consolelauncher.core.presentation.components.PlayerInstallCardsKt;
import com.k2.consolelauncher.core.presentation.pause.FriendsListUi;
import com.k2.consolelauncher.core.presentation.pause.PauseActivityState;
import com.k2.consolelauncher.core.presentation.pause.PauseChromeKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsActions;
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsState;
import com.k2.consolelauncher.core.presentation.pause.PauseGameOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.PauseLead;
import com.k2.consolelauncher.core.presentation.pause.PauseNavState;
import com.k2.consolelauncher.core.presentation.pause.PauseNotificationsState;
import com.k2.consolelauncher.core.presentation.pause.PauseOverviewKt;
import com.k2.consolelauncher.core.presentation.pause.PausePage;
import com.k2.consolelauncher.core.presentation.pause.PausePagesKt;
import com.k2.consolelauncher.core.presentation.pause.PauseRecentActions;
import com.k2.consolelauncher.core.presentation.pause.PauseRecentPlayersKt;
import com.k2.consolelauncher.core.presentation.pause.PauseSessionState;
import com.k2.consolelauncher.core.presentation.pause.PauseUpFromTabs;
import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.feature.home.presentation.TopViewState;
import com.k2.consolelauncher.feature.home.presentation.WidgetPickerDialogKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.BackdropTopBarKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeSizePickerKt;
import com.k2.consolelauncher.settings.domain.SearchableSetting;
import com.k2.consolelauncher.settings.presentation.SettingsSearchKt;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuScreenKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuState;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutRetroSettingsSplitButton;
import com.k2.consolelauncher.shortcuts.presentation.WidgetPickerEntry;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutRetroSettingsViewModel;
import com.k2.consolelauncher.ui.theme.ClRingRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Each instance renders exactly one screen piece per invoke, always returning UnitValue.VALUE; all
 * state is fixed at construction, so calling invoke again with the same composer reuses the same
 * captured objects.
 */
public final class ScreenContentLambda8 implements BinaryInvokable {

    /**
     * Picks the branch in invoke; only the constructors set it (0 to 10 match explicit cases, 11
     * falls to the default branch), so a wrong slot order in a constructor shows up later as a
     * ClassCastException in invoke, not here.
     */
    public final int screenId;
    /**
     * The six Object slots carry no fixed meaning; what each holds is decided per screenId by the
     * constructor, and invoke's casts must match that layout exactly.
     */
    public final Object scope;
    public final Object content;
    public final Object subject;
    public final Object extra;
    /**
     * Forwarded unchanged in most cases, negated before it reaches the tab bar in case 3, and used
     * in case 10 and the default to choose whether an optional split button or preview is
     * composed.
     */
    public final boolean enabled;
    public final Object callbacks;

    /**
     * Widget picker layout for the default branch; callbacks must be the MutableStateValue that
     * holds the entry the list last selected, because invoke reads it back to choose the preview.
     */
    public ScreenContentLambda8(final FocusListener scope, final List content, final UnaryCallback subject, final WidgetPickerEntry extra, final boolean enabled, final MutableStateValue callbacks) {
        this.screenId = 11;
        this.scope = scope;
        this.content = content;
        this.subject = subject;
        this.extra = extra;
        this.enabled = enabled;
        this.callbacks = callbacks;
    }

    /**
     * Backdrop top bar with dock; slots line up with the parameter names, and the trailing int is
     * not stored.
     */
    public ScreenContentLambda8(final Function0 content, final TopViewState subject, final boolean enabled, final DockState extra, final ActionChain callbacks, final FocusListener scope, final int flags) {
        this.screenId = 0;
        this.content = content;
        this.subject = subject;
        this.enabled = enabled;
        this.extra = extra;
        this.callbacks = callbacks;
        this.scope = scope;
    }

    /**
     * Player install card; note the String scope here, which invoke passes as the fifth argument
     * of PlayerInstallCard.
     */
    public ScreenContentLambda8(final TextProvider subject, final String extra, final Function0 content, final ActionChain callbacks, final String scope, final boolean enabled, final int flags) {
        this.screenId = 8;
        this.subject = subject;
        this.extra = extra;
        this.content = content;
        this.callbacks = callbacks;
        this.scope = scope;
        this.enabled = enabled;
    }

    /**
     * Chat message menu; the ChatPaneActions goes into callbacks and the dismiss-style Function0
     * into content, matching the casts in case 1.
     */
    public ScreenContentLambda8(final ChatMessage message, final String extra, final ChatPaneActions actions, final String scope, final boolean enabled, final Function0 content, final int flags) {
        this.screenId = 1;
        this.subject = message;
        this.extra = extra;
        this.callbacks = actions;
        this.scope = scope;
        this.enabled = enabled;
        this.content = content;
    }

    /**
     * Recent player row; the PauseRecentActions is kept in extra and the Function0 action in
     * content, while the two RecentPlayerCallback values fill callbacks and scope in that order.
     */
    public ScreenContentLambda8(final RecentPlayerUi value, final PauseRecentActions actions, final boolean enabled, final Function0 action, final RecentPlayerCallback callbacks, final RecentPlayerCallback scope, final int flags) {
        this.screenId = 7;
        this.subject = value;
        this.extra = actions;
        this.enabled = enabled;
        this.content = action;
        this.callbacks = callbacks;
        this.scope = scope;
    }

    /**
     * Home size picker; the selection callback sits in scope, not subject, so case 2 casts scope
     * to UnaryCallback.
     */
    public ScreenContentLambda8(final GridSpan span, final List extra, final UnaryCallback scope, final Function0 content, final ActionChain callbacks, final boolean enabled, final int flags) {
        this.screenId = 2;
        this.subject = span;
        this.extra = extra;
        this.scope = scope;
        this.content = content;
        this.callbacks = callbacks;
        this.enabled = enabled;
    }

    /**
     * Friends page; state and actions are swapped relative to the usual layout, with state in
     * content and actions in subject.
     */
    public ScreenContentLambda8(final PauseFriendsState state, final PauseFriendsActions actions, final ActionChain callbacks, final FriendsListUi extra, final PauseActivityState scope, final boolean enabled, final int flags) {
        this.screenId = 6;
        this.content = state;
        this.subject = actions;
        this.callbacks = callbacks;
        this.extra = extra;
        this.scope = scope;
        this.enabled = enabled;
    }

    /**
     * Session card for a game lead; the session state is held in extra.
     */
    public ScreenContentLambda8(final PauseLead.Game game, final PauseSessionState extra, final Function0 content, final FocusListener scope, final ActionChain callbacks, final boolean enabled, final int flags) {
        this.screenId = 4;
        this.subject = game;
        this.extra = extra;
        this.content = content;
        this.scope = scope;
        this.callbacks = callbacks;
        this.enabled = enabled;
    }

    /**
     * Pause tab bar; content must be a PauseNavState, because case 3 reads its pages and current
     * page and also passes it to the navigation handler.
     */
    public ScreenContentLambda8(final PauseNavState content, final UnaryCallback subject, final List extra, final FocusListener scope, final boolean enabled, final PauseUpFromTabs callbacks) {
        this.screenId = 3;
        this.content = content;
        this.subject = subject;
        this.extra = extra;
        this.scope = scope;
        this.enabled = enabled;
        this.callbacks = callbacks;
    }

    /**
     * Notifications card with two Function0 values, kept in content and extra in that order.
     */
    public ScreenContentLambda8(final PauseNotificationsState subject, final Function0 content, final Function0 extra, final FocusListener scope, final ActionChain callbacks, final boolean enabled, final int flags) {
        this.screenId = 5;
        this.subject = subject;
        this.content = content;
        this.extra = extra;
        this.scope = scope;
        this.callbacks = callbacks;
        this.enabled = enabled;
    }

    /**
     * Settings search result; the setting goes into content and the query-like String into
     * subject.
     */
    public ScreenContentLambda8(final SearchableSetting content, final String subject, final TextProvider extra, final UnaryCallback scope, final boolean enabled, final ActionChain callbacks, final int flags) {
        this.screenId = 9;
        this.content = content;
        this.subject = subject;
        this.extra = extra;
        this.scope = scope;
        this.enabled = enabled;
        this.callbacks = callbacks;
    }

    /**
     * Shortcut game card section; callbacks, scope and content are only read when enabled is true,
     * to build the split button.
     */
    public ScreenContentLambda8(final ShortcutData subject, final ShortcutMenuState extra, final boolean enabled, final ShortcutRetroSettingsViewModel callbacks, final String scope, final Function0 content) {
        this.screenId = 10;
        this.subject = subject;
        this.extra = extra;
        this.enabled = enabled;
        this.callbacks = callbacks;
        this.scope = scope;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
    switch (this.screenId) {
        case 0: {
            final Composer composer = (Composer)o;
            // This branch feeds a different constant than the 1 used by the other forwarding
            // cases; the value is passed through as written.
            final int updateChangedFlags = ChangedFlags.updateChangedFlags(1597441);
            BackdropTopBarKt.BackdropTopBarWithDock((Function0)this.content, (TopViewState)this.subject, this.enabled, (DockState)this.extra, (ActionChain)this.callbacks, (FocusListener)this.scope, composer, updateChangedFlags);
            return UnitValue.VALUE;
        }
        case 1: {
            final Composer composer = (Composer)o;
            final int updateChangedFlags2 = ChangedFlags.updateChangedFlags(1);
            ChatPaneKt.messageMenu((ChatMessage)this.subject, (String)this.extra, (ChatPaneActions)this.callbacks, (String)this.scope, this.enabled, (Function0)this.content, composer, updateChangedFlags2);
            return UnitValue.VALUE;
        }
        case 2: {
            final Composer composer = (Composer)o;
            final int updateChangedFlags3 = ChangedFlags.updateChangedFlags(1);
            HomeSizePickerKt.HomeSizePicker((GridSpan)this.subject, (List)this.extra, (UnaryCallback)this.scope, (Function0)this.content, (ActionChain)this.callbacks, this.enabled, composer, updateChangedFlags3);
            return UnitValue.VALUE;
        }
        case 3: {
            final Composer composer = (Composer)o;
            final int intValue = (Integer)o2;
            final Set compactLevels = PauseDashboardKt.compactLevels;
            // The body runs only when shouldExecute allows it, given bit 0 of the flags and
            // whether the low two bits differ from 2; for o2 = 2 that is (0, false), for o2 = 3 it
            // is (1, true).
            if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                // Pages and the current page are read fresh on every execution, so a change inside
                // PauseNavState shows up as soon as this recomposes.
                final ArrayList pages = ((PauseNavState)this.content).pages();
                final PausePage page = ((PauseNavState)this.content).page;
                // The handler is rebuilt only when the callback or the nav state changes, or when
                // nothing is cached yet (the DEFAULT sentinel); otherwise the same instance is
                // reused, so PauseTabBar sees a stable callback.
                final boolean changedInstance = composer.changed(this.subject) | composer.changed(this.content);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == DefaultHolder.DEFAULT) {
                    rememberedValue = new PauseNavigationHandler((UnaryCallback)this.subject, (PauseNavState)this.content, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                // The tab bar gets the size of the extra list as a count and the inverse of
                // enabled; with enabled true, false is passed in that position.
                PauseChromeKt.PauseTabBar(pages, page, (UnaryCallback)rememberedValue, ((List)this.extra).size(), null, (FocusListener)this.scope, !this.enabled, (PauseUpFromTabs)this.callbacks, composer, 196608);
            }
            else {
                // When execution is skipped, the output composed earlier for this group is kept as
                // it was.
                composer.skipToGroupEnd();
            }
            return UnitValue.VALUE;
        }
        case 4: {
            final Composer composer = (Composer)o;
            final int updateChangedFlags4 = ChangedFlags.updateChangedFlags(1);
            PauseGameOverviewKt.sessionCard((PauseLead.Game)this.subject, (PauseSessionState)this.extra, (Function0)this.content, (FocusListener)this.scope, (ActionChain)this.callbacks, this.enabled, composer, updateChangedFlags4);
            return UnitValue.VALUE;
        }
        case 5: {
            final Composer composer = (Composer)o;
            final int updateChangedFlags5 = ChangedFlags.updateChangedFlags(1);
            PauseOverviewKt.notificationsCard((PauseNotificationsState)this.subject, (Function0)this.content, (Function0)this.extra, (FocusListener)this.scope, (ActionChain)this.callbacks, this.enabled, composer, updateChangedFlags5);
            return UnitValue.VALUE;
        }
        case 6: {
            final Composer composer = (Composer)o;
            final int updateChangedFlags6 = ChangedFlags.updateChangedFlags(1);
            PausePagesKt.FriendsContent((PauseFriendsState)this.content, (PauseFriendsActions)this.subject, (ActionChain)this.callbacks, (FriendsListUi)this.extra, (PauseActivityState)this.scope, this.enabled, composer, updateChangedFlags6);
            return UnitValue.VALUE;
        }
        case 7: {
            final Composer composer = (Composer)o;
            final int updateChangedFlags7 = ChangedFlags.updateChangedFlags(1);
            PauseRecentPlayersKt.RecentPlayerRow((RecentPlayerUi)this.subject, (PauseRecentActions)this.extra, this.enabled, (Function0)this.content, (RecentPlayerCallback)this.callbacks, (RecentPlayerCallback)this.scope, composer, updateChangedFlags7);
            return UnitValue.VALUE;
        }
        case 8: {
            final Composer composer = (Composer)o;
            final int updateChangedFlags8 = ChangedFlags.updateChangedFlags(1);
            PlayerInstallCardsKt.PlayerInstallCard((TextProvider)this.subject, (String)this.extra, (Function0)this.content, (ActionChain)this.callbacks, (String)this.scope, this.enabled, composer, updateChangedFlags8);
            return UnitValue.VALUE;
        }
        case 9: {
            final Composer composer = (Composer)o;
            final int updateChangedFlags9 = ChangedFlags.updateChangedFlags(1);
            SettingsSearchKt.SearchResultItem((SearchableSetting)this.content, (String)this.subject, (TextProvider)this.extra, (UnaryCallback)this.scope, this.enabled, (ActionChain)this.callbacks, composer, updateChangedFlags9);
            return UnitValue.VALUE;
        }
        case 10: {
            final Composer composer = (Composer)o;
            final int intValue2 = (Integer)o2;
            // Same skip check as case 3; ShortcutGameCardSection is not called at all on a skipped
            // pass.
            if (composer.shouldExecute(intValue2 & 0x1, (intValue2 & 0x3) != 0x2)) {
                final ShortcutData shortcutData = (ShortcutData)this.subject;
                final String subtitle = ((ShortcutMenuState)this.extra).subtitle;
                final AchievementSource source = ((ShortcutMenuState)this.extra).source;
                ComposableContent splitButton;
                // Each branch opens its own replaceable group with a distinct key, so the slot
                // table can tell the with-button and without-button layouts apart when enabled
                // flips; the empty group in the else branch keeps the groups balanced.
                if (this.enabled) {
                    composer.startReplaceableGroup(27226578);
                    // The split button is cached through rememberCachedState, so recompositions
                    // reuse it instead of rebuilding it from the view model, scope string and
                    // callback.
                    splitButton = CoreUtils.rememberCachedState(-1276535531, new ShortcutRetroSettingsSplitButton((ShortcutRetroSettingsViewModel)this.callbacks, (String)this.scope, (Function0)this.content), composer);
                    composer.endReplaceableGroup(false);
                }
                else {
                    composer.startReplaceableGroup(28112248);
                    composer.endReplaceableGroup(false);
                    splitButton = null;
                }
                // A null splitButton is passed through when enabled is false, so the card section
                // gets no split button slot.
                ShortcutMenuScreenKt.ShortcutGameCardSection(shortcutData, subtitle, source, splitButton, composer, 0);
            }
            else {
                composer.skipToGroupEnd();
            }
            return UnitValue.VALUE;
        }
        default: {
            // The selected-entry state is shared with the list item builder below, which receives
            // it, and it is read again for the preview, so a selection made in the list changes
            // which entry is previewed.
            final StateValue selectedEntry = (MutableStateValue)this.callbacks;
            final Composer composer = (Composer)o;
            final int intValue3 = (Integer)o2;
            if (composer.shouldExecute(intValue3 & 0x1, (intValue3 & 0x3) != 0x2)) {
                // Requests focus for the given listener when the picker opens, before the layout
                // is emitted.
                ClKeysKt.ClFocusOnOpen((FocusListener)this.scope, composer, 0);
                final ThemeEntry resolveEntry = ThemeDefaults.resolveEntry(0, 3, composer);
                final BorderState remember = ModifierHelper.remember(new BorderStroke(16.0F, true, new ScreenContentLambda4(12)), HorizontalArrangement.START, composer, 6);
                // The composer's long key hash is folded to an int with Long.hashCode and stored
                // in the node's hash slot below.
                final int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
                final CompositionContext currentCompositionLocalScope = composer.currentCompositionLocalScope();
                final ActionChain modifier = DrawContextHelper.buildModifier(composer, ModifierCompanion.DEFAULT);
                final ComposeNodeFactory constructor = ComposeNodeSlots.CONSTRUCTOR;
                // Emit the layout node that hosts the widget list and its preview.
                composer.startNode();
                // A node is created only while the composer is inserting, on first composition;
                // later passes reuse the node that already exists at this position.
                if (composer.inserting) {
                    composer.createNode(constructor);
                }
                else {
                    composer.useNode();
                }
                // The node's state, composition locals, key hash and modifier are written into
                // their slots, with SET_RESET applied through update rather than set; the order
                // matches the slots on ComposeNodeSlots.
                ComposeUtils.set(ComposeNodeSlots.SET_STATE, composer, remember);
                ComposeUtils.set(ComposeNodeSlots.SET_LOCALS, composer, currentCompositionLocalScope);
                final Integer boxedKeyHash = compositeKeyHash;
                ComposeUtils.set(ComposeNodeSlots.SET_HASH, composer, boxedKeyHash);
                ComposeUtils.update(ComposeNodeSlots.SET_RESET, composer);
                ComposeUtils.set(ComposeNodeSlots.SET_MODIFIER, composer, modifier);
                // Item spacing and content padding for the list; the padding is 16 on the left and
                // right and 10 on the top and bottom.
                final BorderStroke borderStroke = new BorderStroke(ClRingRoom.ringRoomSmall, true, new ScreenContentLambda4(12));
                final Padding padding = new Padding(16.0f, 10.0f, 16.0f, 10.0f);
                // With the constant weight 1.0 this check never throws, and the clamp to
                // Float.MAX_VALUE on the next line also leaves 1.0.
                if (!(1.0F > 0.0)) {
                    Failures.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // The list modifier carries the "widget_picker_list" tag, so the list can be found
                // by that tag.
                final ActionChain listModifier = ModifierTag.tag(new RowScope(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), "widget_picker_list");
                // The item builder is rebuilt when the entry list or default entry changes by
                // instance, or when the callback or focus listener changes; the selected-entry
                // state is passed in but is not part of this check.
                final boolean changedInstance2 = composer.changedInstance(this.content) | composer.changed(this.subject) | composer.changedInstance(this.extra) | composer.changed(this.scope);
                Object rememberedValue2 = composer.rememberedValue();
                if (changedInstance2 || rememberedValue2 == DefaultHolder.DEFAULT) {
                    rememberedValue2 = new MultiCaseFunction((List)this.content, (UnaryCallback)this.subject, (WidgetPickerEntry)this.extra, (FocusListener)this.scope, selectedEntry, 12);
                    composer.updateRememberedValue(rememberedValue2);
                }
                // The list is laid out with the tagged weighted modifier, the resolved theme
                // entry, the padding and spacing above, and the remembered builder as its content.
                ArrayUtils.LazyColumn(listModifier, resolveEntry, padding, borderStroke, null, null, false, null, (UnaryCallback)rememberedValue2, composer, 0, 488);
                // The preview pane is composed only when enabled is true; the empty group in the
                // else branch keeps the group structure the same shape across both outcomes.
                if (this.enabled) {
                    composer.startReplaceableGroup(-796989377);
                    // Shows the entry the user selected, and falls back to the initial entry held
                    // in extra when nothing is selected yet; for example, before any list
                    // interaction getValue returns null, so extra is previewed.
                    WidgetPickerEntry widgetPickerEntry = (WidgetPickerEntry)selectedEntry.getValue();
                    if (widgetPickerEntry == null) {
                        widgetPickerEntry = (WidgetPickerEntry)this.extra;
                    }
                    if (!(1.0F > 0.0)) {
                        Failures.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // The preview gets weight 1.0 beside the list's weight 1.0, so the two share
                    // the row's remaining width equally.
                    WidgetPickerDialogKt.WidgetPreview(widgetPickerEntry, SizeModifier.weight(new RowScope(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), 1.0F), composer, 8);
                    composer.endReplaceableGroup(false);
                }
                else {
                    composer.startReplaceableGroup(-796858681);
                    composer.endReplaceableGroup(false);
                }
                // Closes the outer group that holds the node emitted above, passing true where the
                // inner branch groups pass false.
                composer.endReplaceableGroup(true);
            }
            else {
                // On a skipped pass the whole picker, including the node, list and preview, is
                // left as previously composed.
                composer.skipToGroupEnd();
            }
            return UnitValue.VALUE;
        }
        }
    }
}
