/*
 * Hosts a WebView page whose address, title, share settings and JSON params come from Intent
 * extras; init reads them and then configures and loads the page. Pages reach native code through
 * two bridges: a plain interface named "native" and a dsbridge object. The bridge object's async
 * methods park their CompletionHandler in jsHandler under a fixed HANDLER_* key until
 * responseWebJs answers and removes it. Image share and save go through a base64 decode or a Glide
 * download and then savaBitmap2Photo, and login results come back later as a CommonStatusEvent
 * over EventBus. File inputs run onShowFileChooser, then takePhoto, onActivityResult and
 * choosePhoto, which all share mUploadCallback and imageUri.
 */
package com.jalnelia.webview.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.jalnelia.base.utils.AppUtils;
import com.jalnelia.base.utils.BitmapUtil;
import com.jalnelia.base.utils.CopyUtils;
import com.jalnelia.base.utils.GsonUtils;
import com.jalnelia.base.utils.RouterParamsUtils;
import com.jalnelia.base.utils.ToastHelper;
import com.jalnelia.base.viewmodel.IMvvmBaseViewModel;
import com.jalnelia.custom.PageRouter;
import com.jalnelia.custom.bean.ResponseUserInfoAndStudentList;
import com.jalnelia.custom.constant.Constant;
import com.jalnelia.custom.dialog.ShareDialog;
import com.jalnelia.custom.event.CommonStatusEvent;
import com.jalnelia.custom.utils.ContentProviderUtils;
import com.jalnelia.custom.utils.UrlUtil;
import com.jalnelia.share.IShareListener;
import com.jalnelia.share.ShareAction;
import com.jalnelia.share.WebShareOption;
import com.jalnelia.share.WechatShareImp;
import com.jalnelia.update_app.utils.FileUtil;
import com.jalnelia.webview.databinding.ActivityWebBinding;
import com.jalnelia.webview.ui.activitybase.WebActivityBase;
import com.jalnelia.webview.ui.bean.ResponseJsUserInfo;
import com.jalnelia.webview.ui.bean.WebResponseData;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wendu.dsbridge.CompletionHandler;

@Route(path = "/base/web_view")
public class WebActivity extends WebActivityBase<ActivityWebBinding, IMvvmBaseViewModel> {


    /**
     * Intent extra keys read by initParams; each openAct overload writes only some of them, and
     * absent ones read back as null, or false for need_share.
     */
    public static final String EXTRA_JUMP_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_NEED_SHARE = "need_share";
    public static final String EXTRA_SHARE_TITLE = "share_title";
    public static final String EXTRA_SHARE_CONTENT = "share_content";
    public static final String EXTRA_SHARE_LOGO_URL = "share_logo_url";
    public static final String EXTRA_PARAMS = "params";
    /**
     * These three are keys into jsHandler, not Intent extras; each key holds at most one pending
     * handler, so a second call of the same kind replaces the first.
     */
    public static final String HANDLER_SHARE_IMG = "handler_share_img";
    public static final String HANDLER_SAVE_IMG = "handler_save_img";
    public static final String HANDLER_LOGIN = "handler_login";
    private static final String TAG = "WebActivity";
    /**
     * The address actually loaded, after UrlUtil rewriting, or "" when no extra was given; it is
     * also what gets shared or copied and the reference host for isOpenedHost.
     */
    private String url;
    /**
     * Set from the raw extra, then replaced with each finished page's URL in onPageFinished.
     */
    private String originUrl;
    /** The page now shown, from when it starts loading: read on the bridge's thread. */
    private volatile String pageUrl;
    private String shareTitle;
    private String shareContent;
    private String shareLogoUrl;
    /**
     * Raw JSON text of the params extra; doJS also splices it into a script call.
     */
    private String params;
    private String title;
    private boolean isShare;

    /**
     * Parsed from params; stays null when params is empty, and openPage merges it into every
     * routed page's parameters.
     */
    private Map<String, Object> mapParams;


    /**
     * Created lazily by putJsHandler; entries leave it as soon as responseWebJs completes them.
     */
    private Map<String, CompletionHandler<String>> jsHandler;


    /**
     * Carries share texts but no title, so the header stays blank until the page reports its own
     * title.
     */
    public static void openAct(Context context, String url, boolean isShare, String params, String shareTitle, String shareContent, String shareLogoUrl) {
        Intent starter = new Intent(context, WebActivity.class);
        starter.putExtra(EXTRA_JUMP_URL, url);
        starter.putExtra(EXTRA_NEED_SHARE, isShare);
        starter.putExtra(EXTRA_PARAMS, params);
        starter.putExtra(EXTRA_SHARE_TITLE, shareTitle);
        starter.putExtra(EXTRA_SHARE_CONTENT, shareContent);
        starter.putExtra(EXTRA_SHARE_LOGO_URL, shareLogoUrl);
        context.startActivity(starter);
    }

    /**
     * Carries a title but no share texts, so a share from such a screen hands null title, content
     * and thumbnail to WebShareOption.
     */
    public static void openAct(Context context, String url, String title, boolean isShare, String params) {
        Intent starter = new Intent(context, WebActivity.class);
        starter.putExtra(EXTRA_JUMP_URL, url);
        starter.putExtra(EXTRA_NEED_SHARE, isShare);
        starter.putExtra(EXTRA_PARAMS, params);
        starter.putExtra(EXTRA_TITLE, title);
        context.startActivity(starter);
    }


    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return com.jalnelia.webview.R.layout.activity_web;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void init() {
        // Registered before the page loads so a login event can't arrive unheard; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        // Must run before initWeb, because initWeb loads the url field that initParams fills.
        initParams(getIntent());
        initWeb(url);
        viewDataBinding.rlBack.setOnClickListener(onClickListener);
        viewDataBinding.rlShare.setOnClickListener(onClickListener);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }


    @Override
    protected void onRetryBtnClick(View paramView) {

    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    private void initParams(Intent intent) {
        originUrl = intent.getStringExtra(EXTRA_JUMP_URL);
        url = originUrl;
        // An absent or empty extra becomes "" so url is never null for the later Uri.parse and
        // loadUrl calls.
        if (TextUtils.isEmpty(url)) {
            url = "";
        } else {
            // The rewritten address, not the raw extra, is what gets loaded, shared and compared
            // by host.
            url = UrlUtil.INSTANCE.getWebUrlFromProvider(url, this);
        }
        isShare = intent.getBooleanExtra(EXTRA_NEED_SHARE, false);
        params = intent.getStringExtra(EXTRA_PARAMS);
        shareTitle = intent.getStringExtra(EXTRA_SHARE_TITLE);
        shareContent = intent.getStringExtra(EXTRA_SHARE_CONTENT);
        shareLogoUrl = intent.getStringExtra(EXTRA_SHARE_LOGO_URL);
        title = intent.getStringExtra(EXTRA_TITLE);
        viewDataBinding.tvTitle.setText(title);
        // The share button is only visible when need_share was passed as true; the default is
        // false.
        viewDataBinding.rlShare.setVisibility(isShare ? View.VISIBLE : View.GONE);
        // Gson reads JSON numbers in an untyped map as Double, so a params value of 3 arrives as
        // 3.0.
        if (!TextUtils.isEmpty(params)) {
            mapParams = GsonUtils.fromLocalJson(params, new TypeToken<Map<String, Object>>() {
            }.getType());
        }
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves both header buttons and tells them apart by view identity.
            if (v == viewDataBinding.rlBack) {
                over();
            } else if (v == viewDataBinding.rlShare) {
                showShareDialog();
            }
        }
    };

    private void showShareDialog() {
        ShareDialog shareDialog = new ShareDialog(WebActivity.this);
        shareDialog.setOnShareItemClickListener(new ShareDialog.OnShareDialogItemClickListener() {
            @Override
            public void onShareItemClick(int type) {
                switch (type) {
                    case ShareDialog.SHARE_WECHAT:
                        shareToWechat(false);
                        break;
                    case ShareDialog.SHARE_WECHAT_FRIEND:
                        shareToWechat(true);
                        break;
                    case ShareDialog.SHARE_COPY:
                        // Copies the start address in url, not the page currently shown.
                        CopyUtils.copyToClipBoard(WebActivity.this, url);
                        break;
                    default:
                        break;
                }
            }
        });
        shareDialog.show();
    }

    private void shareToWechat(boolean circle) {
        // The shared link is likewise the start address, even after the user has navigated
        // elsewhere.
        WebShareOption option = new WebShareOption(getApplicationContext(), com.jalnelia.custom.api.ApiConst.WX_APP_ID)
                .setUrl(url)
                .setTitle(shareTitle)
                .setContent(shareContent)
                .setThumbUrl(shareLogoUrl)
                .setListener(new IShareListener() {
                    @Override
                    public void onStartShare() {
                        // The loading dialog opened here is closed only by the
                        // stopRefreshView(false) calls in onEndShare and onShareError.
                        showLoadingDialog();
                    }

                    @Override
                    public void onEndShare() {
                        WebActivity.this.stopRefreshView(false);
                    }

                    @Override
                    public void onShareError(String msg) {
                        ToastHelper.showShortToast(msg);
                        WebActivity.this.stopRefreshView(false);
                    }
                });
        // 19: 朋友圈, 18: 微信好友
        ShareAction shareAction = circle ? new ShareAction(19, option) :
                new ShareAction(18, option);
        shareAction.share();
    }


    @Override
    protected void onResume() {
        super.onResume();
        Logger.e("onResume");
    }


    private void initWeb(String webUrl) {
        WebSettings webSettings = viewDataBinding.wvService.getSettings();
        webSettings.setJavaScriptEnabled(true); // 设置是否支持JavaScript,默认false
        webSettings.setDomStorageEnabled(true); // 设置是否开启DOM存储API权限
        webSettings.setUseWideViewPort(true); // 支持viewport
        webSettings.setLoadWithOverviewMode(true);// 设置为使用webview推荐的窗口
        webSettings.setSupportZoom(true); // 设置是否可以缩放
        webSettings.setBuiltInZoomControls(true);// 设置内置的缩放控件,决定页面的缩放比例
        webSettings.setDisplayZoomControls(false); // 隐藏原生的缩放控件
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 关闭webview中缓存
        webSettings.setSavePassword(false); // 不保留密码
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 设置js可以直接打开窗口，如window.open（）
        webSettings.setLoadsImagesAutomatically(true);//设置自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        String userAgentString = webSettings.getUserAgentString();
        // The suffix is appended with no separator, so a stock agent ending "Safari/537.36"
        // becomes "Safari/537.36ALRABEX-ANDROID-" followed by the version name, which pages can
        // match on.
        webSettings.setUserAgentString(userAgentString + "ALRABEX-ANDROID-" + AppUtils.getVerName(getApplicationContext()));

        // 用于与JavaScript交互的native类
        viewDataBinding.wvService.addJavascriptInterface(new JavaScriptInterface(), "native");

        //用于与js交互的另一个类
        viewDataBinding.wvService.addJavascriptObject(new DSJavaScriptObject(), null);

        // Tracks the page in flight so bridge calls can check its host; also keeps the header
        // title in step with each finished page.
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Written on the UI thread and read by bridge methods on the WebView's JavaScript
                // thread, which is why the field is volatile.
                pageUrl = url;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The default client returns false here, so the WebView loads every clicked link
                // itself instead of handing it to another app.
                boolean b = super.shouldOverrideUrlLoading(view, request);

                Log.e(TAG, "shouldOverrideUrlLoading:" + b);
                return b;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After this, originUrl holds the latest finished page, not the launch extra.
                originUrl = url;
                String title = view.getTitle();
                // Overwrites any title passed in the Intent with the document's own title.
                viewDataBinding.tvTitle.setText(title);

                Log.e(TAG, "web size:" + viewDataBinding.wvService.copyBackForwardList().getSize() + "     canGoBack:" + viewDataBinding.wvService.canGoBack());
            }

        };
        viewDataBinding.wvService.setWebViewClient(webViewClient);

        // 清除缓存和表单数据
        viewDataBinding.wvService.clearCache(true);
        viewDataBinding.wvService.clearFormData();
        viewDataBinding.wvService.setWebChromeClient(new WebChromeClient() {


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs 0 to 100; the bar stays visible below 100 and is hidden at 100.
                viewDataBinding.pbWeb.setProgress(newProgress);
                if (newProgress >= 100) {
                    viewDataBinding.pbWeb.setVisibility(View.INVISIBLE);
                } else {
                    viewDataBinding.pbWeb.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                viewDataBinding.tvTitle.setText(title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // The WebView waits on this callback; every path below answers it, with null on
                // denial or cancel, and clears it so the next file input can open.
                mUploadCallback = filePathCallback;
                RxPermissions rxPermissions = new RxPermissions(WebActivity.this);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).
                        subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    takePhoto();
                                } else {
                                    mUploadCallback.onReceiveValue(null);
                                    mUploadCallback = null;
                                }
                            }
                        });
                // Returning true tells the WebView that this app will deliver the result through
                // the callback.
                return true;
            }
        });
        // Seeded before loadUrl so a bridge call arriving before onPageStarted still compares a
        // real address.
        pageUrl = webUrl;
        viewDataBinding.wvService.loadUrl(webUrl);
    }

    /** Only a page on the host this screen was opened with is given the user's token. */
    private boolean isOpenedHost() {
        // Only hosts are compared; scheme, port and path are ignored, so an http and an https page
        // on the same host both pass, while a different subdomain fails.
        return TextUtils.equals(Uri.parse(pageUrl).getHost(), Uri.parse(url).getHost());
    }

    public void doJS() {
        // params is inserted verbatim as the script argument: params {"a":1} yields the script
        // functionName({"a":1}).
        String url = "javascript:functionName(" + params + ")";
        viewDataBinding.wvService.evaluateJavascript(url, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                //此处为 js 返回的结果
            }
        });
    }


    /**
     * @param paramsMap js传递的参数集合
     * @param handlerKey 失败时用于返回结果给h5的key，为null时不返回
     */
    private void ShareOrSaveImg(Map<String, Object> paramsMap, String handlerKey) {
        // A missing map or "type" key returns with no reply, leaving any handler parked for that
        // key in jsHandler.
        if (paramsMap == null || !paramsMap.containsKey("type")) {
            return;
        }
        String typeValue;
        try {
            typeValue = String.valueOf(paramsMap.get("type"));
        } catch (Exception e) {
            e.printStackTrace();
            responseWebJs(handlerKey, new WebResponseData<>(-1, "\u64cd\u4f5c\u5931\u8d25", null).toString());
            typeValue = "0";
        }
        // The type arrives as a Gson Double, so 1 comes in as "1.0" and
        // Double.valueOf("1.0").intValue() gives 1; a non-numeric string throws
        // NumberFormatException here.
        final int type = Double.valueOf(typeValue).intValue();

        String url = (String) paramsMap.get("url");

        // Both Glide callbacks close this dialog, so it is shown once per download.
        showLoadingDialog();

        // Memory and disk caches are both skipped, so every call downloads the image afresh.
        Glide.with(this)
                .asBitmap()
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        dismissDialog(loadingDialog);
                        ToastHelper.showShortToast("\u64cd\u4f5c\u5931\u8d25");
                        responseWebJs(handlerKey, new WebResponseData<>(-1, "\u64cd\u4f5c\u5931\u8d25", null).toString());
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        dismissDialog(loadingDialog);
                        try {
                            switch (type) {
                                case 0: // 微信好友
                                    WechatShareImp w = new WechatShareImp(WebActivity.this, com.jalnelia.custom.api.ApiConst.WX_APP_ID, false);
                                    if (w.shareImg(resource)) {
                                        // Success always answers the share key, whatever key the
                                        // caller passed; a false from shareImg sends no reply at
                                        // all.
                                        responseWebJs(HANDLER_SHARE_IMG, new WebResponseData<>(200, null, null).toString());
                                    }
                                    break;
                                case 1: //朋友圈
                                    WechatShareImp w1 = new WechatShareImp(WebActivity.this, com.jalnelia.custom.api.ApiConst.WX_APP_ID, true);
                                    if (w1.shareImg(resource)) {
                                        responseWebJs(HANDLER_SHARE_IMG, new WebResponseData<>(200, null, null).toString());
                                    }
                                    break;
                                case 2: //保存图片
                                    // Saving reports its own result under the save key from inside
                                    // savaBitmap2Photo.
                                    savaBitmap2Photo(resource);
                                    break;
                                default:
                                    // Any other type, such as 3, answers the caller's key with a
                                    // failure and shows a toast.
                                    responseWebJs(handlerKey, new WebResponseData<>(-1, "\u64cd\u4f5c\u5931\u8d25", null).toString());
                                    ToastHelper.showShortToast("\u5904\u7406\u5931\u8d25");
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "GlideException=" + e.getMessage());
                            dismissDialog(loadingDialog);
                            responseWebJs(handlerKey, new WebResponseData<>(-1, "\u64cd\u4f5c\u5931\u8d25", null).toString());
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void savaBitmap2Photo(final Bitmap bitmap) {

        // Callers include bridge methods running on the WebView's JavaScript thread, so the
        // permission request is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RxPermissions rxPermissions = new RxPermissions(WebActivity.this);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {//获取权限成功
                            // A null bitmap answers nothing, even when permission is granted.
                            if (bitmap != null) {
                                File imgUri = null;
                                // save2Album returns the written file, or null when saving failed,
                                // which decides the reply.
                                if ((imgUri = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG, 100, true)) != null) {
                                    ToastHelper.showIconToastCenter("\u4fdd\u5b58\u6210\u529f");
                                    responseWebJs(HANDLER_SAVE_IMG, new WebResponseData<>(200, null, null).toString());
                                } else {
                                    responseWebJs(HANDLER_SAVE_IMG, new WebResponseData<>(-1, "\u64cd\u4f5c\u5931\u8d25", null).toString());
                                }
                            }
                        } else {
                            // A denied storage permission answers the save key with its own
                            // failure message.
                            responseWebJs(HANDLER_SAVE_IMG, new WebResponseData<>(-1, "\u6ca1\u6709\u5b58\u50a8\u6743\u9650", null).toString());
                        }
                    }
                });
            }
        });

    }

    /**
     * A newer handler for the same key replaces the old one without completing it.
     */
    private void putJsHandler(String key, CompletionHandler<String> handler) {
        if (jsHandler == null) {
            jsHandler = new HashMap<>();
        }
        jsHandler.put(key, handler);
    }

    /**
     * Each handler is completed at most once and then removed; a null key or missing entry is a
     * no-op, as HashMap allows a null lookup and removal.
     */
    private void responseWebJs(String handlerKey, String result) {
        if (null != jsHandler) {
            CompletionHandler<String> handler = jsHandler.get(handlerKey);
            if (handler != null) {
                handler.complete(result);
            }
            jsHandler.remove(handlerKey);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (jsHandler != null) {
            // Drops parked handlers unanswered, so late Glide or permission callbacks find nothing
            // to complete.
            jsHandler.clear();
        }
        Logger.e("onDestroy");
        if (viewDataBinding.wvService != null) {
            // A blank page stops the current page's scripts, and the WebView is then detached from
            // its parent before destroy(), the order the WebView needs.
            viewDataBinding.wvService.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            viewDataBinding.wvService.clearHistory();
            ((ViewGroup) viewDataBinding.wvService.getParent()).removeView(viewDataBinding.wvService);
            viewDataBinding.wvService.stopLoading();
            viewDataBinding.wvService.setWebChromeClient(null);
            viewDataBinding.wvService.setWebViewClient(null);
            viewDataBinding.wvService.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key and the header back button share one path.
        over();
    }

    private void over() {
        // Web history is walked first, and goWhere runs only once the first page is reached.
        if (viewDataBinding.wvService.canGoBack()) {
            viewDataBinding.wvService.goBack();
        } else {
            goWhere();
        }
    }

    /**
     * Exposed to pages as window.native; its methods run on the WebView's JavaScript thread and
     * return nothing to the page.
     */
    public class JavaScriptInterface {

        @JavascriptInterface
        public void openPage(String paramsJson) {
            // For input {"page":"x","id":3}, page becomes "x" and the remaining map {"id":3.0} is
            // merged with mapParams for routing.
            Map<String, Object> list = GsonUtils.fromLocalJson(paramsJson, new TypeToken<Map<String, Object>>() {
            }.getType());
            if (list != null && list.containsKey("page")) {
                String page = (String) list.get("page");
                list.remove("page");
                if (!TextUtils.isEmpty(page)) {
                    PageRouter.openPageByUrl(WebActivity.this, page,
                            RouterParamsUtils.mergeParams(list, mapParams));
                    // Routing to paySelectionPage also closes this screen, so back doesn't return
                    // to the web page.
                    if ("paySelectionPage".equals(page)) {
                        WebActivity.this.finish();
                    }
                }
            }
        }

        @JavascriptInterface
        public void closePage() {
            finish();
        }

        @JavascriptInterface
        public void saveImage(String paramsJson) {
            // Input whose data value is a data URL such as "data:image/png;base64,AAAA" yields
            // "AAAA", the text after "base64,".
            Log.e("test", "saveImage=" + paramsJson);
            Map<String, Object> paramsMap = GsonUtils.fromLocalJson(paramsJson, new TypeToken<Map<String, Object>>() {
            }.getType());
            if (paramsMap != null && paramsMap.containsKey("data")) {
                String data = (String) paramsMap.get("data");
                String imgAfterBase64 = data.substring(data.indexOf("base64,") + 7);
                Bitmap bitmap = BitmapUtil.stringtoBitmap(imgAfterBase64);
                if (bitmap != null) {
                    savaBitmap2Photo(bitmap);
                    return;
                }
            }
            // Missing data or a failed decode falls back to downloading by URL with a null key, so
            // the page gets no result.
            ShareOrSaveImg(paramsMap, null);
        }

        @JavascriptInterface
        public void shareImage(String paramsJson) {
            Map<String, Object> paramsMap = GsonUtils.fromLocalJson(paramsJson, new TypeToken<Map<String, Object>>() {
            }.getType());
            ShareOrSaveImg(paramsMap, null);
        }

        @JavascriptInterface
        public void login() {
            // The login result comes back only as an event, and this interface parks no handler,
            // so the reply in onStatusEvent goes nowhere.
            ARouter.getInstance().build("/login/login")
                    .withInt(Constant.KEY_TYPE_BEHAVIOR_LOGIN, Constant.TYPE_RELOAD_WEB)
                    .navigation();
        }
    }

    /**
     * Registered with a null namespace, so pages call these methods by bare name through dsbridge;
     * methods returning String answer at once, while those taking a CompletionHandler answer later
     * through jsHandler.
     */
    public class DSJavaScriptObject {

        @JavascriptInterface
        public String openPage(Object paramsJson) {
            // dsbridge passes the argument as Object; it is cast to String before parsing.
            Map<String, Object> list = GsonUtils.fromLocalJson((String) paramsJson, new TypeToken<Map<String, Object>>() {
            }.getType());
            if (list != null && list.containsKey("page")) {
                String page = (String) list.get("page");
                list.remove("page");
                if (!TextUtils.isEmpty(page)) {
                    PageRouter.openPageByUrl(WebActivity.this, page,
                            RouterParamsUtils.mergeParams(list, mapParams));
                    if ("paySelectionPage".equals(page)) {
                        WebActivity.this.finish();
                    }
                    // 200 is returned only after routing; a missing or empty page returns -1.
                    return new WebResponseData<>(200, null, null).toString();
                }
            }
            return new WebResponseData<>(-1, "\u64cd\u4f5c\u5931\u8d25", null).toString();
        }

        @JavascriptInterface
        public String closePage(Object paramsJson) {
            finish();
            return new WebResponseData<>(200, null, null).toString();
        }


        @JavascriptInterface
        public String getUserInfo(Object paramsJson) {
            // The host check comes first, so a page navigated off the opening host never reaches
            // the token.
            if (!isOpenedHost()) {
                return new WebResponseData<>(-1, "\u83b7\u53d6\u5931\u8d25", null).toString();
            }
            Bundle bundle = ContentProviderUtils.getTokenAndUser(WebActivity.this.getApplicationContext());
            if (bundle != null) {
                String token = bundle.getString("token");
                ResponseUserInfoAndStudentList.StudentList main_user = bundle.getParcelable("main_user");
                // A stored bundle without a token answers 401, which differs from -1 when no
                // bundle exists at all.
                if (TextUtils.isEmpty(token)) {
                    return new WebResponseData<>(401, null, null).toString();
                }
                // studentId is "" when no main user is stored, while the user object itself stays
                // null.
                return new WebResponseData<>(200, null, new ResponseJsUserInfo(token, main_user == null ? "" : main_user.getStudentId(), main_user)).toString();
            }
            return new WebResponseData<>(-1, "\u83b7\u53d6\u5931\u8d25", null).toString();
        }

        @JavascriptInterface
        public void saveImage(Object paramsJson, CompletionHandler<String> paramsHandler) {
            Map<String, Object> paramsMap = GsonUtils.fromLocalJson((String) paramsJson, new TypeToken<Map<String, Object>>() {
            }.getType());
            if (paramsMap != null && paramsMap.containsKey("data")) {
                String data = (String) paramsMap.get("data");
                String imgAfterBase64 = data.substring(data.indexOf("base64,") + 7);
                Bitmap bitmap = BitmapUtil.stringtoBitmap(imgAfterBase64);
                if (bitmap != null) {
                    // The handler is parked under the save key on both paths, and ShareOrSaveImg's
                    // failure replies use the same key.
                    putJsHandler(HANDLER_SAVE_IMG, paramsHandler);
                    savaBitmap2Photo(bitmap);
                    return;
                }
            }
            putJsHandler(HANDLER_SAVE_IMG, paramsHandler);
            ShareOrSaveImg(paramsMap, HANDLER_SAVE_IMG);
        }

        @JavascriptInterface
        public void shareImage(Object paramsJson, CompletionHandler<String> paramsHandler) {
            // Parked before parsing, so every failure reply inside ShareOrSaveImg finds it.
            putJsHandler(HANDLER_SHARE_IMG, paramsHandler);
            Map<String, Object> paramsMap = GsonUtils.fromLocalJson((String) paramsJson, new TypeToken<Map<String, Object>>() {
            }.getType());
            ShareOrSaveImg(paramsMap, HANDLER_SHARE_IMG);
        }

        @JavascriptInterface
        public void login(Object paramsJson, CompletionHandler<String> paramsHandler) {
            // Answered later in onStatusEvent, once the login screen posts its status event.
            putJsHandler(HANDLER_LOGIN, paramsHandler);
            ARouter.getInstance().build("/login/login")
                    .withInt(Constant.KEY_TYPE_BEHAVIOR_LOGIN, Constant.TYPE_RELOAD_WEB)
                    .navigation();
        }
    }


    /**
     * Shared by onShowFileChooser, onActivityResult and choosePhoto across the permission request
     * and the chooser activity.
     */
    private ValueCallback<Uri[]> mUploadCallback;
    private String imagePath;
    /**
     * The camera's output location, made before the chooser opens; choosePhoto falls back to it
     * when the result carries no data Uri.
     */
    private Uri imageUri;

    private void takePhoto() {
        File file = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir may return null when external storage is unavailable, and
        // requireNonNull then throws.
        String picturesDirPath = Objects.requireNonNull(file).getPath();
        // "hh" is the 12-hour field, so the name has no AM or PM marker.
        String fileName = "IMG_" + DateFormat.format(
                "yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        imagePath = picturesDirPath + File.separator + fileName;
        File imgFile = new File(imagePath);
        imageUri = FileUtil.getUriFromFile(this, imgFile);
        Intent takePicIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        takePicIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        Intent pickPicIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooser = Intent.createChooser(pickPicIntent, "Image Chooser");
        // The chooser shows the gallery pick, with the camera offered as an extra initial option
        // that writes into imageUri.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{takePicIntent});
        startActivityForResult(chooser, REQUEST_CODE);
    }

    /**
     * Must match the check in onActivityResult; other request codes go only to super.
     */
    private int REQUEST_CODE = 1234;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (mUploadCallback != null) {

                choosePhoto(resultCode, data);
            } else {
                // A result arriving with no pending upload callback only shows an error toast.
                Toast.makeText(WebActivity.this, "\u53d1\u751f\u9519\u8bef", Toast.LENGTH_SHORT).show();

            }
        }
    }

    private void choosePhoto(int resultCode, Intent data) {
        // 假如选择照片时取消，那 resultCode==0.(-1)代表成功
        if (RESULT_OK == resultCode) {
            // A data Uri means a gallery pick; its absence is taken as a camera shot.
            if (data != null && data.getData() != null) {
                Uri imageUri = data.getData();
                if (imageUri != null) {
                    Uri[] uris = new Uri[1];
                    uris[0] = imageUri;
                    mUploadCallback.onReceiveValue(uris);
                } else {
                    mUploadCallback.onReceiveValue(null);
                }
            } else {
                //拍照
                try {
                    // The camera Uri is handed over before the album copy, so an exception while
                    // copying can't leave the callback unanswered.
                    mUploadCallback.onReceiveValue(new Uri[]{imageUri});
                    if (imageUri != null) {
                        //我们去将用户的原图存到相册中
                        ImageUtils.save2Album(BitmapFactory.decodeStream(
                                getContentResolver().openInputStream(imageUri)), Bitmap.CompressFormat.JPEG, 100, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            // Cancel gives resultCode 0, and the page receives null.
            mUploadCallback.onReceiveValue(null);
        }

        // Cleared on every path, so a later result without a new chooser shows the error toast
        // instead.
        mUploadCallback = null;
    }


    private void updatePhotos() {
        // 通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Asks the media scanner to index the file behind imageUri.
        intent.setData(imageUri);
        sendBroadcast(intent);
    }

    /**
     * Delivered on the main thread; it answers the handler parked by the bridge object's login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatusEvent(CommonStatusEvent event) {
        // 1: 登录, 2: 退出登录
        if (1 == event.getStatus()) {
            Bundle bundle = ContentProviderUtils.getTokenAndUser(getApplicationContext());
            // The token goes out only while the current page is on the opening host; otherwise
            // status 1 still answers -1.
            if (bundle != null && isOpenedHost()) {
                String token = bundle.getString("token");
                ResponseUserInfoAndStudentList.StudentList main_user = bundle.getParcelable("main_user");
                responseWebJs(HANDLER_LOGIN,
                        new WebResponseData<>(200,
                                null,
                                new ResponseJsUserInfo(token, main_user == null ? "" : main_user.getStudentId(), main_user)).toString());
            } else {
                responseWebJs(HANDLER_LOGIN, new WebResponseData<>(-1, null, null).toString());
            }

        } else if (2 == event.getStatus()) {
            // Status 2 answers 402; any other status leaves the handler parked.
            responseWebJs(HANDLER_LOGIN, new WebResponseData<>(402, null, null).toString());
        }
    }


}
