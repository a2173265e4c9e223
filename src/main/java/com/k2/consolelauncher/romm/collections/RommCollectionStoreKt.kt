package com.k2.consolelauncher.romm.collections
