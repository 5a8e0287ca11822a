package com.teltania.entity;

/**
 * One text row of a dialog list.
 */
public class StringMyVal {
    private String mVal;

    /**
     * Set only here; with no setter, a row is rebuilt to change its text.
     */
    public StringMyVal(String mVal) {
        this.mVal = mVal;
    }

    public String getmVal() {
        return mVal;
    }
}
