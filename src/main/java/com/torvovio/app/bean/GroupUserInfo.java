package com.torvovio.app.bean;

import java.util.List;

/**
 * A team and its members (groupGueryMembers). id and userName are the owner's;
 * mainFlag "1" when the caller owns the team.
 */
public class GroupUserInfo {

    private int id;
    private String groupName;
    private String userName;
    private String mainFlag;
    private List<MemberListBean> memberList;

    public int getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getUserName() {
        return userName;
    }

    public String getMainFlag() {
        return mainFlag;
    }

    public List<MemberListBean> getMemberList() {
        return memberList;
    }

    public static class MemberListBean {

        private int userId;
        private String userName;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
