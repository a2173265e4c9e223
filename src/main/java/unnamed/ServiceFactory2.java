/*
 * Packs many unrelated two-argument callbacks into one class: invoke switches on id, casts both
 * arguments to the types that branch expects, and returns its result. Branches 0–14, 20–26 and the
 * default are dependency factories that take a Scope and a ParametersHolder. Branches 0–14 return
 * fixed singletons, while the others build new objects whose dependencies come from scope.get.
 * Branches 15 and 16 fold NavNode4 values into a count or a NodePair. Branches 17, 19 and 28 only
 * null-check and return UnitValue, and 18 and 27 call a UI function with a Composer.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.AppBuildInfo;
import com.k2.consolelauncher.core.domain.NotificationsGateway;
import com.k2.consolelauncher.core.domain.online.OnlineForums;
import com.k2.consolelauncher.core.domain.online.OnlineFriends;
import com.k2.consolelauncher.core.domain.online.OnlineMessages;
import com.k2.consolelauncher.core.domain.online.OnlineModeration;
import com.k2.consolelauncher.core.domain.online.OnlinePlayHooks;
import com.k2.consolelauncher.core.domain.online.OnlinePush;
import com.k2.consolelauncher.core.domain.online.OnlineSafety;
import com.k2.consolelauncher.core.domain.onlineparty.OnlineParties;
import com.k2.consolelauncher.core.domain.pauseoverlay.ClForegroundState;
import com.k2.consolelauncher.core.domain.pauseoverlay.ForegroundAppSource;
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGameRecord;
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGameRunningSignal;
import com.k2.consolelauncher.core.model.DiscordPresence;
import com.k2.consolelauncher.core.presentation.components.NotificationBoxKt;
import com.k2.consolelauncher.di.NoOnlineServicesModuleKt;
import com.k2.consolelauncher.feature.home.onboarding.di.OnboardingModuleKt;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingGateway;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel;
import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingFlowContentKt;
import com.k2.consolelauncher.notifications.ListenerBridge;
import com.k2.consolelauncher.notifications.MediaSource;
import com.k2.consolelauncher.notifications.NotificationAccessEntry;
import com.k2.consolelauncher.notifications.NotificationChatProvider;
import com.k2.consolelauncher.notifications.NotificationParser;
import com.k2.consolelauncher.notifications.OverlayAccessEntry;
import com.k2.consolelauncher.notifications.di.NotificationsModuleKt;
import com.k2.consolelauncher.play.di.NoPlayerModuleKt;
import com.k2.consolelauncher.play.domain.NoPlayerInstallOffer;
import com.k2.consolelauncher.play.domain.NoResumeThumbnails;

/**
 * Each id expects different argument types; passing the wrong ones makes the casts in invoke throw
 * ClassCastException.
 */
public final class ServiceFactory2 implements BinaryInvokable {
    // Selects which branch of invoke runs.
    public final int id;

    /**
     * The id is fixed at construction, so one instance always runs the same branch.
     */
    public ServiceFactory2(int i) {
        this.id = i;
    }

    // The first argument is ignored; the second selects the branch.
    public ServiceFactory2(int i, int i2) {
        this.id = i2;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Any id outside 0–28, including negative values, falls to the default branch and builds
        // an OnboardingViewModel.
        int i = this.id;
        switch (i) {
            case 0:
                Scope scope = (Scope) arg0;
                ParametersHolder parametersHolder = (ParametersHolder) arg1;
                // Reading this static field initializes its holder class if that has not happened
                // yet; the local is not read again.
                ModuleGraph moduleGraph = NoOnlineServicesModuleKt.noOnlineServicesModule;
                // getClass() null-checks both arguments, so a null scope or parameters throws
                // NullPointerException even though the returned singleton needs neither.
                scope.getClass();
                parametersHolder.getClass();
                // Returns the same shared instance on every call instead of creating one.
                return OnlinePlayHooks.None.INSTANCE;
            case 1:
                Scope scope2 = (Scope) arg0;
                ParametersHolder parametersHolder2 = (ParametersHolder) arg1;
                ModuleGraph moduleGraph2 = NoOnlineServicesModuleKt.noOnlineServicesModule;
                scope2.getClass();
                parametersHolder2.getClass();
                return OnlinePush.None.INSTANCE;
            case 2:
                Scope scope3 = (Scope) arg0;
                ParametersHolder parametersHolder3 = (ParametersHolder) arg1;
                ModuleGraph moduleGraph3 = NoOnlineServicesModuleKt.noOnlineServicesModule;
                scope3.getClass();
                parametersHolder3.getClass();
                return OnlineFriends.None.INSTANCE;
            case 3:
                Scope scope4 = (Scope) arg0;
                ParametersHolder parametersHolder4 = (ParametersHolder) arg1;
                ModuleGraph moduleGraph4 = NoOnlineServicesModuleKt.noOnlineServicesModule;
                scope4.getClass();
                parametersHolder4.getClass();
                return OnlineParties.None.INSTANCE;
            case 4:
                Scope scope5 = (Scope) arg0;
                ParametersHolder parametersHolder5 = (ParametersHolder) arg1;
                ModuleGraph moduleGraph5 = NoOnlineServicesModuleKt.noOnlineServicesModule;
                scope5.getClass();
                parametersHolder5.getClass();
                return OnlineMessages.None.INSTANCE;
            case 5:
                Scope scope6 = (Scope) arg0;
                ParametersHolder parametersHolder6 = (ParametersHolder) arg1;
                ModuleGraph moduleGraph6 = NoOnlineServicesModuleKt.noOnlineServicesModule;
                scope6.getClass();
                parametersHolder6.getClass();
                return OnlineForums.None.INSTANCE;
            case 6:
                Scope scope7 = (Scope) arg0;
                ParametersHolder parametersHolder7 = (ParametersHolder) arg1;
                ModuleGraph moduleGraph7 = NoOnlineServicesModuleKt.noOnlineServicesModule;
                scope7.getClass();
                parametersHolder7.getClass();
                return OnlineSafety.None.INSTANCE;
            case 7:
                Scope scope8 = (Scope) arg0;
                ParametersHolder parametersHolder8 = (ParametersHolder) arg1;
                ModuleGraph moduleGraph8 = NoOnlineServicesModuleKt.noOnlineServicesModule;
                scope8.getClass();
                parametersHolder8.getClass();
                return OnlineModeration.None.INSTANCE;
            case 8:
                Scope scope9 = (Scope) arg0;
                ParametersHolder parametersHolder9 = (ParametersHolder) arg1;
                ModuleGraph moduleGraph9 = NoPlayerModuleKt.noPlayerModule;
                scope9.getClass();
                parametersHolder9.getClass();
                // The player branches 8–14 follow the same pattern but read
                // NoPlayerModuleKt.noPlayerModule instead.
                return NoPlayerHooks.instance;
            case 9:
                Scope scope10 = (Scope) arg0;
                ParametersHolder parametersHolder10 = (ParametersHolder) arg1;
                ModuleGraph moduleGraph10 = NoPlayerModuleKt.noPlayerModule;
                scope10.getClass();
                parametersHolder10.getClass();
                return NoResumeThumbnails.INSTANCE;
            case 10:
                Scope scope11 = (Scope) arg0;
                ParametersHolder parametersHolder11 = (ParametersHolder) arg1;
                ModuleGraph moduleGraph11 = NoPlayerModuleKt.noPlayerModule;
                scope11.getClass();
                parametersHolder11.getClass();
                return NoPlayerThumbnails.instance;
            case 11:
                Scope scope12 = (Scope) arg0;
                ParametersHolder parametersHolder12 = (ParametersHolder) arg1;
                ModuleGraph moduleGraph12 = NoPlayerModuleKt.noPlayerModule;
                scope12.getClass();
                parametersHolder12.getClass();
                return SubtitleFormatHandler.DEFAULT_HELPER;
            case 12:
                Scope scope13 = (Scope) arg0;
                ParametersHolder parametersHolder13 = (ParametersHolder) arg1;
                ModuleGraph moduleGraph13 = NoPlayerModuleKt.noPlayerModule;
                scope13.getClass();
                parametersHolder13.getClass();
                return NoPlayerInstallOffer.INSTANCE;
            case 13:
                Scope scope14 = (Scope) arg0;
                ParametersHolder parametersHolder14 = (ParametersHolder) arg1;
                ModuleGraph moduleGraph14 = NoPlayerModuleKt.noPlayerModule;
                scope14.getClass();
                parametersHolder14.getClass();
                // Null-checks DefaultsHolder.DEFAULTS, which also forces that class to initialize,
                // before the shared ThemeDefault instance is returned.
                DefaultsHolder.DEFAULTS.getClass();
                return ThemeDefault.instance;
            case 14:
                Scope scope15 = (Scope) arg0;
                ParametersHolder parametersHolder15 = (ParametersHolder) arg1;
                ModuleGraph moduleGraph15 = NoPlayerModuleKt.noPlayerModule;
                scope15.getClass();
                parametersHolder15.getClass();
                // Same check on Defaults.DEFAULT_OPTIONS before Any.instance is returned.
                Defaults.DEFAULT_OPTIONS.getClass();
                return Any.instance;
            case 15:
                // Counting step for a fold. It adds one to the running Integer when the node is a
                // Cut and otherwise returns it as is, so 3 with a Cut gives 4 and 3 with any other
                // node gives 3.
                int intValue = ((Integer) arg0).intValue();
                return ((NavNode4) arg1) instanceof Cut ? intValue + 1 : intValue;
            case 16:
                NodePair nodePair = (NodePair) arg0;
                NavNode4 navNode4 = (NavNode4) arg1;
                // Splitting step for a fold. A Branch, Leaf, MutableWrap or SwitchNode is appended
                // to first, and every other node to second. A new NodePair is returned each time
                // and the other half is carried over.
                return (!(navNode4 instanceof Branch) && !(navNode4 instanceof Leaf) && !(navNode4 instanceof MutableWrap) && !(navNode4 instanceof SwitchNode)) ? new NodePair(nodePair.first, nodePair.second.append(navNode4)) : new NodePair(nodePair.first.append(navNode4), nodePair.second);
            case 17:
                // The Boolean argument is unboxed but its value is discarded; a non-Boolean throws
                // ClassCastException and null throws NullPointerException.
                String text = (String) arg0;
                ((Boolean) arg1).booleanValue();
                text.getClass();
                return UnitValue.INSTANCE;
            case 18:
                ((Integer) arg1).getClass();
                // The Integer argument is only null-checked; the flags passed on are computed from
                // a fixed value, not from it.
                NotificationBoxKt.NotificationBox(Ints.updateChangedFlags(1), ((Composer) arg0));
                return UnitValue.INSTANCE;
            case 19:
                String text2 = (String) arg0;
                ((Boolean) arg1).booleanValue();
                // Only the null-check on the text has an effect before UnitValue is returned.
                text2.getClass();
                return UnitValue.INSTANCE;
            case 20:
                Scope scope16 = (Scope) arg0;
                ParametersHolder parametersHolder16 = (ParametersHolder) arg1;
                ModuleGraph moduleGraph16 = NotificationsModuleKt.module;
                scope16.getClass();
                parametersHolder16.getClass();
                // The gateway is resolved from the given scope with both extra arguments null, so
                // resolution fails here if the scope cannot supply it.
                return new NotificationChatProvider((NotificationsGateway) scope16.get(Reflection.reflectionFactory.getOrCreateKotlinClass(NotificationsGateway.class), null, null));
            case 21:
                Scope scope17 = (Scope) arg0;
                ParametersHolder parametersHolder17 = (ParametersHolder) arg1;
                ModuleGraph moduleGraph17 = NotificationsModuleKt.module;
                scope17.getClass();
                parametersHolder17.getClass();
                // Same gateway lookup as branch 20; the trailing arguments are passed through to
                // the constructor unchanged.
                return new NotificationAccessEntry((NotificationsGateway) scope17.get(Reflection.reflectionFactory.getOrCreateKotlinClass(NotificationsGateway.class), null, null), 0, 2, null);
            case 22:
                Scope scope18 = (Scope) arg0;
                ParametersHolder parametersHolder18 = (ParametersHolder) arg1;
                ModuleGraph moduleGraph18 = NotificationsModuleKt.module;
                scope18.getClass();
                parametersHolder18.getClass();
                // Builds a fresh ListenerBridge on each call, with no dependencies taken from the
                // scope.
                return new ListenerBridge();
            case 23:
                Scope scope19 = (Scope) arg0;
                ParametersHolder parametersHolder19 = (ParametersHolder) arg1;
                ModuleGraph moduleGraph19 = NotificationsModuleKt.module;
                scope19.getClass();
                parametersHolder19.getClass();
                return new OverlayAccessEntry((NotificationsGateway) scope19.get(Reflection.reflectionFactory.getOrCreateKotlinClass(NotificationsGateway.class), null, null), 0, 2, null);
            case 24:
                Scope scope20 = (Scope) arg0;
                ParametersHolder parametersHolder20 = (ParametersHolder) arg1;
                ModuleGraph moduleGraph20 = NotificationsModuleKt.module;
                scope20.getClass();
                parametersHolder20.getClass();
                // The parser gets the Android context taken from the scope.
                return new NotificationParser(AndroidContexts.androidContext(scope20), null, 2, null);
            case 25:
                Scope scope21 = (Scope) arg0;
                ParametersHolder parametersHolder21 = (ParametersHolder) arg1;
                ModuleGraph moduleGraph21 = NotificationsModuleKt.module;
                scope21.getClass();
                parametersHolder21.getClass();
                // The ListenerBridge is resolved from the same scope instead of being constructed
                // here.
                return new MediaSource(AndroidContexts.androidContext(scope21), (ListenerBridge) scope21.get(Reflection.reflectionFactory.getOrCreateKotlinClass(ListenerBridge.class), null, null), null, 4, null);
            case 26:
                Scope scope22 = (Scope) arg0;
                ParametersHolder parametersHolder22 = (ParametersHolder) arg1;
                ModuleGraph moduleGraph22 = NotificationsModuleKt.module;
                scope22.getClass();
                parametersHolder22.getClass();
                // Three dependencies are resolved from the scope in order, and the Android
                // context's package name is passed alongside them.
                return new LaunchedGameRunningSignal((LaunchedGameRecord) scope22.get(Reflection.reflectionFactory.getOrCreateKotlinClass(LaunchedGameRecord.class), null, null), (ClForegroundState) scope22.get(Reflection.reflectionFactory.getOrCreateKotlinClass(ClForegroundState.class), null, null), (ForegroundAppSource) scope22.get(Reflection.reflectionFactory.getOrCreateKotlinClass(ForegroundAppSource.class), null, null), null, AndroidContexts.androidContext(scope22).getPackageName(), 8, null);
            case 27:
                ((Integer) arg1).getClass();
                // As in branch 18, the Integer is only null-checked and a fixed flags value is
                // passed.
                OnboardingFlowContentKt.OnboardingBackground(Ints.updateChangedFlags(1), ((Composer) arg0));
                return UnitValue.INSTANCE;
            case 28:
                DiscordPresence discordPresence = (DiscordPresence) arg0;
                ((Boolean) arg1).booleanValue();
                // The Boolean is unboxed and discarded; only the presence argument's null-check
                // matters.
                discordPresence.getClass();
                return UnitValue.INSTANCE;
            default:
                // Catch-all branch: it uses the onboarding module and builds a new view model from
                // two scope-resolved dependencies on every call.
                Scope scope23 = (Scope) arg0;
                ParametersHolder parametersHolder23 = (ParametersHolder) arg1;
                ModuleGraph moduleGraph23 = OnboardingModuleKt.onboardingEntries;
                scope23.getClass();
                parametersHolder23.getClass();
                return new OnboardingViewModel((OnboardingGateway) scope23.get(Reflection.reflectionFactory.getOrCreateKotlinClass(OnboardingGateway.class), null, null), (AppBuildInfo) scope23.get(Reflection.reflectionFactory.getOrCreateKotlinClass(AppBuildInfo.class), null, null), null, null, 12, null);
        }
    }
}
