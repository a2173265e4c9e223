package com.k2.consolelauncher.settings.domain
