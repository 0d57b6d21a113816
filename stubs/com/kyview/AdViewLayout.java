// 広告 SDK のバナーの代役です。キーを表示します。
package com.kyview;

import android.content.Context;
import android.widget.TextView;

public class AdViewLayout extends TextView {

	public AdViewLayout(Context context, String key) {
		super(context);
		// Only shows the key as text, where the SDK's banner loads ads.
		setText(key);
	}
}
