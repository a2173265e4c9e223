/*
 * Adapts the two-argument function held by BrowsePagingRepository's letterRuns singleton to
 * java.util.function.BiFunction, passing both arguments through unchanged.
 */
package com.k2.consolelauncher.shortcuts.data;

import java.util.function.BiFunction;

import kotlin.jvm.functions.Function2;

public final class LetterRunsComparator implements BiFunction {
    public final Function2 letterRunsFunction;

    public LetterRunsComparator() {
        BrowsePagingRepository$Companion$letterRuns$1$1 function = BrowsePagingRepository$Companion$letterRuns$1$1.instance;
        this.letterRunsFunction = function;
    }

    @Override
    public final Object apply(Object first, Object second) {
        // Throws ClassCastException if the wrapped function returns anything other than an
        // Integer.
        return (Integer) letterRunsFunction.invoke(first, second);
    }
}
