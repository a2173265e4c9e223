/*
 * Packs several unrelated single-argument callbacks into one Action1 class. The constructor stores
 * a case number and two captured objects, and invoke switches on that number to decide how to cast
 * the captured objects and the argument. The cases run a Function0 on a given thread or in a
 * scope, update or reset state under a lock, flush a pending float delta, start a billing flow,
 * pick a wallpaper value per screen target, feed wallpaper pack groups into a lazy list, bind an
 * app widget into a FrameLayout, and attach a view. Cases 4 and default return their own values;
 * every other case returns UnitValue.VALUE.
 */
package unnamed;

import android.app.Activity;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.k2.consolelauncher.core.model.HomeWidget;
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPackDetailPaneKt;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPackListState;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPacksPaneKt$WallpaperPacksContent$lambda$1$0$0$0$0$$inlined$items$default$1;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPacksPaneKt$WallpaperPacksContent$lambda$1$0$0$0$0$$inlined$items$default$2;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPacksPaneKt$WallpaperPacksContent$lambda$1$0$0$0$0$$inlined$items$default$4;
import com.k2.consolelauncher.settings.presentation.customize.WallpaperPacksPaneKt$WallpaperPacksContent$lambda$1$0$0$0$0$$inlined$items$default$5;
import com.k2.consolelauncher.settings.upgrade.data.Billing;
import com.k2.consolelauncher.settings.upgrade.domain.UpgradeViewModel;
import com.k2.consolelauncher.shortcuts.domain.WidgetEntity;
import com.k2.consolelauncher.shortcuts.presentation.WidgetHostController;

import java.util.List;
import java.util.Set;

public final class ActionDispatcher3 implements Action1 {
    /**
     * Selects the branch of invoke, and any value outside 0 to 6 falls to the default branch. The
     * two captured objects must have the types that branch casts to, or invoke throws
     * ClassCastException.
     */
    public final int caseIndex;
    /**
     * Meaning and type depend on caseIndex. For example, in case 3 this is the UpgradeViewModel
     * and secondCaptured is the Activity.
     */
    public final Object firstCaptured;
    public final Object secondCaptured;

    public ActionDispatcher3(int i, Object obj, Object obj2) {
        this.caseIndex = i;
        this.firstCaptured = obj;
        this.secondCaptured = obj2;
    }

    @Override // unnamed.Action1
    public final Object invoke(Object obj) {
        int i2 = this.caseIndex;
        switch (i2) {
            case 0:
                Function0 function0 = (Function0) obj;
                Object thread = this.firstCaptured;
                RouteProvider scope = (RouteProvider) this.secondCaptured;
                // Runs the callback inline when invoke is called on the captured thread. Otherwise
                // it is wrapped in an ActionInvoker and handed to the captured RouteProvider scope
                // instead of running here.
                if (thread == Thread.currentThread()) {
                    function0.invoke();
                } else {
                    CenterAlignment.asyncInScopeWithDefaults(scope, null, null, new ActionInvoker(function0, null, 10), 3);
                }
                return UnitValue.VALUE;
            case 1:
                NavStateKey key = (NavStateKey) this.firstCaptured;
                StateTarget target = (StateTarget) this.secondCaptured;
                StateEvent entry = (StateEvent) obj;
                EncryptionState lock = (EncryptionState) key.stateLock;
                // Update and reset both go through the mutator while holding key.stateLock, so
                // callers on the same key cannot interleave changes. readFlag on the event chooses
                // between the two, and the returned StateEvent is discarded.
                synchronized (lock) {
                    if (entry.readFlag()) {
                        StateEvent cache = (StateEvent) ((StateMutator) key.mutator).update(target, entry);
                    } else {
                        StateEvent cache2 = (StateEvent) ((StateMutator) key.mutator).reset(target);
                    }
                }
                return UnitValue.VALUE;
            case 2:
                ((Long) obj).getClass();
                FloatState state = (FloatState) this.firstCaptured;
                // Reads pendingDelta and zeroes it before calling the captured callback, so each
                // accumulated delta is delivered once. For example, a pending 3.5 is sent as 3.5,
                // and a next call with nothing accumulated sends 0.0.
                float f = state.pendingDelta;
                state.pendingDelta = 0.0f;
                ((Action1) this.secondCaptured).invoke(Float.valueOf(f));
                return UnitValue.VALUE;
            case 3:
                UpgradeViewModel viewModel = (UpgradeViewModel) this.firstCaptured;
                Activity activity = (Activity) this.secondCaptured;
                ProductDetails cache3 = (ProductDetails) obj;
                // A null ProductDetails, or a view model whose billing is null, makes this a no-op
                // rather than an error.
                if (cache3 != null) {
                    Billing billing = viewModel.billing;
                    if (billing != null) {
                        billing.launchBillingFlow(activity, cache3);
                    }
                }
                return UnitValue.VALUE;
            case 4:
                ScreenWallpaperTarget currentTarget = (ScreenWallpaperTarget) this.firstCaptured;
                String selected = (String) this.secondCaptured;
                ScreenWallpaperTarget target2 = (ScreenWallpaperTarget) obj;
                Set set = WallpaperPackDetailPaneKt.videoExtensions;
                target2.getClass();
                // Compares by reference. Only the target identical to currentTarget gets the
                // selected string; every other target gets null.
                return target2 == currentTarget ? selected : null;
            case 5:
                WallpaperPackListState paneState = (WallpaperPackListState) this.firstCaptured;
                Action1 onSelectPack = (Action1) this.secondCaptured;
                ContentHolder2 cache4 = (ContentHolder2) obj;
                cache4.getClass();
                List list = paneState.packGroups;
                ConvertingFunction convertingFunction = new ConvertingFunction(15);
                WallpaperPacksPaneKt$WallpaperPacksContent$lambda$1$0$0$0$0$$inlined$items$default$1 defaultContentType = WallpaperPacksPaneKt$WallpaperPacksContent$lambda$1$0$0$0$0$$inlined$items$default$1.instance;
                // Registers one lazy item per pack group, so an empty packGroups list adds no
                // items. Keys come from ConvertingFunction(15) applied through the key lambda,
                // content types come from the shared default instance, and each item's content
                // lambda gets the list, onSelectPack and the pane state.
                int size = list.size();
                WallpaperPacksPaneKt$WallpaperPacksContent$lambda$1$0$0$0$0$$inlined$items$default$2 keyLambda = new WallpaperPacksPaneKt$WallpaperPacksContent$lambda$1$0$0$0$0$$inlined$items$default$2(convertingFunction, list);
                WallpaperPacksPaneKt$WallpaperPacksContent$lambda$1$0$0$0$0$$inlined$items$default$4 contentTypeLambda = new WallpaperPacksPaneKt$WallpaperPacksContent$lambda$1$0$0$0$0$$inlined$items$default$4(defaultContentType, list);
                WallpaperPacksPaneKt$WallpaperPacksContent$lambda$1$0$0$0$0$$inlined$items$default$5 itemContentLambda = new WallpaperPacksPaneKt$WallpaperPacksContent$lambda$1$0$0$0$0$$inlined$items$default$5(list, onSelectPack, paneState);
                cache4.post(size, keyLambda, contentTypeLambda, new ComposeSlot(itemContentLambda, true, -1117249557));
                return UnitValue.VALUE;
            case 6:
                WidgetHostController controller = (WidgetHostController) this.firstCaptured;
                WidgetEntity widgetEntity = (WidgetEntity) this.secondCaptured;
                FrameLayout frame = (FrameLayout) obj;
                frame.getClass();
                int appWidgetId = widgetEntity.appWidgetId;
                String str = widgetEntity.label;
                new HomeWidget(appWidgetId, widgetEntity.provider, str);
                controller.getClass();
                // The frame's tag records which widget id it currently shows. The frame is rebuilt
                // only when there is no Integer tag, the tag holds a different id, or the frame
                // has no children. For example, tag 42, id 42 and one child skips all work, while
                // tag 42 with id 43 clears and rebuilds.
                Object tag = frame.getTag();
                Integer currentId = null;
                if (tag instanceof Integer) {
                    currentId = (Integer) tag;
                }
                if (currentId == null || currentId.intValue() != appWidgetId || frame.getChildCount() <= 0) {
                    frame.removeAllViews();
                    // When the manager returns no provider info for the id, a centred text view
                    // replaces the widget. A blank label gives the generic text; otherwise the
                    // text is the label followed by " unavailable".
                    AppWidgetProviderInfo appWidgetInfo = controller.appWidgetManager.getAppWidgetInfo(appWidgetId);
                    View widgetView;
                    if (appWidgetInfo != null) {
                        widgetView = controller.appWidgetHost.createView(frame.getContext(), appWidgetId, appWidgetInfo);
                        // Width and height of -1 are MATCH_PARENT, so the widget view fills the
                        // frame.
                        widgetView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        widgetView.setPadding(0, 0, 0, 0);
                    } else {
                        Context context = frame.getContext();
                        context.getClass();
                        TextView textView = new TextView(context);
                        textView.setText(StringUtils.isBlank(str) ? "Widget unavailable" : str.concat(" unavailable"));
                        textView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        textView.setGravity(17);
                        textView.setPadding(24, 24, 24, 24);
                        widgetView = textView;
                    }
                    frame.addView(widgetView);
                    // The tag is set only after the new view is added, so the next call with the
                    // same id and a non-empty frame skips the rebuild.
                    frame.setTag(Integer.valueOf(appWidgetId));
                }
                return UnitValue.VALUE;
            default:
                ViewAttachment factory = (ViewAttachment) this.firstCaptured;
                View view = (View) this.secondCaptured;
                DisposableEffectScope cache5 = (DisposableEffectScope) obj;
                // Attaches the view immediately and returns a DisposableAction built from the same
                // factory and view as the effect's result.
                factory.attach(view);
                return new DisposableAction(11, factory, view);
        }
    }
}
