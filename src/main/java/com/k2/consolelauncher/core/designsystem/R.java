package com.k2.consolelauncher.core.designsystem;

public final class R
{
    private R() {}
}
