/*
 * Shows a splash layout, records the install channel and, while the activation flag is unset,
 * reports an activation event to the server. After a 1.2 second delay it opens either the start
 * screen or the main screen, depending on whether a user id is stored. The activation flag is
 * written only when the server answers with code "200". A failed request or any other code leaves
 * the flag empty, so the report is sent again on the next launch. Navigation runs on its own timer
 * and does not wait for the request.
 */
package com.teltania;

import android.text.TextUtils;

import com.teltania.api.Api;
import com.teltania.appconfig.AppConfig;
import com.teltania.appconfig.ChannelUtil;
import com.teltania.base.BaseActivity;
import com.teltania.entity.AppTrackEntity;
import com.teltania.rx.RxSchedulers;
import com.teltania.rx.RxSubscriber;
import com.teltania.util.AppUtils;
import com.teltania.util.PhoneUtils;
import com.teltania.util.SharedPrefsUtils;

import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class SplashActivity extends BaseActivity {
    @Override
    protected void initInjector() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.splash_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Channel setup comes before the activation request, which sends AppConfig.CHANNEL_ID.
        ChannelUtil.setChannidInfo(mContext);//渠道
        // TextUtils.isEmpty is true for both null and an empty string, so a flag never stored also
        // triggers the report.
        if (TextUtils.isEmpty(SharedPrefsUtils.getValue("Dc_New_IS_ACTIVITION"))) {
            getappActivationTrack();
        }

        // The timer emits once after 1200 ms; the callback then picks the next screen.
        Observable.timer(1200, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.io_main())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // A stored, non-empty user id leads straight to MainActivity, otherwise
                        // StartActivity; either way the splash finishes so Back does not return to
                        // it.
                        if (TextUtils.isEmpty("" + SharedPrefsUtils.getValue("Dc_New_UserId"))) {
                            startActivity(StartActivity.class);
                            SplashActivity.this.finish();
                        } else {
                            startActivity(MainActivity.class);
                            SplashActivity.this.finish();
                        }
                    }
                });
    }

    /**
     * 请求激活接口
     */
    private void getappActivationTrack() {
        // The map is sent empty; the values the call uses are passed as separate arguments.
        TreeMap<String, Object> paramsMap = new TreeMap<>();
        String versionNameInfo = AppUtils.getVersionNameInfo(mContext);
        String systemVersion = PhoneUtils.getSystemVersion();
        Api.getDefault(1)
                .requestAppTrack(Api.getCacheControl(), "5", versionNameInfo, "", "" + systemVersion, "android", AppConfig.CHANNEL_ID, paramsMap)
                .compose(RxSchedulers.io_main())
                .compose(bindToLife())
                .subscribe(new RxSubscriber<AppTrackEntity>(mContext, "获取中", false) {
                    @Override
                    protected void _onNext(AppTrackEntity dataBean) {
                        // Only a non-null body with code "200" marks the device activated; any
                        // other result leaves the flag empty for a retry on the next launch.
                        if ((dataBean != null) && ("200".equals(dataBean.getCode()))) {
                            SharedPrefsUtils.putValue("Dc_New_IS_ACTIVITION", "pic1");
                        }
                    }

                    // Errors change nothing: the flag stays unset and the splash still navigates
                    // on its timer.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }


    private void getAbInfo() {
    }

}
