/*
 * Shows the user's shipping addresses in a list and lets them add, edit, delete or, when opened
 * with the boolean extra "addressId", pick one. initView and onResume ask the presenter for the
 * list using the stored access token. The presenter answers through the View callbacks, which fill
 * the shared list field and refresh the adapter. Row buttons either open AddressEditActivity with
 * the row or send a delete request, and the delete reply removes the matching row locally instead
 * of reloading. In pick mode a row tap writes the chosen id and a summary string to SPUtils and
 * closes the screen.
 */
package com.ralmelor.android.user.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.user.address.adapter.AddressManagerAdapter;
import com.ralmelor.android.user.address.mvp.contract.AddressManagerContract;
import com.ralmelor.android.user.address.mvp.presenter.AddressManagerPresenter;
import com.ralmelor.android.user.bean.AddressDeleteBean;
import com.ralmelor.android.user.bean.AddressListBean;
import com.ralmelor.android.user.bean.AddressSubmitBean;
import com.ralmelor.android.user.bean.AddressTreeBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressManagerActivity extends BaseActionBarActivity<AddressManagerPresenter> implements AddressManagerContract.View {


    @BindView(R.id.rv_address_manager)
    RecyclerView rvAddressManager;
    @BindView(R.id.btn_address)
    Button btnAddress;
    @BindView(R.id.rl_loading_data)
    RelativeLayout rlLoadingData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;

    private AddressManagerAdapter amAdapter;
    /**
     * Rows shown by the adapter; getAddressList refills it and getAddressDelete removes from it
     * before each adapter refresh.
     */
    List<AddressListBean.Data> list = new ArrayList<>();
    /**
     * Rows whose delete request was sent, oldest first. getAddressDelete removes the oldest from
     * list.
     */
    private final List<AddressListBean.Data> pendingDeletes = new ArrayList<>();

    private String aaccessToken;
    /**
     * True when the caller passed the "addressId" extra; only then does a row tap select the
     * address and finish.
     */
    private boolean isAddressId;
    /**
     * SPUtils key under which the picked address summary is saved.
     */
    public static final String ALLADDRESS = "ALLADDRESS";
    int id = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        isAddressId = getIntent().getBooleanExtra("addressId", false);

        setCenterText("我的收货地址");
        mPresenter = new AddressManagerPresenter();
        mPresenter.attachView(this);
        // Resets the stored chosen address id to 0 before loading, so an earlier pick is cleared
        // until the user taps a row in pick mode.
        SPUtils.setInt("addressId",0);
        // Falls back to the literal "AaccessToken" when no token is stored.
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        mPresenter.getAddressList(aaccessToken);
        initCommentRv();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Returns early while no presenter exists, since initView is where it is created and
        // attached.
        if (mPresenter == null) {
            LogUtils.v("ddddd");
            return;
        }
        SPUtils.setInt("addressId",0);
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        // Reloads on every resume, so the list reflects changes made in AddressEditActivity after
        // it finishes.
        mPresenter.getAddressList(aaccessToken);
    }

    private void initCommentRv() {
        amAdapter = new AddressManagerAdapter(context, R.layout.item_address_manager, list);
        rvAddressManager.setLayoutManager(new LinearLayoutManager(context));
        rvAddressManager.setAdapter(amAdapter);
        amAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                switch (id) {
                    //编辑
                    case R.id.tv_address_edit:

                        Intent intent = new Intent(context, AddressEditActivity.class);

                        // The row goes in as a Serializable extra under "addressData", which
                        // requires AddressListBean.Data to be Serializable.
                        AddressListBean.Data data = (AddressListBean.Data) amAdapter.getData().get(position);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("addressData", data);

                        intent.putExtras(bundle);
                        startActivity(intent);

                        break;
                    //删除
                    case R.id.tv_address_delete:
                        // Rows without an id send no request and are not queued.
                        if (amAdapter.getData().get(position).getId() != null) {
                            // Queued before the request so getAddressDelete can match the reply to
                            // this row; with quick deletes of A then B, the first reply removes A
                            // and the second removes B.
                            pendingDeletes.add(amAdapter.getData().get(position));
                            JSONObject jsonObject = new JSONObject();
                            try {
                                // The body is a JSON object holding just the row id, e.g.
                                // {"id":12}.
                                jsonObject.put("id", amAdapter.getData().get(position).getId());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            String aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
                            mPresenter.getAddressDelete(aaccessToken, Utils.getRequestBody(jsonObject));
                        }

                        break;
                }
            }
        });

        amAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isAddressId && amAdapter.getData().get(position).getId() != null) {
                    SPUtils.setInt("addressId", amAdapter.getData().get(position).getId());
                    // The summary is consignee, a space, then mobile, province, city, district and
                    // street joined with no separators.
                    SPUtils.setString(ALLADDRESS,
                            "收货地址：" + amAdapter.getData().get(position).getConsignee()
                                    +" "+ amAdapter.getData().get(position).getMobile()
                                    + amAdapter.getData().get(position).getProvince()
                                    + amAdapter.getData().get(position).getCity()
                                    + amAdapter.getData().get(position).getDistrict()
                                    + amAdapter.getData().get(position).getAddress());
                    finish();

                }
            }
        });
    }


    @Override
    public void getAddressList(AddressListBean bean) {
        // A non-empty reply replaces list wholesale and shows the data view; an empty reply only
        // switches to the no-data view.
        if (bean.getData().size() > 0) {
            list.clear();
            rlLoadingData.setVisibility(View.VISIBLE);
            llLoadingNoData.setVisibility(View.GONE);
            for (int i = 0; i < bean.getData().size(); i++) {
                list.add(bean.getData().get(i));
            }
        } else {
            llLoadingNoData.setVisibility(View.VISIBLE);
            rlLoadingData.setVisibility(View.GONE);
        }
        amAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps the first entry for each id in order and drops later ones; ids [3, 5, 3] give the
     * first 3 and the 5. Entries with a null id count as one shared id. The lookup is linear, so
     * the cost grows with the square of the size.
     */
    public static List removeDuplicate(List<AddressListBean.Data> list) {
        List<AddressListBean.Data> listTemp = new ArrayList<>();
        // ids already taken, so entries are compared by id
        List<Object> ids = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!ids.contains(list.get(i).getId())) {
                ids.add(list.get(i).getId());
                listTemp.add(list.get(i));
            }
        }
        return listTemp;
    }

    @Override
    public void getAddressDelete(AddressDeleteBean bean) {
        // Removes the oldest pending row, then switches to the no-data view once nothing is
        // left.
        if (!pendingDeletes.isEmpty()) {
            // remove(Object) drops the first element equal to the queued row.
            list.remove(pendingDeletes.remove(0));
        }
        amAdapter.setNewData(list);
        amAdapter.notifyDataSetChanged();
        ToastUtils.show("删除成功");
        // Only an emptied list changes the views; otherwise the data view stays.
        if (list.size() < 1) {
            llLoadingNoData.setVisibility(View.VISIBLE);
            rlLoadingData.setVisibility(View.GONE);
        }
    }

    @Override
    public void getAddressTree(AddressTreeBean bean) {

    }

    @Override
    public void getAddressSubmit(AddressSubmitBean bean) {

    }

    @Override
    public void onError(String msg) {
        // Any error reaching this callback is handled as an expired login: the login flag is
        // cleared in memory and in SPUtils, and a dialog offers to sign in again.
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showXPopupView(context, "提示", "登录已过期,请重新登录", "登录");

    }


    @OnClick(R.id.btn_address)
    public void onViewClicked() {
        // Opens AddressEditActivity without extras, the create path; onResume then reloads the
        // list.
        startActivity(new Intent(context, AddressEditActivity.class));
    }
}
