/*
 * Anything with a numeric state read through getState; IApplication and the test's Step implement
 * it.
 */
package ralrarex.android.ui;

/** シーンです。*/
public interface Scene {

	int getState();
}
