package com.k2.consolelauncher.steamgriddb.data
