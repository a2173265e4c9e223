/*
 * Compose content for a pause-menu quick-setting slider. classId picks the variant: 0 draws
 * volume, and any other value draws brightness. invoke takes the action chain, the composer and a
 * changed-flags integer, then either skips the group or builds a slider. The slider's change
 * callback is an ActionLambda over onChange, kept in the composer's remembered slot so
 * recompositions reuse it.
 */
package unnamed;

import com.k2.consolelauncher.core.model.QuickLevel;
import com.k2.consolelauncher.core.presentation.pause.PausePagePartsKt;
import com.k2.consolelauncher.core.presentation.pause.PauseQuickSettingsKt;
import com.k2.consolelauncher.core.presentation.pause.QuickSettingId;
import com.k2.consolelauncher.ui.theme.icons.ClIcon;
import com.k2.consolelauncher.ui.theme.icons.ClIcons;

public final class QuickSettingItemContent implements ComposeLambda32 {
    /**
     * 0 selects the volume branch; every other value falls through to brightness.
     */
    public final int classId;
    public final QuickLevel level;
    public final BinaryInvokable onChange;
    public final boolean parentActive;
    public final QuickSettingId requestedFocusId;

    public QuickSettingItemContent(QuickLevel quickLevel, BinaryInvokable function1, boolean z, QuickSettingId quickSettingId, int i) {
        this.classId = i;
        this.level = quickLevel;
        this.onChange = function1;
        this.parentActive = z;
        this.requestedFocusId = quickSettingId;
    }

    @Override // unnamed.ComposeLambda32
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.classId;
        final int i2 = 16;
        final int i3 = 15;
        Unit unit = Unit.INSTANCE;
        Any empty = DefaultHolder.DEFAULT;
        QuickSettingId quickSettingId = this.requestedFocusId;
        BinaryInvokable function1 = this.onChange;
        boolean z = this.parentActive;
        switch (i) {
            case 0:
                ActionChain chain = (ActionChain) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                // A null chain throws NullPointerException here, before any composer call.
                chain.getClass();
                // When the 2 and 4 bits carry no state for the chain, the composer is asked: 4
                // marks it changed, 2 marks it the same.
                if ((iIntValue & 6) == 0) {
                    iIntValue |= composer.changed(chain) ? 4 : 2;
                }
                // The first argument is false only when flags & 19 equals 18, meaning the 16 and 2
                // bits are set and the 1 bit is clear; the 1 bit goes in as the second argument.
                if (composer.shouldExecute((iIntValue & 19) != 18, iIntValue & 1)) {
                    QuickLevel quickLevel = this.level;
                    // A level value of 0 shows the muted icon, and any other value shows
                    // volume-up.
                    FontSpec imageVector = ClIcons.toImageVector(quickLevel.getValue() == 0 ? ClIcon.VolumeOff : ClIcon.VolumeUp);
                    String strStringResource = StringResources.stringResource(R.string.quick_setting_volume, composer);
                    boolean zChanged = composer.changed(function1);
                    Object objRememberedValue2 = composer.rememberedValue();
                    // The callback is rebuilt only when onChange changed or the slot still holds
                    // the empty marker, so the slider keeps the same instance otherwise.
                    if (zChanged || objRememberedValue2 == empty) {
                        objRememberedValue2 = new ActionLambda(i3, function1);
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    // Initial focus is requested only when requestedFocusId is Volume; the chain's
                    // flag bits (mask 14) go along with it.
                    PauseQuickSettingsKt.quickLevelSlider("quickSettingVolume", imageVector, strStringResource, quickLevel, (UnaryCallback) objRememberedValue2, false, true, true, z, PausePagePartsKt.pauseInitialFocus(chain, quickSettingId == QuickSettingId.Volume, composer, iIntValue & 14, 2), composer, 115015686, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                ActionChain chain2 = (ActionChain) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                chain2.getClass();
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= composer2.changed(chain2) ? 4 : 2;
                }
                if (!composer2.shouldExecute((iIntValue2 & 19) != 18, iIntValue2 & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    // The icon here is fixed, unlike volume, where it follows the level.
                    FontSpec imageVector2 = ClIcons.toImageVector(ClIcon.Brightness);
                    String strStringResource2 = StringResources.stringResource(R.string.quick_setting_brightness, composer2);
                    boolean zChanged2 = composer2.changed(function1);
                    Object objRememberedValue3 = composer2.rememberedValue();
                    if (zChanged2 || objRememberedValue3 == empty) {
                        objRememberedValue3 = new ActionLambda(i2, function1);
                        composer2.updateRememberedValue(objRememberedValue3);
                    }
                    // Mirrors the volume call, with the brightness tag, label, callback and focus
                    // id.
                    PauseQuickSettingsKt.quickLevelSlider("quickSettingBrightness", imageVector2, strStringResource2, this.level, (UnaryCallback) objRememberedValue3, false, true, true, z, PausePagePartsKt.pauseInitialFocus(chain2, quickSettingId == QuickSettingId.Brightness, composer2, iIntValue2 & 14, 2), composer2, 115015686, 0);
                }
                return unit;
        }
    }
}
