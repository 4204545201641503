package com.me.sipstack.media;

public final class GlobalFlags{
	/**
	 * This is a mutable process-wide switch that starts out false.
	 */
	public static boolean enabled =  false;
}
