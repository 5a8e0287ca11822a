/*
 * One handler serves both clicks: the agreement link opens XieYiWebActivity, and the login button
 * checks the phone field and calls requestLogin. On a "200" answer, the user id and token go to
 * shared preferences before MainActivity starts and this screen finishes. Any other code shows the
 * server's message.
 */
package com.teltania.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltania.MainActivity;
import com.teltania.R;
import com.teltania.api.Api;
import com.teltania.appconfig.AppConfig;
import com.teltania.base.BaseActivity;
import com.teltania.entity.LoginEntity;
import com.teltania.rx.RxSchedulers;
import com.teltania.rx.RxSubscriber;
import com.teltania.ui.loan.XieYiWebActivity;
import com.teltania.util.SharedPrefsUtils;

/**
 * Logs in with a phone number and stores the user id and token that the other screens read.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.login_phone_et)
    EditText loginPhoneEt;

    @Override
    protected void initInjector() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.login_btn, R.id.login_xieyi_tv})
    public void onViewClicked(View view) {
        // The agreement link returns early, so it never needs a phone number.
        if (view.getId() == R.id.login_xieyi_tv) {
            Intent intent = new Intent(mContext, XieYiWebActivity.class);
            intent.putExtra("loanName", "用户协议");
            startActivity(intent);
            return;
        }
        // Trimming means a field of only spaces counts as empty and gets the prompt; the number is
        // not checked in any other way before it is sent.
        String phone = loginPhoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showShortToast("请输入手机号");
            return;
        }
        requestLogin(phone);
    }

    private void requestLogin(String phone) {
        // The true flag shows a cancelable progress dialog, which RxSubscriber dismisses on
        // completion or error; cancelling it does not stop the request.
        Api.getDefault(1)
                .requestLogin(Api.getCacheControl(), "5", phone, AppConfig.CHANNEL_ID)
                .compose(RxSchedulers.io_main())
                .compose(bindToLife())
                .subscribe(new RxSubscriber<LoginEntity>(mContext, "登录中", true) {
                    @Override
                    protected void _onNext(LoginEntity entity) {
                        if ("200".equals(entity.getCode())) {
                            // Both values are saved before MainActivity starts, and putValue
                            // updates memory at once, so the next screen already finds them.
                            SharedPrefsUtils.putValue("Dc_New_UserId", entity.getData().getUser_id());
                            SharedPrefsUtils.putValue("Dc_New_USERTOKEN", entity.getData().getToken());
                            // finish() drops the login screen from the back stack, so pressing
                            // back on the main screen does not return here.
                            startActivity(MainActivity.class);
                            LoginActivity.this.finish();
                        } else {
                            // Concatenating with "" turns a missing message into the text "null".
                            showShortToast("" + entity.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        showShortToast(message);
                    }
                });
    }
}
