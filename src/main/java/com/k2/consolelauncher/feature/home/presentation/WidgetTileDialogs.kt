package com.k2.consolelauncher.feature.home.presentation
