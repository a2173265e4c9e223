package com.k2.consolelauncher.frontend.data.themer.presentation
