/*
 * A two-argument composable lambda whose behavior depends on variant, and the constructor that
 * built it fixes the variant. Variant 0 supplies the context, widget id, launch options and host
 * info as composition locals, then hosts a nested instance built the other way, so the variant 1
 * body runs inside those locals. Variant 1 waits for a producer task to report readiness. It then
 * collects widget content from a remembered flow and renders it at a remembered size, or shows a
 * loading indicator. On every pass that is not skipped, it registers a disposable effect keyed on
 * the view model.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class AppStateContent implements BinaryInvokable {
    /**
     * Only 0 or 1, set by which constructor ran; the switch treats 0 as the locals provider and
     * everything else as the content body.
     */
    public final int variant;
    public final Context context;
    public final AppWidgetViewModel viewModel;

    /**
     * Argument order selects the variant: view model first gives variant 1, the content-rendering
     * body.
     */
    public AppStateContent(AppWidgetViewModel viewModel, Context context) {
        this.variant = 1;
        this.viewModel = viewModel;
        this.context = context;
    }

    /**
     * Context first gives variant 0, which provides the locals and nests a variant 1 instance.
     */
    public AppStateContent(Context context, AppWidgetViewModel viewModel) {
        this.variant = 0;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unit = UnitValue.INSTANCE;
        final Context context = this.context;
        final AppWidgetViewModel viewModel = this.viewModel;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the changed flags equal 2 and the composer reports
                // skipping, the whole body is skipped; for example, flags 6 give 6 & 3 = 2.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ProvidedValue providedValueA = WidgetLocals.localContext.provides(context);
                    ProvidedValue providedValueA2 = WidgetLocals.localWidgetId.provides(viewModel.widgetId);
                    LaunchableKey launchableKey = LaunchLocals.localLaunchOptions;
                    // Launch options are read at composition time. These four locals, plus a
                    // remembered variant 1 lambda created with the key -1811403166, go to
                    // provideValues so the nested content sees them.
                    Bundle value = (Bundle) viewModel.launchOptions.getValue();
                    // Falls back to an empty bundle when no launch options are set
                    ContextOps.provideValues(new ProvidedValue[]{providedValueA, providedValueA2, launchableKey.provides(value == null ? Bundle.EMPTY : value), WidgetLocals.localHostInfo.provides(viewModel.hostInfo.getValue())},
                            CoreUtils.rememberLambda(-1811403166, new AppStateContent(viewModel, context), composer), composer, 56);
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The size state is created once with PackedDpSize(0L) and kept across
                    // recompositions. It is handed to the readiness task, and its packed value is
                    // later passed to the host renderer.
                    Object objN = composer2.rememberedValue();
                    RememberedMarker empty = Remembered.EMPTY;
                    if (objN == empty) {
                        objN = AtomicHelper.mutableStateOf(new PackedDpSize(0L));
                        composer2.updateRememberedValue(objN);
                    }
                    MutableState mutableState = (MutableState) objN;
                    Boolean initial = Boolean.FALSE;
                    // The readiness task is rebuilt when either the view model or the context
                    // changes; the non-short-circuit | makes both changed calls run on every pass.
                    boolean zA4 = composer2.changed(viewModel) | composer2.changed(context);
                    Object objN2 = composer2.rememberedValue();
                    UnitValue rendered = null;
                    if (zA4 || objN2 == empty) {
                        objN2 = new AppWidgetTask(viewModel, context, mutableState, null);
                        composer2.updateRememberedValue(objN2);
                    }
                    // produceState starts at false, so the else branch shows a loading indicator
                    // until the task produces true.
                    if ((Boolean) AtomicHelper.produceState((BinaryInvokable) objN2, composer2, initial).getValue()) {
                        composer2.startReplaceGroup(-1541018146);
                        Object objN3 = composer2.rememberedValue();
                        // The content flow is built only when its slot is empty and has no change
                        // keys, so it is kept even if the view model later changes.
                        if (objN3 == empty) {
                            WidgetHostController host = viewModel.widgetHost;
                            AppWidgetId widgetId = viewModel.widgetId;
                            AppWidgetTask task = new AppWidgetTask(host, context, widgetId, null);
                            BufferOverflow overflow = BufferOverflow.SUSPEND;
                            EmptyContext emptyContext = EmptyContext.INSTANCE;
                            BlockFlow flow = new BlockFlow(task, emptyContext, -2, overflow, 0);
                            composer2.updateRememberedValue(flow);
                            objN3 = flow;
                        }
                        // Collects with a null initial value. Null content leaves rendered null,
                        // which leads to the loading indicator below, while non-null content is
                        // drawn at the remembered size and sets rendered.
                        BinaryInvokable content = (BinaryInvokable) AtomicHelper.collectAsState((FlowSource) objN3, null, null, composer2, 48, 2).getValue();
                        if (content == null) {
                            composer2.startReplaceGroup(-1540889931);
                            composer2.endReplaceGroup(false);
                        } else {
                            composer2.startReplaceGroup(-1540889930);
                            WidgetHostState hostState = viewModel.hostState;
                            AppWidgetHostContent.render(0, ((PackedDpSize) mutableState.getValue()).packedValue, content, composer2, hostState);
                            composer2.endReplaceGroup(false);
                            rendered = unit;
                        }
                        if (rendered == null) {
                            composer2.startReplaceGroup(-1296630672);
                            LoadingIndicator.render(0, composer2);
                            composer2.endReplaceGroup(false);
                        } else {
                            composer2.startReplaceGroup(-1296636252);
                            composer2.endReplaceGroup(false);
                        }
                        composer2.endReplaceGroup(false);
                    } else {
                        composer2.startReplaceGroup(-1540810446);
                        LoadingIndicator.render(0, composer2);
                        composer2.endReplaceGroup(false);
                    }
                    // The disposable effect action is recreated whenever the view model changes
                    // and is passed to disposableEffect on each pass that is not skipped.
                    boolean zA5 = composer2.changed(viewModel);
                    Object objN4 = composer2.rememberedValue();
                    if (zA5 || objN4 == empty) {
                        objN4 = new IndexedAction(viewModel, 10);
                        composer2.updateRememberedValue(objN4);
                    }
                    EffectHelpers.disposableEffect((NullaryInvokable) objN4, composer2);
                }
                return unit;
        }
    }
}
