/*
 * Shows an agreement page whose URL comes from the server rather than from the intent. initView
 * only sets the header title from the loanName extra. initData checks connectivity, then
 * requestXieyi fetches the URL and, when the reply code is "200", setXieWeb loads it into an
 * AgentWeb view inside xieYiWebLayout. Without a network connection a toast is shown and nothing
 * loads. Back keys and destruction are forwarded to AgentWeb once it exists.
 */
package com.teltania.ui.loan;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltania.R;
import com.teltania.api.Api;
import com.teltania.base.BaseActivity;
import com.teltania.entity.XieYiEntity;
import com.teltania.rx.RxSchedulers;
import com.teltania.rx.RxSubscriber;
import com.teltania.util.LogUtils;
import com.teltania.util.NetWorkUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.util.TreeMap;

/**
 * 协议H5
 */

public class XieYiWebActivity extends BaseActivity{

    @BindView(R.id.xieyi_product_web_layout)
    LinearLayout xieYiWebLayout;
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
     * Stays null until a reply with code "200" arrives, hence the null checks in onDestroy and
     * onKeyDown.
     */
    private AgentWeb mAgentWeb;


    @Override
    public int getLayoutId() {
        return R.layout.xieyi_web;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String loanName = bundle.getString("loanName");
            // A missing extra shows as the text "null", because "" + null gives "null".
            unifiedHeadTitleTx.setText("" + loanName);

        }
    }

    @Override
    public void initData() {
            // The connectivity check happens once; nothing retries if the network returns later.
            if(NetWorkUtils.isNetConnected(mContext)){
                requestXieyi();
            }else {
                showShortToast("网络有误");
            }
    }
    /**
     * 协议补充
     */
    private void requestXieyi() {
        // The parameter map is empty, so only the arguments passed to requestXieYi are sent.
        TreeMap<String, String> map = new TreeMap<>();
        LogUtils.logd("用户协议："+map);
        Api.getDefault(1)
                .requestXieYi(Api.getCacheControl(), "5", map)
                .compose(RxSchedulers.io_main())
                .compose(bindToLife())
                .subscribe(new RxSubscriber<XieYiEntity>(mContext, "获取中", true) {

                    @Override
                    protected void _onNext(XieYiEntity entity) {
                            // Only code "200" loads a page; other codes and errors leave the
                            // container empty.
                            if(entity!=null&& "200".equals(entity.getCode())){
                                LogUtils.logd("用户协议："+entity.getData().getUrl());
                                setXieWeb(entity.getData().getUrl()+"");
                            }
                    }

                    @Override
                    protected void _onError(String message) {
                    }


                });

    }
    @OnClick(R.id.unified_head_back_layout)
    public void onViewClicked() {
        closeActivity(this);
    }

    /**
     * 加载链接
     */
    private void setXieWeb(String url) {
        // If a page was already loaded, the old instance's web cache is cleared before a new
        // AgentWeb is built.
        if (mAgentWeb != null) {
            mAgentWeb.clearWebCache();
        }
        // No custom settings or download listener are passed here, and DEFAULT_CHECK is used where
        // ProductWebActivity uses STRICT_CHECK.
        mAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(xieYiWebLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件
                .useDefaultIndicator(0, 0)//使用默认进度条
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)//默认检查
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)//参数1是错误显示的布局，参数2点击刷新控件ID -1表示点击整个布局都刷新
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//不跳转
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()//创建AgentWeb
                .ready()//设置 WebSettings。
                .go("" + url);
    }


    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Overrides onPageStarted with an empty body.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {//自定义类
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        }
    };

    /**
     * Progress updates are received but ignored.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {//自定义类
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            //newProgress 1-100 之间

        }
    };
}
