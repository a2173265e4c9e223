// Stand-in for play-services-oss-licenses (com.google.android.gms:play-services-oss-licenses, not
// served): a screen listing the open source libraries. Like the real one it reads the
// third_party_license_metadata raw resource (lines of "offset:length name") when the app has one.
package com.google.android.gms.oss.licenses

import android.app.Activity
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView

open class OssLicensesMenuActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Open source licenses"
        val names = licenseNames()
        val list = ListView(this)
        list.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_1,
            names.ifEmpty { listOf("No license information is available.") },
        )
        setContentView(list)
    }

    private fun licenseNames(): List<String> {
        val id = resources.getIdentifier("third_party_license_metadata", "raw", packageName)
        if (id == 0) return emptyList()
        return resources.openRawResource(id).bufferedReader().useLines { lines ->
            lines.mapNotNull { line -> line.substringAfter(' ', "").trim().takeIf { it.isNotEmpty() } }
                .distinct().sortedBy { it.lowercase() }.toList()
        }
    }
}
