/*
 * Carries a message across EventBus: a command string that says what happened, an optional payload
 * of type T and an optional comment id. Each command constant is a random UUID made when the class
 * loads, so two events match only when getCommand equals the same constant within one process run.
 * The values change at every launch and must not be stored or sent elsewhere. Receivers compare
 * getCommand with these constants to pick a branch.
 */
package com.torvovio.app.base;

import java.util.UUID;

public class BaseEvent<T> {
    //评论结束回调
    public final static String EVENT_COMMENTS = UUID.randomUUID().toString();

    //展位信息展示评论
    public final static String EVENT_ZHAN = UUID.randomUUID().toString();

    //搜索通知
    public final static String EVENT_SEARCH = UUID.randomUUID().toString();

    //筛选维修设备需要的Event
    public final static String EVENT_SELECT_AREA = UUID.randomUUID().toString();
    //多筛选维修设备需要的Event
    public final static String EVENT_SELECT_AREA_MULTI = UUID.randomUUID().toString();

    //多筛选维修设备需要的简单Event
    public final static String EVENT_SELECT_AREA_MULTI_ALL = UUID.randomUUID().toString();

    //多筛选维修设备需要的简单Event
    public final static String EVENT_SELECT_AREA_MULTIS = UUID.randomUUID().toString();

    //大宗筛选维修设备需要的Event
    public final static String EVENT_INDUVDUALS = UUID.randomUUID().toString();

    //多筛选商铺
    public final static String EVENT_INDUVDUALS_MULTI = UUID.randomUUID().toString();

    //多筛选商铺
    public final static String EVENT_INDUVDUALS_MULTIS = UUID.randomUUID().toString();

    /*筛选区域需要的Event*/
    public final static String EVENT_SELECT_AREA_ONE = UUID.randomUUID().toString();

    /*筛选区域需要的Event*/
    public final static String EVENT_SELECT_AREA_TWO = UUID.randomUUID().toString();


    /*筛选区域向上递减需要的Event*/
    public final static String EVENT_PITCH_UP_AREA = UUID.randomUUID().toString();


    /*筛选区域删除需要的Event*/
    public final static String EVENT_UPDATE_TWO = UUID.randomUUID().toString();


    /*筛选区域删除需要的Event*/
    public final static String EVENT_UPDATE_TWOS = UUID.randomUUID().toString();


    /*筛选区域删除需要的Event*/
    public final static String EVENT_UPDATE_ONE = UUID.randomUUID().toString();

    /*筛选保洁设备需要的Event*/
    public final static String EVENT_UPDATE_CLEAN = UUID.randomUUID().toString();

    /*筛选保洁设备需要的Event*/
    public final static String EVENT_UPDATE_CLEAN_TOWN = UUID.randomUUID().toString();


    /*这是发布设备筛选的维修类型*/
    public final static String EVENT_SELECT_TYPE = UUID.randomUUID().toString();

    /*添加的维修*/
    public final static String EVENT_SELECT_REPAIR = UUID.randomUUID().toString();


    /*添加的设备*/
    public final static String EVENT_SELECT_DEVICE = UUID.randomUUID().toString();


    /*添加的设备*/
    public final static String EVENT_SELECT_ADD_EQUIPMENT = UUID.randomUUID().toString();



    /**
     * No description is given; like its neighbours, it holds a fresh random value for each run.
     */
    public final static String EVENT_SELECT_ADD_GROUPID = UUID.randomUUID().toString();


    /*一级分类筛选服务选择*/
    public final static String EVENT_SERVICE_TYPE_SELECT = UUID.randomUUID().toString();


    /*一级分类筛选服务选择*/
    public final static String EVENT_SERVICE_TYPE_SELECT_LIST = UUID.randomUUID().toString();


     //服务信息管理添加成功
    public final static String EVENT_SERVICE_IN_SUCCESS = UUID.randomUUID().toString();


    //从列表添加到组
    public final static String EVENT_SERVICE_ADD_GROUP = UUID.randomUUID().toString();


    //删除成员
    public final static String EVENT_DELETEMEMBER = UUID.randomUUID().toString();



    /**
     * This is an undocumented command; compare it with equals, as with every constant here.
     */
    public final static String EVENT_SINGLE = UUID.randomUUID().toString();

    /*抢单取消通知*/
    public final static String EVENT_CANCELORDER = UUID.randomUUID().toString();

    /*抢单操作通知*/
    public final static String EVENT_ORDERSTART = UUID.randomUUID().toString();



    /*抢单完成通知*/
    public final static String EVENT_COMPLETE = UUID.randomUUID().toString();



    /*筛选区域需要的Event*/
    public final static String EVENT_ALL_SELECT = UUID.randomUUID().toString();

    /*筛选清洁设备需要的Event*/
    public final static String EVENT_ALL_SELECT_CLEN = UUID.randomUUID().toString();



    /**
     * command is still null when a constructor or setCommand receives null; getCommand turns that
     * into an empty string.
     */
    private String command = null;
    private T message = null;
    /**
     * commentId is null unless the three-argument constructor or setCommentId sets it.
     */
    private Long commentId;

    public BaseEvent(String command) {
        this.command = command;
    }

    public BaseEvent(String command, T message) {
        this.command = command;
        this.message = message;
    }

    /**
     * For example, new BaseEvent<>(EVENT_COMMENTS, text, 42L) lets a receiver read the payload and
     * id 42 after matching the command.
     */
    public BaseEvent(String command, T message, Long commentId) {
        this.command = command;
        this.message = message;
        this.commentId = commentId;
    }

    public String getCommand() {
        // Replacing null with an empty string lets callers use getCommand().equals(...) without a
        // null check. The empty string never equals a constant, because each constant is a UUID.
        if (this.command == null) {
            this.command = "";
        }
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public T getMessage() {
        return message;
    }

    public void setMessage(T message) {
        this.message = message;
    }

    public Long getCommentId() {
        return commentId;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }
}
