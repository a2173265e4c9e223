/*
 * Renders the onboarding progress flow from a fixed starting state and placeholder callbacks, as a
 * composable lambda called with a Composer and a changed-flags int. When the composer allows
 * composition, it builds a Welcome-section OnboardingState, reads the current app icon and
 * assembles one OnboardingCallbacks tree. It then passes all three to OnboardingProgressFlow.
 * Otherwise it skips the whole group. Apart from the app icon, every run passes the same values.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation;

import android.graphics.drawable.Drawable;

import com.k2.consolelauncher.core.presentation.components.ThemedAppIconKt;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingState;
import com.k2.consolelauncher.steam.presentation.SteamSignInActions;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import unnamed.DefaultValueProvider;
import unnamed.PlatformPreviewCallback;
import unnamed.SectionPreviewCallback;
import unnamed.ServicePreviewCallback;
import kotlin.Unit;

public final class OnboardingFlowComposable implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The bit tests split the flags into the low bit and whether the low two bits differ from
        // 2. For example, 3 gives (1, true) and 2 gives (0, false), the case where shouldCompose
        // may allow the group to be skipped.
        if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
            OnboardingSection section = OnboardingSection.Welcome;
            // Only the section is set; every other field takes null, false or zero, and the
            // trailing numbers and null are passed as given.
            OnboardingState onboardingState = new OnboardingState(
                    section,
                    null,
                    null,
                    false,
                    0,
                    null,
                    null,
                    null,
                    0,
                    false,
                    false,
                    0,
                    0,
                    false,
                    null,
                    null,
                    null,
                    false,
                    false,
                    false,
                    false,
                    false,
                    null,
                    null,
                    null,
                    false,
                    false,
                    false,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    -2,
                    1023,
                    null
            );
            // Takes the composer, so the icon is read on each pass through this branch instead of
            // being stored in the lambda.
            Drawable appIcon = ThemedAppIconKt.currentAppIcon(composer);
            // Nearly every slot gets a DefaultValueProvider built with 23, including the one
            // inside SteamSignInActions. The other slots use SectionPreviewCallback,
            // PlatformPreviewCallback, ServicePreviewCallback or the two previewCallbacks
            // singletons, each with the number shown. The nulls and trailing integers are passed
            // unchanged.
            OnboardingCallbacks onboardingCallbacks2 = new OnboardingCallbacks(
                    new OnboardingWelcomeCallbacks(
                            new DefaultValueProvider(23), null, 2, null
                    ), new OnboardingSetDefaultCallbacks(
                    new DefaultValueProvider(23), new DefaultValueProvider(
                    23
            )
            ), new OnboardingHomeCallbacks(
                    new SectionPreviewCallback(1), new DefaultValueProvider(23), null, 4, null
            ), null, new OnboardingUseCaseCallbacks(
                    new SectionPreviewCallback(2), new DefaultValueProvider(23)
            ), new OnboardingPlatformCallbacks(
                    new DefaultValueProvider(
                            23
                    ), new DefaultValueProvider(23), new DefaultValueProvider(
                    23
            ), new PlatformPreviewCallback(26), new PlatformPreviewCallback(27), null, null, new DefaultValueProvider(
                    23
            ), new DefaultValueProvider(
                    23
            ), new DefaultValueProvider(23), new DefaultValueProvider(23), new DefaultValueProvider(
                    23
            ), new DefaultValueProvider(23), OnboardingFlowContentKt$previewCallbacks$19.INSTANCE, OnboardingFlowContentKt$previewCallbacks$20.INSTANCE, new DefaultValueProvider(
                    23
            ), new DefaultValueProvider(23), new DefaultValueProvider(
                    23
            ), new DefaultValueProvider(23), 96, null
            ), new OnboardingRetroAchievementsCallbacks(
                    new DefaultValueProvider(
                            23
                    ), new DefaultValueProvider(23), new DefaultValueProvider(
                    23
            )
            ), new OnboardingDiscordCallbacks(
                    new DefaultValueProvider(23), new DefaultValueProvider(
                    23
            ), new ServicePreviewCallback(28), new DefaultValueProvider(23)
            ), new OnboardingSteamCallbacks(
                    new DefaultValueProvider(23), new SteamSignInActions(
                    new DefaultValueProvider(
                            23
                    ), null, null, null, null, 30, null
            )
            ), new OnboardingUpdatesCallbacks(
                    new PlatformPreviewCallback(28), new PlatformPreviewCallback(29), new DefaultValueProvider(
                    23
            ),
                    new DefaultValueProvider(23), new DefaultValueProvider(23), new DefaultValueProvider(
                    23
            ), new DefaultValueProvider(
                    23
            ), new DefaultValueProvider(23)
            ), new OnboardingPermissionsCallbacks(
                    new SectionPreviewCallback(0), new DefaultValueProvider(23), new DefaultValueProvider(
                    23
            ), new DefaultValueProvider(23), new DefaultValueProvider(
                    23
            ), new DefaultValueProvider(23)
            ), 8, null
            );
            // The composer is passed down so the content composes within this group; the last two
            // integers go along as given.
            OnboardingFlowContentKt.OnboardingProgressFlow(
                    onboardingState,
                    appIcon,
                    onboardingCallbacks2,
                    null,
                    composer,
                    0,
                    8
            );

            return Unit.INSTANCE;
        } else {
            // Skipping leaves the previously composed content in place and still returns Unit,
            // like the composing branch.
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
    }
}
