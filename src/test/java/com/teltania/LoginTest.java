/*
 * Robolectric tests of LoginActivity and the agreement page XieYiWebActivity, run against
 * ServerTest's server. One test types a phone number, clicks login, waits for the activity to
 * finish, and checks the stored user id and token and the request sent. Another follows the
 * agreement link into the page and checks its title, the URL its WebView loaded, and its back
 * button. The last checks that an empty phone number, and a page opened with no active network,
 * each show a toast and send nothing to the server.
 */
package com.teltania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.teltania.ui.loan.XieYiWebActivity;
import com.teltania.ui.mine.LoginActivity;
import com.teltania.util.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The login screen and the agreement page.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTest {

    @Test
    public void loginStoresUserAndTokenThenOpensMain() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone_et)).setText("13800000000");
        // Login answers asynchronously, and the activity finishing marks that the answer arrived
        // and was handled.
        login.findViewById(R.id.login_btn).performClick();
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("10001", SharedPrefsUtils.getValue("Dc_New_UserId"));
        assertFalse(SharedPrefsUtils.getValue("Dc_New_USERTOKEN").isEmpty());
        // The recorded login request must contain the number typed above.
        assertTrue(server.requests.get(0).contains("phone=13800000000"));
    }

    @Test
    public void agreementLinkOpensThePageThatLoadsTheServersUrl() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_xieyi_tv).performClick();
        // The intent the link fired is fed to a new XieYiWebActivity, so the page receives exactly
        // the extras the login screen sent.
        Intent intent = shadowOf(login).getNextStartedActivity();
        XieYiWebActivity page = Robolectric.buildActivity(XieYiWebActivity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.unified_head_title_tx)).getText().toString());
        // The WebView appears in the layout only some time after setup, so it is polled until
        // present.
        waitFor(() -> webView(page) != null);
        // Only the path is checked, since the host part carries a port that changes each run.
        assertTrue(shadowOf(webView(page)).getLastLoadedUrl().endsWith("/agreement.html"));
        page.findViewById(R.id.unified_head_back_layout).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void emptyPhoneAndMissingNetworkSendNothing() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_btn).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the app see no connection. The agreement page, built
        // with no intent at all, must then show the network toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(XieYiWebActivity.class).setup();
        assertEquals("网络有误", ShadowToast.getTextOfLatestToast());
        // Neither the empty-phone click nor the offline page may reach the server.
        assertTrue(server.requests.isEmpty());
    }

    /**
     * The WebView sits inside the FrameLayout that AgentWeb's createAgentWeb adds to the layout,
     * as that frame's first child. An empty layout means the page has not created it yet.
     */
    private static WebView webView(XieYiWebActivity page) {
        ViewGroup layout = page.findViewById(R.id.xieyi_product_web_layout);
        return layout.getChildCount() == 0 ? null : (WebView) ((ViewGroup) layout.getChildAt(0)).getChildAt(0);
    }
}
