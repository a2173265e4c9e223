/*
 * A script function value that keeps parameter names, a body of statement values and the scope it
 * was created in. The constructor turns parameter nodes into names. Call binds the caller's
 * arguments into a scope derived from the captured one, then runs the body with the interpreter
 * attached to that scope. Unwrap makes a copy with new lists but the same scope.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ClosureValue extends ScriptObject2 {
    public final ArrayList argNames;
    public final ScriptScope scope;
    public final ArrayList body;

    /**
     * Each parameter node is cast to ScriptValue and its m() result is kept; call later casts
     * these entries to String, so a name that is not a String fails there.
     */
    public ClosureValue(String string, ArrayList object, List list, ScriptScope scriptScope) {
        super(string);
        this.argNames = new ArrayList();
        this.scope = scriptScope;
        if (!object.isEmpty()) {
            for (Object t : object) {
                ScriptValue object2 = (ScriptValue)t;
                this.argNames.add(object2.m());
            }
        }
        this.body = new ArrayList(list);
    }

    @Override
    public final ScriptValue call(ScriptScope scriptScope, List object) {
        UndefinedValue undefinedValue;
        // Arguments and body run in the scope returned by t() on the captured scope, not in the
        // caller's scope, and with that scope's interpreter.
        ScriptScope scriptScope2 = this.scope.t();
        ScriptInterpreter scriptInterpreter2 = (ScriptInterpreter)scriptScope2.X;
        // Binding is by position: argument i is evaluated in the caller's scope with the caller's
        // interpreter, then stored under name i. With names [a, b] and one argument, b is bound to
        // ScriptValue.R; surplus arguments are never evaluated.
        for (int i = 0; i < this.argNames.size(); ++i) {
            undefinedValue = ScriptValue.R;
            if (i < object.size()) {
                String string2 = (String)this.argNames.get(i);
                ScriptValue obj2 = (ScriptValue)object.get(i);
                ScriptInterpreter scriptInterpreter = (ScriptInterpreter)scriptScope.X;
                ScriptValue scriptValue = scriptInterpreter.I(scriptScope, obj2);
                scriptScope2.w(string2, scriptValue);
                continue;
            }
            scriptScope2.w((String)this.argNames.get(i), undefinedValue);
        }
        // Statements run in order and results other than ScriptReturn are dropped. The first
        // ScriptReturn ends the call with its c value; a body with none yields ScriptValue.R.
        for (Object r : this.body) {
            ScriptValue result = scriptInterpreter2.I(scriptScope2, (ScriptValue)r);
            if (result instanceof ScriptSignal && !(result instanceof ScriptReturn)) {
                continue;
            }
            if (!(result instanceof ScriptReturn)) continue;
            return ((ScriptReturn)result).c;
        }
        return ScriptValue.R;
    }

    @Override
    public final ScriptValue unwrap() {
        ClosureValue closureValue = new ClosureValue(this);
        return closureValue;
    }

    /**
     * Copy constructor: the name and body lists are copied into new lists, so changing the copy's
     * lists leaves the source alone, while scope is shared between both.
     */
    public ClosureValue(ClosureValue closureValue) {
        super(closureValue.name);
        ArrayList arrayList = new ArrayList(closureValue.argNames.size());
        this.argNames = arrayList;
        arrayList.addAll(closureValue.argNames);
        arrayList = new ArrayList(closureValue.body.size());
        this.body = arrayList;
        arrayList.addAll(closureValue.body);
        this.scope = closureValue.scope;
    }
}
