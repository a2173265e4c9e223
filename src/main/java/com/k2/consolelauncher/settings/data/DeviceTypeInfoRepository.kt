/*
 * Gathers facts about the device and system as display strings. Each labelled entry reads from
 * Build fields, the runtime, display metrics, or the battery and activity services, and each entry
 * is then turned into its string form. isTablet is decided from the device type alone.
 */
package com.k2.consolelauncher.settings.data

import android.app.ActivityManager
import android.content.Context
import android.os.BatteryManager
import com.k2.consolelauncher.core.model.DeviceInfo
import com.k2.consolelauncher.core.model.DeviceType
import com.k2.consolelauncher.settings.domain.DeviceInfoRepository

class DeviceTypeInfoRepository(private val deviceType: DeviceType) : DeviceInfoRepository {
    override fun getInstalledApps(): List<String> {
        // The context comes from deviceType. The two system services and the display metrics are
        // looked up once here, and the lambdas below read from them.
        val context = deviceType.context
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        val displayMetrics = context.resources.displayMetrics
        
        // Each entry pairs a label with a lambda that produces its value; the final map converts
        // every entry with toString.
        return listOf(
            DeviceInfo("Device Name", { "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}" }),
            DeviceInfo("Manufacturer", { android.os.Build.MANUFACTURER }),
            DeviceInfo("Model Number", { android.os.Build.MODEL }),
            DeviceInfo("Device Type", { deviceType.type.name }),
            DeviceInfo("Android Version", { "${android.os.Build.VERSION.RELEASE} (API ${android.os.Build.VERSION.SDK_INT})" }),
            DeviceInfo("API Level", { android.os.Build.VERSION.SDK_INT.toString() }),
            DeviceInfo("Device Code Name", { android.os.Build.PRODUCT }),
            DeviceInfo("Processor", { android.os.Build.HARDWARE }),
            DeviceInfo("CPU Cores", { Runtime.getRuntime().availableProcessors().toString() }),
            DeviceInfo("CPU Architecture", { android.os.Build.SUPPORTED_ABIS.joinToString(", ") }),
            DeviceInfo("Screen Resolution", { "${displayMetrics.widthPixels} x ${displayMetrics.heightPixels}" }),
            DeviceInfo("Screen Density", { displayMetrics.densityDpi.toString() }),
            DeviceInfo("Battery Level", { batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toString() }),
            DeviceInfo("Charging Status", { if (batteryManager.isCharging) "Charging" else "Not Charging" }),
            DeviceInfo("Total RAM", {
                // getMemoryInfo fills in the freshly made MemoryInfo. totalMem is in bytes and is
                // divided by 1024³ using integer division, which truncates: 3,900,000,000 bytes
                // gives 3 GB. The storage line below truncates the same way.
                val memoryInfo = ActivityManager.MemoryInfo().also { activityManager.getMemoryInfo(it) }
                "${memoryInfo.totalMem / (1024L * 1024 * 1024)} GB"
            }),
            DeviceInfo("Storage Space", { "${android.os.Environment.getDataDirectory().totalSpace / (1024L * 1024 * 1024)} GB" })
        ).map { it.toString() }
    }

    /**
     * True only for the SwitchRoot type; every other type gives false.
     */
    override fun isTablet(): Boolean = deviceType.type == DeviceType.Type.SwitchRoot
}
