/*
 * Builds styled price text for TextViews. Each amount gets a leading ¥ and AbsoluteSizeSpans in
 * dip, so the symbol, the integer part and the decimals can each have their own size. The short
 * getMallMoneySpan styles one price, and the two default methods call it with fixed sizes. The
 * long overload joins a struck-through original price and a current price into one string, built
 * in the shared moneyStringBuilder, and colours each part through ClickableSpans.
 * setMoneyTextViewWithDelete strikes through a whole TextView instead.
 */
package com.jalnelia.base.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class MoneyFormatUtils {

    /**
     * Shared buffer for the long getMallMoneySpan, which empties it at the start of every call.
     * Because it is one static buffer, calls must not overlap, for example from two threads.
     */
    public static StringBuilder moneyStringBuilder = new StringBuilder();

    /**
     * 人民币金额字体格式化
     */
    public static SpannableString getMallMoneySpan(String money, int RMBSize, int TextSize, int DecimalSize) {

        // Null or empty money returns null rather than an empty span.
        if (!TextUtils.isEmpty(money)) {
            money = "¥" + money;
            SpannableString spannableString = new SpannableString(money);

            if (money.contains(".")) {
                AbsoluteSizeSpan RMBSizeSpan = new AbsoluteSizeSpan(RMBSize, true);
                AbsoluteSizeSpan DecimalSizeSpan = new AbsoluteSizeSpan(DecimalSize, true);
                AbsoluteSizeSpan TextSizeSpan = new AbsoluteSizeSpan(TextSize, true);

                spannableString.setSpan(RMBSizeSpan,
                        0,
                        1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // pos is the index just after the first dot. Example: "12.50" becomes "¥12.50"
                // with the dot at 3, so pos is 4; "12" gets TextSize over [1,3) and ".50" gets
                // DecimalSize over [3,6). When the dot is the last character, as in "12." (pos 4,
                // length 4), the dot stays with the integer part under TextSize over [1,4).
                int pos = money.indexOf(".") + 1;
                if (pos > money.length() - 1) {
                    spannableString.setSpan(TextSizeSpan,
                            1,
                            pos,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(TextSizeSpan,
                            1,
                            pos - 1,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(DecimalSizeSpan,
                            pos - 1,
                            money.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } else {
                // Without a dot, for example "¥8", the ¥ takes RMBSize over [0,1) and every digit
                // takes TextSize over [1,length).
                AbsoluteSizeSpan RMBSizeSpan = new AbsoluteSizeSpan(RMBSize, true);
                AbsoluteSizeSpan TextSizeSpan = new AbsoluteSizeSpan(TextSize, true);
                spannableString.setSpan(RMBSizeSpan,
                        0,
                        1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(TextSizeSpan,
                        1,
                        money.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            return spannableString;
        }
        return null;
    }

    /**
     * 默认人民币金额字体格式化
     */
    public static SpannableString getDefaultMallMoneySpan(String money) {

        // Defaults are 10 dip for the ¥ and the decimals and 16 dip for the integer part.
        return getMallMoneySpan(money, 10, 16, 10);
    }

    /**
     * 默认人民币金额字体20格式化
     */
    public static SpannableString getDefaultMallMoney20Span(String money) {

        // Same split with 12 and 20 dip.
        return getMallMoneySpan(money, 12, 20, 12);
    }

    /**
     * 添加删除线
     *
     * @param textViews
     */
    public static void setMoneyTextViewWithDelete(TextView textViews) {

        // OR-ing keeps the paint's other flags and only adds strike-through, which then applies to
        // all text in the view.
        textViews.setPaintFlags(textViews.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * 人民币金额字体格式化
     */
    public static SpannableString getMallMoneySpan(String scribingMoney,
                                                   int scribingMoneyTagColor,
                                                   int scribingMoneyColor,
                                                   int scribingRMBSize,
                                                   Typeface scribingMoneyTagTextTypeface,
                                                   int scribingTextSize,
                                                   int scribingDecimalSize,
                                                   Typeface scribingMoneyTextTypeface,
                                                   String money,
                                                   int moneyTagColor,
                                                   int moneyColor,
                                                   int RMBSize,
                                                   int TextSize,
                                                   int DecimalSize,
                                                   Typeface moneyTagTextTypeface,
                                                   Typeface moneyTextTypeface) {

        // The buffer is emptied first so text from the previous call does not leak into this one.
        moneyStringBuilder.delete(0, moneyStringBuilder.length());
        SpannableString spannableString = null;
        int scribingMoneyEnd = 0;

        // Two spaces separate the original price from the current price. If both prices are empty,
        // the result is an empty SpannableString, not null as in the short overload.
        if (!TextUtils.isEmpty(scribingMoney)) {
            moneyStringBuilder.append("¥").append(scribingMoney).append("  ");
        }

        if (!TextUtils.isEmpty(money)) {
            moneyStringBuilder.append("¥").append(money);
        }

        String appendMoney = moneyStringBuilder.toString();
        spannableString = new SpannableString(appendMoney);

        if (!TextUtils.isEmpty(scribingMoney)) {
            AbsoluteSizeSpan RMBSizeSpan = new AbsoluteSizeSpan(scribingRMBSize, true);
            AbsoluteSizeSpan TextSizeSpan = new AbsoluteSizeSpan(scribingTextSize, true);

            // ClickableSpan is used only for its updateDrawState hook; onClick does nothing.
            // super.updateDrawState is not called, so the default link colour and underline are
            // not applied.
            ClickableSpan moneyTagSpan = new ClickableSpan() {

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(scribingMoneyTagColor);
                    if (null != scribingMoneyTagTextTypeface) {
                        ds.setTypeface(scribingMoneyTagTextTypeface);
                    }
                }

                @Override
                public void onClick(View widget) {

                }
            };

            ClickableSpan moneySpan = new ClickableSpan() {

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(scribingMoneyColor);
                    // The strike-through flag is set on this span's paint, so only the original
                    // price digits are crossed out, not its ¥.
                    ds.setFlags(ds.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    if (null != scribingMoneyTextTypeface) {
                        ds.setTypeface(scribingMoneyTextTypeface);
                    }
                }

                @Override
                public void onClick(View widget) {

                }
            };

            // scribingMoneyEnd is the index of the second ¥: one for the first ¥, then the digits,
            // then the two spaces. Example: "99.00" and "59.9" give "¥99.00  ¥59.9", so
            // scribingMoneyEnd is 8 and the strike span covers [1,6), the digits without the
            // spaces.
            scribingMoneyEnd = scribingMoney.length() + 3;
            spannableString.setSpan(RMBSizeSpan,
                    0,
                    1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(moneyTagSpan,
                    0,
                    1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(moneySpan,
                    1,
                    scribingMoneyEnd - 2,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // indexOf finds the first dot, which lies in the original price because that price
            // comes first, and the dot falls under TextSize. In the example pos is 3, so "99."
            // takes TextSize over [1,4) and "00" takes DecimalSize over [4,6). Without a dot,
            // TextSize runs to scribingMoneyEnd and also covers the two spaces.
            if (scribingMoney.contains(".")) {
                int pos = appendMoney.indexOf(".");
                AbsoluteSizeSpan DecimalSizeSpan = new AbsoluteSizeSpan(scribingDecimalSize, true);
                spannableString.setSpan(TextSizeSpan,
                        1,
                        pos + 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(DecimalSizeSpan,
                        pos + 1,
                        scribingMoneyEnd - 2,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(TextSizeSpan,
                        1,
                        scribingMoneyEnd,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

        }
        if (!TextUtils.isEmpty(money)) {
            AbsoluteSizeSpan RMBSizeSpan = new AbsoluteSizeSpan(RMBSize, true);
            AbsoluteSizeSpan TextSizeSpan = new AbsoluteSizeSpan(TextSize, true);

            ClickableSpan moneyTagSpan = new ClickableSpan() {

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(moneyTagColor);
                    if (null != moneyTagTextTypeface) {
                        ds.setTypeface(moneyTagTextTypeface);
                    }
                }

                @Override
                public void onClick(View widget) {

                }
            };

            ClickableSpan moneySpan = new ClickableSpan() {

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(moneyColor);
                    if (null != moneyTextTypeface) {
                        ds.setTypeface(moneyTextTypeface);
                    }
                }

                @Override
                public void onClick(View widget) {

                }
            };

            // The current price starts at scribingMoneyEnd, which stays 0 when there is no
            // original price, so these offsets work with or without one. The tag and colour spans
            // overlap on the ¥.
            spannableString.setSpan(RMBSizeSpan,
                    scribingMoneyEnd,
                    scribingMoneyEnd + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(moneyTagSpan,
                    scribingMoneyEnd,
                    scribingMoneyEnd + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(moneySpan,
                    scribingMoneyEnd,
                    appendMoney.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // lastIndexOf skips any dot in the original price. In the example pos is 11, so "59."
            // gets TextSize over [9,12) and "9" gets DecimalSize over [12,13).
            if (money.contains(".")) {
                int pos = appendMoney.lastIndexOf(".");
                AbsoluteSizeSpan DecimalSizeSpan = new AbsoluteSizeSpan(DecimalSize, true);
                spannableString.setSpan(TextSizeSpan,
                        scribingMoneyEnd + 1,
                        pos + 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(DecimalSizeSpan,
                        pos + 1,
                        appendMoney.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(TextSizeSpan,
                        scribingMoneyEnd + 1,
                        appendMoney.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }


        }
        return spannableString;
    }

}
