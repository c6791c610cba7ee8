package com.brarinia.googleanalyticsme.util;

/**
 * String utilities.
 */
public final class StringUtil {

	private StringUtil() {}

	/**
	 * @param str the string to test, may be <code>null</code>.
	 * 
	 * @return <code>true</code> if str is <code>null</code> or has no characters.
	 */
	public static boolean isEmpty( String str ) {
		// The null test comes first, so length() is never called on null.
		return str == null || str.length() == 0;
	}
}
