/*
 * Static string helpers that strip accents, build 32-character ids from random characters and the
 * clock, make random alphanumeric strings, and keep only dialable characters.
 */
package com.me.sipstack.media;

import java.text.Normalizer;
import java.util.Random;

public final class StringUtils {
	public static String removeAccents(String str) {
        if (str == null) {
            return null;
        }
        str = Normalizer.normalize(str, Normalizer.Form.NFD);
        // NFD splits "é" into "e" plus a combining mark, and the mark is then removed, leaving
        // "e".
        str = str.replaceAll("\\p{InCombiningDiacriticalMarks}+","");
        return str;
	}
	 
	public static String generateId() {
		String suffix = "" + System.currentTimeMillis();
		// A 13-digit millisecond stamp leaves 19 random characters, so the id is always 32 long
		// while the stamp stays 13 digits.
		return randomAlphanumeric(32 - suffix.length()) + suffix;
	}
	
	public static String randomAlphanumeric(int length) {
		// Uppercase letters and digits only.
		Random random = new Random();
		final String alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0 ; i < length ; i++){
			sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
		}
		return sb.toString();
	}

	public static String extractDigits(String number) {
		if (number == null)
			return null;
		StringBuffer sb = new StringBuffer();
		for (int i=0; i<number.length(); i++) {
			char c = number.charAt(i);
			// Example: "+1 (555) 010" gives "+1555010".
			if (Character.isDigit(c) || c == '+') {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
