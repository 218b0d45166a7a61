package com.velrevex.app.utils;

import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

/**
 * Pinyin of names, for sorting and grouping contacts by letter.
 */
public class PinyinUtils {

    /**
     * The name with each Chinese character replaced by its pinyin without tone, in lower case,
     * joined without separators; other characters stay as they are. "张三" gives "zhangsan",
     * "Tom" stays "Tom".
     */
    public static String getPinyin(String name) {
        if (name == null) {
            return "";
        }
        return PinyinHelper.convertToPinyinString(name, "", PinyinFormat.WITHOUT_TONE);
    }
}
