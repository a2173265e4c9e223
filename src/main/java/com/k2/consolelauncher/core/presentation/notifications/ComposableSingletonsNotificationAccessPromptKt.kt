package com.k2.consolelauncher.core.presentation.notifications
