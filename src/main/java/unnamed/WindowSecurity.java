/*
 * Shows composable content in a popup host and checks whether a view's root window is marked
 * secure. Popup works out change bits for its parameters. It creates a PopupHost once per call
 * site from the view, density, tag local, a saved UUID and the flag local, then keeps it up to
 * date through remembered disposable, side, positioning and launched effects. At the call site it
 * emits an empty layout node whose position goes to the host, measured by a policy tied to the
 * host and layout direction. isSecure reads the root view's window flags and has no tie to Popup.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.UUID;

public abstract class WindowSecurity {
    /**
     * Composition local that Popup reads as the host's string tag.
     */
    public static final LaunchableKey defaultProvider = new LaunchableKey(ProviderSource.primary);
    /**
     * Composition local that Popup reads as the boolean passed to the host.
     */
    public static final LaunchableKey alternateProvider = new LaunchableKey(ProviderSource.secondary);

    /**
     * changed carries two bits per parameter from the caller. Bit 2 of defaults marks onDismiss as
     * omitted, in which case null is used.
     */
    public static final void Popup(PopupPositioner positioner, Function0 onDismiss, PopupSettings settings, ComposableLambdaImpl content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1772091631);
        int dirty;
        // If the caller left the positioner's bits unset, they are worked out here: 4 means
        // changed and 2 means the same. For example, changed = 0 with an equal positioner gives
        // dirty = 2.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(positioner) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dismissDefault = defaults & 2;
        Function0 dismiss;
        if (dismissDefault != 0) {
            // An omitted onDismiss sets both of its bits (0x30), so it is never compared against
            // the previous value.
            dirty |= 0x30;
            dismiss = onDismiss;
        } else if ((changed & 0x30) == 0) {
            dismiss = onDismiss;
            dirty |= composer.changedInstance(onDismiss) ? 32 : 16;
        } else {
            dismiss = onDismiss;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(settings) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        // 0x493 picks out bit 0 and the "same" bit of each parameter (2, 16, 128 and 1024). The
        // masked result equals 1170 only when all four report the same and bit 0 is clear, which
        // lets shouldExecute skip.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (dismissDefault != 0) {
                // An omitted onDismiss reaches the host and every effect as null.
                dismiss = null;
            }
            View view = (View) composer.consume(AndroidLocals.localView);
            DisplayDensity density = (DisplayDensity) composer.consume(UiLocals.localDensity);
            String tag = (String) composer.consume(WindowSecurity.defaultProvider);
            LayoutDir direction = (LayoutDir) composer.consume(UiLocals.localLayoutDirection);
            CompositionParent parent = CompositionContexts.remember(composer);
            // Wrapping the content in updated state lets the host read the latest lambda without
            // being rebuilt.
            ValueState currentContent = StateHelpers.rememberUpdated(content, composer);
            Object[] inputs = new Object[0];
            Object idFactory = composer.rememberedValue();
            EmptyValue empty = DefaultHolder.DEFAULT;
            // The id factory is remembered once; rememberSaveable gets an empty inputs array, so
            // the same UUID is reused on later passes.
            if (idFactory == empty) {
                idFactory = ProviderSource.idFactory;
                composer.updateRememberedValue(idFactory);
            }
            UUID uuid = (UUID) SaveableState.rememberSaveable(inputs, (Function0) idFactory, composer, 48);
            boolean flag = (Boolean) composer.consume(WindowSecurity.alternateProvider);
            Object host = composer.rememberedValue();
            String tag1;
            // The host exists only after the first pass. Its content is set at once under the
            // remembered composition parent, and later passes take the stored host.
            if (host == empty) {
                tag1 = tag;
                PopupHost created = new PopupHost(dismiss, settings, tag1, view, density, positioner, uuid, flag);
                PopupContent popupContent = new PopupContent(created, currentContent, 1);
                created.setContent(parent, new ComposableLambdaImpl(popupContent, true, -297523940));
                composer.updateRememberedValue(created);
                host = created;
            } else {
                tag1 = tag;
            }
            PopupHost popupHost = (PopupHost) host;
            boolean hostChanged = composer.changedInstance(popupHost);
            int dismissBits = dirty & 0x70;
            int settingsBits = dirty & 0x380;
            // Using | instead of || makes every changed call run on every pass, so the composer
            // reads its slots in a fixed order. The effect is rebuilt when the host, onDismiss
            // (32), settings (256), the tag or the direction changed.
            boolean z = hostChanged | dismissBits == 32 | settingsBits == 256 | composer.changed(tag1) | composer.changed(direction.ordinal());
            Object disposer = composer.rememberedValue();
            if (z || disposer == empty) {
                PopupDisposableEffect disposableEffect = new PopupDisposableEffect(popupHost, dismiss, settings, tag1, direction, 0);
                composer.updateRememberedValue(disposableEffect);
                disposer = disposableEffect;
            }
            Effects.disposableEffect(popupHost, (Function1) disposer, composer);
            // The same inputs are checked again, because each changed call uses its own slot; this
            // decides whether the side effect is rebuilt.
            boolean z1 = composer.changedInstance(popupHost) | dismissBits == 32 | settingsBits == 256 | composer.changed(tag1) | composer.changed(direction.ordinal());
            Object sync = composer.rememberedValue();
            if (z1 || sync == empty) {
                PopupSideEffect sideEffect = new PopupSideEffect(popupHost, dismiss, settings, tag1, direction);
                composer.updateRememberedValue(sideEffect);
                sync = sideEffect;
            }
            Effects.sideEffect((Function0) sync, composer);
            // (dirty & 0xe) == 4 means the positioner changed, which rebuilds the positioning
            // effect keyed on it.
            boolean z2 = composer.changedInstance(popupHost) | (dirty & 0xe) == 4;
            Object positionEffect = composer.rememberedValue();
            if (z2 || positionEffect == empty) {
                positionEffect = new EffectLambda(2, popupHost, positioner);
                composer.updateRememberedValue(positionEffect);
            }
            Effects.disposableEffect(positioner, (Function1) positionEffect, composer);
            boolean h1 = composer.changedInstance(popupHost);
            Object launched = composer.rememberedValue();
            if (h1 || launched == empty) {
                // Keyed on the host, so the suspend block is replaced only when the host instance
                // changes.
                launched = new SuspendBlock(popupHost, null, 5);
                composer.updateRememberedValue(launched);
            }
            Effects.launchedEffect((Function2) launched, composer, popupHost);
            boolean h2 = composer.changedInstance(popupHost);
            Object positioned = composer.rememberedValue();
            if (h2 || positioned == empty) {
                positioned = new PositionCallback(popupHost, 0);
                composer.updateRememberedValue(positioned);
            }
            Function1 onPositioned = (Function1) positioned;
            // The node has no children; its modifier only reports layout coordinates to the host.
            Modifier modifier = SharedUtils.onPositioned(EmptyModifier.INSTANCE, onPositioned);
            boolean z3 = composer.changedInstance(popupHost) | composer.changed(direction.ordinal());
            Object policy = composer.rememberedValue();
            if (z3 || policy == empty) {
                policy = new PopupMeasurePolicy(popupHost, direction);
                composer.updateRememberedValue(policy);
            }
            NodeMeasurePolicy measurePolicy = (NodeMeasurePolicy) policy;
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            PersistentCompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier composed = DrawContextHelper.composed(composer, modifier);
            ComposeNodeDefaults.INSTANCE.getClass();
            NodeFactory nodeFactory = ComposeNodeSlots.factory;
            // A new node is created while inserting and reused otherwise; the policy, locals, key
            // hash and modifier are then set before the node closes.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(ComposeNodeSlots.setMeasurePolicy, composer, measurePolicy);
            ComposeUtils.set(ComposeNodeSlots.setLocals, composer, localMap);
            ComposeUtils.set(ComposeNodeSlots.setKeyHash, composer, Integer.valueOf(hashCode));
            ComposeUtils.reconcile(ComposeNodeSlots.reconcileNode, composer);
            ComposeUtils.set(ComposeNodeSlots.setModifier, composer, composed);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope exists, its block re-runs Popup with the original masks and
        // arguments.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PopupRestart(positioner, dismiss, settings, content, changed, defaults);
        }
    }

    public static final boolean isSecure(View view) {
        WindowManager.LayoutParams layoutParams;
        // Only a root attached as a window carries WindowManager params; any other params type, or
        // none, counts as not secure.
        ViewGroup.LayoutParams layoutParams2 = view.getRootView().getLayoutParams();
        if (layoutParams2 instanceof WindowManager.LayoutParams) {
            layoutParams = (WindowManager.LayoutParams) layoutParams2;
        } else {
            layoutParams = null;
        }
        // 8192 is FLAG_SECURE on the root window
        if (layoutParams == null || (layoutParams.flags & 8192) == 0) {
            return false;
        }
        return true;
    }
}
