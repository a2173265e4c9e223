/*
 * Exposes MixFolders.folder through Function1: invoke casts receiver to MixFolders and p1 to
 * String, so any non-String argument throws ClassCastException.
 */
package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.shortcuts.data.mix.MixFolders
import unnamed.b93
import kotlin.jvm.functions.Function1

@Suppress("unused", "UNCHECKED_CAST")
private class FolderLookupRef2(b: Any?) :
    b93(1, 0, MixFolders::class.java, b, "folder", "folder(Ljava/lang/String;)Lcom/k2/consolelauncher/shortcuts/domain/mix/MixFolder;"),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = (this.receiver as MixFolders).folder(p1 as String)
}
