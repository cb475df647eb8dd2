/*
 * Shows the signed-in user's cart, lets the user check lines and change quantities, and sends the
 * checked cart ids to the confirm order screen. onResume reads the sign-in flag and token and asks
 * CartPresenter for the list. getCartList then refills the list, drops ids that are gone from the
 * selection and redraws. A quantity tap posts an update through cartUpdate, and getCartUpdate
 * reloads the whole list, so quantities are never edited locally. The list and selectedIds are
 * shared by reference with CartAdapter: they are changed in place, then notifyDataSetChanged and
 * setTotal refresh the rows, total, settle count and select-all box.
 */
package com.ralmelor.android.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralmelor.android.R;
import com.ralmelor.android.cart.adapter.CartAdapter;
import com.ralmelor.android.cart.bean.CartListBean;
import com.ralmelor.android.cart.bean.CartUpdateBean;
import com.ralmelor.android.cart.mvp.contract.CartContract;
import com.ralmelor.android.cart.mvp.presenter.CartPresenter;
import com.ralmelor.android.common.base.BaseMvpFragment;
import com.ralmelor.android.common.utils.MoneyUtils;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.order.ComfirmOrderActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车: the cart lines filled by "加入购物车", with quantities, selection and settling the checked
 * lines on the confirm screen's cart mode. The cart is loaded on every resume while signed in.
 */
public class CartFragment extends BaseMvpFragment<CartPresenter> implements CartContract.View {
    /**
     * true when hosted by CartActivity, whose action bar already shows the title.
     */
    private static final String ISACTIVITY = "ISACTIVITY";

    @BindView(R.id.ll_cart_title)
    LinearLayout llCartTitle;
    @BindView(R.id.rv_cart)
    RecyclerView rvCart;
    @BindView(R.id.ll_cart_empty)
    LinearLayout llCartEmpty;
    @BindView(R.id.tv_cart_empty)
    TextView tvCartEmpty;
    @BindView(R.id.cb_cart_all)
    CheckBox cbCartAll;
    @BindView(R.id.tv_cart_total)
    TextView tvCartTotal;
    @BindView(R.id.btn_cart_settle)
    Button btnCartSettle;

    /**
     * The same instance is handed to CartAdapter, so it is only cleared and refilled; assigning a
     * new list would leave the adapter drawing the old one.
     */
    private List<CartListBean.Data> list = new ArrayList<>();
    /**
     * Cart ids the user has checked, read by CartAdapter on every bind; it outlives reloads but
     * getCartList trims it to the ids still present.
     */
    private Set<String> selectedIds = new HashSet<>();
    private CartAdapter cartAdapter;
    /**
     * Set only in onResume while signed in; cartUpdate and getCartUpdate reuse the value from the
     * last signed-in resume.
     */
    private String aaccessToken;

    /**
     * The flag goes into the arguments so it is still there when the system recreates the
     * fragment.
     */
    public static CartFragment newInstance(boolean isActivity) {
        CartFragment fragment = new CartFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ISACTIVITY, isActivity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    protected void initView() {
        // The presenter is attached here, before onResume first calls getCartList.
        mPresenter = new CartPresenter();
        mPresenter.attachView(this);
        // With no arguments the flag defaults to false, so the fragment's own title row is shown.
        boolean isActivity = getArguments() != null && getArguments().getBoolean(ISACTIVITY, false);
        llCartTitle.setVisibility(isActivity ? View.GONE : View.VISIBLE);
        cartAdapter = new CartAdapter(context, list, selectedIds);
        rvCart.setLayoutManager(new LinearLayoutManager(context));
        rvCart.setAdapter(cartAdapter);
        cartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is this fragment's list, so position indexes the same line
                // the fragment sums and settles.
                CartListBean.Data item = cartAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.cb_cart_item:
                        // Toggles membership; the adapter redraws each box from the set, and
                        // setTotal recounts the sum and the settle button.
                        if (selectedIds.contains(item.getCartId())) {
                            selectedIds.remove(item.getCartId());
                        } else {
                            selectedIds.add(item.getCartId());
                        }
                        cartAdapter.notifyDataSetChanged();
                        setTotal();
                        break;
                    case R.id.tv_cart_minus:
                        // The quantity never goes below 1.
                        if (item.getGoodsNum() > 1) {
                            cartUpdate(item.getCartId(), item.getGoodsNum() - 1);
                        }
                        break;
                    case R.id.tv_cart_add:
                        // There is no local upper limit; the server's reply and the reload that
                        // follows decide the shown quantity.
                        cartUpdate(item.getCartId(), item.getGoodsNum() + 1);
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so a sign-out made elsewhere empties this screen on return.
        isLogin = SPUtils.getBoolean("ISLOGIN", false);
        if (isLogin) {
            // Read on each resume: the tab is created before the user signs in.
            aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
            mPresenter.getCartList(aaccessToken);
        } else {
            // Signed out: with list and selection cleared, setTotal shows 0.00, 结算(0) and an
            // unchecked select-all box.
            list.clear();
            selectedIds.clear();
            cartAdapter.notifyDataSetChanged();
            showCartEmpty("登录后查看购物车");
            setTotal();
        }
    }

    /**
     * Same body as the confirm screen's quantity change: the cart id and the new number.
     */
    private void cartUpdate(String cartId, int number) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cartId", cartId);
            jsonObject.put("goodsNumber", number);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply comes back through getCartUpdate, which reloads the list rather than patching
        // this line.
        mPresenter.getCartUpdate(aaccessToken, Utils.getRequestBody(jsonObject));
    }

    /**
     * getCartList undoes this by showing the list again once the cart has lines.
     */
    private void showCartEmpty(String text) {
        tvCartEmpty.setText(text);
        llCartEmpty.setVisibility(View.VISIBLE);
        rvCart.setVisibility(View.GONE);
    }

    /**
     * Sums price × quantity over the checked lines and shows the count on the settle button.
     */
    private void setTotal() {
        String total = "0.00";
        int count = 0;
        for (CartListBean.Data item : list) {
            if (selectedIds.contains(item.getCartId())) {
                total = MoneyUtils.Algorithm.add(total, MoneyUtils.Algorithm.multiply("" + item.getGoodsPrice(), item.getGoodsNum() + "", 2));
                count++;
            }
        }
        tvCartTotal.setText("合计：¥" + Utils.formatZeroNumber(total));
        btnCartSettle.setText("结算(" + count + ")");
        // Checked only when there are lines and every one is selected: 3 lines with 3 checked
        // gives true, 3 with 2 gives false, and 0 lines gives false even though count equals size.
        cbCartAll.setChecked(!list.isEmpty() && count == list.size());
    }

    @Override
    public void getCartList(CartListBean bean) {
        list.clear();
        if (bean.getData() != null) {
            list.addAll(bean.getData());
        }
        // Lines that left the cart (e.g. ordered) drop out of the selection.
        Set<String> ids = new HashSet<>();
        for (CartListBean.Data item : list) {
            ids.add(item.getCartId());
        }
        selectedIds.retainAll(ids);
        cartAdapter.notifyDataSetChanged();
        if (list.isEmpty()) {
            showCartEmpty("购物车空空如也");
        } else {
            llCartEmpty.setVisibility(View.GONE);
            rvCart.setVisibility(View.VISIBLE);
        }
        // Runs after the selection is trimmed, so the total never counts a line that left the
        // cart.
        setTotal();
    }

    @Override
    public void getCartUpdate(CartUpdateBean bean) {
        // The reply itself is not read; reloading makes the shown quantities and total match the
        // server's list, at the cost of a second request.
        mPresenter.getCartList(aaccessToken);
    }

    @OnClick({R.id.cb_cart_all, R.id.btn_cart_settle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_cart_all:
                // The box has already toggled itself when the click arrives, so isChecked is the
                // new state the user asked for.
                if (cbCartAll.isChecked()) {
                    for (CartListBean.Data item : list) {
                        selectedIds.add(item.getCartId());
                    }
                } else {
                    selectedIds.clear();
                }
                cartAdapter.notifyDataSetChanged();
                setTotal();
                break;
            case R.id.btn_cart_settle:
                ArrayList<String> cartIds = new ArrayList<>();
                // Ids are collected in list order rather than set order, so the confirm screen
                // gets them as they are displayed.
                for (CartListBean.Data item : list) {
                    if (selectedIds.contains(item.getCartId())) {
                        cartIds.add(item.getCartId());
                    }
                }
                // Nothing checked: a toast and no navigation.
                if (cartIds.isEmpty()) {
                    ToastUtils.show("请选择要结算的商品");
                    return;
                }
                Intent intent = new Intent(context, ComfirmOrderActivity.class);
                intent.putStringArrayListExtra(ComfirmOrderActivity.CARTIDS, cartIds);
                startActivity(intent);
                break;
        }
    }
}
