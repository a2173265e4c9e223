package com.k2.consolelauncher.discord.domain
