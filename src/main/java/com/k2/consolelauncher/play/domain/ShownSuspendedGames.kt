package com.k2.consolelauncher.play.domain
