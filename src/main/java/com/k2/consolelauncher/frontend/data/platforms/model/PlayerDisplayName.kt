package com.k2.consolelauncher.frontend.data.platforms.model
