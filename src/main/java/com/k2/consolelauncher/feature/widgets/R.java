package com.k2.consolelauncher.feature.widgets;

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

	public static final class drawable
	{
		private drawable()
		{
		}
	}

	public static final class xml
	{
		private xml()
		{
		}
	}
}
