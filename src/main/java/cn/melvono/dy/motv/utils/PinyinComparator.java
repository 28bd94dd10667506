/*
 * Orders UserFriendBean.FriendBean objects by friend name spelled in pinyin. compare converts both
 * names with getPingYin and compares the resulting strings lexicographically. Both arguments must
 * be FriendBean, or the cast throws ClassCastException.
 */
package cn.melvono.dy.motv.utils;

import cn.melvono.dy.motv.bean.UserFriendBean;

import com.jess.arms.utils.LogUtils;

import java.util.Comparator;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

public class PinyinComparator implements Comparator<Object> {
    @Override
    public int compare(Object o1, Object o2) {
        UserFriendBean.FriendBean person1 = (UserFriendBean.FriendBean) o1;
        UserFriendBean.FriendBean person2 = (UserFriendBean.FriendBean) o2;
        return getPingYin(person1.friendName).compareTo(getPingYin(person2.friendName));
    }

    /**
     * Trims the input and builds the key one character at a time. Chinese characters become
     * toneless lowercase pinyin with ü written as v, ASCII capitals are lowercased, and all other
     * characters are kept; for example "Bob2" gives "bob2".
     */
    public String getPingYin(String inputString) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        char[] input = inputString.trim().toCharArray();
        String output = "";
        try {
            for (int i = 0; i < input.length; i++) {
                // Only characters in U+4E00 to U+9FA5 are converted. For a character with several
                // readings, readings[0] takes the first one, lowercase and without tone.
                if (java.lang.Character.toString(input[i]).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] readings = PinyinHelper.toHanyuPinyinStringArray(input[i], format);
                    output += readings[0];
                } else if (input[i] >= 'A' && input[i] <= 'Z') {
                    output += java.lang.Character.toString(input[i]);
                    // Lowercasing the whole accumulated string leaves earlier pinyin unchanged,
                    // since it is already lowercase.
                    output = output.toLowerCase();
                } else {
                    output += java.lang.Character.toString(input[i]);
                }
            }
        } catch (Exception e) {
            // On an exception the loop stops and the text converted so far is returned, so that
            // name sorts by a shortened key.
            LogUtils.e("Exception", e.toString());
        }
        return output;

    }
}
