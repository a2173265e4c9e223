package com.k2.consolelauncher.feature.profiles;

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
