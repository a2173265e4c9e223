/*
 * Compose content lambda with two behaviours chosen by kind, which is fixed by the constructor
 * used. Kind 0 draws a profile view's section chips and, for the selected section, its sort and
 * filter dropdowns and a count caption. Kind 1 fits the home layout into the available box: it
 * picks a scale, derives metrics, and hands them with remembered slot lambdas to the home
 * scaffold. Fields hold different types per kind, so each branch of invoke casts them back in the
 * order its constructor stored them.
 */
package unnamed;

import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserPagesKt;
import com.k2.consolelauncher.core.presentation.pause.AwardFilter;
import com.k2.consolelauncher.core.presentation.pause.GameFilter;
import com.k2.consolelauncher.core.presentation.pause.GameSort;
import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;
import com.k2.consolelauncher.core.presentation.pause.ProfileSection;
import com.k2.consolelauncher.core.presentation.pause.ProfileView;
import com.k2.consolelauncher.feature.home.presentation.FocusedTileBounds;
import com.k2.consolelauncher.feature.home.presentation.HandheldUiState;
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel;
import com.k2.consolelauncher.feature.home.presentation.home_menus.SpotlightViewContent;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HomeMetrics;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HomeMetricsKt;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HomeScaffoldKt;
import com.k2.consolelauncher.ui.theme.ClFocusTokens;
import com.k2.consolelauncher.ui.theme.ClLayout;
import com.k2.consolelauncher.ui.theme.ClLayoutKt;

import java.util.ArrayList;
import java.util.List;

public final class ScreenContentLambda12 implements ComposeLambda32 {
    /**
     * 0 from the profile constructor, 1 from the home constructor; invoke treats any nonzero value
     * as the home branch.
     */
    public final int kind;
    public final Object state;
    /**
     * Game filter list in kind 0, header slot in kind 1; the other Object fields likewise change
     * meaning with kind.
     */
    public final Object gameList;
    public final Object gameFilter;
    /**
     * Used by both kinds: its size is the games caption count in kind 0, and in kind 1 it is the
     * list given to the list and spotlight content.
     */
    public final List awards;
    public final Object achievementList;
    public final Object awardList;
    public final Object awardFilter;
    public final Object filteredAchievements;
    /**
     * In kind 0 lets the selected chip take initial focus; in kind 1, when true, the scaffold gets
     * no list content.
     */
    public final boolean selectionEnabled;

    public ScreenContentLambda12(ProfileView view, ArrayList gameFilters, GameFilter gameFilter, List list, List achievements, ArrayList awardFilters, AwardFilter awardFilter, List filteredAchievements, boolean selectionEnabled) {
        this.kind = 0;
        this.state = view;
        this.gameList = gameFilters;
        this.gameFilter = gameFilter;
        this.awards = list;
        this.achievementList = achievements;
        this.awardList = awardFilters;
        this.awardFilter = awardFilter;
        this.filteredAchievements = filteredAchievements;
        this.selectionEnabled = selectionEnabled;
    }

    /**
     * Kind-1 variant: headerSlot goes to gameList, viewModel to awardList, navigator to
     * gameFilter, spotlightState to achievementList, footerSlot to filteredAchievements and
     * overlaySlot to awardFilter.
     */
    public ScreenContentLambda12(boolean selectionEnabled, MutableState uiState, ComposableLambda2 headerSlot, List list, MainScreenViewModel viewModel, Navigator navigator, MutableState spotlightState, ComposableLambda2 footerSlot, ComposableLambda2 overlaySlot) {
        this.kind = 1;
        this.selectionEnabled = selectionEnabled;
        this.state = uiState;
        this.gameList = headerSlot;
        this.awards = list;
        this.awardList = viewModel;
        this.gameFilter = navigator;
        this.achievementList = spotlightState;
        this.filteredAchievements = footerSlot;
        this.awardFilter = overlaySlot;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObj, Object changedObj) {
        int kind = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        // Value rememberedValue gives when nothing is stored yet; each remember block below
        // compares against it to build on first composition.
        Any empty = DefaultHolder.DEFAULT;
        Object awardFilterValue = this.awardFilter;
        Object filteredValue = this.filteredAchievements;
        Object achievementValue = this.achievementList;
        Object gameFilterValue = this.gameFilter;
        Object awardListValue = this.awardList;
        Object gameListValue = this.gameList;
        Object stateValue = this.state;
        boolean selectionEnabled = this.selectionEnabled;
        switch (kind) {
            case 0: {
                ProfileView profileView = (ProfileView) stateValue;
                MutableState2 sortState = profileView.sort;
                MutableState2 sectionState = profileView.section;
                ArrayList arrayList = (ArrayList) gameListValue;
                GameFilter gameFilter = (GameFilter) gameFilterValue;
                List list2 = (List) achievementValue;
                ArrayList arrayList2 = (ArrayList) awardListValue;
                AwardFilter awardFilter = (AwardFilter) awardFilterValue;
                List list3 = (List) filteredValue;
                PageScope pageScope = (PageScope) receiver;
                Composer composer = (Composer) composerObj;
                int intValue = (Integer) changedObj;
                // Throws NullPointerException if the receiver is null.
                pageScope.getClass();
                // When the caller left the receiver's change bits clear, compare it here: 4 marks
                // changed, 2 unchanged.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(pageScope) ? 4 : 2;
                }
                // Flags masked with 19 equal to 18 means the receiver is known unchanged and bit 0
                // is clear, letting the composer skip the whole body.
                if (!composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    composer.skipToGroupEnd();
                    return unitValue;
                }
                // Group wrapping the chip loop, closed after it.
                composer.startReplaceGroup(545554075);
                // One chip per ProfileSection; each of the first three ordinals has its own group
                // key and label string resource, and any later ordinal throws.
                for (ProfileSection profileSection : (Iterable<ProfileSection>) ProfileSection.entries) {
                    int ordinal = profileSection.ordinal();
                    int groupKey;
                    int labelRes;
                    if (ordinal == 0) {
                        groupKey = -1907911340;
                        labelRes = 2131887611;
                    } else if (ordinal == 1) {
                        groupKey = -1907908207;
                        labelRes = 2131887836;
                    } else if (ordinal == 2) {
                        groupKey = -1907905163;
                        labelRes = 2131887610;
                    } else {
                        throw ComposerErrors.noBranchMatched(-1907913139, composer, false);
                    }
                    String label = Strings.stringInGroup(composer, groupKey, labelRes, composer, false);
                    // A chip is selected when its section equals the view's current section.
                    boolean selected = ((ProfileSection) sectionState.getValue()) == profileSection;
                    String chipKey = Strings.concat("achSection", profileSection.name());
                    // The click action is rebuilt when the view or section ordinal changes or
                    // nothing is remembered yet; otherwise the stored ActionRunner is reused.
                    boolean changed = composer.changed(profileView) | composer.changedInt(profileSection.ordinal());
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new ActionRunner(3, profileView, profileSection);
                        composer.updateRememberedValue(remembered);
                    }
                    // Only the selected chip requests initial focus, and only when
                    // selectionEnabled is true.
                    PausePagePartsKt.PauseChip(chipKey, label, selected, (Function0) remembered, PausePagePartsKt.pauseInitialFocus(ModifierCompanion.INSTANCE, selected && selectionEnabled, composer, 6, 2), false, 0, true, composer, 12582912, 96);
                }
                composer.endGroup(false);
                // The selected section decides what follows: 0 gives sort and game filter chips
                // with the awards count, 1 the achievements count, 2 an award filter with the
                // filtered achievements count.
                int ordinal2 = ((ProfileSection) sectionState.getValue()).ordinal();
                if (ordinal2 == 0) {
                    composer.startReplaceGroup(-266980756);
                    GameSort sort = (GameSort) sortState.getValue();
                    IntLambda sortLabeler = new IntLambda(2);
                    boolean viewChanged = composer.changed(profileView);
                    Object sortHandler = composer.rememberedValue();
                    if (viewChanged || sortHandler == empty) {
                        sortHandler = new ProfileFilterBinder(profileView, 0);
                        composer.updateRememberedValue(sortHandler);
                    }
                    Function1 onSortSelected = (Function1) sortHandler;
                    // Each of the four sort ordinals maps to a name resource that is formatted
                    // into the sort chip's label; any other ordinal ends invoke with null.
                    int sortOrdinal = ((GameSort) sortState.getValue()).ordinal();
                    int sortNameRes;
                    if (sortOrdinal == 0) {
                        sortNameRes = 2131887621;
                    } else if (sortOrdinal == 1) {
                        sortNameRes = 2131887619;
                    } else if (sortOrdinal == 2) {
                        sortNameRes = 2131887617;
                    } else if (sortOrdinal == 3) {
                        sortNameRes = 2131887618;
                    } else {
                        CoroutineErrors.unreachable();
                        return null;
                    }
                    String sortLabel = StringResources.formatString(2131887614, new Object[]{StringResources.getString(sortNameRes, composer)}, composer);
                    PausePagePartsKt.PauseDropdownChip("achSort", GameSort.entries, sort, sortLabeler, onSortSelected, null, sortLabel, composer, 6, 32);
                    // The game filter dropdown needs at least two choices; otherwise a group with
                    // a different key is opened so the endGroup below always has a match.
                    if (arrayList.size() > 1) {
                        composer.startReplaceGroup(545588707);
                        IntLambda filterLabeler = new IntLambda(3);
                        boolean filterViewChanged = composer.changed(profileView);
                        Object filterHandler = composer.rememberedValue();
                        if (filterViewChanged || filterHandler == empty) {
                            filterHandler = new ProfileFilterBinder(profileView, 1);
                            composer.updateRememberedValue(filterHandler);
                        }
                        PausePagePartsKt.PauseDropdownChip("achFilter", arrayList, gameFilter, filterLabeler, (Function1) filterHandler, null, null, composer, 6, 96);
                    } else {
                        composer.startReplaceGroup(-266523165);
                    }
                    composer.endGroup(false);
                    // Masking with 14 passes on just the receiver's change bits to the caption.
                    AchievementsBrowserPagesKt.captionText(pageScope, StringResources.formatString(2131887602, new Object[]{Integer.valueOf(this.awards.size())}, composer), composer, intValue & 14);
                    composer.endGroup(false);
                } else if (ordinal2 == 1) {
                    composer.startReplaceGroup(545597163);
                    AchievementsBrowserPagesKt.captionText(pageScope, StringResources.formatString(2131887631, new Object[]{Integer.valueOf(list2.size())}, composer), composer, intValue & 14);
                    composer.endGroup(false);
                } else if (ordinal2 != 2) {
                    // Any section ordinal above 2 throws.
                    throw ComposerErrors.noBranchMatched(545575477, composer, false);
                } else {
                    composer.startReplaceGroup(-266229440);
                    // The award filter needs three or more entries, one more than the game
                    // filter's threshold.
                    if (arrayList2.size() > 2) {
                        composer.startReplaceGroup(545602804);
                        IntLambda awardLabeler = new IntLambda(4);
                        boolean awardViewChanged = composer.changed(profileView);
                        Object awardHandler = composer.rememberedValue();
                        if (awardViewChanged || awardHandler == empty) {
                            awardHandler = new ProfileFilterBinder(profileView, 2);
                            composer.updateRememberedValue(awardHandler);
                        }
                        PausePagePartsKt.PauseDropdownChip("achFilter", arrayList2, awardFilter, awardLabeler, (Function1) awardHandler, null, null, composer, 6, 96);
                    } else {
                        composer.startReplaceGroup(-266069821);
                    }
                    composer.endGroup(false);
                    AchievementsBrowserPagesKt.captionText(pageScope, StringResources.formatString(2131887592, new Object[]{Integer.valueOf(list3.size())}, composer), composer, intValue & 14);
                    composer.endGroup(false);
                }
                return unitValue;
            }
            default: {
                // Kind 1 reads fields back in the crossed order the home constructor stored them.
                MutableState uiState = (MutableState) stateValue;
                ComposableLambda2 headerSlot = (ComposableLambda2) gameListValue;
                MainScreenViewModel mainScreenViewModel = (MainScreenViewModel) awardListValue;
                Navigator navigator = (Navigator) gameFilterValue;
                MutableState spotlightState = (MutableState) achievementValue;
                ComposableLambda2 footerSlot = (ComposableLambda2) filteredValue;
                ComposableLambda2 overlaySlot = (ComposableLambda2) awardFilterValue;
                BoxWithConstraintsScopeImpl boxWithConstraintsScopeImpl = (BoxWithConstraintsScopeImpl) receiver;
                Composer composer2 = (Composer) composerObj;
                int intValue2 = (Integer) changedObj;
                boxWithConstraintsScopeImpl.getClass();
                // Same receiver change check and skip test as in kind 0, applied to the box scope.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changed(boxWithConstraintsScopeImpl) ? 4 : 2;
                }
                if (composer2.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
                    ClLayout clLayout = (ClLayout) composer2.consume(ClLayoutKt.LocalClLayout);
                    float maxHeight = boxWithConstraintsScopeImpl.maxHeight();
                    float maxWidth = boxWithConstraintsScopeImpl.maxWidth();
                    clLayout.getClass();
                    // Starting scale aims the tile at 40% of the width when the box is at least
                    // twice as tall as wide, else 35%, divided by the base tile and clamped to
                    // 1.0–1.3; e.g. width 400, tile 100, not tall: 0.35 × 400 / 100 = 1.4, clamped
                    // to 1.3.
                    float scale = MathUtils.clamp((maxHeight >= 2.0f * maxWidth ? 0.4f : 0.35f) * maxWidth / clLayout.tile, 1.0f, 1.3f);
                    // Step the scale down until the scaled layout fits
                    while (scale > 1.0f && !M3HomeMetricsKt.fitsLayout(M3HomeMetricsKt.scaleLayout(clLayout, scale), maxWidth)) {
                        scale -= 0.01f;
                        // Clamp so this loop stops at exactly 1.0 instead of overshooting below
                        // it.
                        if (scale < 1.0f) {
                            scale = 1.0f;
                        }
                    }
                    // Only if the layout still doesn't fit at 1.0, shrink further in 0.01 steps
                    // down to 0.7, which is kept even if it still doesn't fit.
                    while (scale > 0.7f && !M3HomeMetricsKt.fitsLayout(M3HomeMetricsKt.scaleLayout(clLayout, scale), maxWidth)) {
                        scale -= 0.01f;
                        if (scale < 0.7f) {
                            scale = 0.7f;
                        }
                    }
                    // Layout rebuilt once at the chosen scale and used for all metrics below.
                    ClLayout scaledLayout = M3HomeMetricsKt.scaleLayout(clLayout, scale);
                    float tileSize = scaledLayout.tile;
                    // Metrics get the width and two heights: the focus-scaled tile plus dock label
                    // height plus 14 (8 + 6), and the focus-scaled tile plus 8.
                    M3HomeMetrics computeMetrics = M3HomeMetricsKt.computeMetrics(scaledLayout, maxWidth, ClFocusTokens.scaledSize(tileSize) + (scaledLayout.dockLabelHeight + 8.0f + 6.0f), ClFocusTokens.scaledSize(tileSize) + 8.0f);
                    // Remembered with no keys, so one FocusedTileBounds lives across
                    // recompositions and is shared by the list and spotlight content.
                    Object rememberedBounds = composer2.rememberedValue();
                    if (rememberedBounds == empty) {
                        rememberedBounds = new FocusedTileBounds();
                        composer2.updateRememberedValue(rememberedBounds);
                    }
                    FocusedTileBounds focusedTileBounds = (FocusedTileBounds) rememberedBounds;
                    float iconSizeModifier = ((HandheldUiState) uiState.getValue()).homeIconSizeModifier;
                    // Each slot lambda is remembered under its own fixed key and built with the
                    // same metrics, so all slots use the same scaled sizes.
                    ComposableLambda2 headerContent = ComposableLambdas.rememberLambda(-574211876, new ScreenSlotLambda(headerSlot, computeMetrics, 0), composer2);
                    List list = this.awards;
                    ComposableLambda2 listContent;
                    // When selectionEnabled is true the list slot is null; both branches open and
                    // close a group with distinct keys so the composer sees a consistent structure
                    // either way.
                    if (selectionEnabled) {
                        composer2.startReplaceGroup(1718342902);
                        composer2.endGroup(false);
                        listContent = null;
                    } else {
                        composer2.startReplaceGroup(1718364634);
                        ComposableContentLambda5 content = new ComposableContentLambda5(list, mainScreenViewModel, focusedTileBounds, computeMetrics, 24);
                        listContent = ComposableLambdas.rememberLambda(-2128133993, content, composer2);
                        composer2.endGroup(false);
                    }
                    M3HomeScaffoldKt.M3HomeScaffold(computeMetrics, iconSizeModifier, null, headerContent, listContent,
                            ComposableLambdas.rememberLambda(-1057606502, new SpotlightViewContent(mainScreenViewModel, computeMetrics, list, navigator, focusedTileBounds, spotlightState, uiState), composer2),
                            ComposableLambdas.rememberLambda(-1299303815, new ScreenSlotLambda(footerSlot, computeMetrics, 1), composer2),
                            ComposableLambdas.rememberLambda(-1541001128, new ScreenSlotLambda(overlaySlot, computeMetrics, 2), composer2),
                            composer2, 14355456);
                } else {
                    // Skipped recomposition: the body's groups are left as they were.
                    composer2.skipToGroupEnd();
                }
                return unitValue;
            }
        }
    }
}
