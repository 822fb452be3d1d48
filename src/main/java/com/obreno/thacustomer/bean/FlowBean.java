/*
 * Data holder for a title and an int selection status, with constructors taking nothing, the title
 * alone, or both.
 */
package com.obreno.thacustomer.bean;

public class FlowBean {
    public FlowBean(){
    }
    public FlowBean(String title){
        this.title=title;
    }
    public FlowBean(String title, int status){
        this.title=title;
        this.selectStatus=status;
    }

    private String title;
    /**
     * Stays 0 unless set by the two-argument constructor or by the setter.
     */
    private int selectStatus;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
    }
}
