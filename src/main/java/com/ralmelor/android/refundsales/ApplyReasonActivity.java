/*
 * Collects an after-sale refund request for one order. The screen shows the ordered items, the
 * amount paid, the refund type, a wrapping list of reasons loaded through the presenter, an
 * optional note, a phone number and up to nine pictures. On submit it checks the reason and phone,
 * then uploads the selected pictures one at a time and gathers the returned links in imgList.
 * After the last upload, or at once if there are no pictures, it builds a JSON body and asks the
 * presenter to apply for the refund; success closes the screen. allSelectList and categoryLists
 * are kept in step by index.
 */
package com.ralmelor.android.refundsales;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.util.PhoneUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.common.net.APIService;
import com.ralmelor.android.common.net.RetrofitClient;
import com.ralmelor.android.common.utils.GlideEngine;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.common.widget.EdittextUtils;
import com.ralmelor.android.refundsales.adapter.ReasonAdapter;
import com.ralmelor.android.refundsales.adapter.RefundReasonAdapter;
import com.ralmelor.android.refundsales.bean.LogisticsFirmBean;
import com.ralmelor.android.refundsales.bean.RefundInfoBean;
import com.ralmelor.android.refundsales.bean.RefundOrderNoBean;
import com.ralmelor.android.refundsales.bean.RefundReasonBean;
import com.ralmelor.android.refundsales.bean.RefundRecordBean;
import com.ralmelor.android.refundsales.bean.RefundbyIdsBean;
import com.ralmelor.android.refundsales.mvp.contract.ReFundsalesContract;
import com.ralmelor.android.refundsales.mvp.presenter.ReFundsalesPresenter;
import com.ralmelor.android.user.bean.DictbizBean;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.PutFileBean;
import com.ralmelor.android.user.bean.UserInfoBean;
import com.ralmelor.android.user.ordercomment.nine.SelectPlotAdapter;
import com.ralmelor.android.user.ordercomment.nine.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyReasonActivity extends BaseActionBarActivity<ReFundsalesPresenter> implements ReFundsalesContract.View {
    /**
     * Intent extra keys read in initView. ORDERLIST and ORDERSTATUS must be present, because
     * initMethonData and initcommentAdapter use them without a null check.
     */
    public static final String ORDERSTATUS = "ORDERSTATUS";
    public static final String ORDERNO = "ORDERNO";
    public static final String ORDERCARDIDS = "ORDERCARDIDS";
    public static final String ORDERLIST = "ORDERLIST";
    @BindView(R.id.rv_after)
    RecyclerView rvAfter;
    @BindView(R.id.rv_reason)
    RecyclerView rvReason;
    @BindView(R.id.et_after_reason)
    EditText etAfterReason;
    @BindView(R.id.rv_nine_photo)
    RecyclerView rvNinePhoto;
    @BindView(R.id.tv_after_money)
    TextView tvAfterMoney;
    @BindView(R.id.tv_after_type)
    TextView tvAfterType;
    @BindView(R.id.tv_after_methon)
    TextView tvAfterMethon;
    @BindView(R.id.et_after_phone)
    EditText etAfterPhone;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    @BindView(R.id.iv_clear_after)
    ImageView ivClearAfter;
    @BindView(R.id.btn_commit)
    TextView btnCommit;

    /**
     * allSelectList holds local picture paths in display order, and it is the list the upload
     * chain walks by index. mReasonPosition stays at the sentinel 1001 until a reason is tapped,
     * and onViewClicked refuses to submit while it is still 1001.
     */
    private SelectPlotAdapter adapter;
    private ArrayList<String> allSelectList;
    private List<LocalMedia> selectList = new ArrayList<>();
    private ArrayList<String> categoryLists;
    private int mReasonPosition = 1001;
    /**
     * Index of the next picture to upload, which also equals the number already uploaded. It goes
     * back to 0 once the refund request is sent, so a refused request can be sent again.
     */
    int picNum = 0;
    /**
     * Server links of the pictures uploaded so far, in the same order as the first picNum entries
     * of allSelectList.
     */
    ArrayList<String> imgList = new ArrayList<>();
    private ReasonAdapter reasonAdapter;
    private List<DictbizBean.Data> mReasonList = new ArrayList<>();
    String orderNo;
    String refundType;
    String cartids;
    RefundbyIdsBean.Data orderlist;
    private String dictValue;
    private String reason;
    private String imgs;
    private String content;
    private String aaccessToken;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_reason;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setCenterText("申请售后");
        // The presenter must be attached before getReason is called, so that the reason result
        // comes back to getReason(DictbizBean) on this view.
        mPresenter = new ReFundsalesPresenter();
        mPresenter.attachView(this);
        initflowRv();
        mPresenter.getReason("reasons_applying_aftersale");
        if (allSelectList == null) {
            allSelectList = new ArrayList<>();
        }
        if (categoryLists == null) {
            categoryLists = new ArrayList<>();
        }
        // The stored access token is sent with both the picture uploads and the refund request.
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        refundType = getIntent().getStringExtra(ORDERSTATUS);
        orderNo = getIntent().getStringExtra(ORDERNO);
        cartids = getIntent().getStringExtra(ORDERCARDIDS);
        orderlist = (RefundbyIdsBean.Data) getIntent().getSerializableExtra(ORDERLIST);
        LogUtils.d("获取到的参数类型===" + refundType + "cartids￥￥￥￥" + cartids + "orderNo==" + orderNo);
        EdittextUtils.setClearImage(etAfterPhone, ivClearAfter);
        initcommentAdapter();
        initNineAdapter();
        initMethonData();
    }

    private void initMethonData() {
        // refundType is expected to be "0" or "1". Any other value leaves the type text unset, and
        // a missing extra throws here.
        tvAfterMoney.setText("¥" + Utils.formatZeroNumber(orderlist.getPayPriceTotal()));
        if (refundType.equals("0")) {
            tvAfterType.setText(getResources().getString(R.string.refund_only_money));
        } else if (refundType.equals("1")) {
            tvAfterType.setText(getResources().getString(R.string.refund_only_money_and_goods));
        }
        tvAfterMethon.setText("原支付返还");
    }

    private void initflowRv() {
        // A row-wrapping flex layout lets reason chips flow onto new lines. Turning off vertical
        // scrolling lets the list grow to full height inside the page instead of scrolling on its
        // own.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvReason.setLayoutManager(layoutManager);
        reasonAdapter = new ReasonAdapter(context, mReasonList);
        rvReason.setAdapter(reasonAdapter);
        reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The index is kept for onViewClicked. A full refresh is needed so that the
                // previously highlighted chip is redrawn as unselected.
                mReasonPosition = position;
                reasonAdapter.setThisPosition(position);
                reasonAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initcommentAdapter() {
        RefundReasonAdapter adapter = new RefundReasonAdapter(context, R.layout.item_order_bean, orderlist.getOrderDetailVOList());
        rvAfter.setLayoutManager(new LinearLayoutManager(context));
        rvAfter.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    private void initNineAdapter() {
        // The grid holds at most 9 pictures in 3 columns.
        adapter = new SelectPlotAdapter(this, 9);
        rvNinePhoto.setLayoutManager(new GridLayoutManager(this, 3));
        adapter.setImageList(allSelectList);
        rvNinePhoto.setAdapter(adapter);
        adapter.setListener(new SelectPlotAdapter.CallbackListener() {
            @Override
            public void delete(int position) {
                // Positions below picNum are already uploaded, so the matching link is dropped and
                // picNum is stepped back, which keeps the next upload index aligned. For example,
                // with 3 pictures and 2 uploaded, deleting index 0 leaves 1 link and picNum 1, and
                // a resumed upload starts at the new index 1.
                if (position < picNum) {
                    imgList.remove(position);
                    picNum--;
                }
                allSelectList.remove(position);
                categoryLists.remove(position);
                adapter.setImageList(allSelectList);
            }

            @Override
            public void item(int position, List<String> urlList) {
                // The preview list is rebuilt from the current paths each time, so it always
                // matches the grid.
                selectList.clear();
                for (int index = 0; index < allSelectList.size(); index++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(allSelectList.get(index));
                    selectList.add(localMedia);
                }
                PictureSelector.create(ApplyReasonActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }

            @Override
            public void add() {
                // Only the free slots can be picked; with 4 pictures chosen, at most 5 more are
                // allowed.
                int resNum = 9 - allSelectList.size();
                Tools.galleryPictures(null, ApplyReasonActivity.this, 2, resNum);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is read as a picture-picker result, whatever the request code.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> cameraResult = PictureSelector.obtainMultipleResult(data);
            showSelectPic(cameraResult);
        }
    }

    private void showSelectPic(List<LocalMedia> list) {
        for (int i = 0; i < list.size(); i++) {
            String path;
            // From API 29 the library's Android Q path is used instead of the plain path.
            if (Build.VERSION.SDK_INT >= 29) {
                path = list.get(i).getAndroidQToPath();
            } else {
                path = list.get(i).getPath();
            }
            allSelectList.add(path);
            categoryLists.add(path);
            LogUtils.e("图片链接: " + path);
        }
        adapter.setImageList(allSelectList);
    }

    /**
     * Uploads a single file. The next upload starts from onResponse, so uploads run strictly in
     * order. For example, with picSize 3, the calls at picNum 0, 1 and 2 each add one link, and
     * when picNum reaches 3 the request is submitted and the state is reset.
     */
    private void upoadImg(final String filePath, final int picSize) {
        if (filePath == null) {
            return;
        }
        APIService api = RetrofitClient.getInstance().getApi();
        File file = new File("" + filePath);
        //构建要上传的文件
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        api.uploadImg(aaccessToken, body).enqueue(new Callback<PutFileBean>() {
            @Override
            public void onResponse(Call<PutFileBean> call, Response<PutFileBean> response) {
                // A response without a body or data counts as a failure. picNum and imgList are
                // kept, so pressing submit again resumes from the first picture not yet uploaded.
                if (response.body() == null || response.body().getData() == null) {
                    dismissLoading();
                    ToastUtils.show("上传失败，请重新上传！");
                    return;
                }
                LogUtils.e("json" + response.body().toString());
                imgList.add(response.body().getData().getLink());
                picNum++;
                if (picNum < picSize) {
                    upoadImg(allSelectList.get(picNum), picSize);
                } else {
                    dismissLoading();
                    // getAddCheckTire reads imgList, so it must run before imgList is cleared.
                    getAddCheckTire();
                    picNum = 0;
                    imgList.clear();
                }
            }

            @Override
            public void onFailure(Call<PutFileBean> call, final Throwable throwable) {
                dismissLoading();
                ToastUtils.show("上传失败，请重新上传！");
                LogUtils.e(throwable.getMessage());
            }
        });
    }

    private void getAddCheckTire() {
        for (int i = 0; i < imgList.size(); i++) {
            LogUtils.e("linklist" + imgList.get(i));
        }
        // imgs and userRemark are added only when non-empty. A JSONException is only printed, and
        // whatever keys were put before it are still sent.
        imgs = parseListToStr(imgList);
        JSONObject json = new JSONObject();
        try {
            json.put("amount", orderlist.getPayPriceTotal());
            if (!TextUtils.isEmpty(imgs)) {
                json.put("imgs", imgs);
            }
            json.put("mobile", etAfterPhone.getText().toString());
            json.put("orderDetailId", cartids);
            json.put("orderNo", orderNo);
            json.put("refundTag", dictValue);
            json.put("refundType", refundType);
            if (!TextUtils.isEmpty(reason)) {
                json.put("userRemark", reason);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.e(new Gson().toJson(json));
        mPresenter.getApplyOrderRefund(aaccessToken, Utils.getRequestBody(json));
    }

    // 将图片数组转换成字符串
    public String parseListToStr(List<String> oBeanList) {
        StringBuffer stringBuffer = new StringBuffer();
        if (oBeanList != null) {
            for (int i = 0; i <= oBeanList.size() - 1; i++) {
                // Every element except the last gets a trailing comma, so ["a","b","c"] becomes
                // "a,b,c". A null or empty list gives "".
                if (i < oBeanList.size() - 1) {
                    stringBuffer.append(oBeanList.get(i) + ",");
                } else {
                    stringBuffer.append(oBeanList.get(i));
                }
            }
        }
        return stringBuffer.toString();
    }


    @Override
    public void getUserInfo(UserInfoBean bean) {

    }

    @Override
    public void getCancelOrderRefund(ExitLoginBean bean) {

    }

    @Override
    public void getRefundRecord(RefundRecordBean bean) {

    }

    @Override
    public void getOrderDetailByOrderNo(RefundOrderNoBean bean) {

    }

    @Override
    public void getOrderRefundLogCount(ExitLoginBean bean) {

    }

    @Override
    public void getReason(DictbizBean bean) {
        // Items are appended to the list, not used to replace it. An empty result shows the
        // no-data layout only when no reasons were loaded before.
        if (bean.getData().size() > 0) {
            llLoadingData.setVisibility(View.VISIBLE);
            llLoadingNoData.setVisibility(View.GONE);
            for (int i = 0; i < bean.getData().size(); i++) {
                mReasonList.add(bean.getData().get(i));
            }
            reasonAdapter.notifyDataSetChanged();
        } else {
            if (mReasonList.isEmpty()) {
                llLoadingData.setVisibility(View.GONE);
                llLoadingNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getLogisticsFirm(LogisticsFirmBean bean) {

    }

    @Override
    public void getRefundInfo(RefundInfoBean bean) {

    }

    @Override
    public void getApplyOrderRefund(RefundReasonBean bean) {
        // Reached only on success; closing the screen ends the flow.
        ToastUtils.show("申请退款成功");
        finish();
    }

    @Override
    public void getOrderDetailByIds(RefundbyIdsBean bean) {

    }

    @Override
    public void onError(String message) {
        // Every error here is handled as an expired login. The stored login flag is cleared, the
        // empty view is shown, and the user is prompted to log in again.
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showEmptyView("暂无数据");
        showXPopupView(this, "提示", "登录已过期,请重新登录", "登录");
    }

    @Override
    public void getRefundLogistics(ExitLoginBean bean) {

    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        if (mReasonPosition == 1001) {
            ToastUtils.show("请选择申请原因");
            return;
        }
        if (TextUtils.isEmpty(etAfterPhone.getText().toString())) {
            ToastUtils.show("请填写联系方式");
            return;
        }
        // Hutool's PhoneUtil.isMobile is used to check the mobile-number format.
        if (!PhoneUtil.isMobile(etAfterPhone.getText().toString())) {
            ToastUtils.show("请正确的联系方式");
            return;
        }
        // The selected reason's dictValue is sent as refundTag.
        dictValue = reasonAdapter.getData().get(mReasonPosition).getDictValue();
        reason = etAfterReason.getText().toString();
        // picNum is 0 on the first attempt, or the first picture not yet uploaded after a failed
        // attempt. Loading is shown only on the upload path and is dismissed by the upload
        // callbacks.
        if (allSelectList.size() == 0) {
            getAddCheckTire();
        } else {
            showLoading();
            upoadImg(allSelectList.get(picNum), allSelectList.size());
        }
    }
}
