/*
 * Reloads one subject's profile when invoked. It looks up the subject's profile flow in the host
 * model's profiles map, sets that flow to Loading, and then passes it to launchLoad with the
 * reload task.
 */
package com.k2.consolelauncher.core.presentation.pause;

import com.k2.consolelauncher.core.model.AchievementsSubject;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import unnamed.MutableFlowRef;
import unnamed.MutableStateFlow;

/** Resets the viewed subject's profile to loading and re-fetches it. */
public final class ReloadSubjectAction implements Function0 {
    public final AchievementsBrowserHost host;
    public final AchievementsSubject subject;

    public ReloadSubjectAction(AchievementsBrowserHost achievementsBrowserHost, AchievementsSubject achievementsSubject) {
        this.host = achievementsBrowserHost;
        this.subject = achievementsSubject;
    }

    @Override
    public final Object invoke() {
        AchievementsBrowserModel achievementsBrowserModel = this.host.model;
        HashMap profiles = achievementsBrowserModel.profiles;
        AchievementsSubject achievementsSubject = this.subject;
        // A null subject looks up the null key; when no flow is stored under the key, the action
        // does nothing.
        MutableFlowRef mutableFlowRef = (MutableFlowRef) profiles.get(achievementsSubject != null ? achievementsSubject.key : null);
        if (mutableFlowRef != null) {
            ((MutableStateFlow) mutableFlowRef).updateState(null, Load.Loading.INSTANCE);
            achievementsBrowserModel.launchLoad(mutableFlowRef, new AchievementsBrowserModel$reloadProfile$1$1(achievementsBrowserModel, achievementsSubject, null));
        }
        return Unit.INSTANCE;
    }
}
