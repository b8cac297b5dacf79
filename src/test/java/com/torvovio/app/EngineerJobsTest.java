/*
 * Drives the engineer's screens under Robolectric: the open orders, quotes and quote history, and
 * work orders through start, transfer and completion. Each test sets up its customers, devices,
 * orders, quotes and groups through API calls, signs a user in, walks one or more screens, and
 * checks the rows shown and often the order as the server reports it. Order holds an order's id
 * together with the number and title its rows display, read back from engineerOrderDetail, and
 * rowWith finds a row by that text by scrolling the list one position at a time. workOrder,
 * openWorkOrder and workOrders chain the setup: publish, quote, choose and, without a group,
 * start, then open the work-order detail or the 工单 tab. Checklist answers are read back through
 * orderStrategyList and compared in row order.
 */
package com.torvovio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.torvovio.app.ui.activity.MainActivity;
import com.torvovio.app.ui.activity.mine.MyGroupListActivity;
import com.torvovio.app.ui.activity.my.MyOrderActivity;
import com.torvovio.app.ui.activity.my.TeamPersonnelActivity;
import com.torvovio.app.ui.activity.order.LookOfferActivity;
import com.torvovio.app.ui.activity.order.OrderDetailActivity;
import com.torvovio.app.ui.activity.order.OrderQuotationActivity;
import com.torvovio.app.ui.activity.select.ServiceTypeSelectActivity;
import com.torvovio.app.ui.activity.service.OrderTakingHistoryActivity;
import com.torvovio.app.ui.activity.service.ServiceAreaActivity;
import com.torvovio.app.ui.activity.work.WorkOrderCompleteActivity;
import com.torvovio.app.ui.activity.work.WorkOrderDetailActivity;
import com.torvovio.app.ui.activity.work.WorkOrderWorkingActivity;
import com.torvovio.app.ui.dialog.EvaluationDialog;
import com.torvovio.app.ui.dialog.YouCantdoDialog;
import com.torvovio.app.ui.fragment.HomeFragment;
import com.torvovio.app.ui.fragment.OrderFragment;
import com.torvovio.app.ui.fragment.WorkOrderFragment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** What the engineer does: open orders, quotes, work orders. */
public class EngineerJobsTest extends AppTestBase {

    // ---------------------------------------------------------------- recommended and all orders

    @Test
    public void recommendedAndAllOpenOrdersOpenTheirDetail() {
        // One order in 玄武区 for the engineer's home list; the row is found by the order number,
        // which rowWith matches anywhere in a row.
        Order o = publish(customer(), "玄武区", 2, "REPAIR");
        signIn(engineer());
        MainActivity main = launch(MainActivity.class);
        RecyclerView home = list(fragment(main, HomeFragment.class).getView());
        waitUntil("home row", () -> rowWith(home, o.no) >= 0);
        // Tapping the row opens the detail, and the test waits until order_num shows the same
        // number.
        tapRow(home, rowWith(home, o.no), 0);
        OrderDetailActivity recommended = next(main, OrderDetailActivity.class);
        waitUntil("recommended detail", () -> o.no.equals(text(recommended, R.id.order_num)));

        // btn_show_more is looked up inside the home list itself, so it must be one of the list's
        // rows.
        click(home.findViewById(R.id.btn_show_more));
        MyOrderActivity all = next(main, MyOrderActivity.class);
        // The all-orders screen's list is found from its decor view, through the same
        // recycler_view id.
        RecyclerView rows = list(all.getWindow().getDecorView());
        waitUntil("all-orders row", () -> rowWith(rows, o.no) >= 0);
        tapRow(rows, rowWith(rows, o.no), 0);
        OrderDetailActivity detail = next(all, OrderDetailActivity.class);
        waitUntil("detail", () -> o.no.equals(text(detail, R.id.order_num)));
    }

    // ---------------------------------------------------------------- the 接单 tab: paging, filters

    @Test
    public void openOrdersTabPagesAndFiltersByAreaAndType() {
        JsonObject c = customer();
        // Ten orders share one category-1 device in 玄武区; elsewhere and lift are category-2 orders
        // in 秦淮区 and 玄武区. That gives each filter below one order to drop and one to keep.
        String crane = equipment(c, "玄武区", 1);
        List<Order> cranes = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            cranes.add(order(c, crane, "REPAIR"));
        }
        Order elsewhere = publish(c, "秦淮区", 2, "REPAIR");
        Order lift = publish(c, "玄武区", 2, "REPAIR");
        signIn(engineer());
        MainActivity main = launch(MainActivity.class);
        OrderFragment tab = fragment(main, OrderFragment.class);
        RecyclerView rows = list(tab.getView());
        // Page 1 must show elsewhere but not the oldest crane order, which only arrives on a later
        // page.
        waitUntil("page 1", () -> rowWith(rows, elsewhere.no) >= 0 && rowWith(rows, cranes.get(0).no) < 0);
        // allPages scrolls until the end text 没有更多数据了 shows, and only then is the oldest crane
        // order listed.
        allPages(rows);
        assertTrue(rowWith(rows, cranes.get(0).no) >= 0);

        // Confirming the area screen finishes it, and the tab is expected to reload on its own.
        click(tab.getView().findViewById(R.id.btn_region_select));
        ServiceAreaActivity area = next(main, ServiceAreaActivity.class);
        tapText(area, "江苏省");
        tapText(area, "南京市");
        tapText(area, "玄武区");
        click(area, R.id.confirm);
        assertTrue(area.isFinishing());
        // The filtered list starts again from page 1: elsewhere is gone, lift is in, and the
        // oldest crane order is off page 1 once more.
        waitUntil("area filter", () -> rowWith(rows, elsewhere.no) < 0 && rowWith(rows, lift.no) >= 0);
        assertTrue(rowWith(rows, cranes.get(0).no) < 0);
        // the next pages keep the filter
        allPages(rows);
        assertTrue(rowWith(rows, cranes.get(0).no) >= 0);
        assertTrue(rowWith(rows, elsewhere.no) < 0);

        click(tab.getView().findViewById(R.id.btn_type_select));
        ServiceTypeSelectActivity type = next(main, ServiceTypeSelectActivity.class);
        RecyclerView right = type.findViewById(R.id.right_rv);
        waitUntil("service types", () -> findText(type, "维修") != null);
        // Keeps the data list the adapter has now. The wait below uses != to compare references,
        // so it ends only once the adapter holds a new list object for the 电梯 services.
        List<?> first = ((BaseQuickAdapter<?, ?>) right.getAdapter()).getData();
        tapText(type, "电梯");
        waitUntil("lift services", () -> ((BaseQuickAdapter<?, ?>) right.getAdapter()).getData() != first);
        tapText(type, "维修");
        click(type, R.id.tv_confirm);
        assertTrue(type.isFinishing());
        // The 电梯/维修 filter must drop the category-1 crane orders and keep the category-2 lift.
        waitUntil("type filter", () -> rowWith(rows, cranes.get(9).no) < 0 && rowWith(rows, lift.no) >= 0);
    }

    // ---------------------------------------------------------------- quote button

    @Test
    public void quoteButtonIsEnabledOnlyForAnEngineerWhoMayQuote() {
        // The same order seen by two users: the customer who published it gets the notice and a
        // disabled button, and a signed-in engineer gets an enabled 订单报价 button.
        JsonObject c = customer();
        Order o = publish(c, "玄武区", 2, "REPAIR");
        signIn(c);
        OrderDetailActivity own = launch(OrderDetailActivity.class, detailIntent(o));
        waitUntil("notice", () -> text(own, R.id.top_toast).equals("温馨提示: 请先完成工程师入驻"));
        assertFalse(own.findViewById(R.id.btn_confirm).isEnabled());

        signIn(engineer());
        OrderDetailActivity detail = launch(OrderDetailActivity.class, detailIntent(o));
        waitUntil("detail", () -> o.no.equals(text(detail, R.id.order_num)));
        assertEquals("订单报价", text(detail, R.id.btn_confirm));
        assertTrue(detail.findViewById(R.id.btn_confirm).isEnabled());
    }

    // ---------------------------------------------------------------- submit a quote

    @Test
    public void engineerQuotesForHisTeamAndTheCustomerSeesIt() {
        JsonObject c = customer();
        Order o = publish(c, "玄武区", 2, "REPAIR");
        JsonObject e = engineer();
        // The engineer creates a group, so the group picker has a row to choose.
        api("groupSave", token(e), "{\"groupName\":\"一号班组\"}");
        signIn(e);
        OrderDetailActivity detail = launch(OrderDetailActivity.class, detailIntent(o));
        // Waits until the button is enabled, the state the previous test checks for an engineer.
        waitUntil("detail", () -> detail.findViewById(R.id.btn_confirm).isEnabled());
        click(detail, R.id.btn_confirm);
        OrderQuotationActivity quote = next(detail, OrderQuotationActivity.class);
        type(quote, R.id.et_period, "2");
        type(quote, R.id.et_time, "6");
        type(quote, R.id.et_price, "800");
        type(quote, R.id.et_remark, "含配件");
        // Choosing rb_tax_yes must reach the server as taxFlag "1".
        click(quote.findViewById(R.id.rb_tax_yes));
        // The group picker opens from tv_group, and tapping its row is expected to write the group
        // name back into the form.
        click(quote, R.id.tv_group);
        MyGroupListActivity groups = next(quote, MyGroupListActivity.class);
        RecyclerView groupRows = list(groups.getWindow().getDecorView());
        waitUntil("groups", () -> rowWith(groupRows, "一号班组") >= 0);
        tapRow(groupRows, rowWith(groupRows, "一号班组"), 0);
        assertEquals("一号班组", text(quote, R.id.tv_group));
        click(quote, R.id.btn_submit);
        waitForToast("报价成功");
        assertTrue(quote.isFinishing());

        // Reopened, the detail shows 已报价 on a disabled button.
        OrderDetailActivity again = launch(OrderDetailActivity.class, detailIntent(o));
        waitUntil("quoted", () -> "已报价".equals(text(again, R.id.btn_confirm)));
        assertFalse(again.findViewById(R.id.btn_confirm).isEnabled());
        // The customer's detail lists the quote: "800" comes back as "800.00", and expectPeriod is
        // the 2 typed into et_period.
        JsonObject seen = api("customerOrderDetail/" + o.id, token(c), "{}").getAsJsonObject("data")
                .getAsJsonArray("simpleMaintainQuotnList").get(0).getAsJsonObject();
        assertEquals("800.00", seen.get("upperCosts").getAsString());
        assertEquals("1", seen.get("taxFlag").getAsString());
        assertEquals("一号班组", seen.get("groupName").getAsString());
        assertEquals("含配件", seen.get("remark").getAsString());
        assertEquals(2, seen.get("expectPeriod").getAsInt());
    }

    // ---------------------------------------------------------------- quote history, one quote

    @Test
    public void quoteHistoryListsPendingWonAndLostQuotes() {
        JsonObject c = customer();
        JsonObject e = engineer();
        JsonObject rival = engineer();
        // Three orders: pending has only this engineer's quote, won has his quote chosen, and lost
        // has a rival's quote chosen over his. The value quote returns is passed to choose as the
        // quote to accept.
        Order pending = publish(c, "玄武区", 2, "REPAIR");
        quote(e, pending.id, "500", 0);
        Order won = publish(c, "玄武区", 2, "REPAIR");
        choose(token(c), won.id, quote(e, won.id, "500", 0));
        Order lost = publish(c, "玄武区", 2, "REPAIR");
        quote(e, lost.id, "500", 0);
        choose(token(c), lost.id, quote(rival, lost.id, "500", 0));
        signIn(e);
        MainActivity main = launch(MainActivity.class);
        // The history screen opens from the confirm button inside the 接单 tab.
        click(fragment(main, OrderFragment.class).getView().findViewById(R.id.confirm));
        OrderTakingHistoryActivity history = next(main, OrderTakingHistoryActivity.class);
        RecyclerView rows = list(history.getWindow().getDecorView());
        // Each tab's wait needs one order present and another absent, so a list still showing the
        // previous tab cannot satisfy it.
        waitUntil("待反馈", () -> rowWith(rows, pending.title) >= 0 && rowWith(rows, won.title) < 0);
        tapText(history, "已中标");
        waitUntil("已中标", () -> rowWith(rows, won.title) >= 0 && rowWith(rows, pending.title) < 0);
        tapText(history, "未中标");
        waitUntil("未中标", () -> rowWith(rows, lost.title) >= 0 && rowWith(rows, won.title) < 0);
        tapText(history, "待反馈");
        waitUntil("待反馈 again", () -> rowWith(rows, pending.title) >= 0);

        // The pending quote opens LookOfferActivity, where the title ends in |报价中 and the price
        // shows in contact_tel as ￥ 500.00.
        tapRow(rows, rowWith(rows, pending.title), 0);
        LookOfferActivity offer = next(history, LookOfferActivity.class);
        waitUntil("quote", () -> pending.no.equals(text(offer, R.id.order_num)));
        assertTrue(text(offer, R.id.title).endsWith("|报价中"));
        assertEquals("￥ 500.00", text(offer, R.id.contact_tel));
        assertEquals("2小时", text(offer, R.id.contact_user));
    }

    // ---------------------------------------------------------------- work orders by status

    @Test
    public void workOrdersTabFiltersByStatusAndOpensTheDetail() {
        JsonObject c = customer();
        JsonObject e = engineer();
        Order o = publish(c, "玄武区", 2, "REPAIR");
        // The quote is chosen but work is not started, so the order is listed as 维修中 under 服务中 and
        // not under 待验收.
        choose(token(c), o.id, quote(e, o.id, "500", 0));
        signIn(e);
        MainActivity main = launch(MainActivity.class);
        View tab = fragment(main, WorkOrderFragment.class).getView();
        RecyclerView rows = list(tab);
        // Rows on the 工单 tab show the number after the 单号： prefix.
        String title = "单号：" + o.no;
        waitUntil("all work orders", () -> rowWith(rows, title) >= 0);
        tapText(tab, "待验收");
        waitUntil("待验收", () -> rowWith(rows, title) < 0);
        tapText(tab, "服务中");
        waitUntil("服务中", () -> rowWith(rows, title) >= 0);
        // rowWith has just laid out the row, so its holder exists here.
        View row = rows.findViewHolderForAdapterPosition(rowWith(rows, title)).itemView;
        assertEquals("维修中", ((TextView) row.findViewById(R.id.status)).getText().toString());

        tapRow(rows, rowWith(rows, title), 0);
        WorkOrderDetailActivity detail = next(main, WorkOrderDetailActivity.class);
        waitUntil("detail", () -> o.no.equals(text(detail, R.id.order_num)));
        assertEquals("维修中", text(detail, R.id.status_notice));
        // Before work starts, the detail shows btn_start.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_start).getVisibility());
    }

    // ---------------------------------------------------------------- start work

    @Test
    public void startingWorkRefreshesTheWorkOrders() {
        JsonObject c = customer();
        JsonObject e = engineer();
        Order o = publish(c, "玄武区", 2, "REPAIR");
        choose(token(c), o.id, quote(e, o.id, "500", 0));
        signIn(e);
        MainActivity main = launch(MainActivity.class);
        // This MainActivity stays alive, and its 工单 row must show a begin time after the start
        // with no refresh by the test.
        RecyclerView rows = list(fragment(main, WorkOrderFragment.class).getView());
        String title = "单号：" + o.no;
        waitUntil("work order", () -> rowWith(rows, title) >= 0);
        tapRow(rows, rowWith(rows, title), 0);
        WorkOrderDetailActivity detail = next(main, WorkOrderDetailActivity.class);
        waitUntil("start button", () -> detail.findViewById(R.id.btn_start).getVisibility() == View.VISIBLE);
        click(detail, R.id.btn_start);
        waitForToast("操作成功");
        assertTrue(detail.isFinishing());
        // take_order_time turns non-empty only after the start has gone through.
        waitUntil("begin time in the list", () -> {
            int at = rowWith(rows, title);
            return at >= 0 && !((TextView) rows.findViewHolderForAdapterPosition(at).itemView
                    .findViewById(R.id.take_order_time)).getText().toString().isEmpty();
        });
    }

    // ---------------------------------------------------------------- can't do it

    @Test
    public void reportingThatTheWorkCannotBeDoneFailsTheOrder() {
        JsonObject c = customer();
        JsonObject e = engineer();
        // workOrder with group 0 leaves an order this engineer has won and started.
        Order o = workOrder(c, e, "REPAIR", 0);
        WorkOrderDetailActivity detail = openWorkOrder(e, o);
        click(detail, R.id.you_cant_do);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // you_cant_do opens YouCantdoDialog, and the typed reason must reach the server as
        // dealDescription, with status "5".
        assertTrue(dialog instanceof YouCantdoDialog);
        ((EditText) dialog.findViewById(R.id.et_input)).setText("现场缺少配件");
        click(dialog.findViewById(R.id.tv_confirm));
        waitForToast("操作成功");
        assertTrue(detail.isFinishing());
        JsonObject server = api("customerOrderDetail/" + o.id, token(c), "{}").getAsJsonObject("data");
        assertEquals("5", server.get("status").getAsString());
        assertEquals("现场缺少配件", server.get("dealDescription").getAsString());
    }

    // ---------------------------------------------------------------- transfer

    @Test
    public void transferringToATeamMemberRefusesOneself() {
        JsonObject c = customer();
        JsonObject e = engineer();
        JsonObject mate = engineer();
        // groupSave answers with the new group's id in "data", which memberEnter uses to put mate
        // in the group.
        int group = api("groupSave", token(e), "{\"groupName\":\"转单班组\"}").get("data").getAsInt();
        api("memberEnter", token(mate), "{\"groupId\":" + group + "}");
        // With a group id, workOrder quotes for the group and skips startWork, leaving turn_single
        // visible on the detail.
        Order o = workOrder(c, e, "REPAIR", group);
        WorkOrderDetailActivity detail = openWorkOrder(e, o);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.turn_single).getVisibility());
        click(detail, R.id.turn_single);
        MyGroupListActivity groups = next(detail, MyGroupListActivity.class);
        RecyclerView groupRows = list(groups.getWindow().getDecorView());
        waitUntil("groups", () -> rowWith(groupRows, "转单班组") >= 0);
        tapRow(groupRows, rowWith(groupRows, "转单班组"), 0);
        TeamPersonnelActivity members = next(groups, TeamPersonnelActivity.class);
        // The member list is opened here for the transfer, and it hides leave_team.
        assertEquals(View.GONE, members.findViewById(R.id.leave_team).getVisibility());
        RecyclerView memberRows = list(members.getWindow().getDecorView());
        // The group has two members, the engineer and mate. Row 0 is the engineer himself, which
        // must be refused while the screen stays open; row 1 is mate.
        waitUntil("members", () -> memberRows.getAdapter().getItemCount() == 2);
        tapRow(memberRows, 0, 0);
        waitForToast("不能转给自己");
        assertFalse(members.isFinishing());
        tapRow(memberRows, 1, 0);
        // (screens other test classes left open may answer the same event with toasts of their own)
        waitUntil("转单成功", () -> ShadowToast.showedToast("转单成功"));
        assertTrue(members.isFinishing());
        assertTrue(detail.isFinishing());
        // After the transfer, mate's work list totals one order.
        assertEquals(1, api("engineerEngineerOrderList", token(mate), "{\"pageNo\":1,\"pageSize\":10}")
                .getAsJsonObject("data").get("totalCount").getAsInt());
    }

    // ---------------------------------------------------------------- complete a repair

    @Test
    public void completingARepairNeedsADescriptionAndSendsThePhotos() {
        JsonObject c = customer();
        JsonObject e = engineer();
        Order o = workOrder(c, e, "REPAIR", 0);
        // The 工单 list is opened first and stays alive, so its row can be watched changing to 待验收
        // after completion.
        RecyclerView workOrders = workOrders(e, o);
        WorkOrderDetailActivity detail = openWorkOrder(e, o);
        click(detail, R.id.btn_complete);
        WorkOrderCompleteActivity complete = next(detail, WorkOrderCompleteActivity.class);
        click(complete, R.id.btn_complete);
        // Completing with no description is refused with this prompt.
        waitForToast("请简单描述维修过程");

        RecyclerView photos = complete.findViewById(R.id.rl_photo);
        for (String name : new String[] {"repair_before", "repair_done", "repair_part"}) {
            addPictures(name);
            // cells counts before each upload, with the add cell last, so each round waits for
            // exactly one more cell.
            int cells = photos.getAdapter().getItemCount();
            layout(photos);
            click(photos.findViewHolderForAdapterPosition(cells - 1).itemView);
            pickInGallery(complete, name + ".png");
            waitUntil("photo uploaded", () -> photos.getAdapter().getItemCount() == cells + 1);
        }
        // deleting the first photo, then the last one shown, leaves the middle one
        layout(photos);
        click(photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete));
        layout(photos);
        click(photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete));
        layout(photos);
        // Three photos plus the add cell make four cells; deleting position 0 leaves three, and
        // deleting position 1 leaves two: the middle photo and the add cell.
        assertEquals(2, photos.getAdapter().getItemCount());
        type(complete, R.id.et_damaged, "更换制动器");
        click(complete, R.id.btn_complete);
        waitUntil("done", complete::isFinishing);
        waitUntil("row 待验收", () -> "待验收".equals(status(workOrders, o)));
        JsonObject server = api("engineerWorkOrderDetail/" + o.id, token(e), "{}").getAsJsonObject("data");
        assertEquals("3", server.get("status").getAsString());
        assertEquals("更换制动器", server.get("dealDescription").getAsString());
        // Only the remaining photo is sent, and the order goes to status "3" with the typed
        // description.
        assertEquals(1, server.getAsJsonArray("dealAttachList").size());
    }

    // ---------------------------------------------------------------- inspection checklist

    @Test
    public void completingAnInspectionChecklistAsksForEveryAnswer() {
        JsonObject c = customer();
        JsonObject e = engineer();
        // A CONCHECK order gets a four-row checklist.
        Order o = workOrder(c, e, "CONCHECK", 0);
        RecyclerView workOrders = workOrders(e, o);
        WorkOrderDetailActivity detail = openWorkOrder(e, o);
        click(detail, R.id.btn_complete);
        WorkOrderWorkingActivity working = next(detail, WorkOrderWorkingActivity.class);
        RecyclerView rows = working.findViewById(R.id.recyclerView);
        // The adapter can be null until the checklist arrives, so that is checked before the
        // count.
        waitUntil("checklist", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        layout(rows);
        click(working, R.id.btn_complete);
        waitForToast("请先完善服务信息");

        click(findText(working, "制动器正常"));
        click(findText(working, "异常"));
        ((EditText) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.et_damaged)).setText("12");
        click(working, R.id.btn_complete);
        waitForToast("请先完善服务信息");
        ((EditText) rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.et_damaged)).setText("无");
        click(working, R.id.btn_complete);
        waitForToast("服务完成");
        waitUntil("row 待验收", () -> "待验收".equals(status(workOrders, o)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof EvaluationDialog);
        ViewGroup tags = dialog.findViewById(R.id.tag_layout);
        // The evaluation tags load on their own, so at least one must be shown before confirming.
        waitUntil("tags", () -> tags.getChildCount() > 0);
        click(dialog.findViewById(R.id.confirm));
        waitUntil("evaluated", working::isFinishing);

        List<String> answers = new ArrayList<>();
        for (com.google.gson.JsonElement item : api("orderStrategyList/" + o.id, token(e), "{}").getAsJsonArray("data")) {
            answers.add(item.getAsJsonObject().get("currentValue").getAsString());
        }
        // The four answers come back in row order: "2" from the ticked box, "0" from 异常, then the
        // two typed texts.
        assertEquals(java.util.Arrays.asList("2", "0", "12", "无"), answers);
        assertEquals("3", api("customerOrderDetail/" + o.id, token(c), "{}").getAsJsonObject("data")
                .get("status").getAsString());
    }

    // ---------------------------------------------------------------- checklist: early tap, scrolling

    @Test
    public void checklistKeepsItsAnswersWhenScrolledAwayAndBack() {
        JsonObject c = customer();
        JsonObject e = engineer();
        // A GENCHECK order gets a five-row checklist.
        Order o = workOrder(c, e, "GENCHECK", 0);
        WorkOrderDetailActivity detail = openWorkOrder(e, o);
        click(detail, R.id.btn_complete);
        // 完成 tapped while the checklist is still on its way (its reply held back)
        TestScheduler held = new TestScheduler();
        // While this handler is set, AndroidSchedulers.mainThread() returns held. Work scheduled
        // on it during this window waits until triggerActions, even after reset, so the checklist
        // reply is held while 完成 is tapped.
        RxAndroidPlugins.setMainThreadSchedulerHandler(main -> held);
        WorkOrderWorkingActivity working;
        try {
            working = next(detail, WorkOrderWorkingActivity.class);
            click(working, R.id.btn_complete);
            waitForToast("请先完善服务信息");
        } finally {
            // reset in finally puts the normal main thread back even if an assertion fails, so
            // later tests are unaffected.
            RxAndroidPlugins.reset();
        }
        RecyclerView rows = working.findViewById(R.id.recyclerView);
        waitUntil("checklist", () -> {
            // Each poll releases whatever is due on held, including the checklist reply held back
            // above.
            held.triggerActions();
            return rows.getAdapter() != null && rows.getAdapter().getItemCount() == 5;
        });
        // rows that leave the screen are bound anew when they come back, as in a long list
        rows.setItemViewCacheSize(0);
        layout(rows);
        click(findByText(rows.findViewHolderForAdapterPosition(0).itemView, CheckBox.class, "无变形"));
        click(findByText(rows.findViewHolderForAdapterPosition(1).itemView, RadioButton.class, "异常"));
        ((EditText) rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.et_damaged)).setText("500");
        // scrolled down, up, to the end (row 4 gets the view row 3 had) and up again
        for (int at : new int[] {0, 3, 0, 4}) {
            rows.scrollToPosition(at);
            layout(rows, 110);
        }
        // Row 4 reuses the view where row 3 held "500", so it must show empty, not the text it
        // inherited.
        assertEquals("", ((EditText) rows.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.et_damaged)).getText().toString());
        rows.scrollToPosition(0);
        layout(rows, 110);
        layout(rows);
        // A second box on row 0 is ticked after the scrolling, so both ticks must survive
        // rebinding.
        click(findByText(rows.findViewHolderForAdapterPosition(0).itemView, CheckBox.class, "连接紧固"));
        layout(rows);
        ((EditText) rows.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.et_damaged)).setText("紧固螺栓");
        ((EditText) rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.et_damaged)).setText("480");
        click(working, R.id.btn_complete);
        waitForToast("服务完成");

        List<String> answers = new ArrayList<>();
        for (com.google.gson.JsonElement item : api("orderStrategyList/" + o.id, token(e), "{}").getAsJsonArray("data")) {
            answers.add(item.getAsJsonObject().get("currentValue").getAsString());
        }
        // Row 0's two ticks join as "2,3", row 1's 异常 gives "0", and untouched row 2 gives "1".
        // Row 3 keeps the last text typed, "480", and row 4 keeps its own text.
        assertEquals(java.util.Arrays.asList("2,3", "0", "1", "480", "紧固螺栓"), answers);
    }

    // ---------------------------------------------------------------- preconditions through the API

    private static final class Order {
        /**
         * Set from the customerOrder API call.
         */
        int id;
        /**
         * orderNo, as shown on rows and on the detail's order_num.
         */
        String no;
        /**
         * eqpName and orderType joined by " | ", as the quote-history rows show them.
         */
        String title;
    }

    private static String token(JsonObject user) {
        return user.get("token").getAsString();
    }

    private static String equipment(JsonObject customer, String area, int category) {
        // System.nanoTime gives each device its own name. Only "玄武区" maps to 320102; any other
        // area name gets 320104.
        return equipment(token(customer), "设备" + System.nanoTime(), category, "玄武区".equals(area) ? "320102" : "320104");
    }

    private static Order publish(JsonObject customer, String area, int category, String service) {
        return order(customer, equipment(customer, area, category), service);
    }

    /** An order on the device, with the number and the title its rows show. */
    private static Order order(JsonObject customer, String eqpId, String service) {
        Order o = new Order();
        // Each order gets the description 无法启动, and its detail is read through engineerOrderDetail
        // with the customer's token.
        o.id = order(token(customer), eqpId, "无法启动", service);
        JsonObject detail = api("engineerOrderDetail/" + o.id, token(customer), "{}").getAsJsonObject("data");
        o.no = detail.get("orderNo").getAsString();
        o.title = detail.get("eqpName").getAsString() + " | " + detail.get("orderType").getAsString();
        return o;
    }

    /** An order the engineer won (for the group, when not 0) and started. */
    private static Order workOrder(JsonObject customer, JsonObject engineer, String service, int group) {
        Order o = publish(customer, "玄武区", 2, service);
        choose(token(customer), o.id, quote(engineer, o.id, "500", group));
        // With a group the order is left unstarted, which the transfer test needs.
        if (group == 0) {
            startWork(engineer, o.id);
        }
        return o;
    }

    private WorkOrderDetailActivity openWorkOrder(JsonObject engineer, Order o) {
        signIn(engineer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderDetailActivity.class);
        // Unlike detailIntent, this puts the id as an int extra.
        intent.putExtra("id", o.id);
        WorkOrderDetailActivity detail = launch(WorkOrderDetailActivity.class, intent);
        waitUntil("work order detail", () -> o.no.equals(text(detail, R.id.order_num)));
        return detail;
    }

    /** The engineer's 工单 tab, once it shows the order as 维修中. */
    private static RecyclerView workOrders(JsonObject engineer, Order o) {
        signIn(engineer);
        RecyclerView rows = list(fragment(launch(MainActivity.class), WorkOrderFragment.class).getView());
        // The method returns only once the order's row reads 维修中, so later status changes can be
        // waited on from there.
        waitUntil("row 维修中", () -> "维修中".equals(status(rows, o)));
        return rows;
    }

    /** The status shown on the order's row of the 工单 tab, or "" while it has none. */
    private static String status(RecyclerView rows, Order o) {
        int at = rowWith(rows, "单号：" + o.no);
        // rowWith returns -1 while the order is absent, which gives "" here.
        return at < 0 ? "" : ((TextView) rows.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.status)).getText().toString();
    }

    private static Intent detailIntent(Order o) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("id", (long) o.id);
        return intent;
    }

    // ---------------------------------------------------------------- screens


    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recycler_view);
    }

    /** The adapter position of the row showing that text, or -1 (scrolling down the list). */
    private static int rowWith(RecyclerView list, String text) {
        // Walks every adapter position in order. An off-screen position has no holder, so the list
        // is scrolled to it and laid out again. The first row with a TextView showing the exact
        // text wins, and the list is left scrolled to where the search stopped.
        layout(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder == null) {
                list.scrollToPosition(i);
                layout(list);
                holder = list.findViewHolderForAdapterPosition(i);
            }
            if (holder != null && findByText(holder.itemView, TextView.class, text) != null) {
                return i;
            }
        }
        return -1;
    }


    /** Scrolls through the list until its last page has come. */
    private static void allPages(RecyclerView list) {
        // Each poll scrolls to the last item, the load-more row, which asks for the next page; the
        // wait ends once the end text 没有更多数据了 is found in the list.
        waitUntil("every page", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            layout(list);
            return findByText(list, TextView.class, "没有更多数据了") != null;
        });
    }

    private static TextView findText(Activity activity, String text) {
        View decor = activity.getWindow().getDecorView();
        // The decor is laid out first, so the text is searched in laid-out views.
        layout(decor);
        return findByText(decor, TextView.class, text);
    }
}
