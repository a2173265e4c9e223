package com.k2.consolelauncher.frontend.domain
