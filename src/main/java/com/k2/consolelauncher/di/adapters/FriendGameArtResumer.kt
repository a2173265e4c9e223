package com.k2.consolelauncher.di.adapters
