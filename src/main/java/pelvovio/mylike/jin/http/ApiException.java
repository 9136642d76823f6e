/*
 * Unchecked exception whose message is chosen from the server error code: 60001 gets a fixed
 * upgrade notice, 99999 keeps the server's text, and any other code gets a fixed generic message.
 */
package pelvovio.mylike.jin.http;

public class ApiException extends RuntimeException {
    public ApiException(String errorCode,String msg) {
        this(getApiExceptionMessage(errorCode,msg));
    }

    private ApiException(String message) {
        super(message);
    }

    private static String getApiExceptionMessage(String errorCode,String msg) {
        String message = msg;
        switch (errorCode) {
            case "60001":
                message = "您的APP版本过旧，请关注【示例服务】公众号下载最新版本APP。";
                break;
            case "99999":
                break;
                default:
                    message = "未知错误";
        }

        return message;
    }

}
