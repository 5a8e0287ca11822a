package com.teltania.entity;

import java.util.List;

/**
 * An answer whose data is a list of rows.
 */
public class BaseListEntity<T> extends BaseEntity {
    private List<T> data;

    /**
     * Null when the answer has no data field. setNewData treats null as an empty list.
     */
    public List<T> getData() {
        return data;
    }
}
