/*
 * Opens assets through one AssetSource and keeps every stream it hands out, so one close call
 * shuts them all; callers such as TextParser.read leave the closing to it.
 */
package ralrarex.android.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import ralrarex.android.io.AssetSource;

/** アセットファイルです。*/
public final class AssetFile {

	private final AssetSource source;

	private final ArrayList<InputStream> opened = new ArrayList<InputStream>();

	public AssetFile(AssetSource source) {
		this.source = source;
	}

	public InputStream open(String name) throws IOException {
		InputStream in = source.open(name);
		opened.add(in);
		return in;
	}

	public void close() {
		for (int i = 0; i < opened.size(); ++i) {
			try {
				// A failure is ignored, so one bad stream does not stop the others from closing.
				opened.get(i).close();
			}
			catch (IOException e) {
			}
		}
		// Forgets the closed streams; the object can still open more afterwards.
		opened.clear();
	}
}
