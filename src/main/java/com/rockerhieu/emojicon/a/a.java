package com.rockerhieu.emojicon.a;

import java.io.Serializable;

@SuppressWarnings("serial")
public final class a implements Serializable {

	private String a;

	private a() {
	}

	/**
	 * Code points above the basic plane need two chars, so they are built with toChars.
	 */
	public static a a(int codePoint) {
		a emojicon = new a();
		emojicon.a = Character.charCount(codePoint) == 1 ? String.valueOf((char) codePoint) : new String(Character.toChars(codePoint));
		return emojicon;
	}

	public static a a(char c) {
		a emojicon = new a();
		emojicon.a = Character.toString(c);
		return emojicon;
	}

	public static a a(String text) {
		a emojicon = new a();
		emojicon.a = text;
		return emojicon;
	}

	public final String a() {
		return a;
	}

	/**
	 * Equality and hash use only the text; a null text makes both throw.
	 */
	@Override
	public final boolean equals(Object o) {
		return o instanceof a && a.equals(((a) o).a);
	}

	@Override
	public final int hashCode() {
		return a.hashCode();
	}
}
