/*
 * Shows one prize by reading its id from the launching Intent and asking BlindBoxPresenter for the
 * goods info. When the presenter calls back getboxGoodsInfo, the activity fills an image carousel,
 * the price, the name and an HTML detail view. The presenter is created and attached in initView
 * before the request, so the callback can reach this view. Of the BlindBoxContract.View callbacks,
 * only getboxGoodsInfo does any work here.
 */
package com.ralmelor.android.blindbox;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Bundle;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralmelor.android.R;
import com.ralmelor.android.blindbox.bean.BlindBoxCategoryBean;
import com.ralmelor.android.blindbox.bean.BlindBoxInfoBean;
import com.ralmelor.android.blindbox.bean.BlindBoxListBean;
import com.ralmelor.android.blindbox.bean.BlindBoxOGSDBean;
import com.ralmelor.android.blindbox.bean.BlindBoxSubmitOrderBean;
import com.ralmelor.android.blindbox.bean.BoxBarrageBean;
import com.ralmelor.android.blindbox.bean.BoxGoodaInfoBean;
import com.ralmelor.android.blindbox.mvp.contract.BlindBoxContract;
import com.ralmelor.android.blindbox.mvp.presenter.BlindBoxPresenter;
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.common.base.Global;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.index.home.bean.BannerBean;
import com.ralmelor.android.index.homedetail.touch.BigImgActivity;
import com.ralmelor.android.order.bean.PayOrderBean;
import com.ralmelor.android.order.bean.PayTypeBean;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PrizeDetailsActivity extends BaseActionBarActivity<BlindBoxPresenter> implements BlindBoxContract.View {
    /**
     * Intent extra key under which callers pass the prize id as a String.
     */
    public static final String PRIZEID="PRIZEID";
    @BindView(R.id.banner_detail)
    Banner bannerDetail;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_prize_name)
    TextView tvPrizeName;
    @BindView(R.id.webview_detail)
    WebView webviewDetail;

    /**
     * Prize id, read once in initView and sent as the request parameter.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prize_details;
    }

    @Override
    protected void initView() {
        setCenterText("奖品详情");
        mPresenter = new BlindBoxPresenter();
        mPresenter.attachView(this);
        // The launching Intent must carry extras; if the PRIZEID key is missing, getString returns
        // null and that null is passed on to the presenter.
        id = getIntent().getExtras().getString(PRIZEID);
        mPresenter.getboxGoodsInfo(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields once the base class's onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void getboxGoodsInfo(BoxGoodaInfoBean box) {
      LogUtils.d("eeeee");

        // A new list is built for each response. initBannerData fills it, and a click hands it to
        // BigImgActivity, so it must stay an ArrayList.
        ArrayList<String> list = new ArrayList<>();
        // goodsImgs is a comma-separated string of image paths: "a.jpg,b.jpg" gives two slides,
        // and because String.split drops trailing empty entries, "a.jpg," gives one.
        initBannerData(box.getData().getGoodsImgs().split(","), bannerDetail, list);
        // The price is shown with a yen sign in front of the value formatted by
        // Utils.formatZeroNumber.
        tvPrice.setText("¥"+ Utils.formatZeroNumber(box.getData().getGoodsPrice()));
        tvPrizeName.setText(box.getData().getGoodsName());
        initWebView(box.getData().getGoodsDetail());
    }

    private void initWebView(String goodsdetail) {
        Utils.webX5init(webviewDetail);
        // Any link the page tries to follow is cancelled by returning true, and the same detail
        // HTML is reloaded instead, so the view stays on the prize description.
        webviewDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadDataWithBaseURL(null, goodsdetail, "text/html", "UTF-8", null);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // On a certificate error the handler is cancelled rather than told to proceed, so
                // that page does not load.
                sslErrorHandler.cancel();
            }
        });
        // A null base URL with the text/html type and UTF-8 renders the string directly as the
        // page content.
        webviewDetail.loadDataWithBaseURL(null, goodsdetail, "text/html", "UTF-8", null);
    }

    /**
     * images is filled in place rather than replaced, so the click listener below sees the same
     * list the banner shows.
     */
    private void initBannerData(String[] goodsImgs, Banner banner, List<String> images) {
        for (int i = 0; i < goodsImgs.length; i++) {
            images.add(goodsImgs[i]);
        }
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Glide loads each path and resizes it to a 375 by 375 dp square, converted to
                // pixels by Global.dp2px.
                Glide.with(context).load(path).override(Global.dp2px(375), Global.dp2px(375)).into(imageView);
            }
        });
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.Default);
        // With autoplay off, slides change only when the user swipes.
        banner.isAutoPlay(false);
        banner.setDelayTime(2500);
        banner.setBannerStyle(1);
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Rounds the corners to a 3 px radius over the banner's current size; this takes
                // effect only because clipToOutline is enabled below.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 3f);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Passes the full image list under "imgData" and the tapped slide index under
                // "clickPosition".
                Intent intent = new Intent(context, BigImgActivity.class);
                intent.putStringArrayListExtra("imgData", (ArrayList<String>) images);
                intent.putExtra("clickPosition", position);
                startActivity(intent);
            }
        });
        banner.setClipToOutline(true);
        // Called after all the settings above, so the banner is built with the loader, images and
        // style already in place.
        banner.start();
    }

    @Override
    public void getBoxCateoryList(BlindBoxCategoryBean category) {

    }

    @Override
    public void getBoxList(BlindBoxListBean boxListBean) {

    }

    @Override
    public void getBoxInfo(BlindBoxInfoBean boxInfoBean) {

    }

    @Override
    public void getBanner(BannerBean netBanner) {

    }

    @Override
    public void getIsHotBoxList(BlindBoxListBean isHotBoxlist) {

    }

    @Override
    public void getBlindBoxOGSD(BlindBoxOGSDBean blindOGSD) {

    }

    @Override
    public void getPayType(PayTypeBean payTypeBean) {

    }

    @Override
    public void getBoxSubmitOder(BlindBoxSubmitOrderBean blindSubmitOrder) {

    }

    @Override
    public void getPayOrder(PayOrderBean payOrderBean) {

    }

    @Override
    public void getSelectUserPage(BoxBarrageBean barrage) {

    }

    @Override
    public void getBlindonLineRecovery(ExitLoginBean exitLogin) {

    }

    @Override
    public void getTypeMethon(PayTypeBean payTypeBean) {

    }
}
