/*
 * Checked exception carrying an integer code and a message, both settable after construction; the
 * helper fills them in before throwing.
 */
package app.http;

public class HttpException extends Exception {
    /**
     * This message stays in place whenever a caller never calls setErrorMessage.
     */
    private String errorMessage = "请求失败了哦";
    private int code = 0;
    public HttpException() {
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public HttpException(Throwable e) {
        super(e);
    }
}
