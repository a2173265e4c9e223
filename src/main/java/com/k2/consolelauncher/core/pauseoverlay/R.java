package com.k2.consolelauncher.core.pauseoverlay;

public final class R
{
    private R() {}

    public static final class string
    {
        private string() {}
    }

    public static final class xml
    {
        private xml() {}
    }
}
