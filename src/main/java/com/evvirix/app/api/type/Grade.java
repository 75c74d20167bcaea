/*
 * Holds a grade record whose field names already match the JSON keys, so Gson needs no
 * annotations; the accessors only copy values in and out.
 */
package com.evvirix.app.api.type;

public class Grade extends BaseType {

    /**
     * now_num is a String while next_num is an int, so comparing them, as with "80" against 100,
     * needs Integer.parseInt first, and that call throws on non-numeric text.
     */
    private String now_num;
    private int next_num;
    private int now_grade;
    private int next_grade;
    private int status;

    public String getNow_num() {
        return now_num;
    }

    public void setNow_num(String now_num) {
        this.now_num = now_num;
    }

    public int getNext_num() {
        return next_num;
    }

    public void setNext_num(int next_num) {
        this.next_num = next_num;
    }

    public int getNow_grade() {
        return now_grade;
    }

    public void setNow_grade(int now_grade) {
        this.now_grade = now_grade;
    }

    public int getNext_grade() {
        return next_grade;
    }

    public void setNext_grade(int next_grade) {
        this.next_grade = next_grade;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
