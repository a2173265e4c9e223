package com.k2.consolelauncher.shortcuts.presentation.menu
