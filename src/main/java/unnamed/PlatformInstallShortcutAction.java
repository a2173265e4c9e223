/*
 * Deferred action that reports an onboarding item's shortcut: invoking it wraps item.shortcutId
 * with ShortcutId.of, passes it to onShortcutCreated, then returns the unit value.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ShortcutId;
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingPlatformInstallItem;

public final class PlatformInstallShortcutAction implements Function0 {
    public final int kind;
    public final UnaryCallback onShortcutCreated;
    public final OnboardingPlatformInstallItem item;

    public PlatformInstallShortcutAction(UnaryCallback onShortcutCreated, OnboardingPlatformInstallItem onboardingPlatformInstallItem, int i) {
        this.kind = i;
        this.onShortcutCreated = onShortcutCreated;
        this.item = onboardingPlatformInstallItem;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        OnboardingPlatformInstallItem onboardingPlatformInstallItem = this.item;
        UnaryCallback onShortcutCreated = this.onShortcutCreated;
        // All three branches make the same call, including default for any kind other than 0 and
        // 1, so kind has no effect on what happens.
        switch (i) {
            case 0:
                onShortcutCreated.invoke(ShortcutId.of(onboardingPlatformInstallItem.shortcutId));
                return unit;
            case 1:
                onShortcutCreated.invoke(ShortcutId.of(onboardingPlatformInstallItem.shortcutId));
                return unit;
            default:
                onShortcutCreated.invoke(ShortcutId.of(onboardingPlatformInstallItem.shortcutId));
                return unit;
        }
    }
}
