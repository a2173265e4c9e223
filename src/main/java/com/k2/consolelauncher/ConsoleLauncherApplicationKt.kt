package com.k2.consolelauncher
