/*
 * Orders MemberItem values by their sort content using a Simplified Chinese collator, so Chinese
 * names follow collation order rather than char codes.
 */
package com.velrevex.app.utils;

import com.velrevex.app.bean.MemberItem;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class SortChineseName implements Comparator<MemberItem> {

    Collator cmp = Collator.getInstance(Locale.SIMPLIFIED_CHINESE);

    @Override
    public int compare(MemberItem value1, MemberItem value2) {
        // A null item ranks before any other; two nulls also give -1, since this check comes
        // first.
        if (value1 == null) {
            return -1;
        }
        if (value2 == null) {
            return 1;
        }
        if (cmp.compare(value1.getSortContent(), value2.getSortContent()) > 0) // 使用中文比较器
        {
            return 1;
        }
        if (cmp.compare(value1.getSortContent(), value2.getSortContent()) < 0) {
            return -1;
        }
        return 0;
    }
}
