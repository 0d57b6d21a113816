// ライセンスライブラリとそのサーバーの代役です: 常に許可しません。
package com.android.vending.licensing;

import android.content.Context;

public class n {

	public n(Context context, r policy, String key) {
	}

	/**
	 * Calls b at once and contacts no licensing service, unlike the library's checker.
	 */
	public void a(k callback) {
		callback.b();
	}
}
