/*
 * Two-argument callback on a stored Android Context whose kind picks one of six behaviours. Kind 0
 * formats two integers and 3 formats two strings into string resources. Kinds 1 and 2 return the
 * context, and 4 checks whether an activity exists. Any other value formats a notification kind
 * with a count. Arguments are cast to the types each branch expects, so a wrong type fails with
 * ClassCastException.
 */
package unnamed;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.k2.consolelauncher.steam.SteamNotificationKind;
import com.k2.consolelauncher.steam.di.SteamModuleKt;

public final class ContextLambda implements BinaryInvokable {
    public final int kind;
    public final Context context;

    public ContextLambda(Context context, int n) {
        this.kind = n;
        this.context = context;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n;
        int n2;
        int n3 = this.kind;
        boolean bl = true;
        switch (n3) {
            // Reached for any kind outside 0 to 4. The enum's ordinal 0, 1 or 2 selects one of
            // three string resources, each formatted with the integer count; any other ordinal
            // calls CoroutineErrors.f() and returns null.
            default: {
                SteamNotificationKind steamNotificationKind = (SteamNotificationKind)object;
                n = ((Number)object2).intValue();
                Module module = SteamModuleKt.steamModule;
                steamNotificationKind.getClass();
                int n5 = steamNotificationKind.ordinal();
                if (n5 != 0) {
                    if (n5 != 1) {
                        if (n5 != 2) {
                            CoroutineErrors.f();
                            return null;
                        }
                        n2 = 2131889068;
                    } else {
                        n2 = 2131889067;
                    }
                } else {
                    n2 = 2131889069;
                }
                String string = this.context.getString(n2, n);
                string.getClass();
                return string;
            }
            // Returns true when getActivityInfo finds the activity named by package object and
            // class object2; any exception from the lookup, including a missing activity, yields
            // false.
            case 4: {
                String string7 = (String)object;
                String string8 = (String)object2;
                string7.getClass();
                string8.getClass();
                PackageManager packageManager = this.context.getPackageManager();
                packageManager.getClass();
                ComponentName componentName = new ComponentName(string7, string8);
                try {
                    packageManager.getActivityInfo(componentName, 0);
                }
                catch (Exception exception) {
                    bl = false;
                }
                return bl;
            }
            // Formats one string resource with the two strings as its arguments, in the order
            // given.
            case 3: {
                String string9 = (String)object;
                String string10 = (String)object2;
                string9.getClass();
                string10.getClass();
                Object[] arrobject = new Object[2];
                arrobject[0] = string9;
                arrobject[1] = string10;
                n2 = 2131888018;
                String string = this.context.getString(n2, arrobject);
                string.getClass();
                return string;
            }
            // The getClass calls throw NullPointerException on null arguments; otherwise the
            // arguments are unused and the context itself is returned.
            case 2: {
                Scope scope = (Scope)object;
                ParametersHolder parametersHolder = (ParametersHolder)object2;
                scope.getClass();
                parametersHolder.getClass();
                return this.context;
            }
            // The cast throws ClassCastException when the stored context is not an Application.
            case 1: {
                Scope scope = (Scope)object;
                ParametersHolder parametersHolder = (ParametersHolder)object2;
                scope.getClass();
                parametersHolder.getClass();
                return (Application)this.context;
            }
            // Kind 0 has no body inside the switch and falls through to the integer formatting
            // below it.
            case 0: 
        }
        // Both arguments must be Integer, and intValue throws on null. The two values fill the
        // resource's format arguments in order.
        Integer first = (Integer)object;
        first.intValue();
        Integer second = (Integer)object2;
        second.intValue();
        Object[] object4 = new Object[]{first, second};
        n2 = 2131886833;
        String string = this.context.getString(n2, object4);
        string.getClass();
        return string;
    }
}
