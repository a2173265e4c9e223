package com.k2.consolelauncher.core.emulators;

public final class R
{
    private R() {}

    public static final class string
    {
        private string() {}
    }
}
