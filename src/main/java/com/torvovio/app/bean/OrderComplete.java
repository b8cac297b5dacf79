/*
 * Holds the data of one check entry, identified by exeId and planOrderId. That data covers its
 * lower and upper limits, normal and exception values, the recorded current value or values, and
 * coded flags that each have a display name beside them. It implements Serializable, so a whole
 * instance can go through Java serialization, provided the list stored in currentValues is itself
 * a serializable implementation. Apart from toListReqs, every member is an independent field
 * behind a getter and setter.
 */
package com.torvovio.app.bean;

import java.io.Serializable;
import java.util.List;

public class OrderComplete implements Serializable {

    private String checkResult;
    private String checkResultName;
    private String currentValue;
    /**
     * currentValue and currentValues are separate fields. Setting one never updates the other, so
     * callers have to decide which one to read.
     */
    private List<String> currentValues;
    private String directionFlag;
    private String directionFlagName;
    private String exceptionValue;
    private int exeId;
    private String listContent;
    private String listName;
    /**
     * lowerLimit and upperLimit are plain ints, both 0 until set, with no check that the lower one
     * does not exceed the upper.
     */
    private int lowerLimit;
    private String modeFlag;
    private String modeFlagName;
    private String normalValue;
    private int planOrderId;
    private int upperLimit;

    public List<String> getCurrentValues() {
        return currentValues;
    }

    /**
     * Stores the caller's list reference unchanged, so the list is shared with the caller, not
     * copied.
     */
    public void setCurrentValues(List<String> currentValues) {
        this.currentValues = currentValues;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public String getCheckResultName() {
        return checkResultName;
    }

    public void setCheckResultName(String checkResultName) {
        this.checkResultName = checkResultName;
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

    public String getDirectionFlagName() {
        return directionFlagName;
    }

    public void setDirectionFlagName(String directionFlagName) {
        this.directionFlagName = directionFlagName;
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

    public void setLowerLimit(int lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public String getModeFlag() {
        return modeFlag;
    }

    public void setModeFlag(String modeFlag) {
        this.modeFlag = modeFlag;
    }

    public String getModeFlagName() {
        return modeFlagName;
    }

    public void setModeFlagName(String modeFlagName) {
        this.modeFlagName = modeFlagName;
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

    /**
     * Each call builds a new ListReqs through its no-argument constructor; no field of this object
     * is passed to it.
     */
    public ListReqs toListReqs(){
        return new ListReqs();
    }
}
