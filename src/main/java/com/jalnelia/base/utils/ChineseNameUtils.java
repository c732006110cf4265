/*
 * Restricts typed or pasted text to the characters of a Chinese name. isChineseNameChar tests one
 * char against the CJK range and the two separator dots, and the nested InputFilter runs that test
 * on each inserted char and drops the rest.
 */
package com.jalnelia.base.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 中文姓名输入
 */
public class ChineseNameUtils {

    /**
     * 汉字（CJK 基本区 U+4E00–U+9FA5）或姓名间隔号（· •）
     */
    public static boolean isChineseNameChar(char c) {
        return (c >= '\u4e00' && c <= '\u9fa5') || c == '\u00b7' || c == '\u2022';
    }

    /**
     * 只保留汉字和间隔号，其他输入被丢弃。
     */
    public static class ChineseNameInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Collects the accepted chars. If none were dropped, the length equals end - start and
            // null lets the edit through unchanged; otherwise, pasting "张a三" inserts "张三".
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (isChineseNameChar(c)) {
                    kept.append(c);
                }
            }
            // null 表示原样接受
            return kept.length() == end - start ? null : kept.toString();
        }
    }
}
