// ライセンスライブラリの代役です: ポリシーです。
package com.android.vending.licensing;

public class r {
}
