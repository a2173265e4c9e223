package com.k2.consolelauncher.shortcuts.domain
