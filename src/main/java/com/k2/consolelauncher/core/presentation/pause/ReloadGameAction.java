/*
 * Restarts loading of one game's achievements. It looks up the game's layer in the browser model
 * by subject key and game text, marks that layer as loading, then has the model launch a reload
 * job for it.
 */
package com.k2.consolelauncher.core.presentation.pause;

import com.k2.consolelauncher.core.model.AchievementsGameRef;
import com.k2.consolelauncher.core.model.AchievementsSubject;

import java.util.HashMap;

import unnamed.AchievementsBrowserGameRef;
import unnamed.GameLayer;
import unnamed.GameLayerImpl;
import unnamed.NullaryCallback;
import kotlin.Unit;

public final class ReloadGameAction implements NullaryCallback {

    public final AchievementsGameRef gameRef;

    public final AchievementsSubject subject;

    public final AchievementsBrowserHost browserHost;

    public ReloadGameAction(
            AchievementsBrowserHost browserHost,
            AchievementsSubject subject,
            AchievementsGameRef gameRef
    ) {
        this.browserHost = browserHost;
        this.subject = subject;
        this.gameRef = gameRef;
    }

    @Override
    public final Object invoke() {
        AchievementsBrowserModel achievementsBrowserModel = browserHost.model;
        HashMap hashMap = achievementsBrowserModel.games;
        AchievementsSubject achievementsSubject = subject;
        // A null subject is allowed and gives a null key part. The game reference, in contrast,
        // must be non-null, because its text is read below.
        String key = achievementsSubject != null ? achievementsSubject.key : null;
        AchievementsGameRef achievementsGameRef = gameRef;
        GameLayer gameLayer = (GameLayer) hashMap.get(new AchievementsBrowserGameRef(key, achievementsGameRef.getText()));
        // When no layer is stored for this subject and game, the action does nothing and still
        // returns Unit.
        if (gameLayer != null) {
            ((GameLayerImpl) gameLayer).updateState(null, Load.Loading.INSTANCE);
            achievementsBrowserModel.launchLoad(gameLayer, new AchievementsBrowserModel$reloadGame$1$1(achievementsBrowserModel, achievementsSubject, achievementsGameRef, null));
        }
        return Unit.INSTANCE;
    }
}
