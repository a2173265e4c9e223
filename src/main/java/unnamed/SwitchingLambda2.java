/*
 * Packs the arguments of one of eight calls into six untyped slots plus a flags int, and replays
 * that call when invoked with a tc3 composer and an Integer. Each constructor fixes variant and a
 * slot layout, and the matching case in invoke casts the slots back, so a constructor and its case
 * must agree on which slot holds what; several store arguments out of order. Variants 0, 1, 2, 4
 * and 7 have their own constructors, while 3, 5 and 6 come only from the constructor that takes
 * the variant last. Every case returns UnitValue.a.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ArtScreen;
import com.k2.consolelauncher.core.model.ShortcutListType;
import com.k2.consolelauncher.core.presentation.components.SharedVideoPlayer;
import com.k2.consolelauncher.core.presentation.components.dialogs.CheckListDialogKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDetailCardsKt;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingUpdatesState;
import com.k2.consolelauncher.feature.home.onboarding.presentation.sections.UpdatesAndOptimisationSectionKt;
import com.k2.consolelauncher.feature.home.presentation.FolderGameDetails;
import com.k2.consolelauncher.feature.home.presentation.FolderPreviewPlan;
import com.k2.consolelauncher.feature.home.presentation.RowAnchor;
import com.k2.consolelauncher.feature.home.presentation.ShortcutListScrollKt;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseIndex;
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseItems;
import com.k2.consolelauncher.feature.home.presentation.browse.FolderListPreviewKt;
import com.k2.consolelauncher.feature.home.presentation.browse.SceneState;
import com.k2.consolelauncher.settings.domain.ScreenTileRows;
import com.k2.consolelauncher.settings.presentation.artwork.ArtworkActions;
import com.k2.consolelauncher.settings.presentation.artwork.ArtworkUiState;
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksActions;
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksState;
import com.k2.consolelauncher.settings.presentation.pages.ScreenTilesKt;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;
import com.k2.consolelauncher.shortcuts.presentation.LaunchableSurfaceKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutCallbacks;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutDialogState;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState;

import java.util.List;
import java.util.Set;

/**
 * Two-argument lambda that holds six captured values and, depending on {@link #variant}, invokes one
 * of several composables with them.
 */
public final class SwitchingLambda2 implements BinaryInvokable {
    /**
     * Slot meaning depends on variant: first is a String for variant 0 but a ComposableLambda2 for
     * variant 1.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * Variants other than 1 and 4 pass a55.D(flags | 1) as the last argument; e.g. flags 6 becomes
     * 7 before the call, and 7 stays 7.
     */
    public final int flags;
    /**
     * Selects the case in invoke; any value outside 0 to 6, such as 7, runs the default branch.
     */
    public final int variant;

    /**
     * Variant 1 keeps a ComposableLambda2 in first and, in second to sixth, the five values it is
     * later called with, in the same order.
     */
    public SwitchingLambda2(ComposableLambda2 content, Object focusArtworkUrl, Boolean showHintOnFocus, Object focusTitleVisible, Object artworkHighlight, Object unavailableReason, int flags) {
        this.variant = 1;
        this.first = content;
        this.second = focusArtworkUrl;
        this.third = showHintOnFocus;
        this.fourth = focusTitleVisible;
        this.fifth = artworkHighlight;
        this.sixth = unavailableReason;
        this.flags = flags;
    }

    /**
     * Stores arguments in slot order and takes variant from arityMarker; the argument types must
     * match that case's casts, or invoke throws ClassCastException.
     */
    public SwitchingLambda2(Object title, Object subtitle, Object align, Object modifier, Object onClick, Object enabled, int flags, int arityMarker) {
        this.variant = arityMarker;
        this.first = title;
        this.second = subtitle;
        this.third = align;
        this.fourth = modifier;
        this.fifth = onClick;
        this.sixth = enabled;
        this.flags = flags;
    }

    /**
     * Variant 4 keeps gameToOpen in fourth, onError in fifth and wheel in sixth; case 4 reads
     * those slots, so PauseRowItem gets wheel, gameToOpen, onError.
     */
    public SwitchingLambda2(String fallbackTitle, String currentState, FontSpec onAction, b83 wheel, ActionChain gameToOpen, Boolean onError, int changed, int flags) {
        this.variant = 4;
        this.first = fallbackTitle;
        this.second = currentState;
        this.third = onAction;
        this.sixth = wheel;
        this.fourth = gameToOpen;
        this.fifth = onError;
        this.flags = flags;
    }

    /**
     * installedGames goes to fifth and gamesFilter to fourth; case 0 reads the same slots, so
     * CheckListDialog still gets them in parameter order.
     */
    public SwitchingLambda2(String subFont, List onFontChange, UnaryCallback currentFont, Set installedGames, UnaryCallback gamesFilter, b83 onCheckedChange, int flags) {
        this.variant = 0;
        this.first = subFont;
        this.second = onFontChange;
        this.third = currentFont;
        this.fifth = installedGames;
        this.fourth = gamesFilter;
        this.sixth = onCheckedChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case unboxes obj2 and ignores it, so a null or non-Integer second argument throws
        // before the target is called.
        switch (variant) {
            case 0: {
                final String subFont = (String) first;
                final List onFontChange = (List) second;
                final UnaryCallback currentFont = (UnaryCallback) third;
                final Set installedGames = (Set) fifth;
                final UnaryCallback gamesFilter = (UnaryCallback) fourth;
                final b83 onCheckedChange = (b83) sixth;
                final tc3 composer = (tc3) obj;
                ((Integer) obj2).intValue();
                CheckListDialogKt.CheckListDialog(subFont, onFontChange, currentFont, installedGames, gamesFilter, onCheckedChange, composer, a55.D(flags | 1));
                return UnitValue.a;
            }
            case 1: {
                final ComposableLambda2 content = (ComposableLambda2) first;
                final Object focusArtworkUrl = second;
                final Boolean showHintOnFocus = (Boolean) third;
                final Object focusTitleVisible = fourth;
                final Object artworkHighlight = fifth;
                final Object unavailableReason = sixth;
                final tc3 composer2 = (tc3) obj;
                ((Integer) obj2).intValue();
                // Here the | 1 is applied to the result of a55.D(flags), not to flags.
                content.c(focusArtworkUrl, showHintOnFocus, focusTitleVisible, artworkHighlight, unavailableReason, composer2, a55.D(flags) | 1);
                return UnitValue.a;
            }
            case 2: {
                // The variant 2 constructor put parentFocusedGameId in first, so it is passed
                // fourth here, matching the FolderGamePreview parameter order.
                final FolderGameDetails details = (FolderGameDetails) second;
                final FolderPreviewPlan plan = (FolderPreviewPlan) third;
                final SharedVideoPlayer teleport = (SharedVideoPlayer) fourth;
                final String parentFocusedGameId = (String) first;
                final SceneState onPlayTap = (SceneState) fifth;
                final ActionChain onOpenGame = (ActionChain) sixth;
                final tc3 composer3 = (tc3) obj;
                ((Integer) obj2).intValue();
                FolderListPreviewKt.FolderGamePreview(details, plan, teleport, parentFocusedGameId, onPlayTap, onOpenGame, composer3, a55.D(flags | 1));
                return UnitValue.a;
            }
            case 3: {
                // Variant 3 expects slots in plain order, with fifth a zc4 array and sixth a
                // ComposableLambda2.
                final ShortcutViewState viewState = (ShortcutViewState) first;
                final ShortcutDialogState dialogState = (ShortcutDialogState) second;
                final ShortcutData data = (ShortcutData) third;
                final ShortcutCallbacks callbacks = (ShortcutCallbacks) fourth;
                final zc4[] items = (zc4[]) fifth;
                final ComposableLambda2 content = (ComposableLambda2) sixth;
                final tc3 composer4 = (tc3) obj;
                ((Integer) obj2).intValue();
                LaunchableSurfaceKt.LaunchableShortcutSurface(viewState, dialogState, data, callbacks, items, content, composer4, a55.D(flags | 1));
                return UnitValue.a;
            }
            case 4: {
                final String subFont = (String) first;
                final String onFontChange = (String) second;
                final FontSpec currentFont = (FontSpec) third;
                final b83 onCheckedChange = (b83) sixth;
                final ActionChain installedGames = (ActionChain) fourth;
                final Boolean gamesFilter = (Boolean) fifth;
                final tc3 composer5 = (tc3) obj;
                ((Integer) obj2).intValue();
                // The literal true is an extra argument, a55.D(7) stands where the other cases
                // pass converted flags, and flags follows unchanged.
                PauseDetailCardsKt.PauseRowItem(subFont, onFontChange, currentFont, onCheckedChange, installedGames, gamesFilter, true, composer5, a55.D(7), flags);
                return UnitValue.a;
            }
            case 5: {
                // Variants 5 and 6 read all six slots in the order the general constructor stores
                // them.
                final ArtScreen subFont2 = (ArtScreen) first;
                final ScreenTileRows subFont3 = (ScreenTileRows) second;
                final ArtworkUiState onFontChange2 = (ArtworkUiState) third;
                final ScreenLooksState currentFont2 = (ScreenLooksState) fourth;
                final ArtworkActions installedGames2 = (ArtworkActions) fifth;
                final ScreenLooksActions gamesFilter2 = (ScreenLooksActions) sixth;
                final tc3 composer6 = (tc3) obj;
                ((Integer) obj2).intValue();
                ScreenTilesKt.ScreenTileSettings(subFont2, subFont3, onFontChange2, currentFont2, installedGames2, gamesFilter2, composer6, a55.D(flags | 1));
                return UnitValue.a;
            }
            case 6: {
                final String listKey = (String) this.first;
                final BrowseItems items = (BrowseItems) this.second;
                final BrowseIndex index = (BrowseIndex) this.third;
                final ScopeFlowHolder holder = (ScopeFlowHolder) this.fourth;
                final ShortcutListType type = (ShortcutListType) this.fifth;
                final RowAnchor anchor = (RowAnchor) this.sixth;
                final tc3 composer7 = (tc3) obj;
                ((Integer) obj2).intValue();
                ShortcutListScrollKt.InitialScrollEffect(listKey, items, index, holder, type, anchor, composer7, a55.D(flags | 1));
                return UnitValue.a;
            }
            default: {
                // The variant 7 constructor put secondAction in second and thirdAction in fifth;
                // these reads mirror that, so UpdatesSection gets the actions in constructor
                // order.
                final OnboardingUpdatesState state = (OnboardingUpdatesState) first;
                final UnaryCallback firstCallback = (UnaryCallback) third;
                final UnaryCallback secondCallback = (UnaryCallback) fourth;
                final b83 firstAction = (b83) sixth;
                final b83 secondAction = (b83) second;
                final b83 thirdAction = (b83) fifth;
                final tc3 composer8 = (tc3) obj;
                ((Integer) obj2).intValue();
                UpdatesAndOptimisationSectionKt.UpdatesSection(state, firstCallback, secondCallback, firstAction, secondAction, thirdAction, composer8, a55.D(flags | 1));
                return UnitValue.a;
            }
        }
    }

    /**
     * Stores parentFocusedGameId, its fourth parameter, in first, as case 2 expects.
     */
    public SwitchingLambda2(FolderGameDetails details, FolderPreviewPlan plan, SharedVideoPlayer teleport, String parentFocusedGameId, SceneState onPlayTap, ActionChain onOpenGame, int flags) {
        this.variant = 2;
        this.second = details;
        this.third = plan;
        this.fourth = teleport;
        this.first = parentFocusedGameId;
        this.fifth = onPlayTap;
        this.sixth = onOpenGame;
        this.flags = flags;
    }

    /**
     * The default branch of invoke is the only code reading these slots back, so any change here
     * must be matched there.
     */
    public SwitchingLambda2(OnboardingUpdatesState state, UnaryCallback firstCallback, UnaryCallback secondCallback, b83 firstAction, b83 secondAction, b83 thirdAction, int flags) {
        this.variant = 7;
        this.first = state;
        this.third = firstCallback;
        this.fourth = secondCallback;
        this.sixth = firstAction;
        this.second = secondAction;
        this.fifth = thirdAction;
        this.flags = flags;
    }
}
