/*
 * Builds the main screen's four tabs. A tap on one of the four radio buttons throws away the
 * body's content and puts in a fresh scrolling column. onViewClicked then hands each list's
 * adapter and server request to showList, which adds one RecyclerView per list and fills it when
 * the answer reaches the main thread. Tapped product rows go to openProduct, which packs the row
 * into an Intent for ProductWebActivity. Every request goes through bindToLife, so it ends when
 * the screen is destroyed.
 */
package com.teltania;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltania.adapter.BussinCooperRvAdapter;
import com.teltania.adapter.LoanMainRvAdapter;
import com.teltania.adapter.MainRvOneAdapter;
import com.teltania.adapter.MainRvThreeAdapter;
import com.teltania.adapter.MainRvTwoAdapter;
import com.teltania.adapter.MoreRvAdapter;
import com.teltania.adapter.ProblemRvAdapter;
import com.teltania.api.Api;
import com.teltania.api.ApiService;
import com.teltania.base.BaseActivity;
import com.teltania.entity.BaseListEntity;
import com.teltania.entity.ProductBean;
import com.teltania.rx.RxSchedulers;
import com.teltania.rx.RxSubscriber;
import com.teltania.ui.loan.ProductWebActivity;

import rx.Observable;

/**
 * Four tabs (home, loans, more, mine); each shows its lists, from the server, in main_two_fl_body.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.main_tabbar_radio1)
    RadioButton mainTabbarRadio1;
    @BindView(R.id.main_tabbar_radio2)
    RadioButton mainTabbarRadio2;
    @BindView(R.id.main_tabbar_radio3)
    RadioButton mainTabbarRadio3;
    @BindView(R.id.main_tabbar_radio4)
    RadioButton mainTabbarRadio4;
    @BindView(R.id.act_main_two_layout)
    LinearLayout actMainTwoLayout;
    @BindView(R.id.main_two_fl_body)
    FrameLayout mainTwoFlBody;

    @Override
    protected void initInjector() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity;
    }

    @Override
    public void initView() {
        // Loads the home tab's lists at start by calling the click handler directly, without a tap
        // and without changing any radio button's checked state.
        onViewClicked(mainTabbarRadio1);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.main_tabbar_radio1, R.id.main_tabbar_radio2, R.id.main_tabbar_radio3, R.id.main_tabbar_radio4})
    public void onViewClicked(View view) {
        // Each tap builds a new column inside a NestedScrollView, so several RecyclerViews stacked
        // on one tab scroll together as one page.
        LinearLayout lists = new LinearLayout(mContext);
        lists.setOrientation(LinearLayout.VERTICAL);
        NestedScrollView scrollView = new NestedScrollView(mContext);
        scrollView.addView(lists);
        // Clearing first means a second tap, even on the same tab, replaces the lists rather than
        // adding to them.
        mainTwoFlBody.removeAllViews();
        mainTwoFlBody.addView(scrollView);

        // Both values are read once per tap and shared by that tab's requests, so the cache mode
        // follows the network state at the moment of the tap.
        ApiService api = Api.getDefault(1);
        String cacheControl = Api.getCacheControl();
        // The "5" passed to each request is the app_type header. Only lists whose row classes
        // extend ProductBean get a click origin (home_top, home_list, loan, more); categories,
        // questions and contacts pass null and get no click handler.
        switch (view.getId()) {
            case R.id.main_tabbar_radio1:
                // The home tab stacks three lists top to bottom in call order: top products,
                // categories, then the product list.
                showList(lists, new MainRvOneAdapter(), api.requestApp0Product(cacheControl, "5"), "home_top");
                showList(lists, new MainRvTwoAdapter(), api.requestProCategory(cacheControl, "5"), null);
                showList(lists, new MainRvThreeAdapter(), api.requestMainList(cacheControl, "5"), "home_list");
                break;
            case R.id.main_tabbar_radio2:
                showList(lists, new LoanMainRvAdapter(), api.requestLoanList(cacheControl, "5"), "loan");
                break;
            case R.id.main_tabbar_radio3:
                showList(lists, new MoreRvAdapter(), api.requestMoreList(cacheControl, "5"), "more");
                break;
            case R.id.main_tabbar_radio4:
                showList(lists, new ProblemRvAdapter(), api.requestCommonProblem(cacheControl, "5"), null);
                showList(lists, new BussinCooperRvAdapter(), api.requestCooperate(cacheControl, "5"), null);
                break;
        }
    }

    /**
     * Adds a list to the tab and fills it with the server's rows; a tap on a product row
     * (clickOrigin not null) opens the product page.
     */
    private <T, E extends BaseListEntity<T>> void showList(LinearLayout lists, final BaseQuickAdapter<T, BaseViewHolder> adapter,
            Observable<E> request, final String clickOrigin) {
        // Each list's RecyclerView is appended at the bottom of the column, so the order of
        // showList calls fixes the order on screen.
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        lists.addView(recyclerView);
        // The cast to ProductBean holds only because callers pass a click origin just for lists
        // whose rows extend ProductBean; a non-null origin with any other row type would throw
        // ClassCastException on tap.
        if (clickOrigin != null) {
            adapter.setOnItemClickListener((a, v, position) -> openProduct((ProductBean) a.getItem(position), clickOrigin));
        }
        // io_main runs the request on an io thread and delivers on the main thread, which
        // setNewData needs. The false flag means no progress dialog, so the message argument is
        // never shown here.
        request.compose(RxSchedulers.io_main())
                .compose(bindToLife())
                .subscribe(new RxSubscriber<E>(mContext, "获取中", false) {
                    @Override
                    protected void _onNext(E entity) {
                        // An answer with any code other than "200" leaves the list empty and shows
                        // nothing; only a failed request or an unreadable answer reaches _onError.
                        if ("200".equals(entity.getCode())) {
                            adapter.setNewData(entity.getData());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // message is the exception's text when online, or RxSubscriber's fixed
                        // offline text when the network is down.
                        showShortToast(message);
                    }
                });
    }

    /**
     * The extras carry the row's url, display name, id and category, plus where the tap came from;
     * for top-product rows the name is loaname, through App0ProductBean's getName override.
     */
    private void openProduct(ProductBean product, String clickOrigin) {
        Intent intent = new Intent(mContext, ProductWebActivity.class);
        intent.putExtra("url", product.getUrl());
        intent.putExtra("loanName", product.getName());
        intent.putExtra("pid", product.getId());
        intent.putExtra("category_id", product.getCategory_id());
        intent.putExtra("click_origin", clickOrigin);
        startActivity(intent);
    }
}
