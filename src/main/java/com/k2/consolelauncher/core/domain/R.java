package com.k2.consolelauncher.core.domain;

public final class R
{
    private R() {}

    public static final class raw
    {
        private raw() {}
    }

    public static final class string
    {
        private string() {}
    }
}
