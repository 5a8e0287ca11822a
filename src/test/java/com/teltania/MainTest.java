/*
 * Robolectric tests of MainActivity's tabs and of ProductWebActivity, run against ServerTest's
 * server. The helpers list and text walk from the fragment view in mainTwoFlBody down to a tab's
 * lists and their rows. The tab test clicks each tab bar button, waits for rows, and checks
 * colours, visibility and the extras of the product intent. openProduct stores a logged-in user
 * and opens a product page. The other tests drive that page's WebView callbacks directly through
 * Robolectric shadows: the download listener, the back key and the file chooser.
 */
package com.teltania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.TextView;

import com.teltania.ui.loan.ProductWebActivity;
import com.teltania.util.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's tabs and the product page.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest extends ServerTest {

    /**
     * Walks body → its first child → that child's first child → the child at index, which the
     * tests use as a list whose children are rows. It is re-read after every tab switch, so it
     * always follows the body's current view. A tab whose nesting differs makes the casts fail.
     */
    private static ViewGroup list(MainActivity main, int index) {
        return (ViewGroup) ((ViewGroup) ((ViewGroup) main.mainTwoFlBody.getChildAt(0)).getChildAt(0)).getChildAt(index);
    }

    /**
     * Rows are the list's laid-out child views, so row 1 exists only once two rows are shown.
     */
    private static TextView text(ViewGroup list, int row, int id) {
        return list.getChildAt(row).findViewById(id);
    }

    @Test
    public void tabsShowTheirRowsAndProductRowsOpenTheProductPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // All three lists of the first tab must show two rows each before anything is checked.
        waitFor(() -> list(main, 0).getChildCount() == 2 && list(main, 1).getChildCount() == 2 && list(main, 2).getChildCount() == 2);
        // The name colour differs between the two rows, so it is set per item and not left at one
        // colour.
        assertEquals(0xffd0302c, text(list(main, 2), 0, R.id.tv_name).getCurrentTextColor());
        assertEquals(0xff292929, text(list(main, 2), 1, R.id.tv_name).getCurrentTextColor());

        main.findViewById(R.id.main_tabbar_radio2).performClick();
        waitFor(() -> list(main, 0).getChildCount() == 2);
        // The VIP marker shows on the first row and is gone on the second.
        assertEquals(View.VISIBLE, list(main, 0).getChildAt(0).findViewById(R.id.loan_rv_item_vip).getVisibility());
        assertEquals(View.GONE, list(main, 0).getChildAt(1).findViewById(R.id.loan_rv_item_vip).getVisibility());

        main.findViewById(R.id.main_tabbar_radio3).performClick();
        waitFor(() -> list(main, 0).getChildCount() == 2);
        // Clicking the second row must open the product page with that row's name, ids and click
        // origin passed as string extras.
        list(main, 0).getChildAt(1).performClick();
        Intent product = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductWebActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("工薪贷", product.getStringExtra("loanName"));
        assertEquals("8", product.getStringExtra("pid"));
        assertEquals("3", product.getStringExtra("category_id"));
        assertEquals("more", product.getStringExtra("click_origin"));
        assertTrue(product.getStringExtra("url").endsWith("/product/8.html"));

        main.findViewById(R.id.main_tabbar_radio4).performClick();
        // Waits for the second list to hold its one row, then reads the first list's first
        // question.
        waitFor(() -> list(main, 1).getChildCount() == 1);
        assertEquals("如何借款？", text(list(main, 0), 0, R.id.tv_problem).getText().toString());
    }

    /**
     * Stores a user id and token first, so the page's click report can carry them. The URL points
     * at the server's current port.
     */
    private ProductWebActivity openProduct() {
        SharedPrefsUtils.putValue("Dc_New_UserId", "10001");
        SharedPrefsUtils.putValue("Dc_New_USERTOKEN", "t1");
        Intent intent = new Intent().putExtra("url", "http://localhost:" + server.port() + "/product/5.html")
                .putExtra("loanName", "钱包贷").putExtra("pid", "5").putExtra("category_id", "1").putExtra("click_origin", "loan");
        return Robolectric.buildActivity(ProductWebActivity.class, intent).setup().get();
    }

    /**
     * Goes from the product layout to the AgentWeb frame it contains, then to that frame's first
     * child, the WebView.
     */
    private static WebView webView(Activity page) {
        return (WebView) ((ViewGroup) ((ViewGroup) page.findViewById(R.id.product_web_layout)).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void productPageReportsTheClickAndEachDownloadOnceUntilAnswered() throws Exception {
        ProductWebActivity page = openProduct();
        WebView web = webView(page);
        assertEquals("钱包贷", ((TextView) page.findViewById(R.id.unified_head_title_tx)).getText().toString());
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/product/5.html"));
        // Opening the page sends exactly one click report, which must carry the token, user,
        // product, category and origin.
        waitFor(() -> requests("/product/click") == 1);
        for (String field : new String[]{"token=t1", "user_id=10001", "product_id=5", "category_id=1", "click_origin=loan"}) {
            assertTrue(server.requests.get(0).contains(field));
        }

        // Calling the WebView's download listener directly has the same effect as the page
        // starting a download of the apk.
        DownloadListener downloads = shadowOf(web).getDownloadListener();
        Runnable download = () -> downloads.onDownloadStart("http://localhost:" + server.port() + "/download/app.apk", "", "", "", 0);
        download.run();
        // Two starts before the first ends: the toast says a download is in progress, the apk is
        // fetched twice, and the download is reported only once.
        download.run();
        assertEquals("正在下载中，请在通知栏中查看下载进度。", ShadowToast.getTextOfLatestToast());
        waitFor(() -> "app下载完成，请安装".equals(ShadowToast.getTextOfLatestToast()) && requests("/download/app.apk") == 2
                && requests("/product/download") == 1);
        // The pause and idle give any late result time to reach the main thread. The count still
        // being 1 shows the second finish was not reported.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, requests("/product/download"));
        // The file is saved to the app's external download folder under the name taken from the
        // URL.
        assertTrue(new File(page.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app.apk").exists());
        // A download started after the report was answered is reported again, so the count rises
        // to 2.
        download.run();
        waitFor(() -> requests("/product/download") == 2);

        // While the page has history, the back key goes back inside the page and is consumed
        // instead of closing it.
        shadowOf(web).setCanGoBack(true);
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // The header's back button still finishes the page.
        page.findViewById(R.id.unified_head_back_layout).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void fileChooserAnswersEachCallbackOnceWithThePickedFileOrNothing() {
        ProductWebActivity page = openProduct();
        WebView web = webView(page);
        List<Uri[]> answers = new ArrayList<>(), replaced = new ArrayList<>();
        Uri file = Uri.parse("content://files/1");
        // A second chooser request while the first is pending must answer the first callback with
        // null, so no callback is left waiting.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, replaced::add, null);
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, null);
        // The chooser intent captured here is reused to deliver the result of each later request.
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        // OK with data answers an array holding the picked Uri. Cancel, and OK without data, both
        // answer null.
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, null);
        shadowOf(page).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, null);
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(1, replaced.size());
        assertNull(replaced.get(0));
        assertEquals(file, answers.get(0)[0]);
        assertNull(answers.get(1));
        assertNull(answers.get(2));
    }
}
