/*
 * Connects a UserFragment to the views of its inflated layout and routes their clicks back into
 * the fragment. The constructor looks up every view it needs under the given root, stores each one
 * into a field of the fragment, and gives the clickable ones a listener that calls the fragment's
 * single onViewClicked method. Every view that gets a listener is also kept in a private field
 * here, so that unbind can later detach the listeners and clear all the fragment's view fields.
 * The expected order is one construction after the layout exists, then one unbind; a second unbind
 * throws.
 */
package com.ralmelor.android.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelor.android.R;

/**
 * Holds the fragment and the clickable views between construction and unbind. Implementing
 * Unbinder lets the owner keep this object and call unbind once the views must no longer be used.
 */
public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the bindings as already
   * cleared, and unbind checks it before doing anything else.
   */
  private UserFragment target;

  /**
   * Each field ending in ClickView keeps a view that received a listener in the constructor. They
   * are kept apart from the fragment's own fields because unbind clears those fields first and
   * still needs these views afterwards to remove their listeners.
   */
  private View cvUserClickView;

  private View tvUserTologinClickView;

  private View llUserXinyongzhiClickView;

  private View llUserBrowserecordsClickView;

  private View llUserYouhuiClickView;

  private View llUserRecodeClickView;

  private View tvAllOrderCenterClickView;

  private View llUserOrderDfkClickView;

  private View llUserOrderDfhClickView;

  private View llUserOrderDshClickView;

  private View llUserOrderPjClickView;

  private View llUserOrderShClickView;

  private View tvUserCardVlaueClickView;

  private View tvVlaueStartupfundClickView;

  private View tvSupplyVlaueClickView;

  private View rlUserBeanVlaueClickView;

  private View rlUserWalletClickView;

  private View rlUserBeansClickView;

  private View llUserCustomerserviceClickView;

  private View llMineCardClickView;

  private View llUserBoxClickView;

  private View llUserShareClickView;

  private View llUpdatedetailClickView;

  private View rlAddressManageClickView;

  private View rlBankCardClickView;

  private View rlActiviceManageClickView;

  private View rlUserServiceCenterClickView;

  private View rlAboutSyClickView;

  private View ivNavAnnouncementClickView;

  private View ivNavSettingClickView;

  /**
   * The only reference to the rl_user_yundou view anywhere in this class: the constructor gives
   * the fragment no field for it, so unbind can reach it only through this field.
   */
  private View rlUserYundouClickView;

  /**
   * Every lookup below is required. If an id is missing under source, or a view has a different
   * type than expected, the library throws at that point with the quoted description in its
   * message. Fields assigned before that point stay set on the fragment. The source argument must
   * be the root of the inflated layout that contains all these ids.
   */
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view, because the same object is needed for
    // three things: the cast into the fragment field, the saved ClickView field and the listener
    // registration.
    View view;
    // Views that only show data are fetched and cast in one call and get no listener. The quoted
    // string exists only to name the field in the error if the lookup or cast fails.
    target.ivUserKf = Utils.findRequiredViewAsType(source, R.id.iv_user_kf, "field 'ivUserKf'", ImageView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    // Clickable views are found untyped first and then cast separately, because the untyped view
    // is also stored and given a listener. The description names both the field and the method, so
    // a failure reports both bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.cv_user, "field 'cvUser' and method 'onViewClicked'");
    target.cvUser = Utils.castView(view, R.id.cv_user, "field 'cvUser'", CardView.class);
    // Stored before the listener is set so that unbind can detach exactly the views that were
    // given listeners.
    cvUserClickView = view;
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap does not run onViewClicked twice. That can happen with opening a screen, for
    // example.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All click sources call the same method and pass the view that was tapped. The fragment
        // therefore has to tell them apart from that view, for example by its id. The anonymous
        // class holds on to target, which is why unbind removes these listeners.
        target.onViewClicked(clickedView);
      }
    });
    // The login prompt text is both a field on the fragment and a click source handled by the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_user_tologin, "field 'tvUserTologin' and method 'onViewClicked'");
    target.tvUserTologin = Utils.castView(view, R.id.tv_user_tologin, "field 'tvUserTologin'", TextView.class);
    tvUserTologinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A run of display-only views: name, nickname, the login container, date and point texts. They
    // are fetched with type checks but no listeners, so clicks on them do nothing here.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserNameNick = Utils.findRequiredViewAsType(source, R.id.tv_user_name_nick, "field 'tvUserNameNick'", TextView.class);
    target.llUserLogin = Utils.findRequiredViewAsType(source, R.id.ll_user_login, "field 'llUserLogin'", LinearLayout.class);
    target.userCreateDate = Utils.findRequiredViewAsType(source, R.id.user_create_date, "field 'userCreateDate'", TextView.class);
    target.tvUserCreateDateId = Utils.findRequiredViewAsType(source, R.id.tv_user_create_date_id, "field 'tvUserCreateDateId'", TextView.class);
    target.tvUserPoint = Utils.findRequiredViewAsType(source, R.id.tv_user_point, "field 'tvUserPoint'", TextView.class);
    // This row gets a listener, while the text views next to it (such as tvUserLiu below) are
    // plain fields. A tap inside the row therefore reaches onViewClicked with the row as the view,
    // unless a child consumes the click.
    view = Utils.findRequiredView(source, R.id.ll_user_xinyongzhi, "field 'llUserXinyongzhi' and method 'onViewClicked'");
    target.llUserXinyongzhi = Utils.castView(view, R.id.ll_user_xinyongzhi, "field 'llUserXinyongzhi'", LinearLayout.class);
    llUserXinyongzhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Text shown within the neighbouring rows. It has no listener of its own.
    target.tvUserLiu = Utils.findRequiredViewAsType(source, R.id.tv_user_liu, "field 'tvUserLiu'", TextView.class);
    // Same pattern as the previous row: cast to LinearLayout, saved for unbind, and forwarded to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_user_browserecords, "field 'llUserBrowserecords' and method 'onViewClicked'");
    target.llUserBrowserecords = Utils.castView(view, R.id.ll_user_browserecords, "field 'llUserBrowserecords'", LinearLayout.class);
    llUserBrowserecordsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvUserYouhui = Utils.findRequiredViewAsType(source, R.id.tv_user_youhui, "field 'tvUserYouhui'", TextView.class);
    // Clickable row, with the tvUserYouhui text fetched just above it as a separate display field.
    view = Utils.findRequiredView(source, R.id.ll_user_youhui, "field 'llUserYouhui' and method 'onViewClicked'");
    target.llUserYouhui = Utils.castView(view, R.id.ll_user_youhui, "field 'llUserYouhui'", LinearLayout.class);
    llUserYouhuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvUserRecode = Utils.findRequiredViewAsType(source, R.id.tv_user_recode, "field 'tvUserRecode'", TextView.class);
    // Clickable row. The tvUserRecode text above it is display only.
    view = Utils.findRequiredView(source, R.id.ll_user_recode, "field 'llUserRecode' and method 'onViewClicked'");
    target.llUserRecode = Utils.castView(view, R.id.ll_user_recode, "field 'llUserRecode'", LinearLayout.class);
    llUserRecodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Twelve paired value and total text views for the balances area. All are display-only
    // TextViews, and unbind clears each one later.
    target.tvUserBeans = Utils.findRequiredViewAsType(source, R.id.tv_user_beans, "field 'tvUserBeans'", TextView.class);
    target.tvUertBeanstotal = Utils.findRequiredViewAsType(source, R.id.tv_uert_beanstotal, "field 'tvUertBeanstotal'", TextView.class);
    target.tvUserIntegral = Utils.findRequiredViewAsType(source, R.id.tv_user_integral, "field 'tvUserIntegral'", TextView.class);
    target.tvUserIntegraltotal = Utils.findRequiredViewAsType(source, R.id.tv_user_integraltotal, "field 'tvUserIntegraltotal'", TextView.class);
    target.tvUserJd = Utils.findRequiredViewAsType(source, R.id.tv_user_jd, "field 'tvUserJd'", TextView.class);
    target.tvUertJdtotal = Utils.findRequiredViewAsType(source, R.id.tv_uert_jdtotal, "field 'tvUertJdtotal'", TextView.class);
    target.tvUserHg = Utils.findRequiredViewAsType(source, R.id.tv_user_hg, "field 'tvUserHg'", TextView.class);
    target.tvUertHgtotal = Utils.findRequiredViewAsType(source, R.id.tv_uert_hgtotal, "field 'tvUertHgtotal'", TextView.class);
    target.tvUserMystartupfund = Utils.findRequiredViewAsType(source, R.id.tv_user_mystartupfund, "field 'tvUserMystartupfund'", TextView.class);
    target.tvUserMystartupfundtotal = Utils.findRequiredViewAsType(source, R.id.tv_user_mystartupfundtotal, "field 'tvUserMystartupfundtotal'", TextView.class);
    target.tvUserJdmx = Utils.findRequiredViewAsType(source, R.id.tv_user_jdmx, "field 'tvUserJdmx'", TextView.class);
    target.tvUserJdmxtotal = Utils.findRequiredViewAsType(source, R.id.tv_user_jdmxtotal, "field 'tvUserJdmxtotal'", TextView.class);
    // The order heading text is display only. The "all orders" text in the next lookup is the one
    // that takes clicks.
    target.tvOrderCenter = Utils.findRequiredViewAsType(source, R.id.tv_order_center, "field 'tvOrderCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_order_center, "field 'tvAllOrderCenter' and method 'onViewClicked'");
    target.tvAllOrderCenter = Utils.castView(view, R.id.tv_all_order_center, "field 'tvAllOrderCenter'", TextView.class);
    tvAllOrderCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The container around the order heading is fetched as a RelativeLayout with no listener.
    target.rtOrderCenter = Utils.findRequiredViewAsType(source, R.id.rt_order_center, "field 'rtOrderCenter'", RelativeLayout.class);
    // Start of five order-state rows (dfk, dfh, dsh, pj, sh). Each is a LinearLayout with its own
    // saved view and listener, and all five end up in the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_user_order_dfk, "field 'llUserOrderDfk' and method 'onViewClicked'");
    target.llUserOrderDfk = Utils.castView(view, R.id.ll_user_order_dfk, "field 'llUserOrderDfk'", LinearLayout.class);
    llUserOrderDfkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Second order-state row, handled the same way as the first.
    view = Utils.findRequiredView(source, R.id.ll_user_order_dfh, "field 'llUserOrderDfh' and method 'onViewClicked'");
    target.llUserOrderDfh = Utils.castView(view, R.id.ll_user_order_dfh, "field 'llUserOrderDfh'", LinearLayout.class);
    llUserOrderDfhClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Third order-state row.
    view = Utils.findRequiredView(source, R.id.ll_user_order_dsh, "field 'llUserOrderDsh' and method 'onViewClicked'");
    target.llUserOrderDsh = Utils.castView(view, R.id.ll_user_order_dsh, "field 'llUserOrderDsh'", LinearLayout.class);
    llUserOrderDshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Fourth order-state row.
    view = Utils.findRequiredView(source, R.id.ll_user_order_pj, "field 'llUserOrderPj' and method 'onViewClicked'");
    target.llUserOrderPj = Utils.castView(view, R.id.ll_user_order_pj, "field 'llUserOrderPj'", LinearLayout.class);
    llUserOrderPjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Fifth and last order-state row.
    view = Utils.findRequiredView(source, R.id.ll_user_order_sh, "field 'llUserOrderSh' and method 'onViewClicked'");
    target.llUserOrderSh = Utils.castView(view, R.id.ll_user_order_sh, "field 'llUserOrderSh'", LinearLayout.class);
    llUserOrderShClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Toolbar title, toolbar and scroll container are plain fields. Toolbar here is the
    // androidx.appcompat type, so the layout must use that class or a subclass for the cast to
    // pass.
    target.toolbarUsername = Utils.findRequiredViewAsType(source, R.id.toolbar_username, "field 'toolbarUsername'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // Three text views that also take clicks. They are cast to TextView but listened to as plain
    // views, like the layouts.
    view = Utils.findRequiredView(source, R.id.tv_user_card_vlaue, "field 'tvUserCardVlaue' and method 'onViewClicked'");
    target.tvUserCardVlaue = Utils.castView(view, R.id.tv_user_card_vlaue, "field 'tvUserCardVlaue'", TextView.class);
    tvUserCardVlaueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Clickable text in the same group as the previous one.
    view = Utils.findRequiredView(source, R.id.tv_vlaue_startupfund, "field 'tvVlaueStartupfund' and method 'onViewClicked'");
    target.tvVlaueStartupfund = Utils.castView(view, R.id.tv_vlaue_startupfund, "field 'tvVlaueStartupfund'", TextView.class);
    tvVlaueStartupfundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last of the three clickable value texts.
    view = Utils.findRequiredView(source, R.id.tv_supply_vlaue, "field 'tvSupplyVlaue' and method 'onViewClicked'");
    target.tvSupplyVlaue = Utils.castView(view, R.id.tv_supply_vlaue, "field 'tvSupplyVlaue'", TextView.class);
    tvSupplyVlaueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only text. The share row that takes clicks is bound further down as llUserShare.
    target.tvUserShare = Utils.findRequiredViewAsType(source, R.id.tv_user_share, "field 'tvUserShare'", TextView.class);
    // Start of the clickable RelativeLayout rows for balances: bean value, wallet and beans. Each
    // is saved for unbind.
    view = Utils.findRequiredView(source, R.id.rl_user_bean_vlaue, "field 'rlUserBeanVlaue' and method 'onViewClicked'");
    target.rlUserBeanVlaue = Utils.castView(view, R.id.rl_user_bean_vlaue, "field 'rlUserBeanVlaue'", RelativeLayout.class);
    rlUserBeanVlaueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only wallet text, separate from the clickable wallet row that follows.
    target.tvUserWallet = Utils.findRequiredViewAsType(source, R.id.tv_user_wallet, "field 'tvUserWallet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_wallet, "field 'rlUserWallet' and method 'onViewClicked'");
    target.rlUserWallet = Utils.castView(view, R.id.rl_user_wallet, "field 'rlUserWallet'", RelativeLayout.class);
    rlUserWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Clickable beans row, the last of this group.
    view = Utils.findRequiredView(source, R.id.rl_user_beans, "field 'rlUserBeans' and method 'onViewClicked'");
    target.rlUserBeans = Utils.castView(view, R.id.rl_user_beans, "field 'rlUserBeans'", RelativeLayout.class);
    rlUserBeansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These wallet and startup-fund containers and the jd total icon are fetched as plain fields
    // only. Unlike the rows above, tapping them does not call onViewClicked from here.
    target.rlUserWalletJf = Utils.findRequiredViewAsType(source, R.id.rl_user_wallet_jf, "field 'rlUserWalletJf'", RelativeLayout.class);
    target.ivJdtotal = Utils.findRequiredViewAsType(source, R.id.iv_jdtotal, "field 'ivJdtotal'", ImageView.class);
    target.rlUserWalletJd = Utils.findRequiredViewAsType(source, R.id.rl_user_wallet_jd, "field 'rlUserWalletJd'", RelativeLayout.class);
    target.rlUserStartupfund = Utils.findRequiredViewAsType(source, R.id.rl_user_startupfund, "field 'rlUserStartupfund'", RelativeLayout.class);
    target.rlUserWalletJdmx = Utils.findRequiredViewAsType(source, R.id.rl_user_wallet_jdmx, "field 'rlUserWalletJdmx'", RelativeLayout.class);
    // Start of the service and tool rows: customer service, card, box and share. Each is a
    // clickable LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_user_customerservice, "field 'llUserCustomerservice' and method 'onViewClicked'");
    target.llUserCustomerservice = Utils.castView(view, R.id.ll_user_customerservice, "field 'llUserCustomerservice'", LinearLayout.class);
    llUserCustomerserviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Clickable card row.
    view = Utils.findRequiredView(source, R.id.ll_mine_card, "field 'llMineCard' and method 'onViewClicked'");
    target.llMineCard = Utils.castView(view, R.id.ll_mine_card, "field 'llMineCard'", LinearLayout.class);
    llMineCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Clickable box row.
    view = Utils.findRequiredView(source, R.id.ll_user_box, "field 'llUserBox' and method 'onViewClicked'");
    target.llUserBox = Utils.castView(view, R.id.ll_user_box, "field 'llUserBox'", LinearLayout.class);
    llUserBoxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Clickable share row, the last LinearLayout in this group.
    view = Utils.findRequiredView(source, R.id.ll_user_share, "field 'llUserShare' and method 'onViewClicked'");
    target.llUserShare = Utils.castView(view, R.id.ll_user_share, "field 'llUserShare'", LinearLayout.class);
    llUserShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The numbered icons iv1 to iv6 are plain ImageView fields placed between the rows. They are
    // fetched in the order 1, 2, 6, 3, 4, 5, which follows the rows they sit next to, not their
    // numbers.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_updatedetail, "field 'llUpdatedetail' and method 'onViewClicked'");
    // This id is cast to RelativeLayout, so the layout element for ll_updatedetail must be a
    // RelativeLayout or a subclass, or construction throws here.
    target.llUpdatedetail = Utils.castView(view, R.id.ll_updatedetail, "field 'llUpdatedetail'", RelativeLayout.class);
    llUpdatedetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    // Address management row: a clickable RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_address_manage, "field 'rlAddressManage' and method 'onViewClicked'");
    target.rlAddressManage = Utils.castView(view, R.id.rl_address_manage, "field 'rlAddressManage'", RelativeLayout.class);
    rlAddressManageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv6, "field 'iv6'", ImageView.class);
    // Bank card row: a clickable RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "field 'rlBankCard' and method 'onViewClicked'");
    target.rlBankCard = Utils.castView(view, R.id.rl_bank_card, "field 'rlBankCard'", RelativeLayout.class);
    rlBankCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    // Clickable RelativeLayout row, with the iv3 icon fetched just before it.
    view = Utils.findRequiredView(source, R.id.rl_activice_manage, "field 'rlActiviceManage' and method 'onViewClicked'");
    target.rlActiviceManage = Utils.castView(view, R.id.rl_activice_manage, "field 'rlActiviceManage'", RelativeLayout.class);
    rlActiviceManageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    // Service center row: a clickable RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_user_service_center, "field 'rlUserServiceCenter' and method 'onViewClicked'");
    target.rlUserServiceCenter = Utils.castView(view, R.id.rl_user_service_center, "field 'rlUserServiceCenter'", RelativeLayout.class);
    rlUserServiceCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    // Last settings row, with the iv5 icon fetched just before it.
    view = Utils.findRequiredView(source, R.id.rl_about_sy, "field 'rlAboutSy' and method 'onViewClicked'");
    target.rlAboutSy = Utils.castView(view, R.id.rl_about_sy, "field 'rlAboutSy'", RelativeLayout.class);
    rlAboutSyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two navigation icons are ImageViews that also forward clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_nav_announcement, "field 'ivNavAnnouncement' and method 'onViewClicked'");
    target.ivNavAnnouncement = Utils.castView(view, R.id.iv_nav_announcement, "field 'ivNavAnnouncement'", ImageView.class);
    ivNavAnnouncementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Settings navigation icon, bound the same way as the announcement icon.
    view = Utils.findRequiredView(source, R.id.iv_nav_setting, "field 'ivNavSetting' and method 'onViewClicked'");
    target.ivNavSetting = Utils.castView(view, R.id.iv_nav_setting, "field 'ivNavSetting'", ImageView.class);
    ivNavSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Listener-only binding. The description names just the method, no value is assigned to the
    // fragment, and the view is kept only in rlUserYundouClickView. Its id must still exist in the
    // layout, or this lookup throws.
    view = Utils.findRequiredView(source, R.id.rl_user_yundou, "method 'onViewClicked'");
    rlUserYundouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Must be called at most once, after the fragment's views are no longer used. Afterwards every
   * view field it sets on the fragment is null, and touching one of them fails with a
   * NullPointerException.
   */
  @Override
  public void unbind() {
    // Read into a local so the field can be cleared right away while the rest of the method still
    // uses the fragment.
    UserFragment target = this.target;
    // A second call finds the field already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a repeat call is still
    // rejected by the check above.
    this.target = null;

    // Every field the constructor assigned on the fragment is reset, so the fragment no longer
    // keeps the old layout's views. The nav setting field is the last one; rl_user_yundou never
    // had a fragment field, so nothing is reset for it.
    target.ivUserKf = null;
    target.ivUser = null;
    target.cvUser = null;
    target.tvUserTologin = null;
    target.tvUserName = null;
    target.tvUserNameNick = null;
    target.llUserLogin = null;
    target.userCreateDate = null;
    target.tvUserCreateDateId = null;
    target.tvUserPoint = null;
    target.llUserXinyongzhi = null;
    target.tvUserLiu = null;
    target.llUserBrowserecords = null;
    target.tvUserYouhui = null;
    target.llUserYouhui = null;
    target.tvUserRecode = null;
    target.llUserRecode = null;
    target.tvUserBeans = null;
    target.tvUertBeanstotal = null;
    target.tvUserIntegral = null;
    target.tvUserIntegraltotal = null;
    target.tvUserJd = null;
    target.tvUertJdtotal = null;
    target.tvUserHg = null;
    target.tvUertHgtotal = null;
    target.tvUserMystartupfund = null;
    target.tvUserMystartupfundtotal = null;
    target.tvUserJdmx = null;
    target.tvUserJdmxtotal = null;
    target.tvOrderCenter = null;
    target.tvAllOrderCenter = null;
    target.rtOrderCenter = null;
    target.llUserOrderDfk = null;
    target.llUserOrderDfh = null;
    target.llUserOrderDsh = null;
    target.llUserOrderPj = null;
    target.llUserOrderSh = null;
    target.toolbarUsername = null;
    target.toolbar = null;
    target.scrollView = null;
    target.tvUserCardVlaue = null;
    target.tvVlaueStartupfund = null;
    target.tvSupplyVlaue = null;
    target.tvUserShare = null;
    target.rlUserBeanVlaue = null;
    target.tvUserWallet = null;
    target.rlUserWallet = null;
    target.rlUserBeans = null;
    target.rlUserWalletJf = null;
    target.ivJdtotal = null;
    target.rlUserWalletJd = null;
    target.rlUserStartupfund = null;
    target.rlUserWalletJdmx = null;
    target.llUserCustomerservice = null;
    target.llMineCard = null;
    target.llUserBox = null;
    target.llUserShare = null;
    target.iv1 = null;
    target.llUpdatedetail = null;
    target.iv2 = null;
    target.rlAddressManage = null;
    target.iv6 = null;
    target.rlBankCard = null;
    target.iv3 = null;
    target.rlActiviceManage = null;
    target.iv4 = null;
    target.rlUserServiceCenter = null;
    target.iv5 = null;
    target.rlAboutSy = null;
    target.ivNavAnnouncement = null;
    target.ivNavSetting = null;

    // Listeners are removed from each saved view because every one of them holds the fragment; a
    // view that outlives this step would otherwise keep the fragment reachable. Each saved field
    // is then nulled too.
    cvUserClickView.setOnClickListener(null);
    cvUserClickView = null;
    tvUserTologinClickView.setOnClickListener(null);
    tvUserTologinClickView = null;
    llUserXinyongzhiClickView.setOnClickListener(null);
    llUserXinyongzhiClickView = null;
    llUserBrowserecordsClickView.setOnClickListener(null);
    llUserBrowserecordsClickView = null;
    llUserYouhuiClickView.setOnClickListener(null);
    llUserYouhuiClickView = null;
    llUserRecodeClickView.setOnClickListener(null);
    llUserRecodeClickView = null;
    // Same pairing of listener removal and field clearing for the "all orders" text and then the
    // five order-state rows.
    tvAllOrderCenterClickView.setOnClickListener(null);
    tvAllOrderCenterClickView = null;
    llUserOrderDfkClickView.setOnClickListener(null);
    llUserOrderDfkClickView = null;
    llUserOrderDfhClickView.setOnClickListener(null);
    llUserOrderDfhClickView = null;
    llUserOrderDshClickView.setOnClickListener(null);
    llUserOrderDshClickView = null;
    llUserOrderPjClickView.setOnClickListener(null);
    llUserOrderPjClickView = null;
    llUserOrderShClickView.setOnClickListener(null);
    llUserOrderShClickView = null;
    // The three clickable value texts and the balance rows are detached in the same order in which
    // they were bound.
    tvUserCardVlaueClickView.setOnClickListener(null);
    tvUserCardVlaueClickView = null;
    tvVlaueStartupfundClickView.setOnClickListener(null);
    tvVlaueStartupfundClickView = null;
    tvSupplyVlaueClickView.setOnClickListener(null);
    tvSupplyVlaueClickView = null;
    rlUserBeanVlaueClickView.setOnClickListener(null);
    rlUserBeanVlaueClickView = null;
    rlUserWalletClickView.setOnClickListener(null);
    rlUserWalletClickView = null;
    rlUserBeansClickView.setOnClickListener(null);
    rlUserBeansClickView = null;
    // Service and tool rows, then the settings rows, each detached and cleared.
    llUserCustomerserviceClickView.setOnClickListener(null);
    llUserCustomerserviceClickView = null;
    llMineCardClickView.setOnClickListener(null);
    llMineCardClickView = null;
    llUserBoxClickView.setOnClickListener(null);
    llUserBoxClickView = null;
    llUserShareClickView.setOnClickListener(null);
    llUserShareClickView = null;
    llUpdatedetailClickView.setOnClickListener(null);
    llUpdatedetailClickView = null;
    rlAddressManageClickView.setOnClickListener(null);
    rlAddressManageClickView = null;
    rlBankCardClickView.setOnClickListener(null);
    rlBankCardClickView = null;
    rlActiviceManageClickView.setOnClickListener(null);
    rlActiviceManageClickView = null;
    rlUserServiceCenterClickView.setOnClickListener(null);
    rlUserServiceCenterClickView = null;
    rlAboutSyClickView.setOnClickListener(null);
    rlAboutSyClickView = null;
    // The two navigation icons are detached and cleared the same way.
    ivNavAnnouncementClickView.setOnClickListener(null);
    ivNavAnnouncementClickView = null;
    ivNavSettingClickView.setOnClickListener(null);
    ivNavSettingClickView = null;
    // The listener-only view is detached as well; without this its listener would keep holding the
    // fragment even though the fragment has no field for it.
    rlUserYundouClickView.setOnClickListener(null);
    rlUserYundouClickView = null;
  }
}
