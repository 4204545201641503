/*
 * Holds a single emoji string, built only through the three factories since the constructor is
 * private; equality and hashing use only that string, so equal emojis match as map keys or set
 * members.
 */
package com.rockerhieu.emojicon.emoji;

import java.io.Serializable;

@SuppressWarnings("serial")
public final class Emojicon implements Serializable {

	private String emoji;

	private Emojicon() {
	}

	public static Emojicon fromCodePoint(int codePoint) {
		Emojicon emojicon = new Emojicon();
		// A code point needing one char is cast directly; one above the basic plane, such as
		// 0x1F600, becomes a two-char surrogate pair.
		emojicon.emoji = Character.charCount(codePoint) == 1 ? String.valueOf((char) codePoint) : new String(Character.toChars(codePoint));
		return emojicon;
	}

	public static Emojicon fromChar(char c) {
		Emojicon emojicon = new Emojicon();
		emojicon.emoji = Character.toString(c);
		return emojicon;
	}

	public static Emojicon fromChars(String text) {
		Emojicon emojicon = new Emojicon();
		emojicon.emoji = text;
		return emojicon;
	}

	public final String getEmoji() {
		return emoji;
	}

	@Override
	public final boolean equals(Object o) {
		return o instanceof Emojicon && emoji.equals(((Emojicon) o).emoji);
	}

	@Override
	public final int hashCode() {
		return emoji.hashCode();
	}
}
