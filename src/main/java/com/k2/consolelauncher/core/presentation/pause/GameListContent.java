/*
 * Fills a lazy list with one row per game-page item, adding a single placeholder entry first when
 * there are no items. Three helper objects are built in invoke over the same item list. The first
 * two are passed beside the row count, and the third is wrapped in a ComposableLambda to draw each
 * row. That row drawer gets the header flag, view, landing, host, subject and game reference
 * captured here.
 */
package com.k2.consolelauncher.core.presentation.pause;

import com.k2.consolelauncher.core.model.AchievementsGameRef;
import com.k2.consolelauncher.core.model.AchievementsSubject;

import java.util.List;

import androidx.compose.runtime.internal.ComposableLambda;
import unnamed.DependencyFactory2;
import unnamed.LazyListBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class GameListContent implements Function1 {

    public final boolean showHeader;

    public final AchievementsGameRef gameRef;

    public final AchievementsSubject subject;

    public final Landing landing;

    public final AchievementsBrowserHost browserHost;

    public final GameView gameView;

    /**
     * Source of the rows. It must be non-null, since isEmpty and size are called on it directly.
     */
    public final List items;

    public GameListContent(
            List items,
            boolean showHeader,
            GameView gameView,
            Landing landing,
            AchievementsBrowserHost browserHost,
            AchievementsSubject subject,
            AchievementsGameRef gameRef
    ) {
        this.items = items;
        this.showHeader = showHeader;
        this.gameView = gameView;
        this.landing = landing;
        this.browserHost = browserHost;
        this.subject = subject;
        this.gameRef = gameRef;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListBuilder lazyListScope = (LazyListBuilder) obj;
        // Throws NullPointerException when no scope is passed.
        lazyListScope.getClass();
        final List items = this.items;
        // The placeholder is added in addition to the indexed rows, not instead of them. With an
        // empty list the later items call gets a count of 0 and adds nothing, so the placeholder
        // is the only entry.
        if (items.isEmpty()) {
            LazyListBuilder.item$default(lazyListScope, null, ComposableSingletons$AchievementsBrowserPagesKt.c, 3);
        }
        final AchievementsBrowserPagesKt$GamePage$lambda$2$0$4$0$$inlined$itemsIndexed$default$1 achievementsBrowserPagesKt$GamePage$lambda$2$0$4$0$$inlined$itemsIndexed$default$1 = new AchievementsBrowserPagesKt$GamePage$lambda$2$0$4$0$$inlined$itemsIndexed$default$1(new DependencyFactory2(6), items);
        final AchievementsBrowserPagesKt$GamePage$lambda$2$0$4$0$$inlined$itemsIndexed$default$2 achievementsBrowserPagesKt$GamePage$lambda$2$0$4$0$$inlined$itemsIndexed$default$2 = new AchievementsBrowserPagesKt$GamePage$lambda$2$0$4$0$$inlined$itemsIndexed$default$2(items);
        final AchievementsBrowserPagesKt$GamePage$lambda$2$0$4$0$$inlined$itemsIndexed$default$3 achievementsBrowserPagesKt$GamePage$lambda$2$0$4$0$$inlined$itemsIndexed$default$3 = new AchievementsBrowserPagesKt$GamePage$lambda$2$0$4$0$$inlined$itemsIndexed$default$3(items, showHeader, gameView, landing, browserHost, subject, gameRef);
        // The row count is taken from the list's size at this moment, and the row drawer receives
        // the same list, so the indices passed here refer to its elements.
        lazyListScope.items(items.size(), achievementsBrowserPagesKt$GamePage$lambda$2$0$4$0$$inlined$itemsIndexed$default$1, achievementsBrowserPagesKt$GamePage$lambda$2$0$4$0$$inlined$itemsIndexed$default$2, new ComposableLambda(achievementsBrowserPagesKt$GamePage$lambda$2$0$4$0$$inlined$itemsIndexed$default$3, true, 2039820996));
        return Unit.INSTANCE;
    }
}
