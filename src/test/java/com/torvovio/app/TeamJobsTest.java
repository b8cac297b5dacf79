/*
 * Drives the team screens under Robolectric against a server reached through api(). Each test
 * first creates engineers and groups on the server, then signs one user in and launches the real
 * activities. It checks what the lists, dialogs and toasts show and what the server then reports.
 * group() takes the new group's id from the owner's queryGroups list. rows() waits for an exact
 * adapter row count and lays the list out, so that row views exist before they are read or tapped.
 * Confirmations go through whichever dialog was shown last.
 */
package com.torvovio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torvovio.app.ui.activity.MainActivity;
import com.torvovio.app.ui.activity.mine.MyGroupListActivity;
import com.torvovio.app.ui.activity.my.AddGroupActivity;
import com.torvovio.app.ui.activity.my.QrCodeSuccessActivity;
import com.torvovio.app.ui.activity.my.TeamPersonnelActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.encode.CodeCreator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Teams (groups), from 我的 to joining by QR, leaving, dissolving and removing members. */
public class TeamJobsTest extends AppTestBase {

    @Test
    public void myGroupsShowNameAndCountAndARowOpensItsMembers() {
        // The owner creates the group and a second, new engineer joins it, so the owner's row
        // should count two members.
        JsonObject owner = engineer();
        int id = group(owner, "维修一队");
        api("memberEnter", engineer().get("token").getAsString(), "{\"groupId\":\"" + id + "\"}");
        signIn(owner);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.btn_serviceType);
        MyGroupListActivity groups = next(main, MyGroupListActivity.class);
        RecyclerView list = rows(groups, 1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("维修一队", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The count label is owner plus the one joined member, giving (2).
        assertEquals("(2)查看成员", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
        tapRow(list, 0, 0);
        TeamPersonnelActivity team = next(groups, TeamPersonnelActivity.class);
        // Both the owner and the member are listed, so the member screen holds two rows.
        rows(team, 2);
    }

    @Test
    public void createAGroupChecksTheNameAndTheListShowsIt() {
        signIn(engineer());
        MyGroupListActivity groups = launch(MyGroupListActivity.class);
        click(groups, R.id.confirm);
        AddGroupActivity add = next(groups, AddGroupActivity.class);
        // A confirm with an empty name must be refused with a toast. Only the second attempt, with
        // a name, may succeed and finish the screen.
        click(add, R.id.tv_confirm);
        waitForToast("群名不能为空");
        type(add, R.id.input_name, "安装二队");
        click(add, R.id.tv_confirm);
        waitForToast("添加成功");
        assertTrue(add.isFinishing());
        // The new group is the only one this fresh engineer has, so the list must reload to
        // exactly one row.
        RecyclerView list = rows(groups, 1);
        assertEquals("安装二队", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_name)).getText().toString());
    }

    /**
     * Native graphics mode makes Robolectric render real bitmap pixels, which the QR decode below
     * needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theInviteDialogShowsTheGroupsQrCode() throws Exception {
        JsonObject owner = engineer();
        int id = group(owner, "保养组");
        signIn(owner);
        // Tapped before the member list (and with it the group's names) has arrived: no crash.
        ActivityController<TeamPersonnelActivity> early = Robolectric.buildActivity(TeamPersonnelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamPersonnelActivity.class).putExtra("groupId", id)).create();
        // Robolectric's clock moves forward one second, so looper work due by then can run while
        // the activity is only created.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        early.get().findViewById(R.id.invited_in).performClick();
        // Reaching the single row after the early tap shows the screen kept loading. The screen is
        // then destroyed before a fully launched copy is used.
        rows(early.get(), 1);
        early.destroy();
        TeamPersonnelActivity team = team(id, 1);
        click(team, R.id.invited_in);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's QR bitmap is read back pixel by pixel and decoded with ZXing, so the check
        // covers the encoded text and not just the presence of an image.
        Bitmap qr = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // Both sides are parsed before comparing. Gson's JsonObject equality is map equality, so
        // key order and spacing in the app's payload do not matter.
        assertEquals(new JsonParser().parse(invite(id, "保养组")), new JsonParser().parse(text));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanningATeamsQrCodeJoinsIt() throws Exception {
        int id = group(engineer(), "巡检组");
        JsonObject member = engineer();
        signIn(member);
        File frame = CaptureActivity.frameFile();
        // The invite is encoded as a 400×400 QR PNG in the file CaptureActivity.frameFile() names.
        // Parent folders are created first, since FileOutputStream does not create them.
        frame.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(frame)) {
            CodeCreator.createQRCode(invite(id, "巡检组"), 400, 400, null).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Granted before the scan tap, so the scan is not held up by a runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.scan);
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The capture activity is built from the exact intent main sent. Its result code and
        // intent are fed back to main as if the scan had returned.
        Activity camera = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        shadowOf(main).receiveResult(scan.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // Lets main handle the delivered result before the activity it starts is looked up.
        idle();
        QrCodeSuccessActivity join = next(main, QrCodeSuccessActivity.class);
        assertEquals("巡检组", text(join, R.id.tv_group_name));
        assertEquals("李工", text(join, R.id.tv_owner_name));
        click(join, R.id.btn_join);
        waitForToast("加入成功");
        // The server's member list is checked, not just the toast, so the join must really have
        // been saved.
        assertTrue(memberIds(member, id).contains(member.get("id")));
    }

    @Test
    public void aMemberLeavesAndTheOwnerDissolves() {
        JsonObject owner = engineer();
        JsonObject member = engineer();
        // join() returns the id it was given, so the group is created and the member added in one
        // expression.
        int id = join(member, group(owner, "改造组"));
        signIn(member);
        MyGroupListActivity groups = launch(MyGroupListActivity.class);
        rows(groups, 1);
        TeamPersonnelActivity team = team(id, 2);
        // The same leave_team button reads 离开团队 for a plain member and 解散团队 for the owner. Each
        // label leads to a different confirmation question.
        assertEquals("离开团队", text(team, R.id.leave_team));
        click(team, R.id.leave_team);
        confirm("您确定要退出当前团队吗");
        rows(team, 1);
        assertFalse(memberIds(owner, id).contains(member.get("id")));
        // The groups screen stayed open underneath, and it must reload on its own to zero rows
        // once the member has left.
        rows(groups, 0);

        signIn(owner);
        team = team(id, 1);
        assertEquals("解散团队", text(team, R.id.leave_team));
        click(team, R.id.leave_team);
        confirm("您确定要解散当前团队吗");
        // Dissolving finishes the member screen, and the owner's queryGroups then returns an empty
        // data array.
        waitUntil("team screen closed", team::isFinishing);
        assertEquals(0, api("queryGroups", owner.get("token").getAsString(), "{}").getAsJsonArray("data").size());
    }

    @Test
    public void theOwnerRemovesTheTappedMemberAndKeepsTheGroup() {
        JsonObject owner = engineer();
        JsonObject member = engineer();
        JsonObject other = engineer();
        // The nested joins add member, then other, to the owner's group, three members in all.
        int id = join(other, join(member, group(owner, "抢修组")));
        signIn(owner);
        MyGroupListActivity groups = launch(MyGroupListActivity.class);
        assertEquals("(3)查看成员", memberCount(groups));
        TeamPersonnelActivity team = team(id, 3);
        // Row 1 is the member who joined first after the owner: the asserts below expect that
        // member gone and other kept. The removal asks for confirmation before anything is sent.
        tapRow(team.findViewById(R.id.recycler_view), 1, 0);
        confirm("您确定要移除当前成员吗 ?");
        rows(team, 2);
        // The groups screen below must refresh its count by itself after the removal, so
        // memberCount is polled until it reads two.
        waitUntil("my groups reloaded", () -> "(2)查看成员".equals(memberCount(groups)));
        // Unlike dissolving, removing a member keeps the owner on the member screen.
        assertFalse(team.isFinishing());
        JsonArray ids = memberIds(owner, id);
        // The id list is the failure message, so a mismatch shows what the server returned.
        assertFalse(ids.toString(), ids.contains(member.get("id")));
        assertTrue(ids.toString(), ids.contains(other.get("id")) && ids.contains(owner.get("id")));
    }

    // ---------------------------------------------------------------- helpers

    private static int group(JsonObject owner, String name) {
        api("groupSave", owner.get("token").getAsString(),
                "{\"groupName\":\"" + name + "\",\"userId\":" + owner.get("id") + "}");
        // The id is not read from groupSave's reply. The last entry of the owner's queryGroups
        // data is taken instead, which relies on the server listing the newest group last.
        JsonElement groups = api("queryGroups", owner.get("token").getAsString(), "{}").get("data");
        return groups.getAsJsonArray().get(groups.getAsJsonArray().size() - 1).getAsJsonObject().get("id").getAsInt();
    }

    private static int join(JsonObject user, int groupId) {
        // memberEnter receives the group id as a JSON string, while groupGueryMembers receives it
        // as a number.
        api("memberEnter", user.get("token").getAsString(), "{\"groupId\":\"" + groupId + "\"}");
        return groupId;
    }

    /** The user ids of the group's members, as the server lists them. */
    private static JsonArray memberIds(JsonObject asUser, int groupId) {
        JsonArray ids = new JsonArray();
        for (JsonElement m : api("groupGueryMembers", asUser.get("token").getAsString(), "{\"groupId\":" + groupId + "}")
                .getAsJsonObject("data").getAsJsonArray("memberList")) {
            // JsonArray.contains compares JsonElements, so callers' ids match only when type and
            // value agree. A string "5" does not equal the number 5.
            ids.add(m.getAsJsonObject().get("userId"));
        }
        return ids;
    }

    /** The invite payload the app builds: {type:"addTeam", dic:{groupId, groupName, ownerName}}. */
    private static String invite(int groupId, String name) {
        return "{\"type\":\"addTeam\",\"dic\":{\"groupId\":" + groupId + ",\"groupName\":\"" + name
                + "\",\"ownerName\":\"李工\"}}";
    }

    private static TeamPersonnelActivity team(int groupId, int members) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamPersonnelActivity.class);
        intent.putExtra("groupId", groupId);
        // Only the groupId extra is passed. rows() then waits for the expected member count, so
        // the caller gets a screen whose rows are already bound.
        TeamPersonnelActivity team = launch(TeamPersonnelActivity.class, intent);
        rows(team, members);
        return team;
    }

    /** Waits until the screen's list holds exactly n rows; returns the list. */
    private static RecyclerView rows(Activity screen, int n) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The count comes from the adapter's data, not getItemCount, so header, empty and
        // load-more rows never count. The list is laid out afterwards so view holders can be
        // looked up by position.
        waitUntil(n + " rows", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == n);
        layout(list);
        return list;
    }

    /** The member count shown in the one row of 我的群组. */
    private static String memberCount(MyGroupListActivity groups) {
        // Expects exactly one group row, since rows() waits for a count of one before the first
        // holder is read.
        return ((TextView) rows(groups, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_num)).getText().toString();
    }

    /** Confirms the CommonDialog showing that message. */
    private static void confirm(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checking the message first ensures the intended dialog is confirmed, since
        // getLatestDialog gives whichever dialog was shown last.
        assertEquals(message, ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        click(dialog.findViewById(R.id.tv_confirm));
    }
}
