package com.k2.consolelauncher.core.model
