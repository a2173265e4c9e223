/*
 * Builds the body of the achievements profile page from the profile's games. It decides which game
 * filters and award filters to offer, checks the view's stored choices against them, and derives
 * three lists: the filtered and sorted games, the recent entries sorted by a descending key, and
 * the awarded entries. These feed a filter row, an optional banner with the subject's name while
 * the Games section is shown, and a lazy column whose items come from ProfileListContent. Each
 * derived list is cached in a remembered slot keyed on its inputs, so the slot reads must stay in
 * the same order.
 */
package com.k2.consolelauncher.core.presentation.pause;

import com.k2.consolelauncher.core.model.AchievementsGameEntry;
import com.k2.consolelauncher.core.model.AchievementsProfile;
import com.k2.consolelauncher.ui.theme.ClRingRoom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import unnamed.ArrayUtils;
import androidx.compose.foundation.layout.BoxScope;
import unnamed.CardSize;
import unnamed.CollectionSizer;
import unnamed.ColumnLayoutScope;
import kotlin.jvm.functions.Function4;
import unnamed.ComposableLambdas;
import androidx.compose.runtime.Composer;
import unnamed.EmptySentinel;
import unnamed.ErrorThrower;
import unnamed.LayoutDirection;
import unnamed.ListAppender;
import unnamed.ListState;
import androidx.compose.ui.Modifier;
import unnamed.MutableState2;
import androidx.compose.foundation.layout.PaddingValues;
import unnamed.ScreenContentLambda12;
import unnamed.SizeModifier;
import kotlin.Unit;

/** Profile page body: filter row, optional games banner, and the lazy section list. */
public final class ProfilePageContent implements Function4 {
    public final AchievementsProfile profile;
    public final ProfileView view;
    public final boolean showBanner;
    public final Landing landing;
    public final AchievementsBrowserHost host;
    public final boolean compact;
    public final long pageId;

    public ProfilePageContent(AchievementsProfile profile, ProfileView view, boolean showBanner, Landing landing, AchievementsBrowserHost host, boolean z, long j) {
        this.profile = profile;
        this.view = view;
        this.showBanner = showBanner;
        this.landing = landing;
        this.host = host;
        this.compact = z;
        this.pageId = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        ProfileView profileView = this.view;
        MutableState2 mutableState2 = profileView.sort;
        BoxScope boxScope = (BoxScope) obj;
        ColumnLayoutScope columnLayoutScope = (ColumnLayoutScope) obj2;
        boxScope.getClass();
        columnLayoutScope.getClass();
        int intValue = (Integer) obj4;
        // The box scope's flag slot is bits 2 and 4, and the column scope's is bits 16 and 32. An
        // empty slot is filled from the composer with the changed marker (4 or 32) or the
        // unchanged one (2 or 16).
        if ((intValue & 6) == 0) {
            i = intValue | (((Composer) obj3).changed(boxScope) ? 4 : 2);
        } else {
            i = intValue;
        }
        if ((intValue & 48) == 0) {
            i |= ((Composer) obj3).changed(columnLayoutScope) ? 32 : 16;
        }
        // Skipping needs i & 147 to equal 146, which among other bits means both scopes were
        // marked unchanged and the low bit is clear.
        if (((Composer) obj3).shouldExecute((i & 147) != 146, i & 1)) {
            AchievementsProfile achievementsProfile = this.profile;
            List<AchievementsGameEntry> list = achievementsProfile.games;
            // Each game's source badge is collected into a set, so the filter check below is a set
            // lookup no matter how many games share a source.
            ArrayList arrayList = new ArrayList<>(CollectionSizer.sizeOrDefault(list, 10));
            for (AchievementsGameEntry achievementsGameEntry : list) {
                arrayList.add(achievementsGameEntry.sourceBadge);
            }
            Set sources = ListAppender.toSet(arrayList);
            ArrayList arrayList2 = new ArrayList<>();
            Iterator it = GameFilter.entries.iterator();
            while (true) {
                boolean z = true;
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                GameFilter gameFilter = (GameFilter) next;
                // Filter ordinal 0 is always offered. Ordinals 1 and 2 are offered only when the
                // badges include both "RA" and "Steam", so a profile with only Steam games gets
                // neither. Every other filter is offered only if at least one game matches it.
                int ordinal = gameFilter.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1 || ordinal == 2) {
                        z = sources.contains("RA") & sources.contains("Steam");
                    } else if (!list.isEmpty()) {
                        Iterator<AchievementsGameEntry> it2 = list.iterator();
                        z = false;
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            } else if (AchievementsBrowseLogicKt.matchesFilter(it2.next(), gameFilter)) {
                                z = true;
                                break;
                            }
                        }
                    } else {
                        z = false;
                    }
                }
                if (z) {
                    arrayList2.add(next);
                }
            }
            // A stored game filter that is not offered falls back to All for this pass; the view's
            // state is not changed here.
            GameFilter gameFilter2 = (GameFilter) profileView.filter.getValue();
            if (!arrayList2.contains(gameFilter2)) {
                gameFilter2 = null;
            }
            if (gameFilter2 == null) {
                gameFilter2 = GameFilter.All;
            }
            ArrayList arrayList3 = new ArrayList<>();
            Iterator it3 = AwardFilter.entries.iterator();
            while (it3.hasNext()) {
                Object next2 = it3.next();
                AwardFilter awardFilter = (AwardFilter) next2;
                // All is always offered, and every other award filter only when awardedEntries
                // returns a non-empty list for it, so an empty game list offers just All.
                if (awardFilter == AwardFilter.All || !AchievementsBrowseLogicKt.awardedEntries(list, awardFilter).isEmpty()) {
                    arrayList3.add(next2);
                }
            }
            AwardFilter awardFilter2 = (AwardFilter) profileView.awardFilter.getValue();
            if (!arrayList3.contains(awardFilter2)) {
                awardFilter2 = null;
            }
            AwardFilter awardFilter3 = awardFilter2 == null ? AwardFilter.All : awardFilter2;
            // Unlike the filters, the stored sort is used as it is, without being checked against
            // an offered list.
            GameSort gameSort = (GameSort) mutableState2.getValue();
            boolean f = ((Composer) obj3).changed(achievementsProfile);
            // The game list is cached on three keys: the profile, the sort ordinal and the filter
            // ordinal. The bitwise | runs every changed call, so each key is recorded.
            boolean d = ((Composer) obj3).changedInt(gameSort.ordinal()) | f;
            boolean d2 = d | ((Composer) obj3).changedInt(gameFilter2.ordinal());
            Object sortedGames = ((Composer) obj3).rememberedValue();
            EmptySentinel empty = Composer.Companion.getEmpty();
            // Recompute the filtered, sorted games only when the profile, sort or filter changes.
            if (d2 || sortedGames == empty) {
                GameSort currentSort = (GameSort) mutableState2.getValue();
                ArrayList filtered = new ArrayList<>();
                for (AchievementsGameEntry entry : list) {
                    if (AchievementsBrowseLogicKt.matchesFilter(entry, gameFilter2)) {
                        filtered.add(entry);
                    }
                }
                // Each of the four sort ordinals has its own comparator. Ordinals 0 and 3 chain a
                // descending key with a descending tie-breaker, 1 uses one descending key and 2
                // one ascending key.
                int ordinal2 = currentSort.ordinal();
                if (ordinal2 == 0) {
                    AchievementsBrowseLogicKt$arranged$$inlined$compareByDescending$1 comparator = new AchievementsBrowseLogicKt$arranged$$inlined$compareByDescending$1<>(0);
                    sortedGames = ListAppender.sortedWith(filtered, new AchievementsBrowseLogicKt$arranged$$inlined$thenByDescending$1<>(comparator));
                } else if (ordinal2 == 1) {
                    sortedGames = ListAppender.sortedWith(filtered, new AchievementsBrowseLogicKt$arranged$$inlined$sortedByDescending$1<>(0));
                } else if (ordinal2 == 2) {
                    sortedGames = ListAppender.sortedWith(filtered, new AchievementsBrowseLogicKt$arranged$$inlined$sortedBy$1<>(0));
                } else if (ordinal2 == 3) {
                    AchievementsBrowseLogicKt$arranged$$inlined$compareByDescending$2 comparator = new AchievementsBrowseLogicKt$arranged$$inlined$compareByDescending$2<>(0);
                    sortedGames = ListAppender.sortedWith(filtered, new AchievementsBrowseLogicKt$arranged$$inlined$thenByDescending$2<>(comparator));
                } else {
                    ErrorThrower.noWhenBranchMatched();
                    return null;
                }
                ((Composer) obj3).updateRememberedValue(sortedGames);
            }
            List list3 = (List) sortedGames;
            boolean f2 = ((Composer) obj3).changed(achievementsProfile);
            Object sortedRecent = ((Composer) obj3).rememberedValue();
            // Recent entries depend only on the profile, so they are re-sorted only when the
            // profile object changes, not when the filter or sort does.
            if (f2 || sortedRecent == empty) {
                sortedRecent = ListAppender.sortedWith(achievementsProfile.recent, new AchievementsBrowserPagesKt$ProfilePage$lambda$3$0$4$$inlined$sortedByDescending$1<>(0));
                ((Composer) obj3).updateRememberedValue(sortedRecent);
            }
            List list4 = (List) sortedRecent;
            // Awarded entries are keyed on the profile and the resolved award filter's ordinal, so
            // switching the award filter recomputes them without touching the sorted games.
            boolean f3 = ((Composer) obj3).changed(achievementsProfile) | ((Composer) obj3).changedInt(awardFilter3.ordinal());
            Object awarded = ((Composer) obj3).rememberedValue();
            if (f3 || awarded == empty) {
                awarded = AchievementsBrowseLogicKt.awardedEntries(list, awardFilter3);
                ((Composer) obj3).updateRememberedValue(awarded);
            }
            List list5 = (List) awarded;
            float ringRoomExtent = ClRingRoom.ringRoomExtent(110.0f);
            // The row gets ringRoomExtent(110) as its second argument. i >> 3 & 14 moves the
            // column scope's flag slot into the first-argument position, so 32 becomes 4.
            AchievementsBrowserPagesKt.paddedRow(columnLayoutScope, ringRoomExtent,
                    ComposableLambdas.rememberCachedState(-924570945, new ScreenContentLambda12(profileView, arrayList2, gameFilter2, list3, list4, arrayList3, awardFilter3, list5, this.compact), (Composer) obj3),
                    (Composer) obj3, (i >> 3 & 14) | 384, 0);
            boolean showBanner = this.showBanner;
            // The banner needs both the showBanner flag and the Games section. Each outcome opens
            // a replace group under its own key, closed by the shared endGroup, so toggling it
            // does not shift later slots.
            if (showBanner && ((ProfileSection) profileView.section.getValue()) == ProfileSection.Games) {
                ((Composer) obj3).startReplaceGroup(-161397391);
                AchievementsBrowserPagesKt.compareRow(achievementsProfile.subject.name, 88.0f, 88.0f, columnLayoutScope, (Composer) obj3, (i << 6 & 7168) | 432);
            } else {
                ((Composer) obj3).startReplaceGroup(-708280709);
            }
            ((Composer) obj3).endGroup(false);
            ListState listState = profileView.listState;
            float ringRoomExtent2 = ClRingRoom.ringRoomExtent(420.0f);
            CardSize cardSize = new CardSize(ringRoomExtent2, true, new ErrorThrower(12));
            LayoutDirection layoutDirection = LayoutDirection.Ltr;
            // The padding follows the same scheme as the game detail page: the scope's horizontal
            // padding left and right, the chip focus width on top and the scope's bottom padding
            // below.
            float b = columnLayoutScope.horizontalPadding(layoutDirection);
            float b2 = columnLayoutScope.horizontalPadding(layoutDirection);
            float chipFocusWidth = PausePagePartsKt.chipFocusWidth();
            float a = columnLayoutScope.bottomPadding();
            PaddingValues padding = new PaddingValues(b, chipFocusWidth, b2, a);
            Modifier weightModifier = PauseDetailCardsKt.layoutWeightModifier(boxScope, (Composer) obj3);
            Object layout = ((Composer) obj3).consume(PausePagePartsKt.LocalPauseLayout);
            Modifier base = Modifier.Companion;
            // In portrait layout the weight modifier is also wrapped with boundedSize(0, 480)
            // before it fills the full fraction.
            Modifier modifier = SizeModifier.fillFraction(weightModifier.then(layout == PauseLayout.Portrait ? SizeModifier.boundedSize(base, 0.0f, 480.0f, 1) : base), 1.0f);
            // The item content is rebuilt when any input it captures changes: the view, the three
            // derived list instances, the banner flag, landing, host, profile, award filter
            // ordinal or page id. The cached lists keep their instances until they are recomputed,
            // so changedInstance on them stays false when unrelated state triggers a rerun.
            boolean changed = ((Composer) obj3).changed(profileView) | ((Composer) obj3).changedInstance(list3) | ((Composer) obj3).changedBoolean(showBanner);
            Landing landing = this.landing;
            boolean changed2 = changed | ((Composer) obj3).changedInstance(landing);
            AchievementsBrowserHost host = this.host;
            boolean changed3 = changed2 | ((Composer) obj3).changed(host) | ((Composer) obj3).changedInstance(achievementsProfile)
                    | ((Composer) obj3).changedInstance(list4) | ((Composer) obj3).changedInstance(list5)
                    | ((Composer) obj3).changedInt(awardFilter3.ordinal()) | ((Composer) obj3).changed(this.pageId);
            Object content = ((Composer) obj3).rememberedValue();
            if (changed3 || content == empty) {
                ProfileListContent listContent = new ProfileListContent(profileView, list3, list4, list5, showBanner, this.pageId, landing, host, achievementsProfile, awardFilter3);
                ((Composer) obj3).updateRememberedValue(listContent);
                content = listContent;
            }
            // The lazy column takes the view's list state and calls the remembered content as its
            // item-declaring Function1.
            ArrayUtils.lazyColumn(modifier, listState, padding, cardSize, null, null, false, null, (Function1) content, (Composer) obj3, 0, 488);
        } else {
            ((Composer) obj3).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
