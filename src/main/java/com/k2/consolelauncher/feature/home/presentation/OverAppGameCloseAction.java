/*
 * Handles the close action for a game shown over another app. Without a game or a scope it only
 * calls skipPricingRefresh. Otherwise it builds a SystemQueryTask from the pause model and
 * context, plus an OverAppGameCloser, and narrows the running-game service to null when the game
 * is not tracked. It then picks an OverAppCloseResult: HomeFailed when the query task returns
 * false, NotTracked when no tracked service remains, and Started after launching the closer's
 * coroutine. The result's ordinal selects the follow-up.
 */
package com.k2.consolelauncher.feature.home.presentation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.k2.consolelauncher.R;
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGame;
import com.k2.consolelauncher.core.domain.running.RunningGameService;

import unnamed.AndroidContextDeclaration;
import unnamed.CenterAlignment;
import kotlin.jvm.functions.Function0;
import unnamed.ErrorThrower;
import unnamed.MainThreadRunnable;
import kotlinx.coroutines.CoroutineScope;
import unnamed.SystemQueryTask;
import kotlin.Unit;

/**
 * Closes a game shown over another app: goes home, then ends the game if it is
 * still tracked as running, and reacts to the outcome.
 */
public final class OverAppGameCloseAction implements Function0 {
    public final /* synthetic */ LaunchedGame $game;
    public final /* synthetic */ CoroutineScope $scope;
    /**
     * Called on the early exit and on the ordinal 0 and 1 outcomes.
     */
    public final /* synthetic */ Function0 $skipPricingRefresh;
    public final /* synthetic */ RunningGameService $runningGames;
    public final /* synthetic */ Function0 $onFinish;
    public final /* synthetic */ Context $context;
    public final /* synthetic */ OverLauncherPauseModel $pauseModel;

    public OverAppGameCloseAction(LaunchedGame launchedGame, CoroutineScope routeProvider, Function0 skipPricingRefresh, RunningGameService runningGameService, Function0 onFinish, Context context, OverLauncherPauseModel overLauncherPauseModel) {
        this.$game = launchedGame;
        this.$scope = routeProvider;
        this.$skipPricingRefresh = skipPricingRefresh;
        this.$runningGames = runningGameService;
        this.$onFinish = onFinish;
        this.$context = context;
        this.$pauseModel = overLauncherPauseModel;
    }

    @Override // unnamed.ClickAction
    public final Object invoke() {
        LaunchedGame launchedGame = this.$game;
        Function0 skipPricingRefresh = this.$skipPricingRefresh;
        if (launchedGame != null) {
            CoroutineScope routeProvider = this.$scope;
            if (routeProvider != null) {
                OverLauncherPauseModel overLauncherPauseModel = this.$pauseModel;
                Context context = this.$context;
                SystemQueryTask systemQueryTask = new SystemQueryTask(overLauncherPauseModel, context);
                AndroidContextDeclaration androidContextDeclaration = new AndroidContextDeclaration(context, 0);
                RunningGameService runningGameService = this.$runningGames;
                // Built before the outcome is known; it is used only when the close coroutine is
                // launched.
                final OverAppGameCloser overAppGameCloser = new OverAppGameCloser(runningGameService, routeProvider, systemQueryTask, androidContextDeclaration, 0L, 16, null);
                if (runningGameService != null) {
                    String shortcutId = launchedGame.shortcutId;
                    // A null shortcut id fails here with a NullPointerException.
                    shortcutId.getClass();
                    // Only a game that is still tracked as running gets closed.
                    if (!((Boolean) runningGameService.enabled.invoke()).booleanValue() || runningGameService.runningGames.get(shortcutId) == null) {
                        // Either a disabled service or no runningGames entry for this id leaves no
                        // service. That later yields NotTracked, unless the query task fails
                        // first.
                        runningGameService = null;
                    }
                }
                OverAppCloseResult closeGameOverApp;
                // The query task runs first, so a false result gives HomeFailed even for a tracked
                // game, and nothing is closed.
                if (!((Boolean) systemQueryTask.invoke()).booleanValue()) {
                    closeGameOverApp = OverAppCloseResult.HomeFailed;
                } else if (runningGameService == null) {
                    closeGameOverApp = OverAppCloseResult.NotTracked;
                } else {
                    // Launched without waiting: Started is chosen at once while the close runs in
                    // the scope.
                    CenterAlignment.asyncInScopeWithDefaults(routeProvider, null, null, new OverAppGameCloser$close$1(overAppGameCloser, runningGameService, launchedGame, null), 3);
                    closeGameOverApp = OverAppCloseResult.Started;
                }
                int ordinal = closeGameOverApp.ordinal();
                Function0 onFinish = this.$onFinish;
                // Ordinal 0 skips the refresh and finishes, with no message.
                if (ordinal == 0) {
                    skipPricingRefresh.invoke();
                    onFinish.invoke();
                    return Unit.INSTANCE;
                }
                // Ordinal 1 also formats a feedback string with the game title and posts a
                // runnable carrying it to a handler on the main looper, so the runnable runs on
                // the main thread whatever thread invoked this action.
                if (ordinal == 1) {
                    skipPricingRefresh.invoke();
                    onFinish.invoke();
                    String string = context.getString(R.string.pause_overlay_feedback_over_closed, launchedGame.title);
                    string.getClass();
                    Looper mainLooper = Looper.getMainLooper();
                    new Handler(mainLooper).post(new MainThreadRunnable(25, context, string));
                    return Unit.INSTANCE;
                }
                // Ordinal 2 returns without calling skipPricingRefresh or onFinish; any other
                // ordinal goes to ErrorThrower.unreachable.
                if (ordinal != 2) {
                    ErrorThrower.unreachable();
                    return null;
                }
                return Unit.INSTANCE;
            }
        }
        skipPricingRefresh.invoke();
        return Unit.INSTANCE;
    }
}
