/*
 * Converts between delimited strings and lists, and filters string lists; the methods share no
 * state. The split methods return null for null or empty input, and otherwise a fixed-size list
 * view over String.split. The join methods build a string with no trailing delimiter. The filter
 * changes the list it is given and returns that same list.
 */
package com.obreno.thacustomer.uitls;

import com.alibaba.android.arouter.utils.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 列表与字符串转换
 */
public class ListUtil {
    /**
     * 字符串按照逗号进行切割
     *
     * @param str
     * @return
     */
    public List<String> strToList(String str) {
        // Returns null, not an empty list, when str is null or empty. Example: "a,b,,c" gives [a,
        // b, "", c], while for "a,b," split drops the trailing empty part and gives [a, b]. The
        // result cannot grow or shrink.
        List<String> result = null;
        if (TextUtils.isEmpty(str))
            return result;
        try {
            result = Arrays.asList(str.split(","));
        } catch (Exception e) {
            result = new ArrayList<>();
        }

        return result;
    }

    /**
     * 字符串按照传入的分隔符进行切割
     *
     * @param str
     * @param delim
     * @return
     */
    public List<String> strToList(String str, String delim) {
        List<String> result = null;
        if (TextUtils.isEmpty(str))
            return result;
        try {
            // delim is a regular expression, so "." or "|" must be escaped. An invalid pattern or
            // a null delim throws inside the try and yields an empty ArrayList.
            result = Arrays.asList(str.split(delim));
        } catch (Exception e) {
            result = new ArrayList<>();
        }

        return result;
    }

    /**
     * 移除列表对象中包含指定内容的元素
     *
     * @param content
     * @param list
     * @return
     */
    public List<String> getSelectedList(String content, List<String> list) {
        // Removing through the iterator avoids ConcurrentModificationException, but the list must
        // support removal. A list from strToList throws UnsupportedOperationException as soon as
        // an item matches. An empty content string matches every item.
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            String item = iterator.next();
            if (item.contains(content))
                iterator.remove();
        }
        return list;
    }

    /**
     * 列表按照逗号进行拼装
     *
     * @param resultList
     * @param <T>
     * @return
     */
    public <T> String listToStr(List<T> resultList) {
        StringBuffer resultStr = new StringBuffer();
        if (resultList != null && resultList.size() > 0) {
            for (int i = 0; i <= resultList.size() - 1; i++) {
                // The comma goes after every element except the last: [1, 2, 3] gives "1,2,3", a
                // null or empty list gives "", and a null element becomes the text "null".
                if (i < resultList.size() - 1) {
                    resultStr.append(resultList.get(i) + ",");
                } else {
                    resultStr.append(resultList.get(i));
                }
            }
        }

        return resultStr.toString();
    }

    /**
     * 列表按照传入的拼装符进行拼装
     *
     * @param resultList
     * @param delim
     * @param <T>
     * @return
     */
    public <T> String listToStr(List<T> resultList, String delim) {
        StringBuffer resultStr = new StringBuffer();
        if (resultList != null && resultList.size() > 0) {
            for (int i = 0; i <= resultList.size() - 1; i++) {
                if (i < resultList.size() - 1) {
                    // Works like the comma version; a null delim is appended as the text "null".
                    resultStr.append(resultList.get(i) + delim);
                } else {
                    resultStr.append(resultList.get(i));
                }
            }
        }

        return resultStr.toString();
    }

}
