/*
 * App widget provider whose system callbacks first hand work to enqueueKeepEnabledWork and, when
 * that returns false, to BaseMessage.runAsync on the shared dispatcher. Each suspend helper calls
 * startSession before touching sessions. Sessions come from createSession, the one method
 * subclasses must provide. onReceive sends locale changes and the debug update action to onUpdate,
 * handles lambda triggers, and logs other failures.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import java.util.concurrent.CancellationException

public abstract class WidgetProviderBase : AppWidgetProvider() {
    public val dispatcher: WorkDispatcher = DispatcherProvider.shared

    /**
     * A new session is created for every id, and an empty array only starts the session.
     */
    public suspend fun updateWidgets(scope: TaskScope, context: Context, ids: IntArray) {
        startSession(scope, context)
        for (id in ids) {
            val sessionManager = createSession()
            sessionManager.refresh(context, id)
        }
    }

    public suspend fun runForLabel(scope: TaskScope, context: Context, id: Int, text: String) {
        startSession(scope, context)
        val sessionManager = createSession()
        sessionManager.sendEvent(context, WidgetId(id), null, WidgetEventLambda(text, null, 1))
    }

    public suspend fun runWithBundle(scope: TaskScope, context: Context, id: Int, bundle: Bundle) {
        startSession(scope, context)
        val sessionManager = createSession()
        sessionManager.currentState()
        // The event is skipped only on API levels above 31 when a current state exists; on lower
        // levels it is always sent.
        if (Build.VERSION.SDK_INT > 31 && sessionManager.currentState() != null) {
            return
        }
        sessionManager.sendEvent(context, WidgetId(id), bundle, WidgetEventLambda(bundle, null, 0))
    }

    public suspend fun awaitAllWidgets(
        scope: TaskScope,
        context: Context,
        ids: IntArray
    ) {
        startSession(scope, context)

        // Every id has its task launched before any task is awaited, and the list is sized to
        // ids.size up front.
        val tasks = ArrayList<Any>(ids.size)
        for (id in ids) {
            val x = launchInScope(scope, null, WidgetUpdateLambda(this, context, id, null), 3)
            tasks.add(x)
        }
        AwaitUtils.awaitEach(tasks)
    }

    public fun startSession(
        scope: TaskScope,
        context: Context,
    ) {
        // The value returned by asyncInScopeWithDefaults is not kept here.
        asyncInScopeWithDefaults(
            scope, null, null, SessionStartLambda(context, this, null, 1), 3
        )
    }

    final override fun onAppWidgetOptionsChanged(
        context: Context,
        manager: AppWidgetManager,
        id: Int,
        bundle: Bundle
    ) {
        // When enqueueKeepEnabledWork returns false, the same event runs as a WidgetTask through
        // BaseMessage.runAsync on dispatcher; onDeleted and onUpdate follow the same pattern with
        // IdsTask.
        if (!enqueueKeepEnabledWork(context, WidgetCallback(this, id, bundle, 5))) {
            BaseMessage.runAsync(this, dispatcher, WidgetTask(this, context, id, bundle, null, 0))
        }
    }

    final override fun onDeleted(context: Context, ids: IntArray) {
        if (!enqueueKeepEnabledWork(context, IdsCallback(this, ids, 0))) {
            BaseMessage.runAsync(this, dispatcher, IdsTask(this, context, ids, null, 0))
        }
    }

    final override fun onReceive(context: Context, intent: Intent) {
        try {
            // A null action is handed straight to the superclass.
            when (intent.action ?: return super.onReceive(context, intent)) {
                Intent.ACTION_LOCALE_CHANGED,
                "androidx.glance.appwidget.action.DEBUG_UPDATE" -> {
                    val manager = AppWidgetManager.getInstance(context)
                    val name = ComponentName(
                        context.packageName,
                        this.javaClass.canonicalName ?: error("no canonical name")
                    )
                    // Ids from the extra take precedence; without it, every widget id for this
                    // provider's component is refreshed.
                    val ids = if (intent.hasExtra("appWidgetIds")) {
                        intent.getIntArrayExtra("appWidgetIds")!!
                    } else {
                        manager.getAppWidgetIds(name)
                    }
                    onUpdate(context, manager, ids)
                }

                "ACTION_TRIGGER_LAMBDA" -> {
                    val key = intent.getStringExtra("EXTRA_ACTION_KEY")
                        ?: error("Intent is missing ActionKey extra")
                    val id = intent.getIntExtra("EXTRA_APPWIDGET_ID", -1)
                    // -1 is the default passed to getIntExtra, so a missing id extra fails here;
                    // error throws, and the Throwable catch below logs it.
                    if (id == -1) error("Intent is missing AppWidgetId extra")

                    if (!enqueueKeepEnabledWork(context, WidgetCallback(this, id, key, 4))) {
                        BaseMessage.runAsync(this, dispatcher, WidgetTask(this, context, id, key, null, 1))
                    }
                }
                else -> super.onReceive(context, intent)
            }
        } catch (e: CancellationException) {
            // no-op
        } catch (e: Throwable) {
            // Failures, including the error calls above, are logged instead of rethrown, while
            // cancellations are dropped without a log.
            Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
        }
    }

    final override fun onUpdate(context: Context, manager: AppWidgetManager, ids: IntArray) {
        if (!enqueueKeepEnabledWork(context, IdsCallback(this, ids, 1))) {
            BaseMessage.runAsync(this, dispatcher, IdsTask(this, context, ids, null, 1))
        }
    }

    /**
     * Called once per widget id in updateWidgets and once per event in runForLabel and
     * runWithBundle.
     */
    public abstract fun createSession(): DismissedState
}
