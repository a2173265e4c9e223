/*
 * Stores the arguments of one of two calls and makes that call through the two-argument p83
 * invoke. The first constructor sets kind 0 for ShortcutMediaTypeColumnKt.shortcutMediaTypeColumn,
 * and the second sets kind 1 for ThemeColorPickerDialogKt.labeledSlider. Both constructors share
 * four Object slots, the e83 content, a float and the changed mask, and invoke casts the slots
 * back to the types its kind expects. Each call receives the tc3 passed as invoke's first
 * argument, and invoke returns cx8.a.
 */
package unnamed;

import com.k2.consolelauncher.core.model.ImageType;
import com.k2.consolelauncher.core.presentation.components.ClSliderSpec;
import com.k2.consolelauncher.settings.presentation.customize.ThemeColorPickerDialogKt;
import com.k2.consolelauncher.shortcuts.presentation.menu.ShortcutMediaTypeColumnKt;

import java.util.List;
import java.util.Map;

public final class MediaColumnDialogLambda implements p83 {
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int kind;
    public final Object fourthArg;
    public final e83 content;
    public final float weight;
    public final int changed;

    /**
     * Kind 0 puts the list, map and two image types into the first through fourth slots in
     * parameter order, and stores dimen as weight.
     */
    public MediaColumnDialogLambda(List list, Map map, ImageType imageType, ImageType otherImageType, e83 content, float dimen, int changed, int ignored) {
        this.kind = 0;
        this.firstArg = list;
        this.secondArg = map;
        this.thirdArg = imageType;
        this.fourthArg = otherImageType;
        this.content = content;
        this.weight = dimen;
        this.changed = changed;
    }

    /**
     * Kind 1 fills the slots in a different order from its parameters: the label goes to first,
     * the slider state to second, the spec to third and the base control to fourth.
     */
    public MediaColumnDialogLambda(String str, float dimen, e83 content, uk0 sliderState, ClSliderSpec clSliderSpec, f85 baseControl, int changed) {
        this.kind = 1;
        this.firstArg = str;
        this.weight = dimen;
        this.content = content;
        this.secondArg = sliderState;
        this.thirdArg = clSliderSpec;
        this.fourthArg = baseControl;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        cx8 unit = cx8.a;
        Object fourth = this.fourthArg;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        // Any kind other than 0 takes the labeledSlider branch, whose casts depend on the second
        // constructor having filled the slots.
        switch (kind) {
            case 0: {
                List list = (List) first;
                Map map = (Map) second;
                ImageType imageType = (ImageType) third;
                ImageType otherImageType = (ImageType) fourth;
                tc3 composer = (tc3) obj;
                ((Integer) obj2).getClass();
                // In this branch changed is passed as an ordinary argument and a55.D receives the
                // constant 1, whereas the other branch gives a55.D the value changed | 1.
                ShortcutMediaTypeColumnKt.shortcutMediaTypeColumn(list, map, imageType, otherImageType, this.content, this.weight, this.changed, composer, a55.D(1));
                return unit;
            }
            default: {
                String label = (String) first;
                uk0 sliderState = (uk0) second;
                ClSliderSpec spec = (ClSliderSpec) third;
                f85 baseControl = (f85) fourth;
                tc3 composer = (tc3) obj;
                ((Integer) obj2).getClass();
                ThemeColorPickerDialogKt.labeledSlider(label, this.weight, this.content, sliderState, spec, baseControl, composer, a55.D(this.changed | 1));
                return unit;
            }
        }
    }
}
