/*
 * Shows the start screen, asks for phone-state, network, Wi-Fi and storage permissions when the
 * view is set up, and opens LoginActivity when any of three views is tapped. Opening login does
 * not depend on how the permission prompt is answered.
 */
package com.teltania;

import butterknife.OnClick;

import com.teltania.base.BaseActivity;
import com.teltania.ui.mine.LoginActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class StartActivity extends BaseActivity {

    @Override
    protected void initInjector() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.start_activity;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        /**
         * 请求所有的权限
         */
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions asks for all five together and emits one Boolean that is true only if
        // every permission was granted; the callback does nothing with it, so a denial does not
        // block this screen.
        rxPermissions.request(
                android.Manifest.permission.READ_PHONE_STATE, // 手机获取状态
                android.Manifest.permission.ACCESS_NETWORK_STATE, // 检测网络状态
                android.Manifest.permission.ACCESS_WIFI_STATE, // 检测WiFi
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, // 写内存卡
                android.Manifest.permission.READ_EXTERNAL_STORAGE // 读内存卡
        ).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
            }
        });
    }


    /**
     * Bound to three separate views; each tap opens login and finishes this activity so Back does
     * not return here.
     */
    @OnClick({R.id.start_img, R.id.str_click_relayout2, R.id.str_click_relayout})
    public void startImg(){
        startActivity(LoginActivity.class);
        StartActivity.this.finish();
    }

}
