package com.k2.consolelauncher.themes.data
