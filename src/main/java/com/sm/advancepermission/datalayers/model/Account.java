/*
 * Plain mutable holder for nine text values, among them a title, a description, three button
 * labels, a learnMore text and a urlPp value, each read and written through its own getter and
 * setter. No field has a default, so any value that was never set reads as null. No method checks,
 * trims or links the values to each other.
 */
package com.sm.advancepermission.datalayers.model;

public class Account {
    private String title;
    private String description;
    /**
     * The three button labels are independent fields, and nothing requires any of them to be set.
     */
    private String button1;
    private String button2;
    private String button3;
    private String learnMore;
    private String urlPp;
    /**
     * askContinueData and careData are stored and returned unchanged, like every other field.
     */
    private String askContinueData;
    private String careData;

    public String getAskContinueData() {
        return askContinueData;
    }

    public String getButton1() {
        return button1;
    }

    public String getButton2() {
        return button2;
    }

    public String getButton3() {
        return button3;
    }

    public String getCareData() {
        return careData;
    }

    public String getDescription() {
        return description;
    }

    public String getLearnMore() {
        return learnMore;
    }

    public String getTitle() {
        return title;
    }

    public String getUrlPp() {
        return urlPp;
    }

    public void setAskContinueData(String askContinueData) {
        this.askContinueData = askContinueData;
    }

    public void setButton1(String button1) {
        this.button1 = button1;
    }

    public void setButton2(String button2) {
        this.button2 = button2;
    }

    public void setButton3(String button3) {
        this.button3 = button3;
    }

    public void setCareData(String careData) {
        this.careData = careData;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLearnMore(String learnMore) {
        this.learnMore = learnMore;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrlPp(String urlPp) {
        this.urlPp = urlPp;
    }
}
