/*
 * Compose content for the download prompt activity: on each composition it takes the activity's
 * download control and three callbacks bound to the activity, and passes them to PromptContent.
 * The callbacks are remembered in composer slots and rebuilt only when the activity instance
 * changes or no value is stored yet, so recompositions reuse the same objects. The three remember
 * blocks read successive slots, so their order must stay fixed.
 */
package com.k2.consolelauncher.rommsettings.download;

import com.k2.consolelauncher.romm.download.RommDownloadControl;

import kotlin.reflect.KFunction;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import java.lang.Object;
import unnamed.DispatchLambda4;

public final class RommDownloadPromptComposable implements unnamed.BinaryInvokable {
    public final RommDownloadPromptActivity $parent;

    public RommDownloadPromptComposable(RommDownloadPromptActivity rommDownloadPromptActivity) {
        this.$parent = rommDownloadPromptActivity;
    }

    @Override // unnamed.BinaryInvokable
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = (Integer) obj2;
        int flags = changedFlags;
        // When the low two bits of the changed flags equal 2, the composer may report that nothing
        // changed, and the body is then skipped through skipToGroupEnd.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            RommDownloadPromptActivity rommDownloadPromptActivity = this.$parent;
            // controlLazy is read through getValue, so the Lazy creates the control at most once
            // and then shares it across compositions.
            RommDownloadControl control = (RommDownloadControl) rommDownloadPromptActivity.controlLazy.getValue();
            boolean confirmChanged = composer.changedInstance(rommDownloadPromptActivity);
            Object confirmValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Comparing with the composer's empty marker detects the first composition, when the
            // slot holds no value yet.
            if (confirmChanged || confirmValue == empty) {
                confirmValue = new DispatchLambda4(rommDownloadPromptActivity, 8);
                composer.updateRememberedValue(confirmValue);
            }
            Function1 onConfirm = (Function1) confirmValue;
            boolean chooseChanged = composer.changedInstance(rommDownloadPromptActivity);
            Object chooseValue = composer.rememberedValue();
            if (chooseChanged || chooseValue == empty) {
                chooseValue = new RommDownloadPromptActivity$onCreate$1$1$2$1(rommDownloadPromptActivity);
                composer.updateRememberedValue(chooseValue);
            }
            Function1 onChoose = (Function1) (KFunction) chooseValue;
            boolean dismissChanged = composer.changedInstance(rommDownloadPromptActivity);
            Object dismissValue = composer.rememberedValue();
            if (dismissChanged || dismissValue == empty) {
                dismissValue = new RommDownloadPromptActivity$onCreate$1$1$3$1(rommDownloadPromptActivity);
                composer.updateRememberedValue(dismissValue);
            }
            RommDownloadPromptActivityKt.PromptContent(control, onConfirm, onChoose, (Function0) (KFunction) dismissValue, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
