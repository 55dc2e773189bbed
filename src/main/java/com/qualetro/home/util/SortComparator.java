package com.qualetro.home.util;

import com.qualetro.home.model.SortBean;

import java.util.Comparator;

/**
 * Orders the city picker's entries by first letter, "#" (names that do not start with a letter)
 * last, and by pinyin within a letter, so the side bar can jump to the first entry of a letter.
 */
public class SortComparator implements Comparator<SortBean> {

    @Override
    public int compare(SortBean o1, SortBean o2) {
        boolean other1 = "#".equals(o1.getWord());
        boolean other2 = "#".equals(o2.getWord());
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        int byWord = o1.getWord().compareTo(o2.getWord());
        if (byWord != 0) {
            return byWord;
        }
        return o1.getPinyin().compareTo(o2.getPinyin());
    }
}
