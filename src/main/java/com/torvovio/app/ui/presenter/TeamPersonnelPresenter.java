/*
 * Backs the team-members screen: it loads a group's members, removes a member, deletes the group,
 * and shows a QR code carrying the group's id, name and owner with type addTeam. The three network
 * calls go through apiServer and addDisposable and report to TeamPersonnelView callbacks; qrCode
 * works locally, serializing the details with Gson into the text a QrCodeDialog displays. Only
 * deleteGroup shows and hides the loading indicator.
 */
package com.torvovio.app.ui.presenter;

import android.app.Activity;

import com.torvovio.app.base.BaseObserver;
import com.torvovio.app.base.BasePresenter;
import com.torvovio.app.bean.GroupUserInfo;
import com.torvovio.app.bean.QrCodeInfo;
import com.torvovio.app.ui.dialog.QrCodeDialog;
import com.torvovio.app.ui.view.TeamPersonnelView;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamPersonnelPresenter extends BasePresenter<TeamPersonnelView> {

    public TeamPersonnelPresenter(TeamPersonnelView baseView) {
        super(baseView);
    }

    public void groupGueryMembers(int groupId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("groupId", groupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        // Only the group id is sent; the whole member list comes back in one GroupUserInfo passed
        // to showGroupMembers.
        addDisposable(apiServer.groupGueryMembers(requestBody), new BaseObserver<GroupUserInfo>(baseView) {
            @Override
            public void onSuccess(GroupUserInfo groupUserInfo) {
                baseView.showGroupMembers(groupUserInfo);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void qrCode(Activity activity, int groupId, String groupName, String ownerName) {
        QrCodeInfo qrCodeInfo = new QrCodeInfo();
        // Whatever scans the code must parse the JSON that Gson produces from QrCodeInfo, so
        // renaming bean fields changes the code's content.
        qrCodeInfo.setType("addTeam");
        QrCodeInfo.Qrcode qrcodeDic = new QrCodeInfo.Qrcode();
        qrcodeDic.setGroupId(groupId);
        qrcodeDic.setGroupName(groupName);
        qrcodeDic.setOwnerName(ownerName);
        qrCodeInfo.setDic(qrcodeDic);
        QrCodeDialog.showDialog(activity, new Gson().toJson(qrCodeInfo));
    }

    /**
     * Removes userId from the group: the signed-in user when leaving, another member when the
     * owner removes one.
     */
    public void deleteMember(int groupId, int userId) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("groupId", groupId);
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());


        // Success carries no data the view uses; deleteMember() only signals that the removal
        // finished, with no loading indicator around it.
        addDisposable(apiServer.deleteMember(requestBody), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.deleteMember();
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void deleteGroup(int groupId) {

        baseView.showLoading();

        // groupId is passed as a plain argument rather than in a JSON body, unlike the other calls
        // here.
        addDisposable(apiServer.deleteGroup(groupId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.hideLoading();
                baseView.deleteGroup();
            }

            @Override
            public void onError(String msg) {
                baseView.hideLoading();
                baseView.showError(msg);
            }
        });
    }
}
