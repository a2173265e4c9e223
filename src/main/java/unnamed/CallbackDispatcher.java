/*
 * Routes one Function0 call to one of thirty branches chosen by caseIndex, using the two captured
 * objects as receiver and argument. capturedA is cast to the type the chosen branch acts on and
 * capturedB to its argument, so a dispatcher must be built with objects that fit its index or the
 * cast fails. Most branches fire UI, report or repository callbacks and return the shared
 * UnitValue. Cases 18, 21, 23 and 25 return a computed value instead.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import com.k2.consolelauncher.controls.GameRunningGateway;
import com.k2.consolelauncher.controls.Profile;
import com.k2.consolelauncher.controls.ProfileError;
import com.k2.consolelauncher.controls.ProfileRepositoryImpl;
import com.k2.consolelauncher.core.domain.ProblemReports;
import com.k2.consolelauncher.core.domain.ReportFlowState;
import com.k2.consolelauncher.core.domain.ReportImage;
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor;
import com.k2.consolelauncher.core.domain.online.OnlineActivityUi;
import com.k2.consolelauncher.core.domain.online.RecentPlayerUi;
import com.k2.consolelauncher.core.model.AchievementsGameRef;
import com.k2.consolelauncher.core.model.PauseController;
import com.k2.consolelauncher.core.model.PauseFriend;
import com.k2.consolelauncher.core.presentation.components.InstallCardItem;
import com.k2.consolelauncher.core.presentation.pause.AchievementsBrowserHost;
import com.k2.consolelauncher.core.presentation.pause.AchievementsRoute;
import com.k2.consolelauncher.core.presentation.pause.PauseChromeKt;
import com.k2.consolelauncher.core.presentation.pause.PauseDashboardKt;
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsActions;
import com.k2.consolelauncher.core.presentation.pause.PauseNavState;
import com.k2.consolelauncher.core.presentation.pause.PausePage;
import com.k2.consolelauncher.core.presentation.pause.PauseRandomScope;
import com.k2.consolelauncher.core.presentation.report.ReportActions;
import com.k2.consolelauncher.di.ReportModuleKt;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingPermissionRow;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingFocusEntry;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherPauseActions;
import com.k2.consolelauncher.feature.home.presentation.OverLauncherSub;
import com.k2.consolelauncher.frontend.presentation.RetroArchFolderPickerState;
import com.k2.consolelauncher.profiles.ProfileSwitcherScreenModel;
import com.k2.consolelauncher.profiles.ProfileSwitcherState;
import com.k2.consolelauncher.profiles.presentation.ProfileSwitcherActions;
import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService$networkAvailable$2$1$callback$1;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;

public final class CallbackDispatcher implements Function0 {
    /**
     * Selects the branch taken by invoke; any value outside 0 to 28, negatives included, reaches
     * the default branch.
     */
    public final int caseIndex;
    /**
     * Receiver for most branches; in case 25 it is the only input, read as a Context.
     */
    public final Object capturedA;
    public final Object capturedB;

    public CallbackDispatcher(int i, Object obj, Object obj2) {
        this.caseIndex = i;
        this.capturedA = obj;
        this.capturedB = obj2;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        int i = this.caseIndex;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object obj = this.capturedB;
        Object obj2 = this.capturedA;
        switch (i) {
            case 0:
                OnboardingFocusEntry onboardingFocusEntry = (OnboardingFocusEntry) obj2;
                FocusListener focusListener = (FocusListener) obj;
                onboardingFocusEntry.focusHistory.remove(focusListener);
                return unitValue;
            case 1:
                OnboardingViewModel onboardingViewModel = (OnboardingViewModel) obj2;
                Function0 function0 = (Function0) obj;
                onboardingViewModel.clearSignInError();
                // The sign-in error is cleared before the follow-up callback runs, so that
                // callback sees no stale error.
                function0.invoke();
                return unitValue;
            case 2:
                ProblemReports problemReports = (ProblemReports) obj2;
                OverLauncherPauseActions overLauncherPauseActions = (OverLauncherPauseActions) obj;
                // Drafts are cleared only when a ProblemReports instance was captured; the Report
                // sub-screen opens either way.
                if (problemReports != null) {
                    problemReports.clearDrafts();
                }
                overLauncherPauseActions.openSub.invoke(OverLauncherSub.Report.INSTANCE);
                return unitValue;
            case 3:
                OverLauncherPauseActions overLauncherPauseActions2 = (OverLauncherPauseActions) obj2;
                PauseActionsHolder pauseActionsHolder = (PauseActionsHolder) obj;
                // The picture-pick notice runs before the holder's action, so anything it sets is
                // already in place when the action runs.
                overLauncherPauseActions2.willPickPicture.invoke();
                pauseActionsHolder.action.invoke();
                return unitValue;
            case 4:
                ((UnaryCallback) obj2).invoke((OnlineActivityUi) obj);
                return unitValue;
            case 5:
                float chromeHeight = PauseChromeKt.chromeHeight;
                ((UnaryCallback) obj2).invoke((PausePage) obj);
                return unitValue;
            case 6:
                Set dashboardPages = PauseDashboardKt.dashboardPages;
                ((UnaryCallback) obj2).invoke(((PauseNavState) obj).withSelection(null));
                return unitValue;
            case 7:
                PauseFriendsActions pauseFriendsActions = (PauseFriendsActions) obj2;
                PauseFriend pauseFriend = (PauseFriend) obj;
                pauseFriendsActions.onMessage.invoke(pauseFriend.key);
                return unitValue;
            case 8:
                ((UnaryCallback) obj2).invoke(((PauseRandomScope) obj).id);
                return unitValue;
            case 9:
                DragState dragState = (DragState) obj2;
                UnaryCallback unaryCallback = (UnaryCallback) obj;
                // Velocity decides the step: at or below -80 sends 1, at or above 80 sends -1, and
                // anything strictly between sends nothing; e.g. -120 sends 1 and 50 sends nothing.
                float f = dragState.velocity;
                if (f <= -80.0f) {
                    unaryCallback.invoke(1);
                } else if (f >= 80.0f) {
                    unaryCallback.invoke(-1);
                }
                return unitValue;
            case 10:
                PauseActions pauseActions = (PauseActions) obj2;
                SwipeEvent2 swipeEvent2 = (SwipeEvent2) obj;
                pauseActions.onResume.invoke(swipeEvent2.value);
                return unitValue;
            case 11:
                ((UnaryCallback) obj2).invoke(((SwipeEvent2) obj).value);
                return unitValue;
            case 12:
                ((UnaryCallback) obj2).invoke((PauseController) obj);
                return unitValue;
            case 13:
                AchievementsBrowserHost achievementsBrowserHost = (AchievementsBrowserHost) obj2;
                AchievementsGameRef achievementsGameRef = (AchievementsGameRef) obj;
                achievementsBrowserHost.navigateToRoute(new AchievementsRoute.Game(null, achievementsGameRef), "ach-open-game");
                return unitValue;
            case 14:
                ((RecentPlayerCallback) obj2).invoke(((RecentPlayerUi) obj).userId);
                return unitValue;
            case 15:
                ((UnaryCallback) obj2).invoke(((OnboardingPermissionRow) obj).id);
                return unitValue;
            case 16:
                ((UnaryCallback) obj2).invoke(((InstallCardItem) obj).id);
                return unitValue;
            case 17:
                ((CallbackHolder) obj2).handler = (BinaryInvokable) obj;
                return unitValue;
            case 18:
                ProfileRepositoryImpl profileRepositoryImpl = (ProfileRepositoryImpl) obj2;
                String str = (String) obj;
                GameRunningGateway games = profileRepositoryImpl.games;
                MutableLongState profilesState = profileRepositoryImpl.profilesState;
                // Running games are stopped before the id is looked up, so a NotFound result still
                // leaves them stopped.
                games.stop();
                Iterable iterable = (Iterable) profilesState.getValue();
                // An empty collection goes straight to NotFound without an iterator; any other
                // iterable is scanned in order, and the first profile whose id equals str triggers
                // saveProfiles with the full current list.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator it = iterable.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (((Profile) it.next()).id.equals(str)) {
                                Object saveProfiles = profileRepositoryImpl.saveProfiles(str, (List) profilesState.getValue());
                                return new ResultWrapper(saveProfiles);
                            }
                        } else {
                            FailureResult d2 = Results.failure(ProfileError.NotFound.INSTANCE);
                            return new ResultWrapper(d2);
                        }
                    }
                } else {
                    FailureResult d3 = Results.failure(ProfileError.NotFound.INSTANCE);
                    return new ResultWrapper(d3);
                }
            case 19:
                ProfileSwitcherScreenModel profileSwitcherScreenModel = (ProfileSwitcherScreenModel) obj2;
                // State is read through the supplier when this runs, so the draft name and avatar
                // are the current ones, not those at construction.
                ProfileSwitcherState profileSwitcherState = (ProfileSwitcherState) ((Function0) obj).invoke();
                profileSwitcherScreenModel.addPerson(profileSwitcherState.draftName, profileSwitcherState.draftAvatar);
                return unitValue;
            case 20:
                ProfileSwitcherState profileSwitcherState2 = (ProfileSwitcherState) obj2;
                ProfileSwitcherActions profileSwitcherActions = (ProfileSwitcherActions) obj;
                // Back handling unwinds the innermost mode first: a pending PIN is cancelled, else
                // an add flow is cancelled, and the switcher closes only when neither is active.
                if (profileSwitcherState2.pin != null) {
                    profileSwitcherActions.onPinCancel.invoke();
                } else if (profileSwitcherState2.adding) {
                    profileSwitcherActions.onCancelAdd.invoke();
                } else {
                    profileSwitcherActions.onClose.invoke();
                }
                return unitValue;
            case 21:
                // indexOf compares with equals and gives -1 when the element is absent; that -1 is
                // wrapped as is.
                int indexOf = ((List) obj2).indexOf(obj);
                return new AnimatableInt(indexOf);
            case 22:
                SetSnapshot setSnapshot = (SetSnapshot) obj2;
                ElementConsumer elementConsumer = (ElementConsumer) obj;
                // Each long in metadata packs eight one-byte slot markers; byte b of word w
                // matches elements[w * 8 + b].
                long[] jArr = setSnapshot.metadata;
                Object[] objArr = setSnapshot.elements;
                int length = jArr.length - 2;
                // A metadata array shorter than two longs gives a negative length, and no element
                // is visited.
                if (length >= 0) {
                    int i2 = 0;
                    while (true) {
                        long j = jArr[i2];
                        // Words that pass this mask test are skipped whole, without looking at
                        // their bytes.
                        if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                            // Gives 8 for every word before the last and 7 at i2 == length; e.g.
                            // metadata of length 3 makes length 1, so word 0 covers elements 0 to
                            // 7 and word 1 covers elements 8 to 14.
                            int i3 = 8 - ((~(i2 - length)) >>> 31);
                            for (int i4 = 0; i4 < i3; i4++) {
                                // A low byte below 128 marks a filled slot, whose element goes to
                                // the consumer; the shift then brings the next byte down.
                                if ((255 & j) < 128) {
                                    elementConsumer.accept(objArr[(i2 << 3) + i4]);
                                }
                                j >>= 8;
                            }
                            // A word read with fewer than eight bytes was the final one, so the
                            // walk ends.
                            if (i3 != 8) {
                                break;
                            }
                        }
                        if (i2 == length) {
                            break;
                        }
                        i2++;
                    }
                }
                return unitValue;
            case 23:
                ErrorBodyFilter errorBodyFilter = (ErrorBodyFilter) obj2;
                CharSequence charSequence = (CharSequence) obj;
                // These getClass calls only force a NullPointerException on null input.
                charSequence.getClass();
                Matcher matcher = errorBodyFilter.pattern.matcher(charSequence);
                matcher.getClass();
                // The search runs over the whole sequence from offset 0.
                return MatcherUtils.findNext(matcher, 0, charSequence);
            case 24:
                ((OnceFlag) obj2).value = (Boolean) ((Function0) obj).invoke();
                return unitValue;
            case 25:
                // Builds four fixed key/value pairs for a report; only the package name comes from
                // the Context.
                ClassBinding[] elementArr = new ClassBinding[4];
                Context context = (Context) obj2;
                ModuleGraph moduleGraph = ReportModuleKt.reportModule;
                String packageName = context.getPackageName();
                elementArr[0] = new ClassBinding("package", packageName);
                elementArr[1] = new ClassBinding("version", "v2.0.0-beta.8.9");
                elementArr[2] = new ClassBinding("build_type", "release");
                elementArr[3] = new ClassBinding("process", "launcher");
                return ListUtils.of(elementArr);
            case 26:
                ((ReportActions) obj2).onCopyCode.invoke(((ReportFlowState) obj).code);
                return unitValue;
            case 27:
                ((ReportActions) obj2).onRemoveImage.invoke(((ReportImage) obj).id);
                return unitValue;
            case 28:
                ResumeResetSuppressor resumeResetSuppressor = (ResumeResetSuppressor) obj2;
                RetroArchFolderPickerState retroArchFolderPickerState = (RetroArchFolderPickerState) obj;
                // Suppression is switched on before the picker opens, so it is already set when
                // the picker takes over.
                resumeResetSuppressor.setSuppressed(true);
                retroArchFolderPickerState.openFolderPicker();
                return unitValue;
            default:
                ((ConnectivityManager) obj2).unregisterNetworkCallback((RetroScrapeService$networkAvailable$2$1$callback$1) obj);
                return unitValue;
        }
    }
}
