/*
 * Builds and launches dock shortcut buttons, one per DockId. buildButtons walks every DockId and
 * pairs it with a preset Intent and a label read from string resources. For files and YouTube it
 * switches to a fallback intent when the preferred target is absent. Each DockButton keeps its
 * intent and Context. launch sets flags on that intent, builds activity options from the launch
 * source and index, and passes both to startActivityOrNotify.
 */
package com.k2.consolelauncher.core.presentation.components

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.k2.consolelauncher.core.domain.LaunchSource
import com.k2.consolelauncher.core.domain.buildActivityOptions
import com.k2.consolelauncher.core.domain.startActivityOrNotify
import com.k2.consolelauncher.core.model.DockId

/**
 * Keeps the Context so launch can start activities later; type tells callers which dock slot the
 * button fills.
 */
class DockButton(val type: DockId, val intent: Intent, val name: String, private val context: Context) {
    fun launch(index: Int?, launchSource: LaunchSource?): Any? {
        val intent = this.intent
        // The local val is the same object as the stored intent, so setFlags overwrites that
        // intent's flags in place on every launch and drops any flags set earlier.
        intent.setFlags(268435456)
        val activityOptions: ActivityOptions? = buildActivityOptions(intent, launchSource, index, false)
        // When buildActivityOptions returns null, a null bundle is passed on.
        val bundle = activityOptions?.toBundle()
        // Returns whatever startActivityOrNotify yields; this method adds no result of its own.
        return context.startActivityOrNotify(intent, null, bundle)
    }

    companion object {
        fun buildButtons(context: Context): ArrayList<DockButton> {
            val arrayList = ArrayList<DockButton>()
            // Iterates DockId in declaration order, so the list follows the enum with exactly one
            // button per id and no duplicates.
            for (id in DockId.values()) {
                // This when is an expression with no else, so it must cover every DockId; adding
                // an id will not compile until a branch is added here.
                val button = when (id) {
                    DockId.ANDROID_SETTINGS ->
                        DockButton(id, Intent("android.settings.SETTINGS"), context.getString(2131886652), context)
                    // App drawer, game randomizer, rotate screen and settings each get an empty
                    // Intent with no action, category or component.
                    DockId.APP_DRAWER ->
                        DockButton(id, Intent(), context.getString(2131886653), context)
                    DockId.BLUETOOTH_SETTINGS ->
                        DockButton(id, Intent("android.settings.BLUETOOTH_SETTINGS"), context.getString(2131886655), context)
                    // addCategory returns the same Intent, which is what lets it chain onto the
                    // constructor.
                    DockId.BROWSER ->
                        DockButton(id, Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_BROWSER"), context.getString(2131886656), context)
                    DockId.CALCULATOR ->
                        DockButton(id, Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_CALCULATOR"), context.getString(2131886657), context)
                    DockId.CALENDAR ->
                        DockButton(id, Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_CALENDAR"), context.getString(2131886658), context)
                    DockId.CAMERA ->
                        DockButton(id, Intent("android.media.action.STILL_IMAGE_CAMERA"), context.getString(2131886659), context)
                    DockId.EMAIL ->
                        DockButton(id, Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_EMAIL"), context.getString(2131886662), context)
                    DockId.CONTACTS ->
                        DockButton(id, Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_CONTACTS"), context.getString(2131886661), context)
                    DockId.GALLERY ->
                        DockButton(id, Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_GALLERY"), context.getString(2131886664), context)
                    DockId.FILES -> {
                        // resolveActivity runs only when the list is built, so a files app
                        // installed later is picked up on the next buildButtons call.
                        var intent = Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_FILES")
                        // Fall back to a generic file picker when no files app is registered
                        if (intent.resolveActivity(context.packageManager) == null) {
                            intent = Intent("android.intent.action.GET_CONTENT")
                            // The wildcard MIME type lets the picker offer files of any
                            // type.
                            intent.setType("*/*")
                        }
                        DockButton(id, intent, context.getString(2131886663), context)
                    }
                    DockId.GAME_RANDOMIZER ->
                        DockButton(id, Intent(), context.getString(2131886665), context)
                    DockId.MAPS ->
                        DockButton(id, Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_MAPS"), context.getString(2131886666), context)
                    // DIAL with no data opens the dialer with nothing filled in.
                    DockId.PHONE ->
                        DockButton(id, Intent("android.intent.action.DIAL"), context.getString(2131886669), context)
                    DockId.MESSAGING ->
                        DockButton(id, Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_MESSAGING"), context.getString(2131886667), context)
                    DockId.ROTATE_SCREEN ->
                        DockButton(id, Intent(), context.getString(2131886670), context)
                    DockId.MUSIC ->
                        DockButton(id, Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_MUSIC"), context.getString(2131886668), context)
                    DockId.MARKET ->
                        DockButton(id, Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_MARKET"), context.getString(2131886654), context)
                    // getLaunchIntentForPackage gives null when the package has no launch
                    // activity, which selects the web VIEW intent. Like the files check, this is
                    // decided at build time.
                    DockId.YOUTUBE -> {
                        // Open the web site when the app is not installed
                        val intent = context.packageManager.getLaunchIntentForPackage("com.google.android.youtube")
                            ?: Intent("android.intent.action.VIEW", Uri.parse("http://www.youtube.com"))
                        DockButton(id, intent, context.getString(2131886672), context)
                    }
                    DockId.SETTINGS ->
                        DockButton(id, Intent(), context.getString(2131886660), context)
                }
                arrayList.add(button)
            }
            // Each call returns a new mutable list.
            return arrayList
        }
    }
}
