package com.k2.consolelauncher.core.onboarding.presentation
