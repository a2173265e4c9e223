package com.k2.consolelauncher.core.notifications;

public final class R
{
    private R() {}

    public static final class string
    {
        private string() {}
    }
}
