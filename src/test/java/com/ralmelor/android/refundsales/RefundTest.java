package com.ralmelor.android.refundsales;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralmelor.android.AppTestCase;
import com.ralmelor.android.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** R1: after-sales from an order, opened with "ORDERNO" the way the order detail screens open it. */
public class RefundTest extends AppTestCase {

    /** Order of account "empty": 8012 refundable, 8013 an approved return (7001), 8014 under review (7002). */
    private static final String ORDER_NO = "2024050110000011";

    private static ReFundsalesAcvtivity lines() {
        signIn("empty");
        // The order number goes in the ORDERNO extra, and the towel line's text appearing marks
        // the order as loaded.
        ReFundsalesAcvtivity lines = start(ReFundsalesAcvtivity.class,
                intent(ReFundsalesAcvtivity.class).putExtra("ORDERNO", ORDER_NO));
        waitUntil("order lines", () -> findText(content(lines), "竹纤维毛巾") != null);
        return lines;
    }

    /** The list row (a child of a RecyclerView) that shows text. */
    private static View row(View root, String text) {
        // Walks up from the text view to the child directly under a RecyclerView, so the text must
        // sit inside a list row.
        View view = findText(root, text);
        assertNotNull("no row shows " + text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static ApplyReasonActivity reasonScreen() {
        ReFundsalesAcvtivity lines = lines();
        click(lines, R.id.cb_all_select);
        click(lines, R.id.btn_apply_refund);
        ApplyAftersalesActivity kinds = next(lines, ApplyAftersalesActivity.class);
        waitUntil("chosen lines", () -> findText(content(kinds), "纯棉T恤") != null);
        // rl_refund_goods is the return-goods kind, which the stored refund records as refundType
        // 1.
        click(kinds, R.id.rl_refund_goods);
        ApplyReasonActivity reason = next(kinds, ApplyReasonActivity.class);
        waitUntil("reasons", () -> findText(content(reason), "商品与描述不符") != null);
        return reason;
    }

    /** Picks pictures in the library's picker: its result comes back to onActivityResult. */
    private static List<byte[]> pickPictures(ApplyReasonActivity reason, int count) throws Exception {
        // The grid's last cell opens the picker and stays last after pictures are added, which is
        // why 2 pictures give 3 cells.
        RecyclerView grid = reason.findViewById(R.id.rv_nine_photo);
        click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_plot));
        // The picker is started for a result, so the shadow hands back its intent to answer rather
        // than opening it.
        ShadowActivity.IntentForResult picker = shadowOf(reason).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        List<LocalMedia> media = new ArrayList<>();
        List<byte[]> contents = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each file gets distinct bytes, picture 0, picture 1 and so on, so each upload can be
            // matched to its file.
            File file = File.createTempFile("refund", ".png");
            byte[] bytes = ("picture " + i).getBytes();
            Files.write(file.toPath(), bytes);
            LocalMedia item = new LocalMedia();
            item.setPath(file.getPath());
            // Both paths point at the file, whichever one the screen reads.
            item.setAndroidQToPath(file.getPath());
            media.add(item);
            contents.add(bytes);
        }
        // Feeds the media back in the picker's own result format; idle lets the screen rebuild its
        // grid.
        shadowOf(reason).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
        idle();
        return contents;
    }

    private static JsonObject refund(String id) {
        return backend.store().find("refunds", "id", id);
    }

    private static ApplyAfterInfoActivity detail(ReFundsalesAcvtivity lines, String goodsName) {
        // tv_refund_info only shows on lines that already have a refund, so only those rows can
        // open a detail.
        click(row(content(lines), goodsName), R.id.tv_refund_info);
        ApplyAfterInfoActivity detail = next(lines, ApplyAfterInfoActivity.class);
        // The status text starts empty, so a non-empty one marks the detail as loaded.
        waitUntil("refund detail", () -> ((TextView) detail.findViewById(R.id.tv_refund_status)).length() > 0);
        return detail;
    }

    @Test
    public void linesAreChosenAndTheKindScreenShowsTheirAmountAndOpensTheReasonScreen() {
        ReFundsalesAcvtivity lines = lines();
        View free = row(content(lines), "纯棉T恤");
        // The refundable shirt line has a check box and no refund link, while the rice line, which
        // has a refund, has the opposite.
        assertEquals(View.VISIBLE, free.findViewById(R.id.rl_check).getVisibility());
        assertFalse(free.findViewById(R.id.tv_refund_info).isShown());
        View returned = row(content(lines), "东北大米");
        assertEquals(View.INVISIBLE, returned.findViewById(R.id.rl_check).getVisibility());
        assertTrue(returned.findViewById(R.id.tv_refund_info).isShown());

        click(lines, R.id.btn_apply_refund);
        // Nothing is chosen yet, so applying is refused with a toast.
        assertEquals("请选择售后商品", latestToast());
        CheckBox all = lines.findViewById(R.id.cb_all_select);
        // Ticking the only refundable line also ticks select all, and select all then toggles it
        // off and back on.
        click(free, R.id.cb_cart_seller_item);
        assertTrue(all.isChecked());
        click(all);
        assertFalse(((CheckBox) row(content(lines), "纯棉T恤").findViewById(R.id.cb_cart_seller_item)).isChecked());
        click(all);
        assertTrue(((CheckBox) row(content(lines), "纯棉T恤").findViewById(R.id.cb_cart_seller_item)).isChecked());

        click(lines, R.id.btn_apply_refund);
        ApplyAftersalesActivity kinds = next(lines, ApplyAftersalesActivity.class);
        // The kind screen receives the order number and the chosen line ids, here just 8012.
        assertEquals(ORDER_NO, kinds.getIntent().getStringExtra("ORDERNO"));
        assertEquals("8012", kinds.getIntent().getStringExtra("ORDERCARDIDS"));
        waitUntil("chosen lines", () -> findText(content(kinds), "纯棉T恤") != null);
        assertNull(findText(content(kinds), "东北大米"));
        // The amount shown is the chosen line's 49.
        assertEquals("¥49", text(kinds, R.id.tv_after_money));

        click(kinds, R.id.rl_refund_money);
        // The refund-only kind is checked through the intent it starts, with ORDERSTATUS 0, and
        // that intent is then started by hand.
        Intent intent = started(kinds, ApplyReasonActivity.class);
        assertEquals("0", intent.getStringExtra("ORDERSTATUS"));
        assertEquals(ORDER_NO, intent.getStringExtra("ORDERNO"));
        assertEquals("8012", intent.getStringExtra("ORDERCARDIDS"));
        ApplyReasonActivity reason = start(ApplyReasonActivity.class, intent);
        waitUntil("reasons", () -> findText(content(reason), "不想要了") != null);
        assertNotNull(findText(content(reason), "仅退款"));
        assertNotNull(findText(content(reason), "纯棉T恤"));
        assertEquals("¥49", text(reason, R.id.tv_after_money));
    }

    @Test
    public void applyingWithReasonPhoneAndPicturesRecordsTheRefund() throws Exception {
        ApplyReasonActivity reason = reasonScreen();
        clickText(content(reason), "商品与描述不符");
        type(reason, R.id.et_after_reason, "颜色不对");
        type(reason, R.id.et_after_phone, "13800000002");
        List<byte[]> pictures = pickPictures(reason, 2);
        // Two pictures plus the grid's picker cell.
        assertEquals(3, ((RecyclerView) reason.findViewById(R.id.rv_nine_photo)).getAdapter().getItemCount());

        click(reason, R.id.btn_commit);
        waitUntil("applied", reason::isFinishing);
        assertEquals("申请退款成功", latestToast());
        JsonObject refund = last("refunds");
        assertEquals("8012", refund.get("orderDetailIds").getAsString());
        assertEquals(ORDER_NO, refund.get("orderNo").getAsString());
        // The 49 shown on screen is stored with two decimals.
        assertEquals("49.00", refund.get("amount").getAsString());
        assertEquals("1", refund.get("refundType").getAsString());
        assertEquals(0, refund.get("refundStatus").getAsInt());
        assertEquals("商品与描述不符", refund.get("refundTag").getAsString());
        assertEquals("颜色不对", refund.get("userRemark").getAsString());
        assertEquals("13800000002", refund.get("mobile").getAsString());
        // imgs holds the uploaded links joined by commas, in pick order.
        String[] links = refund.get("imgs").getAsString().split(",");
        assertEquals(2, links.length);
        for (int i = 0; i < 2; i++) {
            // The stored file name is the last path segment of each link, and its bytes must equal
            // the bytes picked.
            String name = links[i].substring(links[i].lastIndexOf('/') + 1);
            assertArrayEquals(pictures.get(i), backend.store().file(name).bytes);
        }
    }

    @Test
    public void refundDetailShowsTheRequestAndCancelsIt() {
        ReFundsalesAcvtivity lines = lines();
        ApplyAfterInfoActivity detail = detail(lines, "竹纤维毛巾");
        // Refund 7002 on the towel line is under review, refund only, for 19.9 with reason 不想要了.
        assertNotNull(findText(content(detail), "待审核"));
        assertNotNull(findText(content(detail), "¥19.9"));
        assertNotNull(findText(content(detail), "仅退款"));
        assertNotNull(findText(content(detail), "不想要了"));
        // There is no shipment button while the refund is under review.
        assertFalse(detail.findViewById(R.id.btn_refund_logistics).isShown());

        click(detail, R.id.btn_cancel_refund);
        waitUntil("cancelled", () -> findText(content(detail), "已撤销") != null);
        assertEquals("撤销成功", latestToast());
        assertFalse(detail.findViewById(R.id.btn_cancel_refund).isShown());
        // Cancelling stores refundStatus -2 and hides the cancel button.
        assertEquals(-2, refund("7002").get("refundStatus").getAsInt());
    }

    @Test
    public void approvedReturnListsItsLogNewestFirstAndIsShippedWithAFirmAndANumber() {
        ApplyAfterInfoActivity detail = detail(lines(), "东北大米");
        assertNotNull(findText(content(detail), "审核通过"));
        assertNotNull(findText(content(detail), "退货退款"));
        // The approved return carries one picture.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_refund_pic)).getAdapter().getItemCount());
        assertFalse(detail.findViewById(R.id.btn_cancel_refund).isShown());
        click(detail, R.id.tv_refund_record);
        RefundRecordActivity records = next(detail, RefundRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.RV_refund_record);
        // The record list loads asynchronously, and its first child is the newest entry.
        waitUntil("records", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("商家同意退货，请寄回商品", text(list.getChildAt(0), R.id.tv_express_text));
        assertEquals("提交售后申请", text(list.getChildAt(1), R.id.tv_express_text));

        click(detail, R.id.btn_refund_logistics);
        RefundLogisticsActivity shipment = next(detail, RefundLogisticsActivity.class);

        // Shipping is validated firm first, then number, each with its own toast.
        click(shipment, R.id.btn_commit);
        assertEquals("请选择快递公司", latestToast());
        click(shipment, R.id.ll_frim);
        clickText(dialogWith("中通快递"), "中通快递");
        assertEquals("中通快递", text(shipment, R.id.tv_logistics_frim));
        click(shipment, R.id.btn_commit);
        assertEquals("请填写快递单号", latestToast());
        type(shipment, R.id.et_logistics_number, "ZT123456");
        click(shipment, R.id.btn_commit);
        waitUntil("shipped", shipment::isFinishing);
        assertEquals("提交成功", latestToast());
        JsonObject refund = refund("7001");
        // A shipped return stores status 2 with the firm and the number typed.
        assertEquals(2, refund.get("refundStatus").getAsInt());
        assertEquals("中通快递", refund.get("shippingName").getAsString());
        assertEquals("ZT123456", refund.get("shippingNo").getAsString());
    }

    @Test
    public void applyingIsRefusedWithoutReasonOrPhoneOrForLinesUnderReviewThenSentAgain() throws Exception {
        ApplyReasonActivity reason = reasonScreen();
        // The store's refund count is kept to prove that the refused tries below store nothing.
        int refunds = backend.store().array("refunds").size();
        View commit = reason.findViewById(R.id.btn_commit);
        EditText phone = reason.findViewById(R.id.et_after_phone);
        // Reason is checked before phone: a phone alone fails on the reason, then an empty phone
        // and a 7-digit one fail in turn.
        phone.setText("13800000002");
        click(commit);
        assertEquals("请选择申请原因", latestToast());
        clickText(content(reason), "发错货");
        phone.setText("");
        click(commit);
        assertEquals("请填写联系方式", latestToast());
        phone.setText("1380000");
        click(commit);
        assertEquals("请正确的联系方式", latestToast());
        assertFalse(reason.isFinishing());
        assertEquals(refunds, backend.store().array("refunds").size());

        phone.setText("13800000002");
        pickPictures(reason, 2);
        JsonObject other = refund("7002").deepCopy();
        other.addProperty("id", "7003");
        other.addProperty("orderDetailIds", "8012");
        backend.store().array("refunds").add(other);

        click(reason, R.id.btn_commit);
        waitUntil("refused", () -> "所选商品不可申请售后".equals(latestToast()));
        assertFalse(reason.isFinishing());
        other.addProperty("refundStatus", -2);
        click(reason, R.id.btn_commit);
        waitUntil("applied", reason::isFinishing);
        assertEquals("8012", last("refunds").get("orderDetailIds").getAsString());
        // The pictures picked before the refused try are still sent on the retry.
        assertEquals(2, last("refunds").get("imgs").getAsString().split(",").length);
    }

    @Test
    public void linesRefundedMeanwhileAreRefusedOnTheKindScreen() {
        ReFundsalesAcvtivity lines = lines();
        click(lines, R.id.cb_all_select);
        // The conflicting refund is added after the lines are chosen, so the kind screen is the
        // one that finds it and finishes with the refusal.
        JsonObject other = refund("7002").deepCopy();
        other.addProperty("id", "7003");
        other.addProperty("orderDetailIds", "8012");
        backend.store().array("refunds").add(other);
        click(lines, R.id.btn_apply_refund);
        ApplyAftersalesActivity kinds = next(lines, ApplyAftersalesActivity.class);
        waitUntil("refused", kinds::isFinishing);
        assertEquals("所选商品不可申请售后", latestToast());
    }
}
