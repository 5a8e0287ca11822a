/*
 * Shows a product's web page inside an AgentWeb view and reports two events to the server: the
 * product click when the screen opens, and the first download the page starts. initView reads the
 * URL, title and tracking fields from the intent extras, sends the click report through
 * applyRequest, then builds the web view in setMyWeb. setMyWeb uses custom settings that route
 * downloads to mSimpleDownloadListener. File uploads requested by the page share one request code:
 * the chrome client parks the page's callback in mUploadFile or filePathCallbackLocal, opens a
 * chooser, and onActivityResult hands the picked or photographed Uri to whichever callback is set,
 * then clears it. Key events and destruction are forwarded to AgentWeb.
 */
package com.teltania.ui.loan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltania.R;
import com.teltania.api.Api;
import com.teltania.appconfig.AppConfig;
import com.teltania.base.BaseActivity;
import com.teltania.entity.DownImplEntity;
import com.teltania.entity.ProductTrackEntity;
import com.teltania.rx.MyRxSubscriber;
import com.teltania.rx.RxSchedulers;
import com.teltania.util.AndroidBug5497Workaround;
import com.teltania.util.LogUtils;
import com.teltania.util.SharedPrefsUtils;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebListenerManager;
import com.just.agentweb.WebViewClient;
import com.just.agentweb.download.DefaultDownloadImpl;
import com.just.agentweb.download.DownloadListener;
import com.just.agentweb.download.Extra;

import java.io.File;
import java.util.TreeMap;

/**
 * 产品链接网页H5
 */

public class ProductWebActivity extends BaseActivity {
    @BindView(R.id.product_web_layout)
    LinearLayout productWebLayout;
    @BindView(R.id.unified_head_back_layout)
    LinearLayout unifiedHeadBackLayout;
    @BindView(R.id.unified_head_back_close_tv)
    TextView unifiedHeadBackCloseTv;
    @BindView(R.id.unified_head_title_tx)
    TextView unifiedHeadTitleTx;
    @BindView(R.id.unified_head_title_right_tv)
    TextView unifiedHeadTitleRightTv;
    @BindView(R.id.unified_head_title_right_iv)
    ImageView unifiedHeadTitleRightIv;
    @BindView(R.id.unified_head_title_right_rl)
    RelativeLayout unifiedHeadTitleRightRl;

    /**
     * Built only in setMyWeb, which runs only when the intent has extras; otherwise it stays null,
     * hence the null checks in onDestroy and onKeyDown.
     */
    private AgentWeb mAgentWeb;
    private WebView mWeb;

    /**
     * Page callback for the older openFileChooser variants. At most one is held: a new request
     * first answers the previous one with null, so the page is never left waiting.
     */
    private ValueCallback<Uri> mUploadFile;
    /**
     * Request code used by every chooser launch; onActivityResult ignores results with any other
     * code.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Photo path the camera intent was told to write to. It is replaced each time a chooser is
     * built, and onActivityResult checks whether that file exists to detect a camera capture.
     */
    private String mCameraFilePath="";

    /**
     * In initView each of these is set to bundle.getString(...) + "", so a missing extra becomes
     * the text "null" rather than null.
     */
    private String pid = "",click_origin="", category_id = "";

    private String proUrl = "";
    /**
     onShowFileChooser 的回调
     */
    ValueCallback<Uri[]> filePathCallbackLocal;
    /**
     * True while no download report is in flight. onStart clears it before calling downLoadImpl
     * and either server reply sets it again, so downloads started in the meantime are not
     * reported.
     */
    private boolean canReportDownload=true;
    /**
     * 0 before loading, 1 once initView starts the load, 2 after the first page finishes; it is
     * only read in onPageFinished.
     */
    private int loadState=0;

    @Override
    public int getLayoutId() {
        return R.layout.product_web_activity;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        AndroidBug5497Workaround.assistActivity(this);
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            proUrl = bundle.getString("url")+"";
            String loanName = bundle.getString("loanName")+"";
            category_id = bundle.getString("category_id")+"";
            pid = bundle.getString("pid")+"";
            click_origin = bundle.getString("click_origin")+"";
            // The header title shows the loanName extra.
            unifiedHeadTitleTx.setText(""+loanName);
            // The click report is sent before the page starts loading, and only when extras are
            // present.
            applyRequest(pid,category_id,click_origin);
            loadState=1;
            setMyWeb(proUrl);
        }

    }

    @Override
    public void initData() {

    }
    @OnClick(R.id.unified_head_back_layout)
    public void onViewClicked() {
            closeActivity(this);
    }

    /**
     *加载链接
     */
    private void setMyWeb(String proUrl){
        // Fills productWebLayout with the web view, using the settings from getSettings and the
        // two clients below; with DISALLOW, links to other pages are not opened elsewhere.
        mAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(productWebLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件
                .useDefaultIndicator(-1, 3)//使用默认进度条
                .setAgentWebWebSettings(getSettings())
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)//严格检查
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)//参数1是错误显示的布局，参数2点击刷新控件ID -1表示点击整个布局都刷新
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//不跳转
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()//创建AgentWeb
                .ready()//设置 WebSettings。
                .go(""+proUrl);
        // After creation, takes the underlying WebView to turn off overscroll effects and to
        // enable JavaScript.
        mWeb=mAgentWeb.getWebCreator().getWebView();
        mWeb.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        mWeb.getSettings().setJavaScriptEnabled(true);
    }
    public IAgentWebSettings getSettings() {
        // Keeps the AgentWeb passed to bindAgentWebSupport because setDownloader needs its
        // permission interceptor.
        return new AbsAgentWebSettings() {
            private AgentWeb mAgentWeb;

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                this.mAgentWeb = agentWeb;
            }

            /**
             * 使用 DefaultDownloadImpl 处理下载，下载事件交给 mSimpleDownloadListener
             */
            @Override
            public WebListenerManager setDownloader(WebView webView, android.webkit.DownloadListener downloadListener) {
                // Ignores the downloadListener passed in and installs a DefaultDownloadImpl wired
                // to mSimpleDownloadListener. The cast needs the WebView's context to be an
                // Activity, which holds because AgentWeb.with(this) receives this activity.
                return super.setDownloader(webView,
                        DefaultDownloadImpl.create((Activity) webView.getContext(),
                                webView,
                                mSimpleDownloadListener,
                                mAgentWeb.getPermissionInterceptor()));

            }
        };
    }
    /**
     * Receives download events from the DefaultDownloadImpl installed in getSettings.
     */
    protected DownloadListener mSimpleDownloadListener = new DownloadListener() {

        /**
         *
         * @param url                下载链接
         * @param userAgent          UserAgent
         * @param contentDisposition ContentDisposition
         * @param mimetype           资源的媒体类型
         * @param contentLength      文件长度
         * @param extra              下载配置 ，用户可以通过 Extra 修改下载icon，关闭进度条 ，是否强制下载。
         * @return true 表示用户处理了下载事件 ，false 忽略。
         */
        @Override
        public boolean onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
            // The toast shows on every download start, whether or not a report is sent.
            showLongToast("正在下载中，请在通知栏中查看下载进度。");
            // Only one report can be in flight: the flag is cleared here and set again only when
            // downLoadImpl's request answers.
            if(canReportDownload){
                canReportDownload=false;
                downLoadImpl();
            }

            // Per-download options: resumable, 6000 ms connect timeout, 10 * 60 * 1000 = 600000 ms
            // block limit, Long.MAX_VALUE as the download timeout, parallel downloads, a progress
            // notification, auto-open on completion and forced download.
            extra
                    .setBreakPointDownload(true)//支持断点下载
                    .setConnectTimeOut(6000)
                    .setBlockMaxTime(10 * 60 * 1000)
                    .setDownloadTimeOut(Long.MAX_VALUE)
                    .setParallelDownload(true) //支持并行下载
                    .setEnableIndicator(true)//显示进度通知
                    .addHeader("Cookie", "xx")//添加自定义请求头
                    .setAutoOpen(true)//下载完成后自动打开
                    .setForceDownload(true);//强制下载

            // Returning false leaves the download to DefaultDownloadImpl, which applies the
            // options set above.
            return false;
        }

        /**
         * @param url
         * @param downloaded 已经下载的数据大小，单位B
         * @param length     总大小 ， 单位B
         * @param usedTime   耗时 ，单位ms。
         */
        @Override
        public void onProgress(String url, long downloaded, final long length, long usedTime) {

            // Progress is passed on unchanged; nothing here updates the UI.
            super.onProgress(url, downloaded, length, usedTime);
        }

        @Override
        public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {

            // A success toast is shown only when throwable is null; failures produce no message,
            // and false is returned either way.
            if (null == throwable) {//下载成功
                showLongToast("app下载完成，请安装");

            }
            return false;
        }
    };
    private WebViewClient mWebViewClient=new WebViewClient(){
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            LogUtils.logd("网页加载完成");
            // Moves loadState from 1 to 2 only on the first finished page; later page finishes
            // leave it at 2.
            if(loadState==1){
                loadState=2;
            }
        }
    };

    /**
     * Routes every file-pick request from the page to the chooser built by
     * createDefaultOpenableIntent; load progress is ignored.
     */
    private WebChromeClient mWebChromeClient=new WebChromeClient(){
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            //newProgress 1-100 之间
        }
        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            // Cancels any earlier pending request with null before storing the new callback.
            if (mUploadFile != null) {
                mUploadFile.onReceiveValue(null);
            }
            mUploadFile = valueCallback;
            startActivityForResult(createDefaultOpenableIntent(), FILECHOOSER_RESULTCODE);
        }
        // The untyped callback from this variant is stored in mUploadFile and later receives a
        // single Uri.
        @Override
        public void openFileChooser( ValueCallback valueCallback, String acceptType ) {
            if (mUploadFile != null) {
                mUploadFile.onReceiveValue(null);
            }
            mUploadFile = valueCallback;
            startActivityForResult(createDefaultOpenableIntent(), FILECHOOSER_RESULTCODE);

        }
        @Override
        public void openFileChooser(ValueCallback<Uri>  valueCallback, String acceptType, String capture){
            if (mUploadFile != null) {
                mUploadFile.onReceiveValue(null);
            }
            mUploadFile = valueCallback;
            startActivityForResult(createDefaultOpenableIntent(), FILECHOOSER_RESULTCODE);
        }

        // This variant keeps its callback in filePathCallbackLocal, which later receives a Uri
        // array. Returning true signals that the app will deliver the result itself.
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {

            if (filePathCallbackLocal != null) {
                filePathCallbackLocal.onReceiveValue(null);
            }
            filePathCallbackLocal = valueCallback;
            startActivityForResult(createDefaultOpenableIntent(), FILECHOOSER_RESULTCODE);
            return true;
        }
    };

    /**
     * The chooser's main intent picks any openable file of any type; the camera photo and sound
     * recorder intents are offered as extra initial choices.
     */
    private Intent createDefaultOpenableIntent() {
        // Create and return a chooser with the default OPENABLE
        // actions including the camera and sound
        // recorder options.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        Intent camIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        Intent soundIntent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
        // createCameraIntent runs here, so every chooser gets a fresh photo path and overwrites
        // mCameraFilePath.
        Intent chooserIntent = createChooserIntent(createCameraIntent(), soundIntent);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "请选择要上传的文件");
        return chooserIntent;
    }
    private Intent createChooserIntent(Intent... intents) {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        return chooser;
    }
    private Intent createCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Photos go to the browser-photos folder under the public DCIM directory, which is created
        // if absent.
        File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File cameraDataDir = new File(externalDataDir.getAbsolutePath() + File.separator + "browser-photos");
        cameraDataDir.mkdirs();
        // The file name is the current time in milliseconds; for example, 12345 gives
        // .../browser-photos/12345.jpg.
        mCameraFilePath = cameraDataDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCameraFilePath)));
        cameraIntent.putExtra("return-data", true);
        return cameraIntent;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (resultCode == RESULT_OK) {
                // A result with no waiting callback is dropped.
                if (this.mUploadFile == null && this.filePathCallbackLocal == null)
                    return;
                // No data Uri is treated as a camera capture, since the camera writes to
                // EXTRA_OUTPUT; the code then falls back to the saved photo path.
                Uri result = intent == null ? null : intent.getData();
                if (result == null) {
                    File cameraFile = new File(mCameraFilePath);
                    if (cameraFile.exists()) {
                        result = Uri.fromFile(cameraFile);
                        // For a camera photo, filePathCallbackLocal is served first, then
                        // mUploadFile. The gallery branch below checks them in the opposite order.
                        if (null != filePathCallbackLocal) {
                            filePathCallbackLocal.onReceiveValue(new Uri[]{result});
                            filePathCallbackLocal = null;
                        } else {
                            mUploadFile.onReceiveValue(result);
                            mUploadFile = null;
                        }
                    } else {//什么也没选，按取消处理
                        // No Uri and no photo file: the method calls itself with RESULT_CANCELED,
                        // so the waiting callback is answered with null.
                        onActivityResult(requestCode, RESULT_CANCELED, intent);
                    }
                } else {//此处为图库返回的结果
                    // Any exception thrown while delivering the picked Uri is caught and dropped.
                    try {
                        if (null != mUploadFile) {
                            mUploadFile.onReceiveValue(result);
                            mUploadFile = null;
                        } else if (null != filePathCallbackLocal) {
                            filePathCallbackLocal.onReceiveValue(new Uri[]{result});
                            filePathCallbackLocal = null;
                        }
                    } catch (Exception e) {

                    }

                }

            } else {
                // On cancel, whichever callback is set gets null and is cleared, so the next
                // request starts fresh.
                if (null != mUploadFile) {
                    this.mUploadFile.onReceiveValue(null);
                    mUploadFile = null;
                } else if (null != filePathCallbackLocal) {
                    filePathCallbackLocal.onReceiveValue(null);
                    filePathCallbackLocal = null;
                }


            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases AgentWeb's web view before the activity is torn down; skipped when no extras
        // were given.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If AgentWeb handles the key (returns true), the event stops here; otherwise the
        // activity's default handling applies.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 产品点击打点
     */
    private void applyRequest(String pid, String category_id,String click_origin) {
        // TreeMap keeps the parameters sorted by key.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("user_id", SharedPrefsUtils.getValue("Dc_New_UserId"));
        map.put("product_id", pid + "");
        // A null or empty category is sent as an empty string. Values coming from initView are
        // never null, because a missing extra arrives as "null".
        if (!TextUtils.isEmpty(category_id)) {
            map.put("category_id", category_id + "");//产品所属类别
        } else {
            map.put("category_id", "");//产品所属类别
        }
        map.put("click_origin", click_origin + "");//点击来源
        LogUtils.logd("产品打点：" + map);

        String token = SharedPrefsUtils.getValue("Dc_New_USERTOKEN");
        // Sends the click report with the stored token and channel id; the reply and any error are
        // ignored.
        Api.getDefault(1)
                .requestApplyRequest(Api.getCacheControl(), "5", token, AppConfig.CHANNEL_ID,map)
                .compose(RxSchedulers.io_main())
                .compose(bindToLife())
                .subscribe(new MyRxSubscriber<ProductTrackEntity>(mContext,"",false) {
                    @Override
                    protected void _onNext(ProductTrackEntity allLoanEntity) {

                    }

                    @Override
                    protected void _onError(String message) {
                    }


                });

    }
    /**
     * Reports a download for the current pid only. Either outcome sets canReportDownload again so
     * later downloads can be reported.
     */
    private void downLoadImpl() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("product_id", pid+"" );
        String token = SharedPrefsUtils.getValue("Dc_New_USERTOKEN");
        LogUtils.logd("下载打点："+map);

        Api.getDefault(1)
                .requestDownLoanImpl(Api.getCacheControl(), "5", "android",token,map)
                .compose(RxSchedulers.io_main())
                .compose(bindToLife())
                .subscribe(new MyRxSubscriber<DownImplEntity>(mContext,"",false) {
                    @Override
                    protected void _onNext(DownImplEntity entity) {
                        canReportDownload=true;
                    }

                    @Override
                    protected void _onError(String message) {
                        canReportDownload=true;

                    }

                });

    }
}
