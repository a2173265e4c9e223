package com.k2.consolelauncher.resume;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }
    }
}
