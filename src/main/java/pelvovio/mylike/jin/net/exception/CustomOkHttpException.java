/*
 * Carries a numeric failure code and a user-facing message, with the original exception kept as
 * the cause.
 */
package pelvovio.mylike.jin.net.exception;

/**
 * 网络请求失败: code 区分失败类型, message 给用户看
 */
public class CustomOkHttpException extends Exception {
    public int code;
    public String message;

    public CustomOkHttpException(int code, String message, Exception cause) {
        super(message, cause);
        this.code = code;
        this.message = message;
    }
}
