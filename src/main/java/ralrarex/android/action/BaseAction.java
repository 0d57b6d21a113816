/*
 * Base for actions reporting to a parent ActionListener: subclasses supply per-frame update,
 * drawing and start and completion checks, while chain and finish forward to onChain and onFinish
 * when a listener is set, returning true either way. showMessage stores and displays a title and
 * message only when a listener exists and ActionListener.checkStart accepts this action.
 */
package ralrarex.android.action;

import ralrarex.android.core.Actionable;
import ralrarex.android.ui.Color;
import ralrarex.android.ui.Display;

/** アクションの基底クラスです。*/
public abstract class BaseAction implements Actionable {

	/** 親なるアクションリスナー */
	protected ActionListener listener;

	/** カウンター */
	protected int counter;

	/** アクションのタイトル */
	protected String title = "";

	/** アクションの実行中のメッセージ */
	protected String message = "";

	/**
		アクションを初期化します。
		@param actionId アクションの種類を表す ＩＤです。
	*/
	public BaseAction(final int actionId) {
		// Fixed at construction; read only through getActionId.
		this.actionId = actionId;
	}

	/**
		フレームごとの更新処理を行います。
	*/
	public abstract boolean update();

	/**
		描画処理を行います。
		@param g 描画先のオブジェクトです。
	*/
	public abstract void draw(Color g);

	/**
		連続アクションを処理します。
	*/
	public final boolean chain(BaseAction action) {
		if (listener != null) {
			listener.onChain(this, action);
		}
		return true;
	}

	/**
		アクション開始メッセージを処理します。
	*/
	public abstract boolean canStart();

	/**
		メッセージを表示します。
	*/
	public final void showMessage(String title, String message) {
		if (listener != null && ActionListener.checkStart(this) == true) {
			this.title = title;
			this.message = message;
			Display.getInstance().showMessage(title, message);
		}
	}

	/**
		アクション終了メッセージを処理します。
	*/
	public abstract boolean isDone();

	/**
		アクション終了メッセージを処理します。
	*/
	public final boolean finish() {
		if (listener != null) {
			listener.onFinish(this);
		}
		return true;
	}

	private int actionId;

	/**
		アクションの種類を表す ＩＤを取得します。
	*/
	public final int getActionId() {
		return actionId;
	}

	protected int priority;
}
