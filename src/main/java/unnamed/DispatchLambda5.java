/*
 * Bundles seven small callbacks in one class: kind picks the branch, and first and second hold the
 * values that branch captured, cast to the type it needs. Kind 0 prepares an HTTP request to carry
 * a JSON body. Kinds 1, 2 and the default branch read a key event and return whether they consumed
 * it. Kind 3 cancels a pending future, kind 4 builds a ScopeBinding with a fresh id, and kind 5
 * unregisters a listener. The only shared state touched is ClientRegistry's id counter and a
 * registry's listener list, each changed under its own lock.
 */
package unnamed;

import android.view.InputDevice;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class DispatchLambda5 implements UnaryCallback {
    /**
     * Branch selector; any value outside 0 to 5 runs the key-navigation code in the default
     * branch.
     */
    public final int kind;
    /**
     * Meaning depends on kind, for example a RetryPolicy for kind 0 and a KeyNavigator for the
     * default branch; a value of the wrong type fails with ClassCastException when invoke casts
     * it.
     */
    public final Object first;
    public final Object second;

    public DispatchLambda5(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        KType kType;
        int i = this.kind;
        boolean z = true;
        switch (i) {
            case 0:
                HttpRequest builder = (HttpRequest) obj;
                // getClass() here only forces a NullPointerException for a null builder before any
                // field is touched; the same is done for headerHolder below.
                builder.getClass();
                builder.setContentType(JsonContentType.JSON);
                ValuesBuilder headerHolder = builder.headerHolder;
                // After this check any Authorization entry is removed from the header map, before
                // the retry policy and body are applied.
                headerHolder.getClass();
                ((Map) headerHolder.headers).remove("Authorization");
                CommonHelpers.applyRetryPolicy(builder, (RetryPolicy) this.first);
                builder.body = (JsonBody) this.second;
                // The body's type info pairs its KClass with its KType; if building the KType
                // throws, the catch keeps the KClass and records a null KType instead of failing
                // the setup.
                KClass orCreateKotlinClass = ReflectionAccess.factory.getOrCreateKotlinClass(JsonBody.class);
                try {
                    kType = ReflectionAccess.typeOf(JsonBody.class);
                } catch (Throwable unused) {
                    kType = null;
                }
                builder.setTypeInfo(new BodyTypeInfo(orCreateKotlinClass, kType));
                return UnitValue.INSTANCE;
            case 1:
                KeyEventWrapper event = (KeyEventWrapper) obj;
                KeyEvent keyEvent = event.nativeKeyEvent;
                SelectionState selectionState = (SelectionState) this.first;
                // Consumes the event only when the selection is in Selection mode, the key code is
                // 4 and repeatCount gives 1, and only then calls select(null); any other
                // combination returns false so the event is left for other handlers.
                if (selectionState.mode() != SelectionMode.Selection || keyEvent.getKeyCode() != 4 || CommonHelpers.repeatCount(keyEvent) != 1) {
                    z = false;
                } else {
                    ((SelectionHandler) this.second).select(null);
                }
                return Boolean.valueOf(z);
            case 2:
                KeyEventWrapper event2 = (KeyEventWrapper) obj;
                KeyEvent keyEvent2 = event2.nativeKeyEvent;
                // Confirm is tested before back, so a key matching both runs only the first
                // callback; either match returns TRUE to mark the event consumed.
                if (SectionContent.isConfirmKey(keyEvent2)) {
                    ((NullaryInvokable) this.first).invoke();
                    return Boolean.TRUE;
                } else if (SectionContent.isBackKey(keyEvent2)) {
                    ((NullaryInvokable) this.second).invoke();
                    return Boolean.TRUE;
                } else {
                    return Boolean.FALSE;
                }
            // Cancels the future, where the false interrupt flag has no effect for
            // CompletableFuture, and then drops the holder's continuation reference.
            case 3:
                ((CompletableFuture) this.first).cancel(false);
                ((ContinuationHolder) this.second).cont = null;
                return UnitValue.INSTANCE;
            case 4:
                ScopeTokenHolder scopeTokenHolder = (ScopeTokenHolder) obj;
                long id;
                // Reading and bumping the counter under one lock gives each binding a distinct id
                // even with concurrent callers: if nextId is 7, this binding gets 7 and nextId
                // becomes 8.
                synchronized (ClientRegistry.lock) {
                    id = ClientRegistry.nextId;
                    ClientRegistry.nextId = 1 + id;
                }
                UnaryCallback unaryCallback = (UnaryCallback) this.first;
                UnaryCallback unaryCallback2 = (UnaryCallback) this.second;
                return new ScopeBinding(id, scopeTokenHolder, unaryCallback, unaryCallback2);
            case 5:
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.first;
                Object lock = listenerRegistry.lock;
                TaskBody taskBody = (TaskBody) this.second;
                // Removal runs under the registry's own lock because ArrayList is not thread-safe;
                // remove deletes the first equal element and leaves the list unchanged when
                // taskBody is absent.
                synchronized (lock) {
                    ((ArrayList) listenerRegistry.listeners).remove(taskBody);
                }
                return UnitValue.INSTANCE;
            default:
                KeyEventWrapper event3 = (KeyEventWrapper) obj;
                KeyEvent keyEvent3 = event3.nativeKeyEvent;
                KeyNavigator navigator = (KeyNavigator) this.first;
                // getDevice() can return null, and a null device leads to FALSE.
                InputDevice device = keyEvent3.getDevice();
                // Only key-down events from a non-virtual d-pad device are handled
                if (device != null && device.supportsSource(513)) {
                    // A virtual device passes only when the event source equals 33554433; a
                    // non-virtual one passes whatever its source.
                    if (!device.isVirtual() || keyEvent3.getSource() == 33554433) {
                        // Handled only when repeatCount gives 2 and the source is not 257;
                        // otherwise the result is FALSE.
                        if (CommonHelpers.repeatCount(keyEvent3) == 2 && keyEvent3.getSource() != 257) {
                            // Each of key codes 19, 20, 21 and 22 maps to its own move code (5, 6,
                            // 3 and 4), and move's result is returned as is.
                            if (MatcherUtils.matchesKey(19, keyEvent3)) {
                                return ((KeyNavigatorImpl) navigator).move(5, true);
                            }
                            if (MatcherUtils.matchesKey(20, keyEvent3)) {
                                return ((KeyNavigatorImpl) navigator).move(6, true);
                            }
                            if (MatcherUtils.matchesKey(21, keyEvent3)) {
                                return ((KeyNavigatorImpl) navigator).move(3, true);
                            }
                            if (MatcherUtils.matchesKey(22, keyEvent3)) {
                                return ((KeyNavigatorImpl) navigator).move(4, true);
                            }
                            // Key 23 clicks the current selection target when one is set, and
                            // returns TRUE even when the target is null.
                            if (MatcherUtils.matchesKey(23, keyEvent3)) {
                                ClickHandle clickHandle = ((SelectionState) this.second).target;
                                if (clickHandle != null) {
                                    ((Clickable) clickHandle).click();
                                }
                                return Boolean.TRUE;
                            }
                            return Boolean.FALSE;
                        }
                        return Boolean.FALSE;
                    }
                }
                return Boolean.FALSE;
        }
    }
}
