package com.k2.consolelauncher.feature.shortcutmenu;

public final class R
{
	private R()
	{
	}

	public static final class string
	{
		private string()
		{
		}
	}
}
