/*
 * Holds the details of the newest mobile app release as plain public fields and renders them as
 * one line of text through toString.
 */
package com.torvovio.app.bean;

/**
 * 手机端最新版本信息查看
 */
public class AppLatestVersionInfo
{
    public String compatible;
    public String content;
    public String createTime;
    public Integer id;
    public String linkUrl;
    public String name;
    public String size;
    public String system;
    public String updateTime;
    public String version;
    public int code;

    /**
     * Builds the text by joining the fields in declaration order and quoting the String values.
     * Null fields print as null, and the int field code is not part of the output.
     */
    @Override
    public String toString()
    {
        return "AppLatestVersionInfo{" +
                "compatible='" + compatible + '\'' +
                ", content='" + content + '\'' +
                ", createTime='" + createTime + '\'' +
                ", id=" + id +
                ", linkUrl='" + linkUrl + '\'' +
                ", name='" + name + '\'' +
                ", size='" + size + '\'' +
                ", system='" + system + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
