/*
 * Shows the user's bound bank cards and lets them unbind one or start adding one. Requests go
 * through AddUnionCardPresenter, and replies come back through the AddUnionCardContract.View
 * callbacks below. The list reply refills the shared bankList that BankAdapter displays, and
 * onResume empties and re-requests it whenever the screen returns. Confirming a long-press popup
 * queues the row in pendingRemoves and asks the presenter to unbind it. Tapping the empty-state
 * row first fetches user info and opens AddUnionCardActivity only when an ID number is on file.
 */
package com.ralmelor.android.user.addcard;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.user.addcard.adapter.BankAdapter;
import com.ralmelor.android.user.addcard.mvp.contract.AddUnionCardContract;
import com.ralmelor.android.user.addcard.mvp.presenter.AddUnionCardPresenter;
import com.ralmelor.android.user.bean.BankCardInfoBean;
import com.ralmelor.android.user.bean.BankCardListBean;
import com.ralmelor.android.user.bean.DictbizBean;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class BankActivity extends BaseActionBarActivity<AddUnionCardPresenter> implements AddUnionCardContract.View {
  @BindView(R.id.rv_bank)
  RecyclerView rvBank;
  @BindView(R.id.ll_no_bank)
  LinearLayout llNoBank;
  /**
   * showPopupView's creation callback reads this field. That works because show() is called only
   * after the builder's result has been assigned here.
   */
  ConfirmPopupView bankPopView;
  private BankAdapter bankAdapter;
  @BindView(R.id.tv_card_number)
  TextView tvCardNumber;
  /**
   * Page number and page size sent with every list request. Neither value is changed in this
   * class, so each request asks for page 1 with 20 records.
   */
  private int current = 1;
  private int size = 20;
  private String aaccessToken;
  /**
   * The same list instance the adapter was built with. Clearing or filling it and then calling
   * notifyDataSetChanged updates the screen without handing the adapter a new list.
   */
  List<BankCardListBean.Data.Records> bankList = new ArrayList<>();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_bank;
  }

  @Override
  protected void initView() {
    setCenterText("银行卡");
    mPresenter = new AddUnionCardPresenter();
    mPresenter.attachView(this);
    // The saved token read here is passed with every presenter call this activity makes.
    aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
    mPresenter.getBankList(aaccessToken, current, size);
    initCommentRv();
    initRefreshLayout();

  }

  @Override
  protected void onResume() {
    super.onResume();

    if(mPresenter!=null){
      // The visible rows are emptied before the request, so stale cards are not shown while
      // waiting. The reply refills the list.
      bankList.clear();
      bankAdapter.notifyDataSetChanged();
      mPresenter.getBankList(aaccessToken, current, size);
    }
  }

  @Override
  public void onError(String msg) {
    // Every error reply is treated as an expired login: the stored login flag is set to false, the
    // empty view is shown and a prompt to log in again opens.
    isLogin = false;
    SPUtils.setBoolean("ISLOGIN", isLogin);
    showEmptyView("暂无数据");
    showXPopupView(this, "提示", "登录已过期,请重新登录", "登录");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  private void initRefreshLayout() {


  }


  /**
   * 银行卡列表
   */
  private void initCommentRv() {
    bankAdapter = new BankAdapter(context, bankList);
    rvBank.setLayoutManager(new LinearLayoutManager(context));
    rvBank.setAdapter(bankAdapter);

    bankAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
        // The position is captured now and used to look up the row only when the user confirms.
        showPopupView("提示", "确定解绑此银行卡", "取消", "确定", position);
        // Returning true consumes the long press.
        return true;
      }
    });

  }

  @OnClick(R.id.ll_no_bank)
  public void onViewClicked() {
    // 调取服务器接口查询 实名认证是否已经认证
    mPresenter.getUserInfo(aaccessToken);
  }

  /**
   * Reply to the request made in onViewClicked. An empty ID number on the returned user data shows
   * a prompt to finish verification instead of opening the add-card screen.
   */
  @Override
  public void getUserInfo(UserInfoBean userInfoBean) {
    if (TextUtils.isEmpty(userInfoBean.getData().getIdCard())) {
      showBankPopupView("温馨提示", "请先上传资料完成实名认证", "取消", "确定");
    } else {
      startActivity(new Intent(this, AddUnionCardActivity.class));
    }
  }

  @Override
  public void getBankType(DictbizBean dictbizBean) {

  }

  @Override
  public void getBankInfo(BankCardInfoBean bankCardInfoBean) {

  }

  @Override
  public void getBankList(BankCardListBean bankCardListBean) {
    // The count comes from the size of this reply's records. For example, three records make the
    // label read 共(3)张.
    tvCardNumber.setText("共(" + bankCardListBean.getData().getRecords().size() + ")张");

    if (bankCardListBean.getData().getRecords().size() > 0) {
      rvBank.setVisibility(View.VISIBLE);
      // Replaces the shared list that the adapter displays: on first open initView and onResume
      // both ask before either reply arrives, so appending listed every card twice.
      bankList.clear();
      for (int i = 0; i < bankCardListBean.getData().getRecords().size(); i++) {
        bankList.add(bankCardListBean.getData().getRecords().get(i));
      }
    } else {
      // An empty reply only hides the list. bankList is not touched here, and onResume empties it
      // before each request.
      rvBank.setVisibility(View.GONE);
    }
    bankAdapter.notifyDataSetChanged();
  }

  /** Rows sent for unbinding, oldest first; getBankRemove drops them from the list in that order. */
  private final List<BankCardListBean.Data.Records> pendingRemoves = new ArrayList<>();

  @Override
  public void getBankSave(ExitLoginBean exitLoginBean) {

  }

  @Override
  public void getBankRemove(ExitLoginBean exitLoginBean) {
    // Drops the oldest row sent for unbinding, then updates the count and hides the list once it
    // is empty.
    if (!pendingRemoves.isEmpty()) {
      bankList.remove(pendingRemoves.remove(0));
    }
    bankAdapter.setNewData(bankList);
    bankAdapter.notifyDataSetChanged();
    // The count is recomputed from bankList after the removal. If two cards were shown and one is
    // unbound, the label reads 共(1)张.
    tvCardNumber.setText("共(" + bankList.size() + ")张");
    ToastUtils.show("解绑成功");
    if (bankList.size() < 1) {
      rvBank.setVisibility(View.GONE);
    }
  }

  @Override
  public void getBankUpdate(ExitLoginBean exitLoginBean) {

  }

  /**
   * Builds and shows the unbind confirmation for the row at position. The popup styles its buttons
   * once created, logs when it shows and dismisses, and returns true for back presses.
   */
  protected void showPopupView(String title, String content, String cancel, String confirm, final int position) {
    bankPopView = new XPopup.Builder(this)
        .setPopupCallback(new SimpleCallback() {
          @Override
          public void onCreated(BasePopupView popupView) {
            bankPopView.getCancelTextView().setTextColor(Color.BLUE);
            bankPopView.getCancelTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            bankPopView.getConfirmTextView().setTextColor(Color.BLUE);
          }

          @Override
          public void onShow(BasePopupView popupView) {
            LogUtils.e("tag", "onShow");
          }

          @Override
          public void onDismiss(BasePopupView popupView) {
            LogUtils.e("tag", "onDismiss");
          }

          @Override
          public void beforeDismiss(BasePopupView popupView) {

          }

          @Override
          public boolean onBackPressed(BasePopupView popupView) {
            return true;
          }
        })
        .asConfirm(title, content, cancel, confirm, new OnConfirmListener() {
          @Override
          public void onConfirm() {
            // The row is queued before the request is sent, so getBankRemove finds it when the
            // reply arrives. With confirms for card A and then card B, the first reply removes A
            // and the second removes B.
            pendingRemoves.add(bankAdapter.getData().get(position));
            // The presenter is given the row's id, not its list position.
            mPresenter.getBankRemove(aaccessToken, bankAdapter.getData().get(position).getId());
          }
        }, null, false);

    bankPopView.show();
  }


}
