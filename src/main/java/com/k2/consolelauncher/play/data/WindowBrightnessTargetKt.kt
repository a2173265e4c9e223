package com.k2.consolelauncher.play.data
