/*
 * Shows a web page named by intent extras, with a title bar, a progress bar and a JavaScript
 * bridge through which the page can log, copy text, save an image and read an init object.
 * onCreate binds views, installs the web clients, reads the url, title and optional class models
 * from the intent or saved state, rewrites the scheme according to a preference, and loads the
 * page. Progress updates and the bridge's toasts reach the UI through one Handler. For mini-class
 * content, onCreate, onStart and onStop report open, start and study duration to the statistics
 * singleton.
 */
package com.cyvofen.liveclass.activitys;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.prefs.CommonPrefUtil;
import app.norvavik.CategoryInfo;
import app.web.WebViewHelper;
import com.cyvofen.liveclass.wxapi.ShareUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvofen.liveclass.common.customviews.TopBar;
import com.cyvofen.liveclass.eventbus.EventBusHelper;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.models.MiniClass;
import com.cyvofen.liveclass.utils.AppVersionUtil;
import com.cyvofen.liveclass.utils.BitmapUtil;
import com.cyvofen.liveclass.utils.ClipboardUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.DebugSwitch;
import com.cyvofen.liveclass.utils.FileUtil;
import com.cyvofen.liveclass.utils.LogHelper;
import com.cyvofen.liveclass.utils.PermissionUtil;
import com.cyvofen.liveclass.utils.ResourceUtil;
import com.cyvofen.liveclass.utils.StatisticsUtil;
import com.cyvofen.liveclass.utils.UiUtils;
import com.cyvofen.liveclass.utils.WebViewUtil;
import com.cyvofen.liveclass.R;

import pelvano.BooleanPelvaNo;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowWebContentActivity extends LiveBaseActivity {

    private static final String TAG = "ShowWebContentActivity";

    @BindView(R.id.web)
    WebView webView;
    @BindView(R.id.progressBar)
	ProgressBar progressBar;

    private String title = null;
    private String url = null;

    /**
     * -1 means no type was given; 0 marks mini-class content, which enables reading the class
     * models and every statistics call.
     */
    private int webContentType = -1;

    private CategoryInfo category = null;
    private int classId = 0;
    private MiniClass miniClass;

    /**
     * Set in each onStart; onStop subtracts it from the current time to get the visible span in
     * milliseconds.
     */
    private long startTime = 0;

    /**
     * Written by onPageStarted and read by the bridge, whose calls run on a different thread than
     * the UI callbacks, hence volatile.
     */
    private volatile String pageUrl = null;

    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_URL = "KEY_URL";

    private static final int WEB_CONTENT_TYPE_MINI_CLASS = 0;

	private static final int WEBCONTENT_HANDLER_WHAT_PROGRESS = 0;
	private static final int WEBCONTENT_HANDLER_WHAT_HIDEPROGRESS = 1;
	private static final int WEBCONTENT_HANDLER_WHAT_SHOWTOAST = 2;

	/**
	 * Created in a field initializer with no looper argument, so it is bound to the thread that
	 * builds the activity.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case WEBCONTENT_HANDLER_WHAT_PROGRESS:
					// obtainMessage boxed the progress as an Integer; the cast unboxes it.
					// Example: 42 shows the bar at 42, while 100 fills it and schedules the hide.
					int prog = (int) msg.obj;
					if (prog < 100) {
						progressBar.setVisibility(View.VISIBLE);
					}
					progressBar.setProgress(prog);
					if (prog == 100) {
						// The 300 ms delay keeps the full bar visible briefly; a later value below
						// 100 makes it visible again.
						handler.sendEmptyMessageDelayed(WEBCONTENT_HANDLER_WHAT_HIDEPROGRESS, 300);
					}
					break;
				case WEBCONTENT_HANDLER_WHAT_HIDEPROGRESS:
					progressBar.setVisibility(View.GONE);
					break;
				case WEBCONTENT_HANDLER_WHAT_SHOWTOAST:
					// The bridge always sends a String here.
					UiUtils.showLongToast(ShowWebContentActivity.this, msg.obj.toString());
					break;
			}
		}
	};

    /**
     * The title falls back to the app name when the extra is null or empty. Hiding the bar only
     * hides its view, and the TopBar is still built so its back listener is set.
     */
    private void initTitleBar() {

        title = getIntent().getStringExtra(KEY_TITLE);

        boolean hideTitleBar = getIntent().getBooleanExtra("KEY_HIDE_TITLE_BAR", false);

        if (ContainerUtil.isEmpty(title)) {
            title = ResourceUtil.getString(R.string.app_name);
        }

        TopBar topBar = new TopBar(this, findViewById(R.id.top_bar_for_pure_web), title);
		if(hideTitleBar) {
			findViewById(R.id.top_bar_for_pure_web).setVisibility(View.GONE);
		}
        topBar.setBackClickListener((view) -> {
            onTopBarBack(view);
        });
    }

    private void initWebView() {
		WebChromeClient chromeClient = new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView webView, int newProgress) {
				super.onProgressChanged(webView, newProgress);
				// Clamping to 0..100 keeps the handler's exact checks against 100 meaningful.
				if(newProgress < 0) newProgress = 0;
				if(newProgress > 100) newProgress = 100;
				handler.obtainMessage(WEBCONTENT_HANDLER_WHAT_PROGRESS,
						newProgress).sendToTarget();
			}
		};


		WebViewClient webViewClient = new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return false;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// Recorded so reallGetInitDataObj can compare the page now shown with the url that
				// was loaded.
				pageUrl = url;
			}

			@Override
			public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
				super.onReceivedHttpError(view, request, errorResponse);
				// HTTP, resource and SSL errors are only logged; the base class calls decide how
				// loading continues.
				if (errorResponse == null) {
					return;
				}

				final int errCode = errorResponse.getStatusCode();
				final String errReason = errorResponse.getReasonPhrase();
				LogHelper.error(TAG, "HttpError detected: status code %d, reason %s", errCode, errReason);
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
				if (error == null) {
					return;
				}

				final int errCode = error.getErrorCode();
				final CharSequence errReason = error.getDescription();

				LogHelper.error(TAG, "WebResourceError detected: code %d, description %s", errCode, errReason);
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				super.onReceivedSslError(view, handler, error);
				if (error == null) {
					return;
				}

				final int errCode = error.getPrimaryError();
				final String errUrl = error.getUrl();
				LogHelper.error(TAG, "SSLError detected: primary error %d, url %s", errCode, errUrl);
			}
		};

		webView.setWebChromeClient(chromeClient);
		webView.setWebViewClient(webViewClient);

		WebViewHelper.configureWebView(webView, this);
	}

    private static boolean isSameOrigin(String page, String base) {
        if (page == null || base == null) return false;
        Uri p = Uri.parse(page);
        Uri b = Uri.parse(base);
        return p.getHost() != null && TextUtils.equals(p.getHost(), b.getHost())
                && (TextUtils.equals(p.getScheme(), b.getScheme()) || "https".equals(p.getScheme()));
    }

    private void onTopBarBack(View v) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_web_content);

        ButterKnife.bind(this);

        // Both setup steps use views bound just above, so they must run after ButterKnife.bind.
        initWebView();
        initTitleBar();

        url = getIntent().getStringExtra(KEY_URL);
        webContentType = getIntent().getIntExtra("KEY_WEB_CONTENT_TYPE", -1);

        // The literal 0 is the same value as WEB_CONTENT_TYPE_MINI_CLASS.
        if (webContentType == 0) {
            category = getIntent().getParcelableExtra("key_category_model");
            classId = getIntent().getIntExtra("key_class_id", 0);
            miniClass = getIntent().getParcelableExtra("key_mini_class");
        }

        if ((url == null && title == null) && savedInstanceState != null) {
            url = savedInstanceState.getString(KEY_URL);
            title = savedInstanceState.getString(KEY_TITLE);
            category = CategoryInfo.fromJson2(savedInstanceState.getString("key_category_model"));
            classId = savedInstanceState.getInt("key_class_id", 0);
            miniClass = (MiniClass) savedInstanceState.getSerializable("key_mini_class");
        }

        // Register the same bridge under both JS object names
        webView.addJavascriptInterface(new JsBridge(), "ReallNativeJSObj");
        // Each name gets its own JsBridge instance, but both act on this activity's fields.
        webView.addJavascriptInterface(new JsBridge(), "ReallNativeJSObjShowWebContent");

        if (url == null) {
            // With no url the activity shows a toast and finishes, and return skips the statistics
            // and logging below.
            UiUtils.showLongToast(this, "请求地址错误");
            finish();
            return;
        } else {
            if(CommonPrefUtil.isUseSafeLink()) {
                url = url.replaceFirst("http://", "https://");
            } else {
                url = url.replaceFirst("https://", "http://");
            }
            webView.loadUrl(url);
        }

        if (webContentType == WEB_CONTENT_TYPE_MINI_CLASS) {
            if (category != null) {
                StatisticsUtil.getInstance().recordClassOpen(category.getCategoryId(), category.getCategoryIssueId(), classId);
            }
        }

		LogHelper.info(TAG, "UserAgent Info: %s", WebViewUtil.getUserAgent(webView));
		LogHelper.info(TAG, "Webview version: %s, url is %s", WebViewUtil.getWebViewVersion(), url);
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // pauseTimers pauses JavaScript timers for all web views in the process, and onResume
        // resumes them.
        webView.onPause();
        webView.pauseTimers();

        // active is set by the page through commonDataUpdate, so the false event is posted at most
        // once per such report.
        if (active) {
            active = false;
            EventBusHelper.getEventBus().post(new BooleanPelvaNo(false));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        webView.onResume();
        webView.resumeTimers();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        outState.putString(KEY_TITLE, title);
        outState.putString(KEY_URL, url);

        // Only one model is saved: the category when present, otherwise miniClass.
        if (category != null) {
            outState.putParcelable("key_category_model", category);
        } else {
            outState.putParcelable("key_mini_class", miniClass);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Resetting on every start makes each start and stop pair measure one visible span.
        startTime = System.currentTimeMillis();

        if (webContentType == WEB_CONTENT_TYPE_MINI_CLASS) {
            if (category != null) {
                StatisticsUtil.getInstance().recordClassStart(category.getCategoryId(),
                        category.getCategoryIssueId(), classId);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (webContentType == WEB_CONTENT_TYPE_MINI_CLASS) {
            if (category != null) {
                // Example: start at 1000 ms and stop at 61000 ms records 60000 ms. A category
                // takes priority, and miniClass is used only when the category is null.
                StatisticsUtil.getInstance().recordStudyDuration(new StatisticsUtil.StudyKey(category.getCategoryId(), category.getCategoryIssueId(), classId),
                        System.currentTimeMillis() - startTime, TimeUnit.MILLISECONDS,
                        StatisticsUtil.StudyType.LITTLE_CLASS);
                StatisticsUtil.getInstance().recordPlayStop();
            } else if (miniClass != null) {
                StatisticsUtil.getInstance().recordMiniClassStudyDuration(miniClass.getMiniClassId(),
                        System.currentTimeMillis() - startTime, TimeUnit.MILLISECONDS,
                        StatisticsUtil.StudyType.LITTLE_CLASS);
            }
        }
    }

	/**
	 * Its annotated methods are callable from page script on a thread other than the main one, so
	 * UI work is posted through handler.
	 */
	private class JsBridge {

		/**
		 * This method is not annotated, so page script cannot call it.
		 */
		private void requestStoragePermission() {
			PermissionUtil.requestStoragePermission(ShowWebContentActivity.this);
		}

		@JavascriptInterface
		public void moveToWeixinApp() {
			ShareUtil.openWeixin();
		}

		@JavascriptInterface
		public void commonLogInsert(String log) {
			LogHelper.info(TAG, "Html5_log %s", log);
		}

		@JavascriptInterface
		public void commonDataUpdate(String dataUpdate) {
			// The payload is ignored; only the flag that onPause checks is set.
			active = true;
		}

		@JavascriptInterface
		public void commonEventTrigger(String data) {
			// Acts only for mini-class content with a category. A wrong id, a missing key or
			// malformed JSON is logged and dropped.
			if(webContentType == WEB_CONTENT_TYPE_MINI_CLASS &&
					data != null && category != null) {
				if(DebugSwitch.isDebugEnabled()) {
					LogHelper.info(TAG, "CommonEventTrigger data int little class %s", data);
				}
				try {
					JSONObject jsonObj = new JSONObject(data);
					String id = jsonObj.getString("id");
					if(!TextUtils.equals(id, "/stat/app/app_little_class_watch")) {
						LogHelper.error(TAG, "Invalid commonEventTrigger data in little class %s", data);
						return;
					};
					JSONObject statObj = jsonObj.getJSONObject("data");
					if(statObj == null) {
						LogHelper.error(TAG, "Invalid commonEventTrigger data in little class %s", data);
						return;
					}
					// Forwards the data object's JSON text as the event.
					StatisticsUtil.getInstance().recordEventName(statObj.toString());

				} catch (JSONException e) {
					LogHelper.error(TAG, "Invalid commonEventTrigger data in little class %s", data);
					return;
				}
			}
		}

		@JavascriptInterface
		public String reallGetInitDataObj(String key) {
			// Returns null unless a mini class is known and the current page shares its origin
			// with the loaded url. Otherwise it returns JSON with mini_class_id, token and
			// cur_ver, or an empty string if building that JSON fails.
			if(miniClass == null || !isSameOrigin(pageUrl, url))
				return null;
			String result = null;
			JSONObject object = new JSONObject();
			try {
				object.put("mini_class_id", miniClass.getMiniClassId());
				object.put("token", RequestParam.getUserToken());
				object.put("cur_ver", AppVersionUtil.getCurrentVersion());
				result = object.toString();
			} catch (JSONException e) {
				LogHelper.info(TAG, "Error creating init data object", e);
				result = "";
			}
			return result;
		}

		@JavascriptInterface
		public void copyToClipboard(String content) {
			// The toast appears only when the copy reports success.
			if (ClipboardUtil.copyText(content)) {
				handler.obtainMessage(WEBCONTENT_HANDLER_WHAT_SHOWTOAST,
						"老师微信号已复制到粘贴板").sendToTarget();
			}
		}

		@JavascriptInterface
		public void saveImageToLocal(String imgData) {
			if (ContainerUtil.isEmpty(imgData)) {
				handler.obtainMessage(WEBCONTENT_HANDLER_WHAT_SHOWTOAST,
						"保存失败，请截图保存").sendToTarget();
				return;
			}

			// Below Android 10 the save needs storage permission. Without it, the request is
			// posted to the main thread and this save is dropped, so the page must call again.
			if((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) &&
					PermissionUtil.hasStoragePermission(ShowWebContentActivity.this) == false) {
				handler.post(() -> {
					requestStoragePermission();
				});
				return;
			}

			try {
				// Everything up to the first comma is dropped, removing a prefix such as
				// "data:image/png;base64,". Without a comma, indexOf returns -1 and the whole
				// string is decoded.
				byte[] decodedString = Base64.decode(imgData.substring(imgData.indexOf(",")  + 1), Base64.DEFAULT);
				Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString,
						0, decodedString.length);

				if(BitmapUtil.saveBitmap(decodedByte,
						new File(FileUtil.getImagesDir(), System.currentTimeMillis() + ".jpg").getAbsolutePath())) {
					handler.obtainMessage(WEBCONTENT_HANDLER_WHAT_SHOWTOAST,
							"已保存到相册").sendToTarget();
				} else {
					handler.obtainMessage(WEBCONTENT_HANDLER_WHAT_SHOWTOAST,
							"保存失败，请截图保存").sendToTarget();
				}
			} catch (Exception e) {
				LogHelper.warn(TAG, "save image to local failed", e);
			}
		}
	}
}
