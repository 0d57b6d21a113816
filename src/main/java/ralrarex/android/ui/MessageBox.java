/*
 * Holds a title and message and passes them to Display.showMessage, so show blocks when it is
 * called off the main thread.
 */
package ralrarex.android.ui;

/** メッセージボックスです。*/
public class MessageBox {

	private String title;

	private String message;

	/**
	 * type is accepted but neither stored nor used.
	 */
	public MessageBox(int type, String title) {
		this.title = title;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void show() {
		Display.getInstance().showMessage(title, message);
	}
}
