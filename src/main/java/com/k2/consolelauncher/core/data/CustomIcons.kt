/*
 * Replaces an app's icon with one from the icon pack chosen in the appearance settings, and
 * returns the original drawable when no pack is set or found. On the first use of a pack, it reads
 * the pack's appfilter XML from its compiled resources, or from its assets if there is none. That
 * parse fills the pack's component-to-drawable map and its backdrop, mask, frame and scale values,
 * then marks the pack loaded so later calls skip it. The app's launch component then picks the
 * icon: a mapped drawable, then a drawable named after the component, then an icon composed from
 * the original bitmap.
 */
package com.k2.consolelauncher.core.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.content.pm.PackageManager
import com.k2.consolelauncher.core.domain.toBitmap
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

fun resolveIconPackDrawable(original: Drawable, packageName: String, context: Context, repository: SettingsRepository): Drawable {
    val packName = repository.appearanceFlow.value.iconPack
    if (packName.isEmpty()) return original

    val packs = IconPackManager.getPacks(context, false)
    val pack = packs[packName] ?: return original

    // The bitmap is made up front because every compose fallback below takes it.
    val originalBitmap = toBitmap(original)

    val packPackageName = pack.packageName
    val entries = pack.entries

    // If the package is missing or the XML is malformed, an exception skips setting isLoaded, so
    // the next call parses again.
    if (!pack.isLoaded) {
        val pm = context.packageManager
        var inputStream: InputStream? = null
        // Cleared so that a repeated parse does not add backdrops on top of those from an earlier
        // partial run.
        pack.backdrops.clear()
        try {
            val res = pm.getResourcesForApplication(packPackageName)
            pack.resources = res
            val resId = res.getIdentifier("appfilter", "xml", packPackageName)

            var parser: XmlPullParser? = null
            // A compiled res/xml appfilter is used when its id exists; otherwise the raw
            // appfilter.xml asset is read.
            if (resId > 0) {
                parser = pack.resources!!.getXml(resId)
            } else {
                try {
                    inputStream = pack.resources!!.assets.open("appfilter.xml")
                    val factory = XmlPullParserFactory.newInstance()
                    factory.isNamespaceAware = true
                    parser = factory.newPullParser()
                    parser.setInput(inputStream, "utf-8")
                } catch (e: IOException) {
                    // pack has no appfilter.xml asset
                }
            }

            parser?.let {
                var eventType = it.eventType
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        if (it.name == "iconback") {
                            for (i in 0 until it.attributeCount) {
                                // Every attribute whose name starts with img adds a backdrop, so
                                // img1, img2 and so on all count, and any that fail to load are
                                // dropped.
                                if (it.getAttributeName(i).startsWith("img")) {
                                    val drawableName = it.getAttributeValue(i)
                                    pack.loadDrawableBitmap(drawableName)?.let { bmp -> pack.backdrops.add(bmp) }
                                }
                            }
                        } else if (it.name == "iconmask") {
                            // Only the first attribute is checked, and only when it is named img1;
                            // the iconupon branch below follows the same rule.
                            if (it.attributeCount > 0 && it.getAttributeName(0) == "img1") {
                                val drawableName = it.getAttributeValue(0)
                                pack.maskBitmap = pack.loadDrawableBitmap(drawableName)
                            }
                        } else if (it.name == "iconupon") {
                            if (it.attributeCount > 0 && it.getAttributeName(0) == "img1") {
                                val drawableName = it.getAttributeValue(0)
                                pack.frameBitmap = pack.loadDrawableBitmap(drawableName)
                            }
                        } else if (it.name == "scale") {
                            if (it.attributeCount > 0 && it.getAttributeName(0) == "factor") {
                                // A factor that is not a number is skipped and the current
                                // scale is kept.
                                it.getAttributeValue(0).toFloatOrNull()?.let { f -> pack.scale = f }
                            }
                        } else if (it.name == "item") {
                            var componentName: String? = null
                            var drawableName: String? = null
                            for (i in 0 until it.attributeCount) {
                                if (it.getAttributeName(i) == "component") {
                                    componentName = it.getAttributeValue(i)
                                } else if (it.getAttributeName(i) == "drawable") {
                                    drawableName = it.getAttributeValue(i)
                                }
                            }
                            // The first item for a component wins, and later items for the same
                            // component are ignored even if they name another drawable.
                            if (!entries.containsKey(componentName)) {
                                entries[componentName] = drawableName
                            }
                        }
                    }
                    eventType = it.next()
                }
            }
            pack.isLoaded = true
        } catch (e: PackageManager.NameNotFoundException) {
            // ignore
        } catch (e: XmlPullParserException) {
            // ignore
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Closes the asset stream on every exit path; a parser obtained from getXml opens no
            // stream here.
            inputStream?.close()
        }
    }

    val pm = context.packageManager
    val launchIntent = pm.getLaunchIntentForPackage(packageName)
    // ComponentName.toString gives the form ComponentInfo{package/class}, so the lookup matches
    // items whose component attribute is written that way.
    val flatComponent: String? = launchIntent?.component?.toString()
    val iconName = entries[flatComponent]
    val composedBitmap: Bitmap? = if (iconName != null) {
        // If the mapped drawable fails to load, a composed icon is used instead.
        pack.loadDrawableBitmap(iconName) ?: pack.composeIcon(packageName, originalBitmap)
    } else if (flatComponent != null) {
        // no appfilter entry: try a drawable named after the flattened component
        val nameStart = flatComponent.indexOf("{") + 1
        val nameEnd = flatComponent.indexOf("}", nameStart)
        // Requires a non-empty name between the braces; otherwise the icon is composed.
        if (nameEnd > nameStart) {
            var icon = flatComponent.substring(nameStart, nameEnd).lowercase(Locale.getDefault())
            // For example, ComponentInfo{com.example.app/com.example.app.Main} gives
            // com_example_app_com_example_app_main.
            icon = icon.replace(".", "_").replace("/", "_")

            // Checking the identifier first means only names that the pack defines are loaded, and
            // any other name falls back to composition.
            val drawableId = pack.resources!!.getIdentifier(icon, "drawable", packPackageName)
            if (drawableId > 0) {
                pack.loadDrawableBitmap(icon)
            } else {
                pack.composeIcon(packageName, originalBitmap)
            }
        } else {
            pack.composeIcon(packageName, originalBitmap)
        }
    } else {
        pack.composeIcon(packageName, originalBitmap)
    }

    // Any null bitmap, including a failed load on the component-name path, returns the original
    // drawable unchanged.
    return composedBitmap?.let { BitmapDrawable(context.resources, it) } ?: original
}
