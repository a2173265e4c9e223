/*
 * Builds the body of the achievements game detail card from one game's achievement list. It works
 * out which filters and sorts are worth offering, checks the view's stored filter and sort against
 * them, and produces the filtered, sorted list. That list, the offered options and the view then
 * feed a filter and sort row, an optional header row with the subject's name, and a lazy column
 * whose items come from AchievementListContent. Derived values are cached in the composer's
 * remembered slots, so they are rebuilt only when their inputs change, and the slots must be read
 * in the same order on every run.
 */
package com.k2.consolelauncher.core.presentation.pause;

import com.k2.consolelauncher.core.model.AchievementsGameDetail;
import com.k2.consolelauncher.core.model.AchievementsGameRef;
import com.k2.consolelauncher.core.model.AchievementsSubject;
import com.k2.consolelauncher.core.model.PauseAchievement;
import com.k2.consolelauncher.core.model.PauseAchievementType;
import com.k2.consolelauncher.ui.theme.ClRingRoom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import unnamed.ArrayUtils;
import androidx.compose.foundation.layout.BoxScope;
import unnamed.CardSize;
import unnamed.ColumnLayoutScope;
import kotlin.jvm.functions.Function4;
import unnamed.ComposableLambdas;
import androidx.compose.runtime.Composer;
import unnamed.EmptySentinel;
import unnamed.ErrorThrower;
import unnamed.GameFilterRow;
import unnamed.LayoutDirection;
import unnamed.ListAppender;
import unnamed.ListState;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;
import unnamed.SizeModifier;
import kotlin.Unit;

/** Game detail card body: filter and sort row, optional header, and the achievements list. */
public final class GameDetailPage implements Function4 {
    public final AchievementsGameDetail gameDetail;
    public final GameView view;
    public final boolean showHeader;
    public final AchievementsSubject subject;
    public final Landing landing;
    public final AchievementsBrowserHost host;
    public final AchievementsGameRef gameRef;
    public final boolean expanded;

    public GameDetailPage(AchievementsGameDetail achievementsGameDetail, GameView gameView, boolean z, AchievementsSubject achievementsSubject, Landing landing, AchievementsBrowserHost achievementsBrowserHost, AchievementsGameRef achievementsGameRef, boolean z2) {
        this.gameDetail = achievementsGameDetail;
        this.view = gameView;
        this.showHeader = z;
        this.subject = achievementsSubject;
        this.landing = landing;
        this.host = achievementsBrowserHost;
        this.gameRef = achievementsGameRef;
        this.expanded = z2;
    }

    /**
     * Runs with a box scope, a column scope, the composer and change flags; both scopes must be
     * non-null, since getClass() on them throws otherwise.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        BoxScope boxScope = (BoxScope) obj;
        ColumnLayoutScope columnLayoutScope = (ColumnLayoutScope) obj2;
        boxScope.getClass();
        columnLayoutScope.getClass();
        int intValue = (Integer) obj4;
        int i3 = 16;
        // The box scope's flag slot is bits 2 and 4, and the column scope's is bits 16 and 32. An
        // empty slot is filled by asking the composer: 4 or 32 mean changed, 2 or 16 mean
        // unchanged.
        if ((intValue & 6) == 0) {
            i = intValue | (((Composer) obj3).changed(boxScope) ? 4 : 2);
        } else {
            i = intValue;
        }
        if ((intValue & 48) == 0) {
            if (((Composer) obj3).changed(columnLayoutScope)) {
                i3 = 32;
            }
            i |= i3;
        }
        // Skipping needs i & 147 to equal 146, which among other bits requires both scopes to be
        // marked unchanged (2 and 16) and the low bit to be clear.
        if (((Composer) obj3).shouldExecute((i & 147) != 146, i & 1)) {
            AchievementsGameDetail achievementsGameDetail = this.gameDetail;
            List<PauseAchievement> list = achievementsGameDetail.achievements;
            ArrayList arrayList = new ArrayList<>();
            // Every filter is offered except Missable, which is kept only when at least one
            // achievement has the Missable type; with an empty list Missable is dropped.
            Iterator it = AchievementFilter.entries.iterator();
            while (true) {
                boolean z = true;
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (((AchievementFilter) next) == AchievementFilter.Missable) {
                    if (!list.isEmpty()) {
                        Iterator<PauseAchievement> it2 = list.iterator();
                        z = false;
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            } else if (it2.next().type == PauseAchievementType.Missable) {
                                z = true;
                                break;
                            }
                        }
                    } else {
                        z = false;
                    }
                }
                if (z) {
                    arrayList.add(next);
                }
            }
            ArrayList arrayList2 = new ArrayList<>();
            // Sort ordinal 1 is offered only if some achievement has an unlock rate, and ordinal 2
            // only if some achievement is worth more than zero points; every other sort is always
            // offered. An empty list therefore offers only the remaining sorts.
            Iterator it3 = AchievementSort.entries.iterator();
            while (true) {
                boolean z2 = true;
                if (!it3.hasNext()) {
                    break;
                }
                Object next2 = it3.next();
                int ordinal = ((AchievementSort) next2).ordinal();
                if (ordinal == 1) {
                    if (!list.isEmpty()) {
                        Iterator<PauseAchievement> it4 = list.iterator();
                        z2 = false;
                        while (true) {
                            if (!it4.hasNext()) {
                                break;
                            } else if (it4.next().unlockRatePercent != null) {
                                z2 = true;
                                break;
                            }
                        }
                    } else {
                        z2 = false;
                    }
                } else if (ordinal == 2) {
                    if (!list.isEmpty()) {
                        Iterator<PauseAchievement> it5 = list.iterator();
                        z2 = false;
                        while (true) {
                            if (!it5.hasNext()) {
                                break;
                            } else if (it5.next().points > 0) {
                                z2 = true;
                                break;
                            }
                        }
                    } else {
                        z2 = false;
                    }
                }
                if (z2) {
                    arrayList2.add(next2);
                }
            }
            GameView gameView = this.view;
            // The stored filter is kept only if it is among the offered ones. Otherwise, for
            // example Missable chosen for a game with no missable achievements, this pass falls
            // back to All, and gameView.filter itself is left as it is.
            AchievementFilter achievementFilter = (AchievementFilter) gameView.filter.getValue();
            if (!arrayList.contains(achievementFilter)) {
                achievementFilter = null;
            }
            if (achievementFilter == null) {
                achievementFilter = AchievementFilter.All;
            }
            // The same check applies to the sort: a stored sort that is no longer offered is
            // replaced by Default for this pass.
            AchievementSort achievementSort = (AchievementSort) gameView.sort.getValue();
            if (!arrayList2.contains(achievementSort)) {
                achievementSort = null;
            }
            if (achievementSort == null) {
                achievementSort = AchievementSort.Default;
            }
            boolean f = ((Composer) obj3).changed(achievementsGameDetail);
            // The remembered list has three keys: the detail object and the ordinals of the
            // resolved filter and sort. The bitwise | runs every changed call rather than stopping
            // early, so the composer records each key on every pass.
            boolean d = ((Composer) obj3).changedInt(achievementFilter.ordinal()) | f | ((Composer) obj3).changedInt(achievementSort.ordinal());
            Object sortedAchievements = ((Composer) obj3).rememberedValue();
            EmptySentinel empty = Composer.Companion.getEmpty();
            // Recompute the filtered, sorted achievements only when the detail, filter or sort changes.
            if (d || sortedAchievements == empty) {
                ArrayList filtered = new ArrayList<>();
                sortedAchievements = filtered;
                for (PauseAchievement achievement : list) {
                    // Filter ordinal 0 keeps every achievement, 1 keeps only unlocked ones, 2 only
                    // locked ones and 3 only those of Missable type.
                    int ordinal2 = achievementFilter.ordinal();
                    boolean matches;
                    if (ordinal2 == 0) {
                        matches = true;
                    } else if (ordinal2 == 1) {
                        matches = achievement.isUnlocked();
                    } else if (ordinal2 == 2) {
                        matches = !achievement.isUnlocked();
                    } else if (ordinal2 == 3) {
                        matches = achievement.type == PauseAchievementType.Missable;
                    } else {
                        ErrorThrower.noWhenBranchMatched();
                        return null;
                    }
                    if (matches) {
                        filtered.add(achievement);
                    }
                }
                // Sort ordinal 0 leaves the filtered list in source order. Ordinals 1 to 3 replace
                // it with a list sorted by a comparator, where 1 and 3 chain a descending key with
                // a tie-breaker.
                int ordinal3 = achievementSort.ordinal();
                if (ordinal3 == 1) {
                    AchievementsBrowseLogicKt$arranged$$inlined$compareByDescending$3 comparator = new AchievementsBrowseLogicKt$arranged$$inlined$compareByDescending$3<>(0);
                    sortedAchievements = ListAppender.sortedWith(filtered, new AchievementsBrowseLogicKt$arranged$$inlined$thenBy$1<>(comparator));
                } else if (ordinal3 == 2) {
                    sortedAchievements = ListAppender.sortedWith(filtered, new AchievementsBrowseLogicKt$arranged$$inlined$sortedByDescending$2<>(0));
                } else if (ordinal3 == 3) {
                    AchievementsBrowseLogicKt$arranged$$inlined$compareByDescending$4 comparator = new AchievementsBrowseLogicKt$arranged$$inlined$compareByDescending$4<>(0);
                    sortedAchievements = ListAppender.sortedWith(filtered, new AchievementsBrowseLogicKt$arranged$$inlined$thenByDescending$3<>(comparator));
                } else if (ordinal3 != 0) {
                    ErrorThrower.noWhenBranchMatched();
                    return null;
                }
                ((Composer) obj3).updateRememberedValue(sortedAchievements);
            }
            // This list instance changes only when it was recomputed, so the changedInstance check
            // below can tell whether the item content must be rebuilt.
            List list2 = (List) sortedAchievements;
            // i >> 3 & 14 moves the column scope's flag slot from bits 16 and 32 down to bits 2
            // and 4, matching its first-argument position in paddedRow; for example 32 becomes 4.
            AchievementsBrowserPagesKt.paddedRow(columnLayoutScope, 0.0f,
                    ComposableLambdas.rememberCachedState(-1607651371, new GameFilterRow(achievementSort, gameView, arrayList2, this.expanded, arrayList, list2, achievementFilter), (Composer) obj3),
                    (Composer) obj3, (i >> 3 & 14) | 384, 2);
            boolean showHeader = this.showHeader;
            AchievementsSubject subject = this.subject;
            // Each branch opens a replace group under its own key and the shared endGroup closes
            // it. Toggling the header therefore swaps that group's content instead of shifting the
            // slots that follow.
            if (showHeader) {
                ((Composer) obj3).startReplaceGroup(-394363865);
                // i << 6 & 7168 moves the column scope's slot to the fourth-argument position, so
                // an unchanged 16 becomes 1024.
                AchievementsBrowserPagesKt.compareRow(subject.name, 96.0f, 104.0f, columnLayoutScope, (Composer) obj3, (i << 6 & 7168) | 432);
            } else {
                ((Composer) obj3).startReplaceGroup(659693189);
            }
            ((Composer) obj3).endGroup(false);
            ListState listState = gameView.listState;
            float ringRoomExtent = ClRingRoom.ringRoomExtent(420.0f);
            CardSize cardSize = new CardSize(ringRoomExtent, true, new ErrorThrower(12));
            LayoutDirection layoutDirection = LayoutDirection.Ltr;
            // The list padding is the column scope's horizontal padding on both sides, the chip
            // focus width on top and the scope's bottom padding below.
            float b = columnLayoutScope.horizontalPadding(layoutDirection);
            float b2 = columnLayoutScope.horizontalPadding(layoutDirection);
            float chipFocusWidth = PausePagePartsKt.chipFocusWidth();
            float a = columnLayoutScope.bottomPadding();
            PaddingValues padding = new PaddingValues(b, chipFocusWidth, b2, a);
            Modifier weightModifier = PauseDetailCardsKt.layoutWeightModifier(boxScope, (Composer) obj3);
            Object layout = ((Composer) obj3).consume(PausePagePartsKt.LocalPauseLayout);
            Modifier base = Modifier.Companion;
            // The list uses the box weight modifier, wrapped with boundedSize(0, 480) only in
            // portrait layout, and then fills the full fraction.
            Modifier modifier = SizeModifier.fillFraction(weightModifier.then(layout == PauseLayout.Portrait ? SizeModifier.boundedSize(base, 0.0f, 480.0f, 1) : base), 1.0f);
            // The item content is rebuilt only when the arranged list instance, the header flag,
            // the view, landing, host, subject or game reference changed; otherwise the remembered
            // instance is reused.
            boolean changed = ((Composer) obj3).changedInstance(list2) | ((Composer) obj3).changedBoolean(showHeader) | ((Composer) obj3).changed(gameView);
            Landing landing = this.landing;
            boolean changed2 = changed | ((Composer) obj3).changedInstance(landing);
            AchievementsBrowserHost host = this.host;
            boolean changed3 = changed2 | ((Composer) obj3).changed(host) | ((Composer) obj3).changedInstance(subject);
            AchievementsGameRef gameRef = this.gameRef;
            boolean changed4 = changed3 | ((Composer) obj3).changedInstance(gameRef);
            Object content = ((Composer) obj3).rememberedValue();
            if (changed4 || content == empty) {
                content = new AchievementListContent(list2, showHeader, gameView, landing, host, subject, gameRef);
                ((Composer) obj3).updateRememberedValue(content);
            }
            // The item content is handed over as a Function1, and the list state comes from the
            // view, so it is held outside this body.
            ArrayUtils.lazyColumn(modifier, listState, padding, cardSize, null, null, false, null, (Function1) content, (Composer) obj3, 0, 488);
        } else {
            ((Composer) obj3).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
