/*
 * Checks that PinyinUtils.getPinyin writes Chinese names as lower-case pinyin and leaves Latin
 * text unchanged, and checks LanguageConvent's first-letter and colour keys for avatars.
 */
package com.velrevex.app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PinyinUtilsTest {

    @Test
    public void chineseNamesSortByTheirPinyin() {
        assertEquals("zhangsan", PinyinUtils.getPinyin("张三"));
        assertEquals("Tom", PinyinUtils.getPinyin("Tom"));
    }

    @Test
    public void letterAvatarKeys() {
        assertEquals("Z", LanguageConvent.getFirstChar("张三"));
        assertEquals("T", LanguageConvent.getFirstChar("tom"));
        // A name that starts with a digit and an empty name both fall into the # group.
        assertEquals("#", LanguageConvent.getFirstChar("1号"));
        assertEquals("#", LanguageConvent.getFirstChar(""));
        // The colour depends only on the letter key, so a name keyed Z gets the same colour as Z
        // itself.
        assertEquals(LanguageConvent.getFirstColor("Z"), LanguageConvent.getFirstColor(LanguageConvent.getFirstChar("赵")));
    }
}
