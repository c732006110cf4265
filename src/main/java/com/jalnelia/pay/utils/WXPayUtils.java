/*
 * Signs payment parameters, builds random nonce strings and maps SDK result codes onto IPay's
 * codes. createWxPaySign joins the sorted map into a query string, appends the app key and hashes
 * the result with str2MD5. str2MD5 turns the digest into lowercase hex through the private byte
 * helpers, and the caller then upper-cases it.
 */
package com.jalnelia.pay.utils;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.SortedMap;

public class WXPayUtils {

    //生成微信支付签名
    public static String createWxPaySign(String appKey, SortedMap<Object,Object> parameters){
        // Example: {b=2, a=1} with key K becomes "a=1&b=2&key=K", since a SortedMap iterates its
        // keys in order.
        StringBuffer sb = new StringBuffer();
        for (Object key : parameters.keySet()) {//所有参与传参的参数按照ascii排序（升序）
            String k = key.toString();
            Object v = parameters.get(k);
            sb.append(k + "=" + v.toString() + "&");
        }
        sb.append("key=" + appKey);
        return str2MD5(sb.toString(), "utf-8").toUpperCase();
    }
    //str转md5处理
    public static String str2MD5(String str, String encoding) {
        String resultString = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null or empty encoding falls back to the platform default charset; any exception
            // leaves the result null.
            if (encoding == null || "".equals(encoding)) {
                resultString = byteArrayToHexString(md.digest(str.getBytes()));
            } else {
                resultString = byteArrayToHexString(md.digest(str.getBytes(encoding)));
            }
        } catch (Exception exception) {
        }
        return resultString;
    }
    private static String byteArrayToHexString(byte b[]) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++)
            resultSb.append(byteToHexString(b[i]));
        return resultSb.toString();
    }
    private static String byteToHexString(byte b) {
        int n = b;
        // Adding 256 treats the byte as unsigned: -1 becomes 255, which splits into digits 15 and
        // 15, giving "ff".
        if (n < 0)
            n += 256;
        int d1 = n / 16,d2 = n % 16;
        return hexDigits[d1].concat(hexDigits[d2]);
    }
    private static final String hexDigits[] = { "0","1","2","3","4","5","6","7","8","9","a","b","c","d","e","f"};

    private static final SecureRandom RANDOM = new SecureRandom();

    //生成指定长度的随机字符串
    public static String createNonceStr(int strLength){
        String[] allNums = new String[]{"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q"};
        StringBuilder sb = new StringBuilder(strLength);
        // Each character comes from a SecureRandom index in 0..25 of allNums; strLength 0 gives an
        // empty string.
        for (int i = 0; i < strLength; i++){
            int index = RANDOM.nextInt(26);
            sb.append(allNums[index]);
        }
        return sb.toString();
    }

    public static int wxResponseAnalysis(int code){
        // The returned numbers equal IPay's success, fail, cancel and undefined constants.
        switch(code){
            case 0:
                return 200;//支付成功
            case -1:
                return -1;//错误
            case -2:
                return -2;//用户取消
            default:
                return 999;//未定义
        }

    }

}
