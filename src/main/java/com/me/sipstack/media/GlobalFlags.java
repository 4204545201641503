package com.me.sipstack.media;

public final class GlobalFlags{
	/**
	 * Whether the contacts list shows its group headers. This is a mutable process-wide switch
	 * that starts out false.
	 */
	public static boolean showGroupHeaders =  false;
}
