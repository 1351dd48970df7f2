package http;

/**
 * 请求（ResponseCallback.onRequest 收到的请求）
 */
public class HttpRequest {
}
