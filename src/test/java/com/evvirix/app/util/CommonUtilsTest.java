/*
 * Pins three CommonUtils display rules, from server codes to text or badge resources, including
 * what unknown or null input falls back to.
 */
package com.evvirix.app.util;

import static org.junit.Assert.assertEquals;

import com.evvirix.app.R;

import org.junit.Test;

/** The display rules that lists and profiles rest on. */
public class CommonUtilsTest {

    @Test
    public void sexIsMaleOnlyForTwo() {
        // Only "2" gives male; "1" and null both give female.
        assertEquals("男", CommonUtils.getSex("2"));
        assertEquals("女", CommonUtils.getSex("1"));
        assertEquals("女", CommonUtils.getSex(null));
    }

    @Test
    public void lineStatusNames() {
        assertEquals("空闲", CommonUtils.getLineStatusName(1));
        assertEquals("勿扰", CommonUtils.getLineStatusName(2));
        assertEquals("忙碌", CommonUtils.getLineStatusName(3));
        // Codes outside 1 to 3, e.g. 0, give empty text.
        assertEquals("", CommonUtils.getLineStatusName(0));
    }

    @Test
    public void gradeBadgeFallsBackToZero() {
        assertEquals(R.mipmap.ic_index_vip10, (int) CommonUtils.getRecommendGradeRes("10"));
        // "10" has its own badge; "11" and null both get the level zero badge.
        assertEquals(R.mipmap.iv_index_vip0, (int) CommonUtils.getRecommendGradeRes("11"));
        assertEquals(R.mipmap.iv_index_vip0, (int) CommonUtils.getRecommendGradeRes(null));
    }
}
