package com.talrinex.data.http.data;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list. dataList starts empty, so it is never null when the key is absent.
 */
public class PageData<T> {
    private List<T> dataList = new ArrayList<>();
    private int totalPages;

    public List<T> getDataList() {
        return dataList;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
