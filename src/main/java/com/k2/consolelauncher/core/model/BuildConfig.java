package com.k2.consolelauncher.core.model;

public final class BuildConfig
{
}
