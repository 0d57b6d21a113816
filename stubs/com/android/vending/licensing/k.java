// ライセンスライブラリの代役です: 応答を受けるコールバックです。
package com.android.vending.licensing;

/**
 * Interface declaring four abstract methods.
 */
public interface k {

	void a();

	void b();

	void a(q result);

	void a(int error);
}
