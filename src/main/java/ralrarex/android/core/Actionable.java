package ralrarex.android.core;

/** アクションです。*/
public interface Actionable {
}
