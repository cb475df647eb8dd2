/*
 * Lets the user comment on one order. initView attaches an OrderCommentPresenter, lists the goods
 * of the "orderlist" extra through OrderInfoItemAdapter and wires the commit button, whose tap
 * sends the trimmed comment to the presenter. The presenter's success call to getOrderComment
 * stores the ISORDERCOMMENT flag, toasts the server message and closes the screen.
 */
package com.ralmelor.android.user.ordercomment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.common.net.Constant;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.pay.adapter.OrderInfoItemAdapter;
import com.ralmelor.android.pay.bean.OrderInfoBean;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.ordercomment.mvp.contract.OrderCommentContract;
import com.ralmelor.android.user.ordercomment.mvp.presenter.OrderCommentPresenter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评价: the goods of the order handed as "orderlist" and a comment box. The comment goes to the
 * server for order "orderno"; once stored, the screen sets "isordercomment" (AllOrderFragment
 * marks the row commented on its return) and closes.
 */
public class OrderCommentActivity extends BaseActionBarActivity<OrderCommentPresenter> implements OrderCommentContract.View {

    /**
     * Read by the commit button's listener on every tap.
     */
    private EditText etComment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_comment;
    }

    @Override
    protected void initView() {
        mPresenter = new OrderCommentPresenter();
        mPresenter.attachView(this);
        setCenterText("评价");
        // The extra must hold an OrderInfoBean.Data.Records; its order detail list supplies the
        // rows of the goods list.
        OrderInfoBean.Data.Records order = (OrderInfoBean.Data.Records) getIntent().getSerializableExtra("orderlist");
        RecyclerView rvGoods = findViewById(R.id.rv_order_list);
        rvGoods.setLayoutManager(new LinearLayoutManager(context));
        rvGoods.setAdapter(new OrderInfoItemAdapter(context, R.layout.item_order_bean, order.getOrderDetailList()));
        etComment = findViewById(R.id.et_order_comment);
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etComment.getText().toString().trim();
                // The text is trimmed first, so a comment of only spaces counts as empty and is
                // refused with a toast before any request.
                if (content.isEmpty()) {
                    ToastUtils.show("请输入评价内容");
                    return;
                }
                // The order number comes from the "orderno" extra, a separate extra from
                // "orderlist", and is sent under the key orderNo together with content.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("orderNo", getIntent().getStringExtra("orderno"));
                    jsonObject.put("content", content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mPresenter.getOrderComment(SPUtils.getString("AaccessToken", "AaccessToken"), Utils.getRequestBody(jsonObject));
            }
        });
    }

    @Override
    public void getOrderComment(ExitLoginBean bean) {
        // Stored before finish so the flag is already set when the previous screen resumes.
        SPUtils.setBoolean(Constant.ISORDERCOMMENT, true);
        ToastUtils.show(bean.getMsg());
        finish();
    }
}
