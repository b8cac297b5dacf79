/*
 * Drives the customer's screens end to end under Robolectric and checks both what each screen
 * shows and what the server then reports. The tests build their preconditions through API calls
 * inherited from AppTestBase, such as a customer, devices, orders and engineers' quotes. Each test
 * then signs the customer in, launches an activity and taps through it. Robolectric only records
 * activities started for a result, so the tests build the started screen from that recorded intent
 * and, where the caller waits for an answer, hand the result back with receiveResult. The private
 * helpers at the end either read orders from the server or find rows, count adapter data and
 * answer the pickers, the scanner and the photo grid.
 */
package com.torvovio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvovio.app.ui.activity.MainActivity;
import com.torvovio.app.ui.activity.device.AddDeviceActivity;
import com.torvovio.app.ui.activity.device.MyDeviceListActivity;
import com.torvovio.app.ui.activity.mine.MyOrderDetailActivity;
import com.torvovio.app.ui.activity.mine.MyOrderListActivity;
import com.torvovio.app.ui.activity.my.EquipmentCodeActivity;
import com.torvovio.app.ui.activity.select.SetCategoryActivity;
import com.torvovio.app.ui.activity.service.PublishActivity;
import com.torvovio.app.ui.activity.service.publishSuccessActivity;
import com.torvovio.app.ui.dialog.SelectAreaDialog;
import com.torvovio.app.ui.dialog.SelectDeviceBrandDialog;
import com.torvovio.app.ui.dialog.SelectDeviceModeDialog;
import com.torvovio.app.ui.dialog.SelectDeviceTypeDialog;
import com.torvovio.app.ui.dialog.SelectSubDeviceTypeDialog;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.encode.CodeCreator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** What the customer does, each from its screen. */
public class CustomerJobsTest extends AppTestBase {

    /**
     * Publishing a repair from the home page. An early submit is refused, then category, device,
     * time, photo and contact are filled in, and the new order is checked on the order list and in
     * the server's detail.
     */
    @Test
    public void publishARepairOrderFromTheHomePage() {
        JsonObject user = customer();
        String token = user.get("token").getAsString();
        // The customer gets exactly one device, because the device picker below waits for a list
        // of one row, and the device's name is checked again on the form and on the order row.
        equipment(token, "发布用电梯", 2, "320102");
        signIn(user);
        MainActivity main = launch(MainActivity.class);
        waitUntil("publish button", () -> main.findViewById(R.id.btn_publish) != null);
        click(main, R.id.btn_publish);
        PublishActivity publish = next(main, PublishActivity.class);

        type(publish, R.id.et_remark, "电梯异响，需要检修");
        click(publish, R.id.btn_submit);
        // The first submit has only the remark typed and must be refused with the device prompt,
        // so nothing is published yet.
        waitForToast("请选择设备");

        click(publish, R.id.tv_select);
        // Tapping 维修 on the category screen is expected to write straight back into tv_select,
        // with no receiveResult call from the test.
        tapText(next(publish, SetCategoryActivity.class), "维修");
        assertEquals("维修", text(publish, R.id.tv_select));

        click(publish, R.id.tv_equipment);
        // The device picker was started for a result, so it is built from the recorded intent and
        // gets whatever extras the publish form put in it; tapping row 0 then fills tv_equipment.
        MyDeviceListActivity devices = launch(MyDeviceListActivity.class,
                shadowOf(publish).getNextStartedActivityForResult().intent);
        RecyclerView list = devices.findViewById(R.id.recycler_view);
        waitUntil("my devices", () -> data(list) == 1);
        tapRow(list, 0, 0);
        assertEquals("发布用电梯", text(publish, R.id.tv_equipment));

        click(publish, R.id.tv_time);
        // DatePickerDialog months are zero-based, so (2030, 0, 15) is January 15, and the form
        // shows it with seconds padded to zero as 2030-01-15 09:30:00.
        pickDateTime(2030, 0, 15, 9, 30);
        assertEquals("2030-01-15 09:30:00", text(publish, R.id.tv_time));
        // addPhoto waits for the grid to go from one cell to two, so the form must start with only
        // its add cell.
        addPhoto(publish, "publish1");
        type(publish, R.id.contact, "王五");
        type(publish, R.id.tel, "13911112222");
        click(publish, R.id.btn_submit);
        // A successful publish finishes the form and is expected to open the success screen.
        waitUntil("order published", publish::isFinishing);
        next(publish, publishSuccessActivity.class);

        // The order list is launched on its own, so its rows come from the server's answer and not
        // from the publish form.
        MyOrderListActivity orders = launch(MyOrderListActivity.class);
        RecyclerView rows = orders.findViewById(R.id.recycler_view);
        waitUntil("my orders", () -> data(rows) == 1);
        // Only the part before the "|" is checked: the device name.
        assertTrue(rowText(rows, 0, R.id.service_type).startsWith("发布用电梯|"));
        assertEquals("待报价", rowText(rows, 0, R.id.status));
        // With one order published, element 0 of the first page is that order, and its orderId
        // opens the server-side detail.
        JsonObject order = detail(token, orderList(token).get(0).getAsJsonObject().get("orderId").getAsInt());
        assertEquals("电梯异响，需要检修", order.get("description").getAsString());
        // Picking 维修 on the category screen must reach the server as mtrType REPAIR, and the
        // picked time must arrive exactly as the form displayed it.
        assertEquals("REPAIR", order.get("mtrType").getAsString());
        assertEquals("2030-01-15 09:30:00", order.get("arrivalTime").getAsString());
        assertEquals("王五", order.getAsJsonObject("simpleCustomer").get("contacts").getAsString());
        assertEquals(1, order.getAsJsonArray("imageAttachList").size());
    }

    /**
     * The empty text shows while the customer has no devices. Twelve devices are then added
     * through the API, and a tap on the empty text loads them in two pages.
     */
    @Test
    public void myDevicesShowTheEmptyTextThenPageThroughTheList() {
        JsonObject user = customer();
        signIn(user);
        MainActivity main = launch(MainActivity.class);
        waitUntil("我的 tab", () -> main.findViewById(R.id.btn_device) != null);
        click(main, R.id.btn_device);
        MyDeviceListActivity devices = next(main, MyDeviceListActivity.class);
        // loaded waits for the swipe-refresh spinner to stop, so the empty text is checked only
        // after the first request has answered.
        loaded(devices);
        assertEquals("您当前还没有任何设备哦！", text(devices, R.id.list_empty_info));
        assertTrue(devices.findViewById(R.id.list_empty_info).isShown());

        // Twelve devices give one full page of ten and a second page of two, so exactly one
        // load-more happens.
        for (int i = 1; i <= 12; i++) {
            equipment(user.get("token").getAsString(), "设备" + i, 2, "320102");
        }
        // The empty-text view is expected to reload the list when tapped; clickable guards that it
        // can take the click.
        click(clickable(devices.findViewById(R.id.list_empty_info)));
        RecyclerView list = devices.findViewById(R.id.recycler_view);
        waitUntil("first page", () -> data(list) == 10);
        // The list is newest first: 设备12, created last, is row 0, and 设备1 ends at position 11 once
        // the second page is in.
        assertEquals("设备12", rowText(list, 0, R.id.device_name));
        assertEquals("电梯", rowText(list, 0, R.id.device_type));
        assertEquals("乘客电梯", rowText(list, 0, R.id.sub_type));
        // The row shows the type, subtype and region as names, not the codes given to equipment().
        assertEquals("江苏省/南京市/玄武区", rowText(list, 0, R.id.region));
        // scrollToEnd binds the last row, which is where the next page is requested; the data
        // count then goes from 10 to 12.
        scrollToEnd(list);
        waitUntil("second page", () -> data(list) == 12);
        assertEquals("设备1", rowText(list, 11, R.id.device_name));
    }

    /**
     * Adding a device through its pickers. An empty commit is refused, each field is filled, and
     * the new device is checked on the list that opened the form and on the server.
     */
    @Test
    public void addADeviceThroughThePickers() {
        JsonObject user = customer();
        signIn(user);
        MyDeviceListActivity devices = launch(MyDeviceListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyDeviceListActivity.class).putExtra("type", "123"));
        loaded(devices);
        click(devices, R.id.confirm);
        AddDeviceActivity add = next(devices, AddDeviceActivity.class);

        click(add, R.id.btn_commit);
        // A commit with nothing filled in must be refused with the device-name prompt.
        waitForToast("请输入设备名称");

        type(add, R.id.device_name, "一号客梯");
        // The pickers are answered in this order: type, subtype, mode, then brand. Each one is
        // built from the intent its button started and fed back through receiveResult.
        choose(add, R.id.device_type, SelectDeviceTypeDialog.class, "电梯");
        choose(add, R.id.sub_type, SelectSubDeviceTypeDialog.class, "乘客电梯");
        choose(add, R.id.device_mode, SelectDeviceModeDialog.class, "1000kg 1.75m/s");
        choose(add, R.id.device_brand, SelectDeviceBrandDialog.class, "奥的斯");
        click(add, R.id.region);
        // Unlike the pickers handled by choose, the area dialog gets no receiveResult call:
        // confirming province, city and district is expected to fill the region field by itself.
        SelectAreaDialog area = launch(SelectAreaDialog.class, shadowOf(add).getNextStartedActivityForResult().intent);
        tapText(area, "江苏省");
        tapText(area, "南京市");
        tapText(area, "玄武区");
        click(area, R.id.confirm);
        assertEquals("江苏省/南京市/玄武区", text(add, R.id.region));
        type(add, R.id.address, "珠江路88号");
        addPhoto(add, "device1");
        click(add, R.id.btn_commit);
        // Success shows the toast and finishes the add screen.
        waitForToast("新增成功");
        assertTrue(add.isFinishing());

        // The device list that opened the add screen stays alive and is expected to reload on its
        // own and show the new device.
        RecyclerView list = devices.findViewById(R.id.recycler_view);
        waitUntil("the new device listed", () -> data(list) == 1);
        assertEquals("一号客梯", rowText(list, 0, R.id.device_name));
        assertEquals("1000kg 1.75m/s", rowText(list, 0, R.id.device_mode));
        // A new customer has only this device, so element 0 of page 1 is the one just saved.
        JsonObject saved = api("myEquipmentList", user.get("token").getAsString(), "{\"pageNo\":1,\"pageSize\":10}")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("奥的斯", saved.get("brandDictName").getAsString());
        // The region picked as 江苏省/南京市/玄武区 is saved as 320102, the same code the other tests pass
        // to equipment() for that district.
        assertEquals("320102", saved.get("areaCode").getAsString());
        assertEquals("珠江路88号", saved.get("address").getAsString());
        assertEquals(1, saved.getAsJsonArray("imgList").size());
    }

    /**
     * Paging, the status tabs, the detail link and cancelling on the customer's order list.
     */
    @Test
    public void myOrdersFilterByStatusPageOpenTheDetailAndCancel() {
        JsonObject user = customer();
        String token = user.get("token").getAsString();
        String eqp = equipment(token, "订单电梯", 2, "320102");
        // Only 第1单 gets a quote. That is what puts it, alone, under the tab checked below, while
        // the other ten orders stay unquoted.
        int quoted = order(token, eqp, "第1单", "REPAIR");
        for (int i = 2; i <= 11; i++) {
            order(token, eqp, "第" + i + "单", "REPAIR");
        }
        quote(engineer(), quoted, "500", 0);
        signIn(user);
        MyOrderListActivity orders = launch(MyOrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        waitUntil("first page", () -> data(list) == 10);
        scrollToEnd(list);
        // Eleven orders: a first page of ten, then one more after scrolling to the end.
        waitUntil("second page", () -> data(list) == 11);

        CommonTabLayout tabs = orders.findViewById(R.id.tab_layout);
        // Tabs are picked by index; index 3 must be the 待指派 tab, so reordering the tabs breaks
        // this step.
        click(clickable(tabs.getTitleView(3)));
        waitUntil("待指派 orders", () -> data(list) == 1);
        assertEquals("待指派", rowText(list, 0, R.id.status));
        tapRow(list, 0, R.id.btn_detail);
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(MyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the order id as a long extra named "id"; read with a default
        // of 0, it only matches if it was sent as a long.
        assertEquals(quoted, detail.getLongExtra("id", 0));

        tapRow(list, 0, R.id.btn_cancel);
        // The cancel button opens a confirmation dialog, which is the latest dialog Robolectric
        // recorded.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定要取消当前订单吗？", ((TextView) confirm.findViewById(R.id.tv_msg)).getText().toString());
        click(confirm.findViewById(R.id.tv_confirm));
        // After confirming, the row leaves the filtered list and the server reports status "5" for
        // the order.
        waitUntil("cancelled order gone", () -> data(list) == 0);
        assertEquals("5", detail(token, quoted).get("status").getAsString());
    }

    /**
     * An order with two quotes: the detail lists both, calls the first quoter, picks the second
     * quote, and the order is then cancelled from its reopened detail.
     */
    @Test
    public void orderDetailShowsTheQuotesCallsAQuoterChoosesOneAndCancels() {
        JsonObject user = customer();
        String token = user.get("token").getAsString();
        int id = order(token, equipment(token, "详情电梯", 2, "320102"), "门不能关闭", "REPAIR");
        JsonObject first = engineer();
        JsonObject second = engineer();
        quote(first, id, "800", 0);
        // Quotes of 800 and 650 are expected in the order they were made, so row 0 is the first
        // engineer's 800.
        quote(second, id, "650", 0);
        signIn(user);

        MyOrderDetailActivity detail = openDetail(id, "待指派");
        assertEquals("乘客电梯", text(detail, R.id.tv_type_dict));
        assertEquals("奥的斯", text(detail, R.id.tv_brand));
        assertTrue(text(detail, R.id.tv_budget).startsWith("￥ "));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rl_photo)).getAdapter().getItemCount());
        assertEquals("有2个团队报价", text(detail, R.id.team_offer));
        RecyclerView quotes = detail.findViewById(R.id.rl_qua);
        // Prices sent as "800" and "650" come back with two decimals and the 含税 suffix.
        assertEquals("服务费用: 800.00  ,含税", rowText(quotes, 0, R.id.cost_range));
        assertEquals("服务费用: 650.00  ,含税", rowText(quotes, 1, R.id.cost_range));

        // btn_second on row 0 asks for CALL_PHONE. The test grants it on the application shadow
        // and calls onRequestPermissionsResult itself, because Robolectric does not answer the
        // request.
        tapRow(quotes, 0, R.id.btn_second);
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Once granted, an ACTION_CALL intent dials the phone of the first engineer, whose quote
        // is row 0.
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + first.get("phone").getAsString(), call.getDataString());

        // btn_first on row 1 accepts the 650 quote. The detail finishes, the order's status
        // becomes "2", and it heads the second engineer's work list.
        tapRow(quotes, 1, R.id.btn_first);
        waitForToast("操作成功");
        assertTrue(detail.isFinishing());
        assertEquals("2", detail(token, id).get("status").getAsString());
        JsonArray work = api("engineerEngineerOrderList", second.get("token").getAsString(),
                "{\"pageNo\":1,\"pageSize\":10}").getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(id, work.get(0).getAsJsonObject().get("id").getAsInt());

        // Reopened under the 维修中 title, the detail shows the chosen price. turn_single with its
        // confirm dialog cancels the order, which again leaves status "5".
        MyOrderDetailActivity again = openDetail(id, "维修中");
        assertEquals("￥650.00,含税", text(again, R.id.tv_cost_range));
        click(again, R.id.turn_single);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitUntil("cancelled", again::isFinishing);
        assertEquals("5", detail(token, id).get("status").getAsString());
    }

    /**
     * Three finished orders are accepted in three ways: at once before the star tags arrive, with
     * four stars and one tag, and through the remark dialog.
     */
    @Test
    public void acceptFinishedWorkWithStarsAndTagsOrWithARemark() {
        JsonObject user = customer();
        String token = user.get("token").getAsString();
        String eqp = equipment(token, "验收电梯", 2, "320102");
        JsonObject eng = engineer();
        // Each finishedOrder runs the whole path up to acceptance; the three orders share one
        // device and one engineer.
        int rated = finishedOrder(token, eqp, eng, "REPAIR");
        int remarked = finishedOrder(token, eqp, eng, "REPAIR");
        int untagged = finishedOrder(token, eqp, eng, "REPAIR");
        signIn(user);
        MyOrderListActivity orders = launch(MyOrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        // Tab index 5 must be 待验收, which holds exactly the three finished orders.
        click(clickable(((CommonTabLayout) orders.findViewById(R.id.tab_layout)).getTitleView(5)));
        waitUntil("待验收 orders", () -> data(list) == 3);

        MyOrderDetailActivity quick = openDetail(untagged, "待验收");
        // Both taps call performClick directly, one after the other, so nothing waits for the tag
        // request before confirming.
        quick.findViewById(R.id.you_cant_do).performClick();
        // Confirmed before the five-star tags have come back: rated with no tags.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitUntil("rated without tags", quick::isFinishing);
        // Even with no tags the order reaches status "4".
        assertEquals("4", detail(token, untagged).get("status").getAsString());

        MyOrderDetailActivity detail = openDetail(rated, "待验收");
        click(detail, R.id.you_cant_do);
        Dialog rating = ShadowDialog.getLatestDialog();
        View sheet = rating.getWindow().getDecorView();
        // The sheet opens on five stars, whose tags include 技术过硬. Tapping the fourth star swaps in
        // the four-star set, so 技术过硬 must be gone.
        waitUntil("five-star tags", () -> findByText(sheet, TextView.class, "技术过硬") != null);
        click(rating.findViewById(R.id.icon_star4));
        waitUntil("four-star tags", () -> findByText(sheet, TextView.class, "服务较好") != null);
        assertNull(findByText(sheet, TextView.class, "技术过硬"));
        click(clickable(findByText(sheet, TextView.class, "沟通顺畅")));
        click(rating.findViewById(R.id.confirm));
        waitUntil("rated", detail::isFinishing);
        assertEquals("4", detail(token, rated).get("status").getAsString());

        MyOrderDetailActivity other = openDetail(remarked, "待验收");
        // btn_complete takes the remark path instead of the star sheet, and the text goes in
        // through et_input.
        click(other, R.id.btn_complete);
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.et_input)).setText("师傅辛苦了");
        click(remark.findViewById(R.id.tv_confirm));
        waitUntil("accepted", other::isFinishing);
        waitForToast("操作成功");
        assertEquals("4", detail(token, remarked).get("status").getAsString());
        // The list screen launched at the start is still open, and after all three acceptances its
        // 待验收 tab empties.
        waitUntil("待验收 emptied", () -> data(list) == 0);
    }

    /**
     * NATIVE graphics gives bitmaps real pixel data, which the generated QR image needs before the
     * scanner can read it back. The scan opens the record of the customer's device for an
     * equipment code and is refused for any other code.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanAnEquipmentCodeOrAnyOtherCode() throws Exception {
        JsonObject user = customer();
        String token = user.get("token").getAsString();
        String eqp = equipment(token, "扫码电梯", 2, "320102");
        // The orders by type are REPAIR 1, MAINTAIN 2, GENCHECK 2 (one left unfinished below),
        // CONCHECK 1 and INSTALL 1. The record screen's counters are checked against 1, 1, 2 and
        // 2.
        for (String type : new String[]{"REPAIR", "MAINTAIN", "MAINTAIN", "GENCHECK", "INSTALL"}) {
            order(token, eqp, "扫码" + type, type);
        }
        int checked = finishedOrder(token, eqp, engineer(), "CONCHECK");
        order(token, eqp, "未完成的检查", "GENCHECK");
        // The customer has one device, so element 0 carries the eqpCode to encode.
        String code = api("myEquipmentList", token, "{\"pageNo\":1,\"pageSize\":10}").getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("eqpCode").getAsString();
        signIn(user);
        MainActivity main = launch(MainActivity.class);

        // The scanned text is JSON of type "equipment" with the device's eqpCode under "dic",
        // which should open the device's record.
        cameraSees("{\"type\":\"equipment\",\"dic\":{\"eqpCode\":\"" + code + "\"}}");
        click(main, R.id.scan);
        // The scan button asks for CAMERA. The test grants it and replays the callback by hand,
        // then idles so the app starts the scanner before scan reads the intent.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        scan(main);
        EquipmentCodeActivity record = next(main, EquipmentCodeActivity.class);
        waitUntil("device record", () -> "扫码电梯".equals(text(record, R.id.tv_name)));
        assertEquals("奥的斯", text(record, R.id.tv_brand));
        assertEquals("报修次数\n1", text(record, R.id.repair_tv));
        assertEquals("点检次数\n1", text(record, R.id.tally_tv));
        assertEquals("巡检次数\n2", text(record, R.id.inspection_tv));
        assertEquals("保养次数\n2", text(record, R.id.upkeep_tv));
        // The time shown is the finishTime of the one finished CONCHECK order.
        assertEquals(detail(token, checked).get("finishTime").getAsString(), text(record, R.id.inspection_time));
        assertEquals(code, text(record, R.id.seria_number));
        assertEquals(1, ((RecyclerView) record.findViewById(R.id.rl_photo)).getAdapter().getItemCount());

        // Any other content, here a plain URL, must be refused with a toast. CAMERA is already
        // granted, so this scan starts without a permission step.
        cameraSees("https://example.com/not-ours");
        click(main, R.id.scan);
        scan(main);
        waitForToast("请扫描有效二维码");
    }

    // ---------------------------------------------------------------- preconditions

    private static int finishedOrder(String token, String eqpId, JsonObject engineer, String mtrType) {
        // Publishes an order on the device. The engineer quotes 300, the customer chooses that
        // quote, and the engineer starts and completes it with the text 已修复 and no attachments.
        // The returned id is an order waiting for acceptance.
        int id = order(token, eqpId, "待验收的单", mtrType);
        choose(token, id, quote(engineer, id, "300", 0));
        startWork(engineer, id);
        api("engineerMaintainOrderComplete", engineer.get("token").getAsString(), "{\"id\":" + id
                + ",\"dealDescription\":\"已修复\",\"dealAttachReqs\":[]}");
        return id;
    }

    private static JsonObject detail(String token, int id) {
        // The customer's view of one order: the "data" member of the customerOrderDetail reply.
        return api("customerOrderDetail/" + id, token, "{}").getAsJsonObject("data");
    }

    private static JsonArray orderList(String token) {
        // Only the first page of ten; the callers have a single order.
        return api("customerOrderList", token, "{\"pageNo\":1,\"pageSize\":10}").getAsJsonObject("data").getAsJsonArray("list");
    }

    // ---------------------------------------------------------------- screen helpers

    private static MyOrderDetailActivity openDetail(int id, String title) {
        // The id goes in as a long extra, and the title is passed as it should appear. The method
        // waits until tv_order_id has text, which means the detail reply has been shown.
        MyOrderDetailActivity detail = launch(MyOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class)
                        .putExtra("id", (long) id).putExtra("title", title));
        waitUntil("order detail", () -> !text(detail, R.id.tv_order_id).isEmpty());
        return detail;
    }

    /** Answers a picker screen that `host` opens from `button` by ticking `choice` and confirming. */
    private static <T extends Activity> void choose(Activity host, int button, Class<T> picker, String choice) {
        click(host, button);
        // The recorded intent is used twice: to build the picker and to match its result back to
        // the host.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        T screen = launch(picker, intent);
        tapText(screen, choice);
        click(screen, R.id.confirm);
        // The result code and intent that the picker set on confirm reach the host's
        // onActivityResult; without this, the host's field would stay empty.
        shadowOf(host).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // idle runs the main looper, so the host has handled the result before the caller checks
        // it.
        idle();
    }

    /** Taps the add cell of the screen's photo grid, picks the picture and waits for its upload. */
    private static void addPhoto(Activity host, String name) {
        addPictures(name);
        RecyclerView grid = host.findViewById(R.id.rl_photo);
        // The add cell is the grid's last cell.
        click(row(grid, grid.getAdapter().getItemCount() - 1));
        pickInGallery(host, name + ".png");
        // The count must reach 2, so the helper expects a grid that held only its add cell.
        waitUntil("photo uploaded", () -> grid.getAdapter().getItemCount() == 2);
    }

    /** Sets the date, then the time, in the picker stand-in's two dialogs. */
    private static void pickDateTime(int year, int month, int day, int hour, int minute) {
        // The date dialog is the latest dialog; after its positive button, the time dialog opens
        // and becomes the latest one in turn.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Puts a QR code of `content` in front of the scanner stand-in's camera. */
    private static void cameraSees(String content) throws Exception {
        // A 400x400 QR image of the content is written as PNG to the file that
        // CaptureActivity.frameFile() names. mkdirs comes first because FileOutputStream cannot
        // create missing folders, and try-with-resources closes the stream.
        File frame = CaptureActivity.frameFile();
        frame.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(frame)) {
            CodeCreator.createQRCode(content, 400, 400, null).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Runs the scanner that `host` opened and hands its answer back. */
    private static void scan(Activity host) {
        // The host must have started CaptureActivity for a result.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume, and its result must be set by
        // then, because it is read right away and handed to the host.
        Activity scanner = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        shadowOf(host).receiveResult(intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
    }

    private static void loaded(Activity screen) {
        SwipeRefreshLayout refresh = screen.findViewById(R.id.swipe_refresh_layout);
        // Only the spinner is checked, so a screen whose first request has not started yet also
        // passes.
        waitUntil("list loaded", () -> !refresh.isRefreshing());
    }

    private static int data(RecyclerView list) {
        // Counts adapter data rather than getItemCount, so the header, footer and load-more rows
        // of BaseQuickAdapter are not counted.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static View row(RecyclerView list, int position) {
        // A layout pass is needed first; without it no holder exists for the position,
        // findViewHolderForAdapterPosition returns null, and reading itemView throws.
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Scrolls a list to its end, where the load-more row asks for the next page. */
    private static void scrollToEnd(RecyclerView list) {
        // getItemCount includes the load-more row, so the last position is that row, and binding
        // it through row() is what asks for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        row(list, list.getAdapter().getItemCount() - 1);
        idle();
    }
}
