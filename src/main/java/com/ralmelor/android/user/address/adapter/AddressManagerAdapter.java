/*
 * Draws each saved address as a list row for the address manager screen and registers the edit and
 * delete buttons as child clicks that the activity handles.
 */
package com.ralmelor.android.user.address.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.user.bean.AddressListBean;

import java.util.List;

public class AddressManagerAdapter extends BaseQuickAdapter<AddressListBean.Data, BaseViewHolder> {
    Context context;

    /**
     * id is the row layout resource passed on to the base class.
     */
    public AddressManagerAdapter(Context context, int id, List<AddressListBean.Data> lists) {
        super(id, lists);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder viewHolder, AddressListBean.Data item) {
        if (item != null) {

            // The phone goes through Utils.getStarMobile before display; the full address is
            // province, city, district and street with spaces between, two after the city.
            // addOnClickListener is what lets these taps reach setOnItemChildClickListener in the
            // activity.
            viewHolder
                    .setText(R.id.tv_address_name, item.getConsignee())
                    .setText(R.id.tv_address_phone, Utils.getStarMobile(item.getMobile()))
                    .setText(R.id.tv_address_all, item.getProvince() + " " + item.getCity() + "  " + item.getDistrict() + " " + item.getAddress())
                    .setText(R.id.tv_address_edit, "编辑")
                    .addOnClickListener(R.id.tv_address_edit)
                    .setText(R.id.tv_address_delete, "删除")
                    .addOnClickListener(R.id.tv_address_delete)
            ;
        }
    }
}
