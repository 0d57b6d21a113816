/*
 * Static text helpers for assets: read turns a UTF-8 asset into its lines, split cuts a string
 * with options to trim and drop empty items, and replace swaps literal substrings.
 */
package ralrarex.android.util;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.regex.Pattern;

/** テキストの解析です。*/
public final class TextParser {

	/** 行を読みます。*/
	public static String[] read(AssetFile file, String name, boolean required) throws IOException {
		BufferedReader reader;
		try {
			// The stream is tracked by file, so AssetFile.close closes it; nothing closes it here.
			reader = new BufferedReader(new InputStreamReader(file.open(name), "UTF-8"));
		}
		catch (FileNotFoundException e) {
			// Only a missing file is turned into null; other IOExceptions, and the
			// FileNotFoundException when required is true, reach the caller.
			if (required) {
				throw e;
			}
			return null;
		}
		ArrayList<String> lines = new ArrayList<String>();
		// readLine drops line endings; an empty file gives an empty array, and a final line break
		// adds no empty line.
		for (String line = reader.readLine(); line != null; line = reader.readLine()) {
			lines.add(line);
		}
		return lines.toArray(new String[lines.size()]);
	}

	public static String[] split(String text, String separator, boolean trim, boolean skipEmpty, boolean regex) {
		// Limit -1 keeps trailing empty items, and without regex the separator is quoted so "." or
		// "|" match literally; for example, "a, ,b," split on "," gives a, " ", b and "".
		String[] items = text.split(regex ? separator : Pattern.quote(separator), -1);
		ArrayList<String> result = new ArrayList<String>();
		for (int i = 0; i < items.length; ++i) {
			String item = trim ? items[i].trim() : items[i];
			// Continuing the example, trim with skipEmpty gives [a, b] and trim alone gives [a,
			// "", b, ""]; an empty text yields one empty item, so [""] or [].
			if (!skipEmpty || item.length() > 0) {
				result.add(item);
			}
		}
		return result.toArray(new String[result.size()]);
	}

	public static String replace(String text, String target, String replacement) {
		// Literal matching, every occurrence replaced, no regex.
		return text.replace(target, replacement);
	}
}
