/*
 * Shows and edits the signed-in user's profile through UserPresenter. onResume reads the token and
 * reloads the profile each time the screen comes back, and the reply fills the avatar, nickname,
 * mobile, account and join date. Picking an avatar uploads the file and then saves the returned
 * link as the avatar; the nickname dialog saves nickName. Each successful update reloads the
 * profile. Exit login clears the stored flag and token only after the server accepts the logout.
 */
package com.ralmelor.android.user.fragment.personal;

import android.content.Intent;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import butterknife.BindView;
import butterknife.OnClick;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.fudou.bean.RedBaoBean;
import com.ralmelor.android.user.bean.BrowseRecordBean;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.PutFileBean;
import com.ralmelor.android.user.bean.UserInfoBean;
import com.ralmelor.android.user.bulletin.BulletinActivity;
import com.ralmelor.android.user.changepwd.ChangePaypwdActivity;
import com.ralmelor.android.user.customerservice.CustomerServiceActivity;
import com.ralmelor.android.user.fragment.mvp.contract.UserContract;
import com.ralmelor.android.user.fragment.mvp.presenter.UserPresenter;
import com.ralmelor.android.user.login.LoginActivity;
import com.ralmelor.android.user.ordercomment.nine.Tools;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人资料: shows the profile; the avatar and the nickname can be changed, and exit login clears
 * the sign-in.
 */
public class PersonalActivity extends BaseActionBarActivity<UserPresenter> implements UserContract.View {

    /**
     * Request code of the avatar picker.
     */
    private static final int REQUEST_HEADER_PHOTO = 101;

    /**
     * Second image view that shows the same avatar as ivHeaderPhoto when the profile loads.
     */
    @BindView(R.id.iv_cart_goodsImg)
    ImageView ivCartGoodsImg;
    @BindView(R.id.rv_cart_goosImg)
    CardView rvCartGoosImg;
    @BindView(R.id.personal_rt_headimage)
    RelativeLayout personalRtHeadimage;
    @BindView(R.id.personal_tv_nickname)
    TextView personalTvNickname;
    @BindView(R.id.personal_nickname)
    LinearLayout personalNickname;
    @BindView(R.id.personal_nick_rt)
    RelativeLayout personalNickRt;
    @BindView(R.id.personal_tv_phone)
    TextView personalTvPhone;
    @BindView(R.id.personal_phone_rt)
    RelativeLayout personalPhoneRt;
    @BindView(R.id.personal_bank)
    TextView personalBank;
    @BindView(R.id.personal_banknumber)
    TextView personalBanknumber;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_exit_login)
    Button btnExitLogin;
    @BindView(R.id.btn_logofflogin)
    Button btnLogofflogin;
    @BindView(R.id.iv_header_photo)
    ImageView ivHeaderPhoto;
    @BindView(R.id.ll_header_photo)
    LinearLayout llHeaderPhoto;
    @BindView(R.id.personal_userid)
    TextView personalUserid;
    @BindView(R.id.personal_user_registerdate)
    TextView personalUserRegisterdate;
    @BindView(R.id.personal_tv_notice)
    TextView personalTvNotice;
    @BindView(R.id.personal_notice)
    LinearLayout personalNotice;
    @BindView(R.id.personal_tv_changepwd)
    TextView personalTvChangepwd;
    @BindView(R.id.personal_changepwd)
    LinearLayout personalChangepwd;
    @BindView(R.id.switchbtn)
    SwitchButton switchButton;

    /**
     * Refreshed in onResume; clicks, uploads and updates all send this copy.
     */
    private String aaccessToken;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initView() {
        setCenterText("个人资料");
        // The presenter drops calls while no view is attached, so this must run before any request
        // is made.
        mPresenter = new UserPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the token again on each resume picks up a token that changed while another
        // screen, such as the login screen, was open.
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        mPresenter.getUserInfo(aaccessToken);
    }

    @OnClick({R.id.personal_nickname, R.id.btn_login, R.id.btn_exit_login, R.id.btn_logofflogin, R.id.ll_header_photo, R.id.personal_notice, R.id.personal_changepwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_photo:
                // The picked picture comes back to onActivityResult, which matches it by
                // REQUEST_HEADER_PHOTO.
                Tools.galleryPictures(null, this, REQUEST_HEADER_PHOTO, 1);
                break;
            case R.id.personal_nickname:
                showNicknameDialog();
                break;
            case R.id.personal_notice:
                startActivity(new Intent(this, BulletinActivity.class));
                break;
            case R.id.personal_changepwd:
                startActivity(new Intent(this, ChangePaypwdActivity.class));
                break;
            case R.id.btn_login:
                // 切换账号
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.btn_exit_login:
                // Nothing is cleared here; getexitLogin below clears the sign-in only when the
                // server answers 200.
                mPresenter.getexitLogin(aaccessToken);
                break;
            case R.id.btn_logofflogin:
                // 注销账号 goes through customer service
                startActivity(new Intent(this, CustomerServiceActivity.class));
                break;
        }
    }

    private void showNicknameDialog() {
        final EditText editText = new EditText(this);
        // Starts from the nickname now shown, so the user edits it in place.
        editText.setText(personalTvNickname.getText());
        new AlertDialog.Builder(this)
                .setTitle("修改昵称")
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String nickName = editText.getText().toString().trim();
                        // Input that is blank after trim is refused with a toast. The positive
                        // button still closes the dialog, and no request is sent.
                        if (TextUtils.isEmpty(nickName)) {
                            ToastUtils.show("请输入昵称");
                            return;
                        }
                        updateUser("nickName", nickName);
                    }
                })
                .show();
    }

    private void updateUser(String key, String value) {
        // Sends a one-key JSON object. Example: updateUser("nickName", "abc") sends
        // {"nickName":"abc"} through getUserUpdate.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.getUserUpdate(aaccessToken, Utils.getRequestBody(jsonObject));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick arrives with another result code and is ignored, as is any other
        // request code.
        if (requestCode == REQUEST_HEADER_PHOTO && resultCode == RESULT_OK) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // An empty selection stops here instead of failing at get(0).
            if (result.isEmpty()) {
                return;
            }
            // From API 29 on the picker's path may be a content uri; getAndroidQToPath is a file.
            String path = Build.VERSION.SDK_INT >= 29 ? result.get(0).getAndroidQToPath() : result.get(0).getPath();
            File file = new File(path);
            // The whole file is sent as a multipart part named file under its own file name. The
            // reply's link is used in getPutFileSuccess.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            mPresenter.getPutFile(aaccessToken, body);
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean itembean) {
        // A reply with success false is routed to onError, which treats it as an expired login and
        // skips filling the views.
        if (!itembean.isSuccess()) {
            onError(itembean.getMsg());
            return;
        }
        UserInfoBean.Data data = itembean.getData();
        // Both image views load the same avatar url.
        Glide.with(context).load(data.getAvatar()).into(ivHeaderPhoto);
        Glide.with(context).load(data.getAvatar()).into(ivCartGoodsImg);
        personalTvNickname.setText(data.getNickName());
        // The mobile is passed through Utils.getStarMobile before it is displayed.
        personalTvPhone.setText(Utils.getStarMobile(data.getMobile()));
        personalUserid.setText(data.getAccount());
        personalUserRegisterdate.setText(data.getCreateTime());
    }

    @Override
    public void getPutFileSuccess(PutFileBean bean) {
        // The uploaded picture becomes the avatar.
        updateUser("avatar", bean.getData().getLink());
    }

    @Override
    public void getUserUpdateSuccess(UserInfoBean itembean) {
        ToastUtils.show("修改成功");
        // Reloads the profile so the views show the nickname or avatar the server now holds.
        mPresenter.getUserInfo(aaccessToken);
    }

    @Override
    public void getexitLogin(ExitLoginBean bean) {
        // Clears the sign-in: the login flag and the token, so every screen shows logged out.
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        SPUtils.setString("AaccessToken", "");
        ToastUtils.show("已退出登录");
        // The screen closes right after the toast.
        finish();
    }

    /**
     * Callbacks of the shared user view that this screen never triggers.
     */
    @Override
    public void getBrowseRecordSuccess(BrowseRecordBean itembean) {

    }

    @Override
    public void getONoff(RedBaoBean bean) {

    }

    /**
     * Any call here, including a refused profile reply from getUserInfoSuccess, clears the login
     * flag and shows the re-login popup. The msg passed in is not shown.
     */
    @Override
    public void onError(String msg) {
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showXPopupView(context, "提示", "登录已过期,请重新登录", "登录");
    }
}
