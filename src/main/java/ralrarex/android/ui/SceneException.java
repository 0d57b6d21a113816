package ralrarex.android.ui;

/** シーンの例外です。*/
public class SceneException extends RuntimeException {
}
