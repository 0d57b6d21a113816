/*
 * Packs components into one opaque ARGB int: rgb(244, 253, 255) gives 0xFFF4FDFF.
 */
package ralrarex.android.ui;

/** 色です。*/
public final class Color {

	public static int rgb(int r, int g, int b) {
		// Each component must lie in 0 to 255, since nothing masks it.
		return 0xff000000 | r << 16 | g << 8 | b;
	}
}
