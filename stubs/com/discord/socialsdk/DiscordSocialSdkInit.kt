// Stand-in for the Discord Social SDK (com.discord:social-sdk, not served): the engine Activity
// hook. It only records the Activity the SDK would bind to; there is no native SDK behind it.
package com.discord.socialsdk

import android.app.Activity
import java.lang.ref.WeakReference

object DiscordSocialSdkInit {
    @Volatile
    private var engineActivityRef: WeakReference<Activity>? = null

    /** The Activity last handed to [setEngineActivity], while it lives. */
    internal val engineActivity: Activity?
        get() = engineActivityRef?.get()

    @JvmStatic
    fun setEngineActivity(activity: Activity) {
        engineActivityRef = WeakReference(activity)
    }
}
