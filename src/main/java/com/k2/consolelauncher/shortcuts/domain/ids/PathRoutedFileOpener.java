/*
 * Opens a file by path by handing the path to one of two loader functions. Which loader is used
 * depends on whether the path contains a '/'. A returned ByteSource is wrapped in
 * RustHeaderIds.SourceFile.
 */
package com.k2.consolelauncher.shortcuts.domain.ids;

import com.k2.consolelauncher.dsmeta.io.ByteSource;

import callaza.FileOpener;
import callaza.FileSource;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class PathRoutedFileOpener implements FileOpener {
    public final Function1 defaultLoader;
    public final Function1 slashPathLoader;

    public PathRoutedFileOpener(Function1 slashPathLoader, Function1 defaultLoader) {
        this.slashPathLoader = slashPathLoader;
        this.defaultLoader = defaultLoader;
    }

    @Override
    public final FileSource open(String path) {
        // A null path fails here with a NullPointerException, before any loader runs.
        path.getClass();
        // Paths containing a slash go to the slash-path loader
        Function1 romIdLookup = StringsKt.contains(path, '/', false) ? this.slashPathLoader : this.defaultLoader;
        ByteSource source = (ByteSource) romIdLookup.invoke(path);
        // A null from the loader is passed through as null rather than being wrapped.
        if (source == null) {
            return null;
        }
        return new RustHeaderIds.SourceFile(source);
    }
}
