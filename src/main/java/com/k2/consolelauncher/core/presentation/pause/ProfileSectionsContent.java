/*
 * Builds the profile page's lazy list for whichever of three sections the profile view currently
 * selects. The section's ordinal picks one of three item lists. An empty list first gets a single
 * placeholder entry, and then the list's items are added through three helper objects, the last
 * wrapped in a ComposableLambda to draw each row. The row drawers receive different values per
 * section. The first gets the header flag and profile id, the second the profile and profile id
 * without the header flag, and the third only the view, landing, host and profile. The award
 * filter is used only by the third section's empty placeholder.
 */
package com.k2.consolelauncher.core.presentation.pause;

import com.k2.consolelauncher.core.model.AchievementsProfile;

import java.util.List;

import androidx.compose.runtime.internal.ComposableLambda;
import unnamed.CoroutineErrors;
import unnamed.DependencyFactory2;
import unnamed.LazyListBuilder;
import unnamed.ScreenContentLambda6;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ProfileSectionsContent implements Function1 {

    public final Landing landing;
    public final boolean showHeader;
    public final long profileId;

    public final List firstSection;

    public final List secondSection;

    public final List thirdSection;

    public final ProfileView profileView;

    public final AchievementsProfile profile;

    /**
     * Read only when the third section is empty, to build that section's placeholder.
     */
    public final AwardFilter awardFilter;

    public final AchievementsBrowserHost browserHost;

    public ProfileSectionsContent(
            ProfileView profileView,
            List firstSection,
            List secondSection,
            List thirdSection,
            boolean showHeader,
            long profileId,
            Landing landing,
            AchievementsBrowserHost browserHost,
            AchievementsProfile profile,
            AwardFilter awardFilter
    ) {
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.profileView = profileView;
        this.profile = profile;
        this.showHeader = showHeader;
        this.landing = landing;
        this.profileId = profileId;
        this.browserHost = browserHost;
        this.awardFilter = awardFilter;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListBuilder lazyListScope = (LazyListBuilder) obj;
        // Throws NullPointerException when no scope is passed.
        lazyListScope.getClass();
        // The section is read from the view's state each time this builder runs, so a change of
        // section yields a list built from a different source list. The stored value must be a
        // ProfileSection, or this cast fails.
        switch (((ProfileSection) profileView.section.getValue()).ordinal()) {
            case 0:
                final List items = firstSection;
                // An empty section still reaches the items call below with a count of 0. That call
                // adds no rows, so the placeholder is the section's only entry.
                if (items.isEmpty()) {
                    LazyListBuilder.item$default(lazyListScope, null, ComposableSingletons$AchievementsBrowserPagesKt.a, 3);
                }
                final AchievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$1 achievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$1 = new AchievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$1(new DependencyFactory2(3), items);
                final AchievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$2 achievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$2 = new AchievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$2(items);
                final AchievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$3 achievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$3 = new AchievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$3(items, showHeader, profileId, profileView, landing, browserHost, profile);
                // All three sections pass the same ComposableLambda key 2039820996 but use
                // separate helper classes. A change to one section's rows therefore leaves the
                // other sections alone.
                lazyListScope.items(items.size(), achievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$1, achievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$2, new ComposableLambda(achievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$3, true, 2039820996));
                break;
            case 1:
                final List items2 = secondSection;
                // This follows the same pattern as section 0, with placeholder b. Its row drawer
                // gets the profile but not the header flag.
                if (items2.isEmpty()) {
                    LazyListBuilder.item$default(lazyListScope, null, ComposableSingletons$AchievementsBrowserPagesKt.b, 3);
                }
                final AchievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$4 achievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$4 = new AchievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$4(new DependencyFactory2(4), items2);
                final AchievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$5 achievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$5 = new AchievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$5(items2);
                final AchievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$6 achievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$6 = new AchievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$6(items2, profile, profileId, profileView, landing, browserHost);
                lazyListScope.items(items2.size(), achievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$4, achievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$5, new ComposableLambda(achievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$6, true, 2039820996));
                break;
            case 2:
                final List items3 = thirdSection;
                if (items3.isEmpty()) {
                    // Unlike the other two sections, this placeholder is a fresh lambda built on
                    // each run, so it receives the award filter current at that time.
                    ScreenContentLambda6 lambda3 = new ScreenContentLambda6(awardFilter, 3);
                    LazyListBuilder.item$default(lazyListScope, null, new ComposableLambda(lambda3, true, 246258935), 3);
                }
                final AchievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$7 achievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$7 = new AchievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$7(new DependencyFactory2(5), items3);
                final AchievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$8 achievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$8 = new AchievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$8(items3);
                final AchievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$9 achievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$9 = new AchievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$9(items3, profileView, landing, browserHost, profile);
                // Rows in this section receive neither the header flag nor the profile id.
                lazyListScope.items(items3.size(), achievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$7, achievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$8, new ComposableLambda(achievementsBrowserPagesKt$ProfilePage$lambda$3$0$7$0$$inlined$itemsIndexed$default$9, true, 2039820996));
                break;
            default:
                // This is reached for any ordinal other than 0, 1 or 2. No section rows are added,
                // and null is returned instead of Unit.
                CoroutineErrors.noWhenBranchMatched();
                return null;
        }
        return Unit.INSTANCE;
    }
}
