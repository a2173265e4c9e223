/*
 * Holds one composable call, captured as a case id, two object arguments and an int, and replays
 * it when invoked with a composer and a changed value. All four fields are final, so a constructor
 * fixes the call once. invoke then switches on caseId, casts primary and secondary to the types
 * that branch needs, and calls the matching composable or host method. Each branch returns
 * UnitValue.INSTANCE, so callers get the same result whichever call ran.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.games.OfferState;
import com.k2.consolelauncher.core.github.GitHub;
import com.k2.consolelauncher.core.github.GitHubViewsKt;
import com.k2.consolelauncher.core.model.AchievementsGameDetail;
import com.k2.consolelauncher.core.model.AchievementsProfile;
import com.k2.consolelauncher.core.model.AchievementsSubject;
import com.k2.consolelauncher.core.model.DockId;
import com.k2.consolelauncher.core.presentation.chat.ChatNotice;
import com.k2.consolelauncher.core.presentation.chat.ChatPaneKt;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator;
import com.k2.consolelauncher.core.presentation.navigation.AppNavigatorKt;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserHost;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserPagesKt;
import com.k2.consolelauncher.core.presentation.pause.PauseSubPage;
import com.k2.consolelauncher.core.presentation.settings.SettingDef;
import com.k2.consolelauncher.di.adapters.HomeLauncherAppHost;
import com.k2.consolelauncher.feature.home.domain.BackdropShade;
import com.k2.consolelauncher.feature.home.presentation.DockState;
import com.k2.consolelauncher.feature.home.presentation.DockStateKt;
import com.k2.consolelauncher.feature.home.presentation.HomePauseMenuHost;
import com.k2.consolelauncher.feature.home.presentation.browse.LetterJumpOverlayKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.BackdropArtKt;
import com.k2.consolelauncher.feature.home.presentation.home_menus.HomeEditModeKt;
import com.k2.consolelauncher.frontend.presentation.AllPlatformsKt;
import com.k2.consolelauncher.frontend.presentation.PlatformSettingsState;
import com.k2.consolelauncher.play.presentation.GameStartArtFrameKt;
import com.k2.consolelauncher.settings.domain.HomeEditorSurface;
import com.k2.consolelauncher.settings.presentation.customize.DockThemePaneKt;
import com.k2.consolelauncher.settings.presentation.customize.DockThemeState;
import com.k2.consolelauncher.settings.presentation.homeeditor.HomeEditorChipKt;
import com.k2.consolelauncher.settings.presentation.pages.ConsoleThemesPageKt;
import com.k2.consolelauncher.settings.presentation.pages.LibraryActions;
import com.k2.consolelauncher.settings.presentation.pages.LibraryPageKt;
import com.k2.consolelauncher.shortcuts.domain.ShortcutData;
import com.k2.consolelauncher.shortcuts.presentation.GameSheetKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.GameRetroAchievementsPreviewKt;

import java.util.List;

/**
 * Shared (composer, changed) lambda: the case id picks which composable is restarted
 * with the two captured values and the captured flags or index.
 */
public final class ComposeLambdaDispatch implements BinaryInvokable {
    /**
     * Selects the branch in invoke. Ids 0 to 27 have their own cases, and any other value,
     * negative included, falls to the library page branch.
     */
    public final int caseId;
    /**
     * First argument of the chosen call. Its runtime type must match the cast in that branch, or
     * invoke throws ClassCastException.
     */
    public final Object primary;
    /**
     * Most branches treat this as changed bits and pass flags | 1 through ChangedFlags.update.
     * Branches 24, 25 and 26 pass it instead as the leading int argument of renderItem.
     */
    public final int flags;
    /**
     * Second argument of the chosen call, cast per branch. In branches 24 to 26 it is handed to
     * renderItem untouched as an Object.
     */
    public final Object secondary;

    /**
     * Builds the branch 25 form. caseId is fixed at 25, so callers choose only the slot, the int
     * passed to it and the extra argument.
     */
    public ComposeLambdaDispatch(int flags, ContentSlot slot, Object secondary) {
        this.caseId = 25;
        this.primary = slot;
        this.flags = flags;
        this.secondary = secondary;
    }

    /**
     * General form for any branch. The caller supplies caseId and must pair it with primary and
     * secondary objects of the types that branch casts to.
     */
    public ComposeLambdaDispatch(Object primary, Object secondary, int flags, int caseId) {
        this.caseId = caseId;
        this.primary = primary;
        this.secondary = secondary;
        this.flags = flags;
    }

    /**
     * Stores the slot as primary with the given caseId. That caseId must name a branch whose cast
     * accepts a ContentSlot, or invoke fails when called.
     */
    public ComposeLambdaDispatch(ContentSlot slot, int flags, Object secondary, int unusedFlags, int caseId) {
        this.caseId = caseId;
        this.primary = slot;
        this.flags = flags;
        this.secondary = secondary;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // changedArg is read only in case 25; every other branch ignores it and derives its
        // changed value from the captured flags. Setting the low bit with flags | 1 before
        // ChangedFlags.update means flags 4 becomes 5, while flags 5 stays 5.
        switch (caseId) {
            case 0: { AchievementsBrowserHost h = (AchievementsBrowserHost) primary; PauseSubPage p = (PauseSubPage) secondary; Composer c = (Composer) composerArg; AchievementsBrowserPagesKt.AchievementsSubPageContent(h, p, c, ChangedFlags.update(flags | 1)); return UnitValue.INSTANCE; }
            case 1: { AchievementsBrowserHost h = (AchievementsBrowserHost) primary; AchievementsProfile p = (AchievementsProfile) secondary; Composer c = (Composer) composerArg; AchievementsBrowserPagesKt.AchievementsProfilePage(h, p, c, ChangedFlags.update(flags | 1)); return UnitValue.INSTANCE; }
            case 2: { AchievementsProfile p = (AchievementsProfile) primary; ActionChain m = (ActionChain) secondary; Composer c = (Composer) composerArg; AchievementsBrowserPagesKt.AchievementsProfileHeader(p, m, c, ChangedFlags.update(flags | 1)); return UnitValue.INSTANCE; }
            case 3: { AchievementsGameDetail d = (AchievementsGameDetail) primary; ActionChain m = (ActionChain) secondary; Composer c = (Composer) composerArg; AchievementsBrowserPagesKt.AchievementsGameDetailHeader(d, m, c, ChangedFlags.update(flags | 1)); return UnitValue.INSTANCE; }
            case 4: { AchievementsBrowserHost h = (AchievementsBrowserHost) primary; AchievementsSubject s = (AchievementsSubject) secondary; Composer c = (Composer) composerArg; AchievementsBrowserPagesKt.AchievementsSubjectPage(h, s, c, ChangedFlags.update(flags | 1)); return UnitValue.INSTANCE; }
            case 5: { PageScope s = (PageScope) primary; String k = (String) secondary; Composer c = (Composer) composerArg; AchievementsBrowserPagesKt.AchievementsPageHeader(s, k, c, ChangedFlags.update(flags | 1)); return UnitValue.INSTANCE; }
            case 6: { List p = (List) primary; UnaryCallback l = (UnaryCallback) secondary; Composer c = (Composer) composerArg; AllPlatformsKt.AllPlatformsList(p, l, c, ChangedFlags.update(flags | 1)); return UnitValue.INSTANCE; }
            case 7: { AppNavigator n = (AppNavigator) primary; NavigatorContent b = (NavigatorContent) secondary; Composer c = (Composer) composerArg; AppNavigatorKt.AppNavigatorHost(n, b, c, ChangedFlags.update(flags | 1)); return UnitValue.INSTANCE; }
            case 8: { ActionChain m = (ActionChain) primary; BackdropShade s = (BackdropShade) secondary; Composer c = (Composer) composerArg; BackdropArtKt.BackdropArt(m, s, c, ChangedFlags.update(flags | 1)); return UnitValue.INSTANCE; }
            case 9: { ChatNotice n = (ChatNotice) primary; Function0 a = (Function0) secondary; Composer c = (Composer) composerArg; ChatPaneKt.ChatNoticeBanner(n, a, c, ChangedFlags.update(flags | 1)); return UnitValue.INSTANCE; }
            // Branches 10 and 11 wrap one ProvidedValue, or an array of them, around the content
            // in secondary, which is itself a BinaryInvokable taking the same two arguments as
            // this class.
            case 10: { ProvidedValue p = (ProvidedValue) primary; BinaryInvokable b = (BinaryInvokable) secondary; Composer x = (Composer) composerArg; ContextOps.ProvideValue(p, b, x, ChangedFlags.update(flags | 1)); return UnitValue.INSTANCE; }
            case 11: { ProvidedValue[] p = (ProvidedValue[]) primary; BinaryInvokable b = (BinaryInvokable) secondary; Composer x = (Composer) composerArg; ContextOps.ProvideValues(p, b, x, ChangedFlags.update(flags | 1)); return UnitValue.INSTANCE; }
            case 12: { SettingDef d = (SettingDef) primary; String t = (String) secondary; Composer c = (Composer) composerArg; ConsoleThemesPageKt.ConsoleThemeSetting(d, t, c, ChangedFlags.update(flags | 1)); return UnitValue.INSTANCE; }
            case 13: { ThemeColors3 t = (ThemeColors3) primary; SectionParams s = (SectionParams) secondary; Composer c = (Composer) composerArg; SectionContent.Section(t, s, c, ChangedFlags.update(flags | 1)); return UnitValue.INSTANCE; }
            case 14: { DockState s = (DockState) primary; DockId id = (DockId) secondary; Composer c = (Composer) composerArg; DockStateKt.DockSlot(s, id, c, ChangedFlags.update(flags | 1)); return UnitValue.INSTANCE; }
            case 15: { DockThemeState s = (DockThemeState) primary; ActionCallback a = (ActionCallback) secondary; Composer c = (Composer) composerArg; DockThemePaneKt.DockThemePane(s, a, c, ChangedFlags.update(flags | 1)); return UnitValue.INSTANCE; }
            case 16: { ShortcutData d = (ShortcutData) primary; ActionChain m = (ActionChain) secondary; Composer c = (Composer) composerArg; GameRetroAchievementsPreviewKt.GameRetroAchievementsPreview(d, m, c, ChangedFlags.update(flags | 1)); return UnitValue.INSTANCE; }
            case 17: { OfferState o = (OfferState) primary; BinaryInvokable s = (BinaryInvokable) secondary; Composer c = (Composer) composerArg; GameSheetKt.OfferSection(o, s, c, ChangedFlags.update(flags | 1)); return UnitValue.INSTANCE; }
            case 18: { FrameState s = (FrameState) primary; ActionChain m = (ActionChain) secondary; Composer c = (Composer) composerArg; GameStartArtFrameKt.GameStartArtFrame(s, m, c, ChangedFlags.update(flags | 1)); return UnitValue.INSTANCE; }
            case 19: { GitHub h = (GitHub) primary; Function0 d = (Function0) secondary; Composer c = (Composer) composerArg; GitHubViewsKt.GitHubView(h, d, c, ChangedFlags.update(flags | 1)); return UnitValue.INSTANCE; }
            // Same pattern, but HomeEditMode takes its parameters in a different order: the
            // changed value first, then the composer, then the two captured arguments.
            case 20: { ActionChain m = (ActionChain) primary; List l = (List) secondary; Composer x = (Composer) composerArg; HomeEditModeKt.HomeEditMode(ChangedFlags.update(flags | 1), x, m, l); return UnitValue.INSTANCE; }
            case 21: { HomeEditorSurface s = (HomeEditorSurface) primary; UnaryCallback l = (UnaryCallback) secondary; Composer c = (Composer) composerArg; HomeEditorChipKt.HomeEditorChip(s, l, c, ChangedFlags.update(flags | 1)); return UnitValue.INSTANCE; }
            // Branches 22 and 23 call Content on the host object itself rather than on a static
            // function, so primary is the receiver and secondary its one argument.
            case 22: { HomeLauncherAppHost h = (HomeLauncherAppHost) primary; BinaryInvokable b = (BinaryInvokable) secondary; Composer c = (Composer) composerArg; h.Content(b, c, ChangedFlags.update(flags | 1)); return UnitValue.INSTANCE; }
            case 23: { HomePauseMenuHost h = (HomePauseMenuHost) primary; Function0 a = (Function0) secondary; Composer c = (Composer) composerArg; h.Content(a, c, ChangedFlags.update(flags | 1)); return UnitValue.INSTANCE; }
            // Here flags is not changed bits. It goes to renderItem as the first int argument
            // alongside secondary, and the changed value is built from a constant 1.
            case 24: { LazyItemProvider p = (LazyItemProvider) primary; Composer c = (Composer) composerArg; p.renderItem(flags, secondary, c, ChangedFlags.update(1)); return UnitValue.INSTANCE; }
            // Unlike the other branches, this one reads the caller's changed value and expects an
            // Integer. A null or non-Integer changedArg makes the unboxing cast throw.
            case 25: { ContentSlot s = (ContentSlot) primary; Composer c = (Composer) composerArg; int pf = (Integer) changedArg;
                // Whether to render rests on the composer's S call, given the low bit and whether
                // the two low bits differ from 2: pf 2 gives S(0, false), pf 3 gives S(1, true),
                // pf 0 gives S(0, true). When S returns true the slot renders with changed 0;
                // otherwise V is called and nothing renders.
                if (c.S(pf & 1, (pf & 3) != 2)) { s.renderItem(flags, secondary, c, 0); } else { c.V(); } return UnitValue.INSTANCE; }
            // Mirrors branch 24 for a ContentHolder. flags is the int argument to renderItem, and
            // the changed value again comes from the constant 1.
            case 26: { ContentHolder h = (ContentHolder) primary; Composer c = (Composer) composerArg; h.renderItem(flags, secondary, c, ChangedFlags.update(1)); return UnitValue.INSTANCE; }
            case 27: { Character id = (Character) primary; ActionChain m = (ActionChain) secondary; Composer c = (Composer) composerArg; LetterJumpOverlayKt.LetterJumpBadge(id, m, c, ChangedFlags.update(flags | 1)); return UnitValue.INSTANCE; }
            // Catch-all branch: any caseId not listed above, including ids past 27, lands here and
            // needs PlatformSettingsState and LibraryActions arguments.
            default: { PlatformSettingsState s = (PlatformSettingsState) primary; LibraryActions a = (LibraryActions) secondary; Composer c = (Composer) composerArg; LibraryPageKt.LibraryPage(s, a, c, ChangedFlags.update(flags | 1)); return UnitValue.INSTANCE; }
        }
    }

}
