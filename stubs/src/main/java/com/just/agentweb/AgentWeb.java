// Stand-in for AgentWeb (com.just.agentweb): a real android.webkit.WebView with a thin progress bar, put into the caller's parent.
package com.just.agentweb;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {

    private final WebView webView;
    private boolean destroyed;

    private AgentWeb(Builder builder) {
        final Activity activity = builder.activity;
        final AgentWebUIControllerImplBase uiController =
                builder.uiController != null ? builder.uiController : new AgentWebUIControllerImplBase();
        FrameLayout frame = new FrameLayout(activity);
        webView = new WebView(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        final ProgressBar indicator;
        if (builder.defaultIndicator) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
        } else {
            indicator = null;
        }
        // Only DOM storage is turned on here, so JavaScript stays off, which is the plain WebView
        // default. The library's default settings turn JavaScript on, so a caller that needs
        // scripts must enable it through getAgentWebSettings().
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (indicator != null) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress >= 100 ? ProgressBar.GONE : ProgressBar.VISIBLE);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> filePathCallback,
                                             final FileChooserParams params) {
                // Item 0 hands on to the camera, item 1 to the file picker; anything else cancels.
                uiController.onSelectItemsPrompt(view, view.getUrl(), new String[]{"Camera", "Files"},
                        new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                Intent intent = msg.what == 0 ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                        : msg.what == 1 ? params.createIntent() : null;
                                if (intent == null) {
                                    filePathCallback.onReceiveValue(null);
                                } else {
                                    ChooserFragment.start(activity, intent, filePathCallback);
                                }
                                return true;
                            }
                        });
                return true;
            }
        });
        builder.parent.addView(frame, builder.layoutParams);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Goes one page back in the WebView's history; false when there is none. */
    public boolean back() {
        if (!destroyed && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public AgentWeb clearWebCache() {
        if (!destroyed) {
            webView.clearCache(true);
        }
        return this;
    }

    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        ViewGroup frame = (ViewGroup) webView.getParent();
        if (frame != null && frame.getParent() instanceof ViewGroup) {
            ((ViewGroup) frame.getParent()).removeView(frame);
        }
        webView.stopLoading();
        webView.destroy();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public AgentWebSettings getAgentWebSettings() {
        return new AgentWebSettings();
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader();
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    public class WebLifeCycle {
        public void onPause() {
            if (!destroyed) {
                webView.onPause();
            }
        }

        public void onResume() {
            if (!destroyed) {
                webView.onResume();
            }
        }

        public void onDestroy() {
            destroy();
        }
    }

    public class AgentWebSettings {
        public WebSettings getWebSettings() {
            return webView.getSettings();
        }
    }

    public class JsInterfaceHolder {
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            // The object is added without any check. The library first checks that the object has
            // methods marked with @JavascriptInterface, and throws when it has none.
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public class UrlLoader {
        public void loadUrl(String url) {
            if (!destroyed) {
                webView.loadUrl(url);
            }
        }

        public void reload() {
            if (!destroyed) {
                webView.reload();
            }
        }
    }

    public class WebCreator {
        public WebView getWebView() {
            return webView;
        }
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean defaultIndicator;
        private AgentWebUIControllerImplBase uiController;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator() {
            defaultIndicator = true;
            return this;
        }

        public Builder setAgentWebUIController(AgentWebUIControllerImplBase uiController) {
            this.uiController = uiController;
            return this;
        }

        public Created createAgentWeb() {
            return new Created(new AgentWeb(this));
        }
    }

    public static class Created {
        private final AgentWeb agentWeb;

        Created(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public Created ready() {
            return this;
        }

        public AgentWeb get() {
            return agentWeb;
        }
    }

    /** Headless fragment that starts the chooser and hands its result back to the page. */
    public static class ChooserFragment extends Fragment {
        private ValueCallback<Uri[]> callback;
        private Intent intent;

        static void start(Activity activity, Intent intent, ValueCallback<Uri[]> callback) {
            ChooserFragment fragment = new ChooserFragment();
            fragment.intent = intent;
            fragment.callback = callback;
            activity.getFragmentManager().beginTransaction().add(fragment, "agentweb-chooser").commitAllowingStateLoss();
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            try {
                startActivityForResult(intent, 1);
            } catch (android.content.ActivityNotFoundException e) {
                finish(null);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Uri[] uris = null;
            if (resultCode == Activity.RESULT_OK && data != null && Build.VERSION.SDK_INT >= 21) {
                uris = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
            }
            finish(uris);
        }

        private void finish(Uri[] uris) {
            callback.onReceiveValue(uris);
            callback = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
