/*
 * Read-only Gson bean for one team from queryGroups: its id, its name and its member count.
 */
package com.torvovio.app.bean;

/**
 * A team (queryGroups).
 */
public class GroupInfo {

    private int id;
    private String groupName;
    private int memberCount;

    public int getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getMemberCount() {
        return memberCount;
    }
}
