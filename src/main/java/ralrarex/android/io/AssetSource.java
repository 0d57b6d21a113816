/*
 * Opens app assets with a fixed access mode, then skips a fixed number of leading bytes, so every
 * stream begins offset bytes in.
 */
package ralrarex.android.io;

import java.io.IOException;
import java.io.InputStream;

import ralrarex.android.ui.IApplication;

/** アセットです。*/
public final class AssetSource {

	private final int mode;

	private final int offset;

	private AssetSource(int mode, int offset) {
		this.mode = mode;
		this.offset = offset;
	}

	public static AssetSource open(int mode, int offset) {
		return new AssetSource(mode, offset);
	}

	/**
	 * The mode goes to AssetManager.open as its access mode; a missing asset throws an IOException
	 * there, and the current activity must already be set.
	 */
	public InputStream open(String name) throws IOException {
		InputStream in = IApplication.getCurrentApp().getAssets().open(name, mode);
		in.skip(offset);
		return in;
	}
}
