/*
 * Holds one list entry as private fields with getters and setters. These cover its name and
 * content, current, normal and exception values, lower and upper limits, direction and mode flags,
 * the ids exeId and planOrderId, and a type code. Values are stored exactly as set, with no check
 * between them.
 */
package com.torvovio.app.bean;

public class ListReqs {

    /**
     * currentValue : 0
     * directionFlag : 2
     * exceptionValue : 4
     * exeId : 1
     * listContent : 3
     * listName : 3
     * lowerLimit : 5
     * modeFlag : 6
     * normalValue : 7
     * planOrderId : 8
     * upperLimit : 9
     * type : 10
     */

    private String currentValue;
    /**
     * The value fields currentValue, normalValue and exceptionValue are strings, while the limits
     * are ints. Comparing a value against lowerLimit or upperLimit therefore needs a parse first,
     * and none happens in this class.
     */
    private String directionFlag;
    private String exceptionValue;
    /**
     * exeId, planOrderId, type and both limits are primitive ints and read as 0 when unset.
     */
    private int exeId;
    private String listContent;
    private String listName;
    private int lowerLimit;
    private String modeFlag;
    private String normalValue;
    private int planOrderId;
    private int type;
    private int upperLimit;

    /**
     * The type accessors come first but work like the rest: the setter stores the value and the
     * getter returns it unchanged.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public String getDirectionFlag() {
        return directionFlag;
    }

    public void setDirectionFlag(String directionFlag) {
        this.directionFlag = directionFlag;
    }

    public String getExceptionValue() {
        return exceptionValue;
    }

    public void setExceptionValue(String exceptionValue) {
        this.exceptionValue = exceptionValue;
    }

    public int getExeId() {
        return exeId;
    }

    public void setExeId(int exeId) {
        this.exeId = exeId;
    }

    public String getListContent() {
        return listContent;
    }

    public void setListContent(String listContent) {
        this.listContent = listContent;
    }

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public int getLowerLimit() {
        return lowerLimit;
    }

    /**
     * Neither limit setter looks at the other limit, so lowerLimit can end up above upperLimit.
     */
    public void setLowerLimit(int lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public String getModeFlag() {
        return modeFlag;
    }

    public void setModeFlag(String modeFlag) {
        this.modeFlag = modeFlag;
    }

    public String getNormalValue() {
        return normalValue;
    }

    public void setNormalValue(String normalValue) {
        this.normalValue = normalValue;
    }

    public int getPlanOrderId() {
        return planOrderId;
    }

    public void setPlanOrderId(int planOrderId) {
        this.planOrderId = planOrderId;
    }

    public int getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(int upperLimit) {
        this.upperLimit = upperLimit;
    }

}
