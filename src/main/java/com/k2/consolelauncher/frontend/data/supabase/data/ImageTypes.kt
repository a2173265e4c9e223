package com.k2.consolelauncher.frontend.data.supabase.data
