/*
 * A named script function whose result depends on its variant: undefined for 0 or unknown values,
 * the function itself for 1 and 2, and zero for 3. The arguments never matter.
 */
package unnamed;

import java.util.List;

public final class MathFunction extends JsFunction {

    public final int variant;

    public MathFunction(String name,  int variant) {
        super(name);
        this.variant = variant;
    }

    @Override
    public final JsValue call(JsScope scope, List args) {
        switch (this.variant) {
            case 0:
            default:
                return JsValue.UNDEFINED;
            case 1:
            case 2:
                return this;
            case 3:
                return new JsNumber(0.0d);
        }
    }
}
