/*
 * Packs the arguments of one composable call into three untyped slots and two integer flags, so
 * the call can be replayed later with a composer. The kind chosen at construction picks one of
 * fourteen targets in invoke, from info rows and dialogs to the dock bar, profile picture and
 * wallpaper packs. Each target casts the slots back to its own parameter types. Every branch
 * returns the Unit singleton, and nothing is kept between calls.
 */
package unnamed;

import com.k2.consolelauncher.core.model.GridSpan;
import com.k2.consolelauncher.core.presentation.components.AchievementSource;
import com.k2.consolelauncher.core.presentation.components.ProfilePictureKt;
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogsKt;
import com.k2.consolelauncher.core.presentation.focus.ThemeDevFocusTargetKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardCardsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseGameOverviewKt;
import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.feature.home.presentation.m3.M3DockKt;
import com.k2.consolelauncher.feature.home.presentation.m3.M3HomeMetrics;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPackListState;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPacksPaneKt;
import com.k2.consolelauncher.settings.presentation.pages.AboutPageKt;
import com.k2.consolelauncher.shortcuts.presentation.ResizeTileDialogKt;
import com.k2.consolelauncher.shortcuts.presentation.ShortcutLaunchDialogRegistry;
import com.k2.consolelauncher.steam.presentation.SteamSignInActions;
import com.k2.consolelauncher.steam.presentation.SteamSignInDialogKt;
import com.k2.consolelauncher.steam.presentation.SteamSignInUiState;

public final class ComposeContentLambda5 implements ComposableFunction2 {

    /**
     * The meaning of each slot depends on kind, and invoke casts each slot to the chosen target's
     * parameter type. An instance built with one kind's arguments but another kind's number
     * therefore fails with a ClassCastException when rendered.
     */
    public final Object value;
    public final Object lambda;
    public final Object builder;
    /**
     * These integer flags are forwarded to the target, but which of the two gets bit 0 set and
     * passes through ChangedFlags.update depends on the case.
     */
    public final int changed;
    public final int flags;
    public final int kind;

    /**
     * This constructor is for the resize-tile dialog, and kind is always 9 here, the case that
     * casts value to GridSpan, lambda to Action1 and builder to Function0.
     */
    public ComposeContentLambda5(GridSpan value, Action1 lambda, Function0 builder, int changed, int flags, int kind) {
        this.kind = 9;
        this.value = value;
        this.lambda = lambda;
        this.builder = builder;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object value = this.value;
        int flags = this.flags;
        int changed = this.changed;
        UnitValue unit = UnitValue.INSTANCE;
        // Most cases set bit 0 of changed, pass it through ChangedFlags.update and forward flags
        // untouched; changed 6, for example, goes in as update(7).
        switch (this.kind) {
            case 0: {
                ((Number) changedArg).intValue();
                AboutPageKt.InfoRow((String) value, (String) this.lambda, (ComposableFunction2) this.builder, (Composer) composerArg, ChangedFlags.update(changed | 1), flags);
                return unit;
            }
            case 1: {
                ((Number) changedArg).intValue();
                ModuleCollector.render((Modifier) value, (SlotAlignment) this.lambda, (ComposeSlot) this.builder, (Composer) composerArg, ChangedFlags.update(changed | 1), flags);
                return unit;
            }
            case 2: {
                ((Number) changedArg).intValue();
                ClDialogsKt.ClDialogBody((Function0) value, (DialogLayout) this.lambda, (ComposeSlot) this.builder, (Composer) composerArg, ChangedFlags.update(changed | 1), flags);
                return unit;
            }
            case 3: {
                ((Number) changedArg).intValue();
                // Here the roles swap: flags receives bit 0 and goes last, while changed is an
                // ordinary argument to ValueRow.render.
                int updated = ChangedFlags.update(flags | 1);
                ValueRow.render((RowStyle) this.lambda, (String) value, (RowCallback) this.builder, changed, (Composer) composerArg, updated);
                return unit;
            }
            case 4: {
                ((Number) changedArg).intValue();
                // This is the same swap as kind 3, and value is handed over as a plain Object, so
                // any type is accepted.
                int updated = ChangedFlags.update(flags | 1);
                KeyedContent.render((Object) value, changed, (ContentScope) this.lambda, (ComposeSlot) this.builder, (Composer) composerArg, updated);
                return unit;
            }
            case 5: {
                ((Number) changedArg).intValue();
                M3DockKt.dockBar((DockState) value, (M3HomeMetrics) this.lambda, (Modifier) this.builder, (Composer) composerArg, ChangedFlags.update(changed | 1), flags);
                return unit;
            }
            case 6: {
                ((Number) changedArg).intValue();
                PauseDashboardCardsKt.drawSectionHeader((String) value, (String) this.lambda, (AchievementSource) this.builder, (Composer) composerArg, ChangedFlags.update(changed | 1), flags);
                return unit;
            }
            case 7: {
                ((Number) changedArg).intValue();
                // labeledValue takes its flags first and its strings last, so its argument order
                // differs from the slot order.
                PauseGameOverviewKt.labeledValue(ChangedFlags.update(changed | 1), flags, (Composer) composerArg, (Modifier) this.builder, (String) value, (String) this.lambda);
                return unit;
            }
            case 8: {
                ((Number) changedArg).intValue();
                ProfilePictureKt.ProfilePicture(value, (Modifier) this.lambda, (Shape) this.builder, (Composer) composerArg, ChangedFlags.update(changed | 1), flags);
                return unit;
            }
            case 9: {
                ((Number) changedArg).intValue();
                // Both integers travel as ordinary arguments, and only update(1) fills the final
                // flag slot.
                ResizeTileDialogKt.ResizeTileDialog((GridSpan) value, (Action1) this.lambda, (Function0) this.builder, changed, flags, (Composer) composerArg, ChangedFlags.update(1));
                return unit;
            }
            // Value is the registry instance itself, so its own renderAddDialog method draws the
            // dialog instead of a static function.
            case 10: {
                ((Number) changedArg).intValue();
                ((ShortcutLaunchDialogRegistry) value).renderAddDialog((Function0) this.lambda, (PackPaddingScope) this.builder, (Composer) composerArg, ChangedFlags.update(this.changed | 1), this.flags);
                return unit;
            }
            case 11: {
                ((Number) changedArg).intValue();
                SteamSignInDialogKt.SteamSignInContent((SteamSignInUiState) value, (Function0) this.lambda, (SteamSignInActions) this.builder, (Composer) composerArg, ChangedFlags.update(this.changed | 1), this.flags);
                return unit;
            }
            case 12: {
                ((Number) changedArg).intValue();
                // Here lambda must hold a boxed Integer, not an arbitrary object.
                ThemeDevFocusTargetKt.ThemeDevFocusTarget((String) value, (Integer) this.lambda, (ComposeSlot) this.builder, (Composer) composerArg, ChangedFlags.update(this.changed | 1), this.flags);
                return unit;
            }
            // Kind 13 and every value outside 0 to 12 land here and show the wallpaper pack list.
            default: {
                ((Number) changedArg).intValue();
                WallpaperPacksPaneKt.WallpaperPacksContent((WallpaperPackListState) value, (Action1) this.lambda, (Function0) this.builder, (Composer) composerArg, ChangedFlags.update(this.changed | 1), this.flags);
                return unit;
            }
        }

    }

    /**
     * In the kind 3 constructor, the style is stored in lambda and the string in value, the same
     * slots case 3 reads them from.
     */
    public ComposeContentLambda5(RowStyle lambda, String value, RowCallback builder, int changed, int flags) {
        this.kind = 3;
        this.lambda = lambda;
        this.value = value;
        this.builder = builder;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * In the kind 4 constructor, changed and flags keep their own names, even though case 4 uses
     * flags as the updated value.
     */
    public ComposeContentLambda5(Object value, int changed, ContentScope lambda, ComposeSlot builder, int flags) {
        this.kind = 4;
        this.value = value;
        this.changed = changed;
        this.lambda = lambda;
        this.builder = builder;
        this.flags = flags;
    }


    /**
     * This general constructor serves the remaining kinds, and the caller must pass objects whose
     * runtime types fit that kind's casts.
     */
    public ComposeContentLambda5(Object v, Object l, Object b, int changed, int flags, int kind) {
        this.kind = kind;
        this.value = v;
        this.lambda = l;
        this.builder = b;
        this.changed = changed;
        this.flags = flags;
    }
}
