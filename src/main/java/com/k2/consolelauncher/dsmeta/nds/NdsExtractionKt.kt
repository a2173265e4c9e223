package com.k2.consolelauncher.dsmeta.nds
