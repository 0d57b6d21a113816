// ライセンスライブラリの代役です: エラーの結果です。
package com.android.vending.licensing;

public class q {
}
