/*
 * Shows one rule text on a full-screen page whose toolbar fades in as the user scrolls. onCreate
 * binds the views, installs the scroll listener and attaches a SupplywebPresenter. It then reads
 * the rule key from the RULES extra and asks the presenter for that rule's content. The presenter
 * answers through getRuleInfoByKeyGoods, which fills the two text views, and the scroll listener
 * reads the same key to pick the toolbar title.
 */
package com.ralmelor.android.supplychain.web;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.azhon.appupdate.utils.DensityUtil;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseFullScreenActivity;
import com.ralmelor.android.common.utils.StatusBarUtil;
import com.ralmelor.android.supplychain.bean.Chainrules;
import com.ralmelor.android.supplychain.bean.SettleRecordInfoBean;
import com.ralmelor.android.supplychain.bean.SettleRecordListBean;
import com.ralmelor.android.supplychain.web.mvp.contract.SupplywebContract;
import com.ralmelor.android.supplychain.web.mvp.presenter.SupplywebPresenter;
import com.ralmelor.android.user.bean.ShareCodeBean;

public class SupplywebActivity extends BaseFullScreenActivity<SupplywebPresenter> implements SupplywebContract.View {

    @BindView(R.id.tv_supply_rules)
    TextView tvSupplyRules;
    @BindView(R.id.tv_supply_rules2)
    TextView tvSupplyRules2;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_supply_title)
    TextView tvSupplyTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private int mOffset = 0;
    /**
     * Scroll offset clamped to 0..h, used to compute the toolbar's alpha.
     */
    private int mScrollY = 0;
    String relus;

    public static final String RULES = "RULES";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplyweb);
        // Must run before initScroolview, which uses scrollView, toolbar and tvSupplyTitle; these
        // stay null until bound.
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        initScroolview();
        // The presenter is attached before the request below so its reply can reach this view.
        mPresenter = new SupplywebPresenter();
        mPresenter.attachView(this);
        relus = getIntent().getExtras().getString(RULES);
        // Only these five keys trigger a request, each passing the key unchanged; any other value
        // leaves the rule texts as laid out.
        if (relus.equals("gylsp")) {
            mPresenter.getRuleInfoByKeyGoods("gylsp");
        } else if (relus.equals("gylspgz")) {
            mPresenter.getRuleInfoByKeyGoods("gylspgz");
        } else if (relus.equals("cm")) {
            mPresenter.getRuleInfoByKeyGoods("cm");
        } else if (relus.equals("hd")) {
            mPresenter.getRuleInfoByKeyGoods("hd");
        } else if (relus.equals("cyz")) {
            mPresenter.getRuleInfoByKeyGoods("cyz");
        }

    }


    private void initScroolview() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int lastScrollY = 0;
            // h is 50dp in pixels, the scroll distance over which the toolbar goes from
            // transparent to opaque.
            int h = DensityUtil.dip2px(context, 50);
            // White with its alpha byte masked off, so an alpha value can be ORed into the top
            // byte.
            int color = ContextCompat.getColor(context, R.color.white) & 0x00ffffff;
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fade the toolbar in over the first h pixels of scrolling
                if (lastScrollY < h || scrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    // Example: with h = 150 and scrollY = 75, alpha is 255 * 75 / 150 = 127, which
                    // gives half-transparent white. Because the check also runs when only the
                    // previous position was inside the zone, a fling from 100 to 400 clamps to 150
                    // and ends at alpha 255.
                    toolbar.setBackgroundColor(((255 * mScrollY / h) << 24) | color);
                }
                // At the very top the title is transparent; anywhere else it is dark, and its text
                // depends on the key.
                if (scrollY == 0) {
                    tvSupplyTitle.setTextColor(getResources().getColor(com.ralmelor.android.R.color.transparent));
                } else {
                    tvSupplyTitle.setTextColor(getResources().getColor(R.color.color_333333));

                    if (relus.equals("gylsp")) {
                        tvSupplyTitle.setText("供应链商品");
                    } else if (relus.equals("gylspgz")) {
                        tvSupplyTitle.setText(getResources().getString(R.string.supply_goods_rules_tag));
                    } else if (relus.equals("33")) {
                        tvSupplyTitle.setText("寄卖规则");
                    }
                }
                lastScrollY = scrollY;
            }
        });
        // Starts fully transparent to match a scroll position of zero before any scroll event.
        toolbar.setBackgroundColor(0);
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getRuleInfoByKeyGoods(Chainrules chainrules) {
        // The rule name goes into the first view as plain text, and the content is rendered from
        // HTML into the second.
        tvSupplyRules.setText(chainrules.getData().getRuleName());
        tvSupplyRules2.setText(Html.fromHtml(chainrules.getData().getContent()));
    }

    @Override
    public void getOrderSupplyRecordPage(SettleRecordListBean recordListBean) {

    }


    @Override
    public void getOrderSupplyRecordInfo(SettleRecordInfoBean settleRecordInfoBean) {

    }

    @Override
    public void getShareCode(ShareCodeBean shareCodeBean) {

    }


}
