/*
 * Defines the property interface that script objects implement, plus a static helper that
 * dispatches a named method call on one. invokeMember first looks for a callable property, then
 * falls back to a built-in hasOwnProperty, and otherwise reports failure through CoroutineErrors.
 */
package unnamed;

import java.util.ArrayList;

public interface ScriptObject {

    static ScriptValue invokeMember(ScriptObject obj, Identifier id, CallContext ctx, ArrayList args) {
        String name = id.name;

        // Checking properties first lets an object's own hasOwnProperty property shadow the
        // built-in one below.
        if (obj.hasProperty(name)) {
            ScriptValue fn = obj.getProperty(name);
            // A property that exists but is not a function ends the lookup here, so the built-in
            // fallback is never tried for that name.
            if (!(fn instanceof ScriptFunction)) {
                CoroutineErrors.fail(CodeUtil.concat2(name, " is not a function"));
                // Null is returned only if fail returns normally.
                return null;
            }
            return ((ScriptFunction) fn).call(ctx, args);
        }

        if ("hasOwnProperty".equals(name)) {
            ArgumentChecks.requireArgs("hasOwnProperty", 1, args);

            // The single argument is evaluated in the caller's context before being turned into
            // the key string.
            String key = ((Interpreter) ctx.interpreter).evaluate(ctx, (ScriptValue) args.get(0)).toStr();
            return obj.hasProperty(key) ? ScriptValue.TRUE : ScriptValue.FALSE;
        }

        CoroutineErrors.fail(Strings.concat("Object has no function ", name));
        return null;
    }

    ScriptValue getProperty(String name);
    void setProperty(String name, ScriptValue value);
    boolean hasProperty(String name);
}
