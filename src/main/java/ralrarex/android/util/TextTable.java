/*
 * Static holders for the softkey and text tables, null until loaded; loading keeps the given
 * arrays themselves, so later changes to those arrays show through here.
 */
package ralrarex.android.util;

/** テキストの表です。*/
public final class TextTable {

	public static String[][] softkeys;

	public static String[][] texts;

	public static void loadSoftkeys(String[][] data) {
		softkeys = data;
	}

	public static void loadText(String[][] data) {
		texts = data;
	}
}
