package com.k2.consolelauncher.settings.presentation.components
