/*
 * No-argument function whose result, chosen by kind, reads state from an
 * AndroidPauseOverlayFactory. Kind 0 lists the tutorial triggers, kind 1 reports whether the
 * player trigger is paused, and any other kind reports whether the launched game's package is the
 * current foreground app.
 */
package unnamed;

import com.k2.consolelauncher.core.domain.pauseoverlay.InGamePauseTrigger;
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGame;
import com.k2.consolelauncher.core.domain.pauseoverlay.TutorialTrigger;
import com.k2.consolelauncher.pauseoverlay.AndroidPauseOverlayFactory;

public final class PauseOverlayLambda implements Function0 {
    public final int kind;
    public final AndroidPauseOverlayFactory factory;

    public PauseOverlayLambda(AndroidPauseOverlayFactory factory, int i) {
        this.kind = i;
        this.factory = factory;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        boolean z = false;
        AndroidPauseOverlayFactory androidPauseOverlayFactory = this.factory;
        switch (i) {
            case 0:
                boolean booleanValue = ((Boolean) androidPauseOverlayFactory.serviceBridge.touchTriggerAvailable.invoke()).booleanValue();
                TutorialTrigger tutorialTrigger = TutorialTrigger.Controller;
                // Controller always comes first; Touch is added only when the service bridge
                // reports that a touch trigger is available.
                return booleanValue ? Collections2.listOf(new TutorialTrigger[]{tutorialTrigger, TutorialTrigger.Touch}) : Collections2.singletonList(tutorialTrigger);
            case 1:
                InGamePauseTrigger inGamePauseTrigger = androidPauseOverlayFactory.playerTrigger;
                // Without a player trigger the result is false.
                return inGamePauseTrigger != null ? inGamePauseTrigger.isPaused() : z;
            default:
                LaunchedGame launchedGame = (LaunchedGame) androidPauseOverlayFactory.gameRecord.snapshot().launchedGame.getValue();
                // With no launched game or no package name the result stays false; otherwise the
                // foreground package and the game's package are compared for equality.
                if (launchedGame != null) {
                    String str = launchedGame.packageName;
                    if (str != null) {
                        z = Objects2.areEqual(androidPauseOverlayFactory.foregroundApp.currentPackage(), str);
                    }
                }
                return Boolean.valueOf(z);
        }
    }
}
