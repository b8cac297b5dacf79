/*
 * Robolectric tests drive the settle-in screens end to end, as a company or personal customer and
 * as an engineer, along with the pickers those forms open and the edit screen that shows saved
 * profiles. Each test first sets up an account, either through newUser or by posting finished
 * profiles with api in settledBoth. It then launches or follows screens, taps and types through
 * the form, and waits for toasts at each validation step. The area dialog, service-area screen and
 * service-type screen hand their choice back to the form as summary text, which the tests compare.
 * Results are checked twice, on screen and in the profile read back through user or api with the
 * same token.
 */
package com.torvovio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torvovio.app.ui.activity.MainActivity;
import com.torvovio.app.ui.activity.login.CustomersInActivity;
import com.torvovio.app.ui.activity.login.IndividualsInActivity;
import com.torvovio.app.ui.activity.my.EnterInfoActivity;
import com.torvovio.app.ui.activity.my.PreviewImagesActivity;
import com.torvovio.app.ui.activity.select.ServiceTypeSelectActivity;
import com.torvovio.app.ui.activity.service.ServiceAreaActivity;
import com.torvovio.app.ui.activity.login.SettledChooseActivity;
import com.torvovio.app.ui.dialog.SelectAreaDialog;
import com.torvovio.app.ui.fragment.CustomersInFragment;
import com.torvovio.app.ui.fragment.IndividualsInFragment;
import com.torvovio.app.utlis.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Settling in (入驻) as a customer or an engineer, the pickers it uses, and editing it. */
public class SettleInJobsTest extends AppTestBase {

    /**
     * The choice screen hides the button for the role the account already has. An engineer account
     * sees only the customer button, which opens the customer form. A customer account sees only
     * the engineer button.
     */
    @Test
    public void theSettleInChoiceFollowsTheRole() {
        signIn(engineer());
        SettledChooseActivity choose = launch(SettledChooseActivity.class);
        assertEquals(View.GONE, choose.findViewById(R.id.btn_join_engineer).getVisibility());
        assertEquals(View.VISIBLE, choose.findViewById(R.id.btn_join_customer).getVisibility());
        click(choose, R.id.btn_join_customer);
        // next must find the customer form that the tap started. The second half only checks
        // visibility, so no click follows it.
        next(choose, CustomersInActivity.class);

        signIn(customer());
        choose = launch(SettledChooseActivity.class);
        assertEquals(View.VISIBLE, choose.findViewById(R.id.btn_join_engineer).getVisibility());
        assertEquals(View.GONE, choose.findViewById(R.id.btn_join_customer).getVisibility());
    }

    @Test
    public void aCompanySettlesInAsCustomer() {
        String token = newUser();
        MainActivity main = launch(MainActivity.class);
        // A tap on 接单 is gated by the role.
        tapMainTab(main, "接单");
        // A fresh account has no role, so the tab leads to the choice screen, whose customer
        // button opens the company/person form.
        SettledChooseActivity choose = next(main, SettledChooseActivity.class);
        click(choose, R.id.btn_join_customer);
        CustomersInActivity form = next(choose, CustomersInActivity.class);
        // The empty form fails on the company name, which shows that the form opens in company
        // mode.
        click(form, R.id.bt_enter);
        waitForToast("请输入企业名称");
        // An ID photo uploaded in personal mode, then deleted, is not sent with the company.
        click(form, R.id.customer_type);
        // The type toggle opens a popup window. Its content view holds the personal and company
        // options, reached through Robolectric's latest popup.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_personal));
        addPictures("front");
        click(form, R.id.iv_positive);
        pickInGallery(form, "front.png");
        // The delete icon appears only once the upload finishes, so it is used as the upload-done
        // signal before the photo is removed.
        waitUntil("front uploaded", () -> form.findViewById(R.id.iv_delete1).getVisibility() == View.VISIBLE);
        click(form, R.id.iv_delete1);
        click(form, R.id.customer_type);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_company));

        // Every company field is filled: name, licence number, licence photo, contact, phone,
        // post, area and address, so the submit passes all checks.
        type(form, R.id.input_name_firm, "金陵机械");
        type(form, R.id.input_license, "91320100MA1XXXXX");
        addPictures("licence");
        RecyclerView grid = form.findViewById(R.id.rl_photo);
        // The empty grid holds only the add cell at position 0. One uploaded licence makes two
        // cells: the photo plus the add cell.
        tapRow(grid, 0, 0);
        pickInGallery(form, "licence.png");
        waitUntil("licence uploaded", () -> grid.getAdapter().getItemCount() == 2);
        type(form, R.id.input_contact, "王经理");
        type(form, R.id.input_contact_phone, "13912345678");
        type(form, R.id.input_dutuies, "经理");
        click(form, R.id.tv_area);
        pickArea(next(form, SelectAreaDialog.class), "江苏省", "南京市", "玄武区");
        // The dialog writes its three picks back joined by slashes.
        assertEquals("江苏省/南京市/玄武区", text(form, R.id.tv_area));
        type(form, R.id.input_address, "中山路8号");
        click(form, R.id.bt_enter);

        waitForToast("入驻成功");
        next(form, MainActivity.class);
        // The stored user JSON is refreshed after the return to the main screen. The wait ends
        // once it carries authority "2", the value expected after a customer settle-in.
        waitUntil("role reloaded", () -> SPUtils.getInstance().getString("c_user_json").contains("\"userAuthority\":\"2\""));
        JsonObject profile = user(token).getAsJsonObject("customerProfileResp");
        assertEquals("金陵机械", profile.get("userName").getAsString());
        assertEquals("13912345678", profile.get("contactTel").getAsString());
        // Only the licence is saved. The ID front uploaded and then deleted in personal mode must
        // not be sent, so imgList holds one image.
        assertEquals(1, api("customerInfo", token, "{}").getAsJsonObject("data").getAsJsonArray("imgList").size());
    }

    /**
     * In personal mode the toggle shows the personal block. The back ID photo is deleted and
     * picked again to check that a re-upload still saves exactly one back image.
     */
    @Test
    public void aPersonSettlesInAsCustomerWithTheSignedInPhone() {
        String token = newUser();
        CustomersInActivity form = launch(CustomersInActivity.class);
        click(form, R.id.customer_type);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_personal));
        assertEquals("个人", text(form, R.id.customer_type));
        // The personal block becomes visible once the toggle label reads 个人.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_personal).getVisibility());

        type(form, R.id.input_name, "赵六");
        type(form, R.id.input_card, "11010519491231002X");
        addPictures("front", "back");
        click(form, R.id.iv_positive);
        pickInGallery(form, "front.png");
        waitUntil("front uploaded", () -> form.findViewById(R.id.iv_delete1).getVisibility() == View.VISIBLE);
        click(form, R.id.iv_reverse);
        pickInGallery(form, "back.png");
        waitUntil("back uploaded", () -> form.findViewById(R.id.iv_delete2).getVisibility() == View.VISIBLE);
        // Delete then pick again must leave one back photo. The final check expects exactly two
        // images, front and back.
        click(form, R.id.iv_delete2);
        click(form, R.id.iv_reverse);
        pickInGallery(form, "back.png");
        waitUntil("back replaced", () -> form.findViewById(R.id.iv_delete2).getVisibility() == View.VISIBLE);
        click(form, R.id.tv_area);
        pickArea(next(form, SelectAreaDialog.class), "江苏省", "南京市", "玄武区");
        type(form, R.id.input_address, "太平北路3号");
        // The typed phone differs from the account phone. The saved contactTel is expected to be
        // the signed-in phone, not this input.
        type(form, R.id.input_phone, "13800001111");
        click(form, R.id.bt_enter);

        waitForToast("入驻成功");
        JsonObject me = user(token);
        // The check uses contains, so only the presence of "2" in the authority string is
        // required.
        assertTrue(me.get("userAuthority").getAsString().contains("2"));
        JsonObject profile = me.getAsJsonObject("customerProfileResp");
        assertEquals("赵六", profile.get("userName").getAsString());
        assertEquals(me.get("phone").getAsString(), profile.get("contactTel").getAsString());
        assertEquals(2, api("customerInfo", token, "{}").getAsJsonObject("data").getAsJsonArray("imgList").size());
    }

    @Test
    public void anEngineerSettlesIn() {
        // For an account that has not settled in, btn_serviceRegion also leads to the choice
        // screen.
        String token = newUser();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.btn_serviceRegion);
        SettledChooseActivity choose = next(main, SettledChooseActivity.class);
        click(choose, R.id.btn_join_engineer);
        IndividualsInActivity form = next(choose, IndividualsInActivity.class);
        type(form, R.id.input_name, "孙工");
        type(form, R.id.input_card, "11010519491231002X");
        // Name and ID number alone fail at the ID front photo check.
        click(form, R.id.bt_enter);
        waitForToast("请输入身份证正面照片");

        addPictures("front", "back", "cert1", "cert2");
        click(form, R.id.iv_positive);
        pickInGallery(form, "front.png");
        click(form, R.id.iv_reverse);
        pickInGallery(form, "back.png");
        // Both ID uploads start before the wait, which holds until both delete icons show.
        waitUntil("ID uploaded", () -> form.findViewById(R.id.iv_delete2).getVisibility() == View.VISIBLE
                && form.findViewById(R.id.iv_delete1).getVisibility() == View.VISIBLE);
        RecyclerView grid = form.findViewById(R.id.rl_photo);
        // Each certificate is added by tapping the last cell, the add cell, then waiting for the
        // count to grow by one. cells is a fresh local on each pass, so the lambda compares
        // against the count taken before that upload.
        for (String cert : new String[]{"cert1.png", "cert2.png"}) {
            int cells = grid.getAdapter().getItemCount();
            tapRow(grid, cells - 1, 0);
            pickInGallery(form, cert);
            waitUntil("certificate uploaded", () -> grid.getAdapter().getItemCount() == cells + 1);
        }
        click(form, R.id.tv_area);
        pickArea(next(form, SelectAreaDialog.class), "江苏省", "南京市", "玄武区");
        type(form, R.id.input_address, "珠江路5号");
        click(form, R.id.service_tv);
        ServiceAreaActivity areas = next(form, ServiceAreaActivity.class);
        // Province, city, then one county. The form's summary counts counties, so a single pick
        // reads as one area.
        tapText(areas, "江苏省");
        tapText(areas, "南京市");
        tapText(areas, "鼓楼区");
        click(areas, R.id.confirm);
        assertEquals("已选择1服务地区", text(form, R.id.service_tv));
        click(form, R.id.service_type_tv);
        // The type picker is started for a result, so it is opened from the start-for-result
        // intent instead of through next.
        ServiceTypeSelectActivity types = nextForResult(form, ServiceTypeSelectActivity.class);
        // The test waits for six service rows and ticks the first one. The saved servTypes later
        // reads that row as 起重机械(维修).
        tapRow(rightList(types, 6), 0, 0);
        click(types, R.id.tv_confirm);
        // One device category with one ticked service gives 1 device and 1 service.
        assertEquals("已选择1设备,1种服务", text(form, R.id.service_type_tv));
        click(form, R.id.bt_enter);

        waitForToast("入驻成功");
        // Three cells are the two certificates plus the add cell. Submitting must not push the ID
        // photos into this list.
        assertEquals("the grid keeps only the certificates", 3, grid.getAdapter().getItemCount());
        next(form, MainActivity.class);
        // Authority "1" is the value expected after an engineer settle-in.
        waitUntil("role reloaded", () -> SPUtils.getInstance().getString("c_user_json").contains("\"userAuthority\":\"1\""));
        JsonObject saved = api("engineerInfo", token, "{}").getAsJsonObject("data");
        assertEquals("孙工", saved.get("userName").getAsString());
        // The ID front and back come back in idCardImgList and the certificates in otherImgList,
        // two each.
        assertEquals(2, saved.getAsJsonArray("idCardImgList").size());
        assertEquals(2, saved.getAsJsonArray("otherImgList").size());
        // The service area is stored nested as province, cityInfoList, areaInfoList. The single
        // picked county is the first area of the first city.
        assertEquals("鼓楼区", saved.getAsJsonObject("areaReqs").getAsJsonArray("cityInfoList").get(0).getAsJsonObject()
                .getAsJsonArray("areaInfoList").get(0).getAsJsonObject().get("areaName").getAsString());
        assertEquals("起重机械(维修)", saved.get("servTypes").getAsString());
    }

    @Test
    public void theAreaDialogNeedsACountyAndFillsTheForm() {
        newUser();
        CustomersInActivity form = launch(CustomersInActivity.class);
        click(form, R.id.tv_area);
        SelectAreaDialog dialog = next(form, SelectAreaDialog.class);
        tapText(dialog, "江苏省");
        tapText(dialog, "无锡市");
        // Province and city alone are refused: a toast shows and the dialog stays open.
        click(dialog, R.id.confirm);
        waitForToast("请选择相应地区");
        assertFalse(dialog.isFinishing());
        View tabs = dialog.findViewById(R.id.common_tab);
        // The tab bar holds one tab per level, each found by its title text.
        for (String tab : new String[]{"选择省", "选择市", "选择区"}) {
            assertNotNull(tab, findByText(tabs, TextView.class, tab));
        }
        tapText(dialog, "滨湖区");
        // The title TextView sits inside the clickable tab, so the click goes to its parent. A new
        // province picked here drops the county chosen under 无锡市.
        click((View) findByText(tabs, TextView.class, "选择省").getParent());
        tapText(dialog, "浙江省");
        // Resetting clears Robolectric's record of shown toasts, so this confirm has to show the
        // same text again.
        ShadowToast.reset();
        click(dialog, R.id.confirm);
        waitForToast("请选择相应地区");
        tapText(dialog, "杭州市");
        tapText(dialog, "西湖区");
        // Going back to the city tab and tapping the same city again still clears 西湖区, so confirm
        // fails once more.
        click((View) findByText(tabs, TextView.class, "选择市").getParent());
        tapText(dialog, "杭州市");
        ShadowToast.reset();
        click(dialog, R.id.confirm);
        waitForToast("请选择相应地区");
        tapText(dialog, "滨江区");
        click(dialog, R.id.confirm);
        // Only a full three-level pick finishes the dialog and writes the path from the second
        // province into the form.
        assertTrue(dialog.isFinishing());
        assertEquals("浙江省/杭州市/滨江区", text(form, R.id.tv_area));
    }

    @Test
    public void serviceAreasPickCitiesAndCountiesSelectAllAndClear() {
        newUser();
        IndividualsInActivity form = launch(IndividualsInActivity.class);
        click(form, R.id.service_tv);
        ServiceAreaActivity areas = next(form, ServiceAreaActivity.class);
        tapText(areas, "江苏省");
        tapText(areas, "南京市");
        // Counties load after the city tap, so the wait looks for a known county row.
        waitUntil("counties", () -> areaRow(areas, "鼓楼区") != null);
        click(areas, R.id.all_select);
        assertEquals("取消全选择", text(areas, R.id.all_select));
        int red = areas.getColor(R.color.text_common_red);
        // A ticked county shows its title in the red colour. The check compares against the
        // resolved colour value.
        assertEquals(red, areaRow(areas, "玄武区").getCurrentTextColor());
        click(areas, R.id.all_select);
        assertEquals("全选", text(areas, R.id.all_select));
        assertTrue(areaRow(areas, "玄武区").getCurrentTextColor() != red);
        // With every tick cleared, confirm is refused.
        click(areas, R.id.confirm);
        waitForToast("请选择相应地区");

        // Select-all ticks every 南京市 county again, then 滨湖区 is added under 无锡市 through the city
        // tab. Picks in both cities add up: 5 is all 南京市 counties plus 滨湖区, so the number follows
        // the county list the server returns.
        click(areas, R.id.all_select);
        click((View) findByText(areas.findViewById(R.id.common_tab), TextView.class, "选择市").getParent());
        tapText(areas, "无锡市");
        tapText(areas, "滨湖区");
        click(areas, R.id.confirm);
        assertTrue(areas.isFinishing());
        assertEquals("已选择5服务地区", text(form, R.id.service_tv));
    }

    @Test
    public void serviceAreasOfAnEarlierProvinceAreDropped() {
        newUser();
        IndividualsInActivity form = launch(IndividualsInActivity.class);
        click(form, R.id.service_tv);
        ServiceAreaActivity areas = next(form, ServiceAreaActivity.class);
        tapText(areas, "江苏省");
        tapText(areas, "南京市");
        tapText(areas, "鼓楼区");
        click((View) findByText(areas.findViewById(R.id.common_tab), TextView.class, "选择省").getParent());
        tapText(areas, "浙江省");
        click(areas, R.id.confirm);
        waitForToast("请选择相应地区");
        tapText(areas, "杭州市");
        tapText(areas, "西湖区");
        click(areas, R.id.confirm);
        assertEquals("已选择1服务地区", text(form, R.id.service_tv));
    }

    @Test
    public void serviceTypesNeedOneTickAndResetClearsTheTicks() {
        newUser();
        IndividualsInActivity form = launch(IndividualsInActivity.class);
        click(form, R.id.service_type_tv);
        ServiceTypeSelectActivity types = nextForResult(form, ServiceTypeSelectActivity.class);
        RecyclerView services = rightList(types, 6);
        // With nothing ticked, confirm shows the at-least-one toast.
        click(types, R.id.tv_confirm);
        waitForToast("请至少选择一项");

        tapRow(services, 0, 0);
        tapRow(services, 3, 0);
        assertTrue(ticked(services, 0));
        // Reset clears both ticked rows, not only the last one tapped. Confirm is then refused
        // again.
        click(types, R.id.tv_reset);
        assertFalse(ticked(services, 0));
        assertFalse(ticked(services, 3));
        ShadowToast.reset();
        click(types, R.id.tv_confirm);
        waitForToast("请至少选择一项");

        tapRow(services, 0, 0);
        // Row 1 of the left list switches the device category. The right list reloads and row 0
        // shows unticked, so that wait marks the switch as done. Ticking rows 1 and 3 there makes
        // 2 devices and 3 services: one service from the first category and two from the second.
        tapRow(types.findViewById(R.id.left_rv), 1, 0);
        waitUntil("电梯 services", () -> !ticked(services, 0));
        tapRow(services, 1, 0);
        tapRow(services, 3, 0);
        click(types, R.id.tv_confirm);
        assertTrue(types.isFinishing());
        assertEquals("已选择2设备,3种服务", text(form, R.id.service_type_tv));
    }

    @Test
    public void mySettleInInfoShowsAndSaves() {
        // For an account settled both ways, btn_serviceRegion opens the edit screen instead of the
        // choice screen.
        String token = settledBoth();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.btn_serviceRegion);
        EnterInfoActivity info = next(main, EnterInfoActivity.class);
        // Both forms are fragments of the one screen and fill in asynchronously, so the wait
        // covers a name field in each.
        View customer = fragment(info, CustomersInFragment.class).getView();
        View engineer = fragment(info, IndividualsInFragment.class).getView();
        waitUntil("forms filled", () -> "测试企业".equals(field(customer, R.id.input_name_firm))
                && "李工".equals(field(engineer, R.id.et_name)));
        assertEquals("张三", field(customer, R.id.input_contact));
        assertEquals("江苏省/南京市/玄武区", field(customer, R.id.tv_area));
        assertEquals("江苏省/南京市/玄武区", field(engineer, R.id.tv_area));
        assertEquals("已选择1服务地区", field(engineer, R.id.service_tv));
        assertEquals("已选择1设备,1种服务", field(engineer, R.id.service_type_tv));
        // For this loaded engineer profile, the modify row shows and the error text stays hidden.
        assertEquals(View.VISIBLE, engineer.findViewById(R.id.ll_modify).getVisibility());
        assertEquals(View.GONE, engineer.findViewById(R.id.error_msg).getVisibility());

        ((TextView) customer.findViewById(R.id.input_contact)).setText("钱七");
        // The contact is set directly on the view without typing. The customer modify button then
        // saves it as contacts.
        click(customer.findViewById(R.id.modify));
        waitForToast("修改成功");
        assertEquals("钱七", user(token).getAsJsonObject("customerProfileResp").get("contacts").getAsString());

        // Reset so that the engineer save must show its own 修改成功.
        ShadowToast.reset();
        ((TextView) engineer.findViewById(R.id.et_name)).setText("李师傅");
        click(engineer.findViewById(R.id.bt_modify));
        waitForToast("修改成功");
        JsonObject saved = api("engineerInfo", token, "{}").getAsJsonObject("data");
        assertEquals("李师傅", saved.get("userName").getAsString());
        // The engineer save resends the area and service type the form loaded, so both survive the
        // name change.
        assertEquals("玄武区", saved.getAsJsonObject("areaReqs").getAsJsonArray("cityInfoList").get(0).getAsJsonObject()
                .getAsJsonArray("areaInfoList").get(0).getAsJsonObject().get("areaName").getAsString());
        assertEquals("起重机械(维修)", saved.get("servTypes").getAsString());
    }

    @Test
    public void myEngineerInfoSavesOneIdOfEachSideAndAnotherPhoto() {
        String token = register(newPhone()).get("token").getAsString();
        api("engineerSave", token, "{\"userName\":\"李工\",\"certNo\":\"11010519491231002X\",\"province\":\"320000\","
                + "\"city\":\"320100\",\"county\":\"320102\",\"address\":\"北京东路2号\",\"attachReqs\":[{\"attachName\":"
                + "\"身份证正面\",\"showUrl\":\"" + baseUrl + "files/f.png\",\"bizType\":\"1\"}],\"areaReqs\":{\"province\":"
                + "\"320000\",\"cityInfoList\":[{\"city\":\"320100\",\"areaInfoList\":[{\"area\":\"320102\"}]}]},"
                + "\"expandReqs\":[{\"dictId\":1,\"chlidList\":[{\"dictId\":11}]}]}");
        signIn(user(token));
        EnterInfoActivity info = launch(EnterInfoActivity.class);
        View form = fragment(info, IndividualsInFragment.class).getView();
        waitUntil("form filled", () -> "李工".equals(field(form, R.id.et_name)));
        click(form.findViewById(R.id.bt_modify));
        waitForToast("请输入身份证反面照片");
        click(form.findViewById(R.id.iv_positive));
        // A cancelled pick for the front slot is expected to leave the front missing, as the next
        // toast shows.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        click(form.findViewById(R.id.bt_modify));
        waitForToast("请输入身份证正面照片");

        addPictures("front", "back", "cert");
        click(form.findViewById(R.id.iv_reverse));
        pickInGallery(info, "back.png");
        waitUntil("back uploaded", () -> form.findViewById(R.id.iv_delete2).getVisibility() == View.VISIBLE);
        // The back is deleted and uploaded again. The save should still carry one back photo, so
        // idCardImgList ends at two.
        click(form.findViewById(R.id.iv_delete2));
        click(form.findViewById(R.id.iv_reverse));
        pickInGallery(info, "back.png");
        waitUntil("back uploaded again", () -> form.findViewById(R.id.iv_delete2).getVisibility() == View.VISIBLE);
        click(form.findViewById(R.id.iv_positive));
        pickInGallery(info, "front.png");
        waitUntil("front uploaded", () -> form.findViewById(R.id.iv_delete1).getVisibility() == View.VISIBLE);
        click(form.findViewById(R.id.bt_modify));
        // With both ID sides present, the next check is the certificate list, which is still
        // empty.
        waitForToast("注意高空作业证和保险证明必传，低压电工证和焊接证二选一，必须拍摄日期页");
        RecyclerView grid = form.findViewById(R.id.rl_photo);
        tapRow(grid, 0, 0);
        pickInGallery(info, "cert.png");
        waitUntil("certificate uploaded", () -> grid.getAdapter().getItemCount() == 2);
        click(form.findViewById(R.id.bt_modify));
        // The count is checked right after the click, before the toast: submitting must not add
        // the ID photos to the grid.
        assertEquals(2, grid.getAdapter().getItemCount());
        waitForToast("修改成功");
        JsonObject saved = api("engineerInfo", token, "{}").getAsJsonObject("data");
        assertEquals(2, saved.getAsJsonArray("idCardImgList").size());
        // The save holds two ID sides and the one certificate.
        assertEquals(1, saved.getAsJsonArray("otherImgList").size());
    }

    @Test
    public void aPersonReplacesTheIdFrontInMyInfo() {
        String token = register(newPhone()).get("token").getAsString();
        String img = "{\"attachName\":\"%s\",\"showUrl\":\"" + baseUrl + "files/%s.png\"}";
        api("customerSave", token, "{\"userName\":\"赵六\",\"certType\":\"0\",\"certNo\":\"11010519491231002X\","
                + "\"contactTel\":\"13900000000\",\"province\":\"320000\",\"city\":\"320100\",\"county\":\"320102\","
                + "\"address\":\"中山路1号\",\"attachReqs\":[" + String.format(img, "身份证正面", "f") + ","
                + String.format(img, "身份证反面", "b") + "]}");
        signIn(user(token));
        EnterInfoActivity info = launch(EnterInfoActivity.class);
        View form = fragment(info, CustomersInFragment.class).getView();
        waitUntil("form filled", () -> "赵六".equals(field(form, R.id.input_name)));
        addPictures("front");
        click(form.findViewById(R.id.iv_positive));
        pickInGallery(info, "front.png");
        waitUntil("front uploaded", () -> form.findViewById(R.id.iv_delete1).getVisibility() == View.VISIBLE);
        click(form.findViewById(R.id.modify));
        waitForToast("修改成功");
        // The back image keeps the second slot after the front is replaced.
        assertTrue(api("customerInfo", token, "{}").getAsJsonObject("data").getAsJsonArray("imgList").get(1)
                .getAsJsonObject().get("showUrl").getAsString().endsWith("/b.png"));
    }

    @Test
    public void aPhotoOfTheFormOpensInThePreview() {
        // Two licence photos give three grid cells: the photos at 0 and 1, then the add cell.
        // Tapping the second photo opens the preview at 2 of 2.
        settledBoth();
        EnterInfoActivity info = launch(EnterInfoActivity.class);
        RecyclerView grid = fragment(info, CustomersInFragment.class).getView().findViewById(R.id.rl_photo);
        waitUntil("licence photos", () -> grid.getAdapter().getItemCount() == 3);
        tapRow(grid, 1, 0);
        PreviewImagesActivity preview = next(info, PreviewImagesActivity.class);
        assertEquals("2/2", text(preview, R.id.tv_indicator));
    }

    // ---------------------------------------------------------------- helpers

    /** A new account, not settled in, signed in; returns its token. */
    private static String newUser() {
        String token = register(newPhone()).get("token").getAsString();
        // The app is signed in with the user record fetched by the new token, so screens act for
        // this account.
        signIn(user(token));
        return token;
    }

    /** A user settled in as a company customer (two licence photos) and as an engineer; signed in. */
    private static String settledBoth() {
        // Setup starts from a customer account. Both profiles are posted straight to the server,
        // so no screen takes part in it.
        String token = customer().get("token").getAsString();
        // Template for one attachment: the name, the file under files/, and bizType.
        String img = "{\"attachName\":\"%s\",\"attachType\":\"Image\",\"showUrl\":\"" + baseUrl + "files/%s.png\",\"bizType\":\"%s\"}";
        api("customerSave", token, "{\"userName\":\"测试企业\",\"certType\":\"1\",\"certNo\":\"91320000000000000X\","
                + "\"contacts\":\"张三\",\"contactTel\":\"13900000000\",\"contactPost\":\"经理\",\"province\":\"320000\","
                + "\"city\":\"320100\",\"county\":\"320102\",\"address\":\"中山路1号\",\"attachReqs\":["
                + String.format(img, "执照1", "l1", "2") + "," + String.format(img, "执照2", "l2", "2") + "]}");
        // The engineer save carries a county name and a service type with one child. The edit
        // tests read these back as 玄武区 and 起重机械(维修).
        api("engineerSave", token, "{\"userName\":\"李工\",\"certNo\":\"11010519491231002X\",\"certType\":0,"
                + "\"province\":\"320000\",\"city\":\"320100\",\"county\":\"320102\",\"address\":\"北京东路2号\",\"attachReqs\":["
                + String.format(img, "证书", "c", "2") + "," + String.format(img, "身份证正面", "f", "1") + ","
                + String.format(img, "身份证反面", "b", "1") + "],\"areaReqs\":{\"province\":\"320000\",\"cityInfoList\":[{\"city\":"
                + "\"320100\",\"areaInfoList\":[{\"area\":\"320102\",\"areaName\":\"玄武区\"}]}]},\"expandReqs\":[{\"dictId\":1,"
                + "\"dictName\":\"起重机械\",\"expandType\":\"2\",\"chlidList\":[{\"dictId\":11,\"dictName\":\"维修\",\"expandType\":\"4\"}]}]}");
        // Signing in again with the refreshed record lets the app see both new profiles.
        signIn(user(token));
        return token;
    }


    /**
     * Returns the text of the TextView with that id under root as a String. An absent id gives a
     * NullPointerException and a view that is not a TextView gives a ClassCastException.
     */
    private static String field(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Whether the service row shows the tick. */
    private static boolean ticked(RecyclerView list, int position) {
        // Rows get view holders only after layout. Without it, findViewHolderForAdapterPosition
        // can return null for the row.
        layout(list);
        ImageView mark = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_right);
        // Robolectric's drawable shadow records the resource the image came from. A ticked row
        // uses the icon_check mipmap.
        return shadowOf(mark.getDrawable()).getCreatedFromResId() == R.mipmap.icon_check;
    }

    /** The county row's title in the service-area screen's county list, or null. */
    private static TextView areaRow(ServiceAreaActivity areas, String name) {
        // The county list lives in one of several fragments. Fragments without a view or without
        // mRecyclerView are skipped, and the first row matching the text is returned.
        for (Fragment f : areas.getSupportFragmentManager().getFragments()) {
            RecyclerView rv = f.getView() == null ? null : f.getView().findViewById(R.id.mRecyclerView);
            if (rv != null) {
                layout(rv);
                TextView row = findByText(rv, TextView.class, name);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /** Opens the screen that `from` started for a result last. */
    private static <T extends Activity> T nextForResult(Activity from, Class<T> expected) {
        // Takes the start-for-result intent, checks that it targets the expected class, and
        // launches that class with the same intent so its extras reach the picker.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return launch(expected, intent);
    }

    /** The service list of the type picker, once it shows that many rows. */
    private static RecyclerView rightList(ServiceTypeSelectActivity types, int rows) {
        RecyclerView list = types.findViewById(R.id.right_rv);
        // The wait needs exactly rows items and fails if the server returns a different count.
        waitUntil(rows + " services", () -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** Taps province, city and county in the area dialog, then 确定. */
    private static void pickArea(SelectAreaDialog dialog, String... names) {
        // Names are tapped in order, each tap opening the next level.
        for (String name : names) {
            tapText(dialog, name);
        }
        click(dialog, R.id.confirm);
    }
}
