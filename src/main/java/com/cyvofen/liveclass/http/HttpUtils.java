/*
 * Sends GET or POST requests and parses replies whose JSON code is 0 with a caller-supplied
 * parser. Each successful reply is also saved to a file named by the md5 of the request's cache
 * key, which loadCachedResult reads back. requestWithRetry runs the one-shot request methods
 * inside RetryableRequest and converts every failure into ApiException or RequestException for the
 * caller.
 */
package com.cyvofen.liveclass.http;

import com.cyvofen.liveclass.R;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.FileUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.ResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import exceptions.ApiException;
import exceptions.NetworkException;
import exceptions.RequestException;
import exceptions.RetryException;

import org.json.JSONObject;

import app.http.HttpException;
import app.http.HttpResult;
import app.http.OkHttp2Helper;
import app.web.JsonResultParser;
import app.web.ParamBuilder;

/**
 * 发送http请求。
 */
public class HttpUtils {

  public enum RequestType {
    GET,
    POST
  }

  /**
   * Transport error codes -1 and -3 become NetworkException, which is not retried. Any other code
   * becomes RetryException, which RetryableRequest retries after the default delay. A reply with
   * no code, or with a nonzero code, returns null without throwing.
   */
  private static <T> T doGetRequest(final RequestParam request, final JsonResultParser<T> parser, String logTag) {
    HttpResult result;
    try {
      result = OkHttp2Helper.get(request.getUrl());
      LogHelper.info("HttpUtils", "Http url %s, raw result %s, caller %s", request.getUrl(), result, logTag);
    } catch (HttpException e) {
      e.printStackTrace();
      LogHelper.warn("HttpUtils", "http request failed %s, result code %s", request.getUrl(), e.getCode(), e);
      if (e.getCode() == -1 || e.getCode() == -3) {
        throw new NetworkException(e.getErrorMessage());
      } else {
        throw new RetryException(e.getErrorMessage(), RetryException.DEFAULT_RETRY_DELAY);
      }
    }

    try {
      JSONObject jsonObject = new JSONObject(result.body);
      if (jsonObject.has("code")) {
        int code = jsonObject.getInt("code");
        if (code == 0) {
          // The cache is written before parsing, so it is kept even if the parser then throws.
          if (ContainerUtil.isNotEmpty(request.getCacheKey())) {
            saveCache(request.getCacheKey(), jsonObject.toString());
          }
          return parser.parse(jsonObject);
        }
      }
    } catch (Exception e) {
      // ApiException and RequestException from the parser pass through unchanged. Any other error,
      // such as malformed JSON, becomes NetworkException.
      if (e instanceof ApiException) {
        throw (ApiException) e;
      }

      if (e instanceof RequestException) {
        throw (RequestException) e;
      }

      HttpException exception = new HttpException();
      exception.setCode(-3);
      String resultString = "NULL";
      if (result.body != null) {
        // Long bodies are cut for the message. A 100-character body shows its first 50 characters,
        // while a 55-character body is shown whole.
        resultString = result.body.length() > 60 ? result.body.substring(0, 50) : result.body;
      }
      exception.setErrorMessage("服务器返回JSON格式错误" + resultString);
      exception.printStackTrace();
      LogHelper.warn("HttpUtils", "http request failed %s, result code %s", request.getUrl(), exception.getCode(), exception);
      throw new NetworkException(exception.getErrorMessage());
    }
    return null;
  }

  /**
   * Works like doGetRequest, but the builder supplies the request body and the format-error
   * message carries no part of the body.
   */
  private static <T> T doPostRequest(final RequestParam request, final ParamBuilder builder, final JsonResultParser<T> parser, String logTag) {
    HttpResult result;
    try {
      result = OkHttp2Helper.post(request.getUrl(), builder);
      LogHelper.info("HttpUtils", "Http raw result %s, caller %s", result, logTag);
    } catch (HttpException e) {
      LogHelper.warn("HttpUtils", "http request failed %s", request.getUrl(), e);
      if (e.getCode() == -1 || e.getCode() == -3) {
        throw new NetworkException(e.getErrorMessage());
      } else {
        throw new RetryException(e.getErrorMessage(), RetryException.DEFAULT_RETRY_DELAY);
      }
    }

    try {
      JSONObject jsonObject = new JSONObject(result.body);
      if (jsonObject.has("code")) {
        int code = jsonObject.getInt("code");
        if (code == 0) {
          if (ContainerUtil.isNotEmpty(request.getCacheKey())) {
            saveCache(request.getCacheKey(), jsonObject.toString());
          }
          return parser.parse(jsonObject);
        }
      }
    } catch (Exception e) {
      if (e instanceof ApiException) {
        throw (ApiException) e;
      }

      if (e instanceof RequestException) {
        throw (RequestException) e;
      }

      LogHelper.warn("HttpUtils", "Error in doSimpleHttpGet", e);
      HttpException exception = new HttpException();
      exception.setCode(-3);
      exception.setErrorMessage("服务器返回格式错误");
      LogHelper.warn("HttpUtils", "http request failed %s", request.getUrl(), exception);
      throw new NetworkException(exception.getErrorMessage());
    }
    return null;
  }

  public static <T> T requestWithRetry(final RequestParam request, final JsonResultParser<T> parser, String caller) throws ApiException, RequestException {
    // Lets the anonymous request hand back its value. A failed attempt throws before adding, so
    // the list ends with at most one entry, which may be null.
    final List<T> results = new ArrayList<>();
    try {
      boolean executed = new RetryableRequest() {
        @Override
        protected void doRequest() {
          if (request.getRequestType() == RequestType.GET) {
            results.add(0, doGetRequest(request, parser, caller));
          } else {
            results.add(0, doPostRequest(request, request.getBuilder(), parser, caller));
          }
        }
      }.runWithRetry();
      LogHelper.info("HttpUtils", "requestFromBCZ executed %s", executed);
      // false means all three attempts (the first plus MAX_RETRY of 2) threw RetryException.
      if (!executed) {
        throw new RequestException(ResourceUtil.getString(R.string.network_error));
      }
    } catch (NetworkException e) {
      LogHelper.warn("HttpUtils", "Retry http request failed", e);
      if (e instanceof ApiException) {
        throw (ApiException) e;
      }
      throw new RequestException(e.getMessage());
    } catch (Exception e) {
      LogHelper.warn("HttpUtils", "Http request interrupted", e);
      throw new RequestException(e.getMessage());
    }

    // Returns null when nothing was added or the reply's code was nonzero.
    if (ContainerUtil.size(results) > 0) {
      return results.get(0);
    }
    return null;
  }

  /**
   * Uses the same md5-named file as saveCache. Returns null when the file is empty or missing, or
   * when parsing fails.
   */
  public static <T> T loadCachedResult(String cacheKey, JsonResultParser<T> parser) {
    String hashKey = CommonUtil.md5(cacheKey);
    File cacheFile = new File(FileUtil.getHttpLocalDir(), hashKey);
    String cacheResult = CommonUtil.readFileUtf8(cacheFile.getAbsolutePath());
    if (ContainerUtil.isEmpty(cacheResult)) {
      return null;
    }

    try {
      JSONObject jsonObject = new JSONObject(cacheResult);
      return parser.parse(jsonObject);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  private static void saveCache(String cacheKey, String value) {
    String hashKey = CommonUtil.md5(cacheKey);
    // An empty hash skips the write, so nothing is cached under a blank file name.
    if (ContainerUtil.isEmpty(hashKey)) {
      LogHelper.warn("HttpUtils", "save http cache md5 failed");
      return;
    }

    File cacheFile = new File(FileUtil.getHttpLocalDir(), hashKey);
    CommonUtil.writeFileUtf8(value, cacheFile.getAbsolutePath());
  }
}
