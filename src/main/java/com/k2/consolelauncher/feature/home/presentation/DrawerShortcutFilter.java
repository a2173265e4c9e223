/*
 * Decides whether one shortcut appears in the drawer for the captured section and settings,
 * returning a Boolean. It first drops the entity whose id equals the excluded id. It then tests
 * the entity type against the section ordinal, and finally checks the matching drawer type against
 * the disabled list. Apps and market entries read the runtime isGame flag, and only TRUE counts as
 * a game, so null falls on the app side.
 */
package com.k2.consolelauncher.feature.home.presentation;

import com.k2.consolelauncher.core.model.AppDrawerType;
import com.k2.consolelauncher.shortcuts.domain.AddEntity;
import com.k2.consolelauncher.shortcuts.domain.AppEntity;
import com.k2.consolelauncher.shortcuts.domain.FolderEntity;
import com.k2.consolelauncher.shortcuts.domain.MarketEntity;
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity;
import com.k2.consolelauncher.shortcuts.domain.RetroEntity;
import com.k2.consolelauncher.shortcuts.domain.ShortcutAppEntity;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity;
import com.k2.consolelauncher.shortcuts.domain.WidgetEntity;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function1 whose result is a Boolean for a single ShortcutData.
 */
public final class DrawerShortcutFilter implements Function1 {
    public final AppDrawerViewModel viewModel;
    public final DrawerSection section;
    public final DrawerResolvedInputs inputs;
    public final AppDrawerSettings settings;

    public DrawerShortcutFilter(DrawerResolvedInputs inputs, AppDrawerViewModel viewModel, DrawerSection section, AppDrawerSettings settings) {
        this.inputs = inputs;
        this.viewModel = viewModel;
        this.section = section;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object shortcut) {
        ShortcutData data = (ShortcutData) shortcut;
        ShortcutEntity entity = data.getEntity();
        Boolean isGame = data.getRuntimeInfo().isGame();
        String id = entity.getId();
        String excluded = this.inputs.getExcluded();
        boolean visible = false;
        // A null excluded id hides nothing; otherwise every entity with exactly that id returns
        // false.
        if (excluded == null || !Intrinsics.areEqual(id, excluded)) {
            // First check whether the entity belongs to the selected section
            boolean inSection;
            // Ordinal 0 accepts everything except add and retro entries, so widget and market
            // entries go on to the settings check; retro entries appear only under ordinal 5.
            switch (this.section.ordinal()) {
                case 0:
                    inSection = !(entity instanceof AddEntity) && !(entity instanceof RetroEntity);
                    break;
                case 1:
                    // A null isGame counts as not a game, so an app with unknown runtime info
                    // lands here and not under ordinal 2.
                    inSection = entity instanceof AppEntity && !Intrinsics.areEqual(isGame, Boolean.TRUE);
                    break;
                case 2:
                    inSection = entity instanceof AppEntity && Intrinsics.areEqual(isGame, Boolean.TRUE);
                    break;
                case 3:
                    inSection = entity instanceof FolderEntity;
                    break;
                case 4:
                    inSection = entity instanceof PlatformEntity;
                    break;
                case 5:
                    inSection = entity instanceof RetroEntity;
                    break;
                case 6:
                    inSection = entity instanceof ShortcutAppEntity;
                    break;
                default:
                    // An ordinal outside 0 to 6 throws instead of returning false.
                    throw new NoWhenBranchMatchedException();
            }
            if (inSection) {
                // Then drop entities whose drawer type is hidden in the settings
                List hiddenTypes = this.settings.getDisabledDrawerTypes();
                boolean shown;
                // Example: a MarketEntity with isGame TRUE maps to AndroidGames and is hidden when
                // that type is disabled, even though it passed ordinal 0.
                if (entity instanceof AppEntity || entity instanceof MarketEntity) {
                    AppDrawerType type = Intrinsics.areEqual(isGame, Boolean.TRUE) ? AppDrawerType.AndroidGames : AppDrawerType.AndroidApps;
                    shown = !hiddenTypes.contains(type);
                } else if (entity instanceof FolderEntity) {
                    shown = !hiddenTypes.contains(AppDrawerType.Folders);
                } else if (entity instanceof PlatformEntity) {
                    shown = !hiddenTypes.contains(AppDrawerType.Platforms);
                } else if (entity instanceof RetroEntity) {
                    shown = !hiddenTypes.contains(AppDrawerType.RetroGames);
                } else if (entity instanceof ShortcutAppEntity) {
                    shown = !hiddenTypes.contains(AppDrawerType.PinnedShortcuts);
                } else if (entity instanceof AddEntity || entity instanceof WidgetEntity) {
                    // Add and widget entries are never shown, including under ordinal 0 where
                    // widgets pass the section test.
                    shown = false;
                } else {
                    // Any other entity type throws here.
                    throw new NoWhenBranchMatchedException();
                }
                if (shown) {
                    visible = true;
                }
            }
        }
        return visible;
    }
}
