package com.k2.consolelauncher.ui.theme
