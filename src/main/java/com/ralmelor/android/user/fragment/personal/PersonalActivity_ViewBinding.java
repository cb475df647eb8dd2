/*
 * Connects the personal-profile activity's fields to views in its layout and sends taps on seven
 * of them to the activity's single onViewClicked handler. The constructor lets the parent binding
 * attach its views first. It then looks up each view by id and stores it in the activity field;
 * for each clickable view it also keeps its own reference so the listener can be removed later.
 * unbind reverses this: it clears the activity fields and listeners, then hands off to the parent.
 * Each instance can be unbound only once, and a second call throws.
 */
package com.ralmelor.android.user.fragment.personal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity_ViewBinding;

public class PersonalActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {

    /**
     * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private PersonalActivity target;

    /**
     * References to the seven clickable views, kept so unbind can detach their listeners after the
     * activity's own fields have been nulled.
     */
    private View personalNicknameView;
    private View btnLoginView;
    private View btnExitLoginView;
    private View btnLogoffloginView;
    private View llHeaderPhotoView;
    private View personalNoticeView;
    private View personalChangepwdView;

    /**
     * Binds against the activity's whole window decor view, so every id below must exist somewhere
     * in the window's hierarchy.
     */
    public PersonalActivity_ViewBinding(PersonalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
        // Runs before this class's lookups, so views owned by the parent binding are bound first.
        super(target, source);

        this.target = target;

        // Each required lookup throws an exception that names the field from the quoted text when
        // the id is absent from source or the view has another type. A layout change therefore
        // shows up at bind time, not as a later null.
        target.ivCartGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_cart_goodsImg, "field 'ivCartGoodsImg'", ImageView.class);
        target.rvCartGoosImg = Utils.findRequiredViewAsType(source, R.id.rv_cart_goosImg, "field 'rvCartGoosImg'", CardView.class);
        target.personalRtHeadimage = Utils.findRequiredViewAsType(source, R.id.personal_rt_headimage, "field 'personalRtHeadimage'", RelativeLayout.class);
        target.personalTvNickname = Utils.findRequiredViewAsType(source, R.id.personal_tv_nickname, "field 'personalTvNickname'", TextView.class);
        // The description names both a field and a method because this view is also wired to
        // onViewClicked. The raw View is kept in view so it can be cast, stored and given a
        // listener.
        View view = Utils.findRequiredView(source, R.id.personal_nickname, "field 'personalNickname' and method 'onViewClicked'");
        target.personalNickname = Utils.castView(view, R.id.personal_nickname, "field 'personalNickname'", LinearLayout.class);
        personalNicknameView = view;
        // The debouncing listener drops a tap that arrives before the previous tap's re-enable has
        // run on the main thread, so a quick double tap does not call onViewClicked twice. The
        // handler receives the tapped view so it can tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });

        target.personalNickRt = Utils.findRequiredViewAsType(source, R.id.personal_nick_rt, "field 'personalNickRt'", RelativeLayout.class);
        target.personalTvPhone = Utils.findRequiredViewAsType(source, R.id.personal_tv_phone, "field 'personalTvPhone'", TextView.class);
        target.personalPhoneRt = Utils.findRequiredViewAsType(source, R.id.personal_phone_rt, "field 'personalPhoneRt'", RelativeLayout.class);
        target.personalBank = Utils.findRequiredViewAsType(source, R.id.personal_bank, "field 'personalBank'", TextView.class);
        target.personalBanknumber = Utils.findRequiredViewAsType(source, R.id.personal_banknumber, "field 'personalBanknumber'", TextView.class);
        // The local view is reused for each clickable lookup; only the matching ...View field
        // keeps the reference past the constructor.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_exit_login, "field 'btnExitLogin' and method 'onViewClicked'");
        target.btnExitLogin = Utils.castView(view, R.id.btn_exit_login, "field 'btnExitLogin'", Button.class);
        btnExitLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_logofflogin, "field 'btnLogofflogin' and method 'onViewClicked'");
        target.btnLogofflogin = Utils.castView(view, R.id.btn_logofflogin, "field 'btnLogofflogin'", Button.class);
        btnLogoffloginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivHeaderPhoto gets no listener of its own; only llHeaderPhoto, bound next, forwards
        // taps.
        target.ivHeaderPhoto = Utils.findRequiredViewAsType(source, R.id.iv_header_photo, "field 'ivHeaderPhoto'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_header_photo, "field 'llHeaderPhoto' and method 'onViewClicked'");
        target.llHeaderPhoto = Utils.castView(view, R.id.ll_header_photo, "field 'llHeaderPhoto'", LinearLayout.class);
        llHeaderPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.personalUserid = Utils.findRequiredViewAsType(source, R.id.personal_userid, "field 'personalUserid'", TextView.class);
        target.personalUserRegisterdate = Utils.findRequiredViewAsType(source, R.id.personal_user_registerdate, "field 'personalUserRegisterdate'", TextView.class);
        target.personalTvNotice = Utils.findRequiredViewAsType(source, R.id.personal_tv_notice, "field 'personalTvNotice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.personal_notice, "field 'personalNotice' and method 'onViewClicked'");
        target.personalNotice = Utils.castView(view, R.id.personal_notice, "field 'personalNotice'", LinearLayout.class);
        personalNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.personalTvChangepwd = Utils.findRequiredViewAsType(source, R.id.personal_tv_changepwd, "field 'personalTvChangepwd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.personal_changepwd, "field 'personalChangepwd' and method 'onViewClicked'");
        target.personalChangepwd = Utils.castView(view, R.id.personal_changepwd, "field 'personalChangepwd'", LinearLayout.class);
        personalChangepwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The switch is bound as a field only; this class attaches no listener to it.
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchbtn, "field 'switchButton'", SwitchButton.class);
    }

    /**
     * Releases the references this binding created, between the activity and its views.
     */
    @Override
    public void unbind() {
        PersonalActivity target = this.target;
        // Because target is nulled before any clearing, a second unbind hits this check and
        // throws, rather than calling setOnClickListener on view fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears every field the constructor set on the activity, including the clickable ones.
        target.ivCartGoodsImg = null;
        target.rvCartGoosImg = null;
        target.personalRtHeadimage = null;
        target.personalTvNickname = null;
        target.personalNickname = null;
        target.personalNickRt = null;
        target.personalTvPhone = null;
        target.personalPhoneRt = null;
        target.personalBank = null;
        target.personalBanknumber = null;
        target.btnLogin = null;
        target.btnExitLogin = null;
        target.btnLogofflogin = null;
        target.ivHeaderPhoto = null;
        target.llHeaderPhoto = null;
        target.personalUserid = null;
        target.personalUserRegisterdate = null;
        target.personalTvNotice = null;
        target.personalNotice = null;
        target.personalTvChangepwd = null;
        target.personalChangepwd = null;
        target.switchButton = null;

        // Listeners are removed through the kept references because the activity fields were just
        // nulled. Each anonymous listener captures the activity, so leaving it attached would keep
        // the activity reachable from the view.
        personalNicknameView.setOnClickListener(null);
        personalNicknameView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        btnExitLoginView.setOnClickListener(null);
        btnExitLoginView = null;
        btnLogoffloginView.setOnClickListener(null);
        btnLogoffloginView = null;
        llHeaderPhotoView.setOnClickListener(null);
        llHeaderPhotoView = null;
        personalNoticeView.setOnClickListener(null);
        personalNoticeView = null;
        personalChangepwdView.setOnClickListener(null);
        personalChangepwdView = null;

        // The parent is unbound last, after this class has released its own bindings. This mirrors
        // the constructor, where the parent bound first.
        super.unbind();

    }
}
