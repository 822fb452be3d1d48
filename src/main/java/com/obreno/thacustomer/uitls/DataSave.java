/*
 * Wraps the App's SharedPreferences for small values: a five-entry history kept as a JSON string
 * list, Gson-serialized lists under caller-chosen keys, the last located coordinates and two
 * analysis strings. putString and getString are the common path, and a null value removes the key
 * rather than storing it. setHistory reads the list through getHistory, edits it and writes it
 * back, so both must agree on the "_history" JSON format.
 */
package com.obreno.thacustomer.uitls;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.obreno.thacustomer.App;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DataSave {

    protected Context context;

    protected SharedPreferences preferences;

    protected Gson gson = new Gson();

    protected void putString(String key, String value) {
        if (value == null) {

            // commit writes synchronously, so the calling thread waits until the preference file
            // is written.
            preferences.edit().remove(key).commit();

        } else {

            preferences.edit().putString(key, value).commit();
        }
    }


    protected String getString(String key) {
        return getString(key, null);
    }


    protected String getString(String key, String defaultValue) {
        // A stored value always wins, even an empty string; defaultValue is returned only when the
        // key is absent.
        String ret = preferences.getString(key, null);

        if (ret != null) {
            return ret;
        }

        return defaultValue;
    }

    public DataSave(Context context) {
        this.context = context;

        // The application context must be the App class, otherwise this cast throws
        // ClassCastException.
        preferences = ((App) context.getApplicationContext()).getPreferences();
    }


    /** 清空历史记录. */
    public void cleanHistory() {

        // Passing null removes the key, after which getHistory returns an empty list.
        putString("_history", null);
    }


    /** 添加历史记录.（最多保留5个） */
    public void setHistory(String key) {
        if (key == null)
            return;

        List<String> list = getHistory();

        if (list != null && list.size() > 0) {

            // An existing copy of key is removed first, so it moves to the end instead of
            // appearing twice; adding b to [a, b, c] gives [a, c, b].
            for(int i = 0; i < list.size(); i++) {


                String item = list.get(i);
                if (item.equals(key)) {

                    list.remove(i);

                    break;
                }
            }

        } else {

            list = new ArrayList<>();
        }

        list.add(key);

        // Only one item is added per call, so one removal at index 0 keeps the list at five by
        // dropping the oldest: [a, b, c, d, e] plus f becomes [b, c, d, e, f].
        if (list.size() > 5) {

            list.remove(0);
        }

        if (list.size() > 0) {

            putString("_history", gson.toJson(list));
        }
    }


    /** 获得历史记录. */
    public List<String> getHistory() {
        String history = getString("_history");

        List<String> list = new ArrayList<>();

        if (history != null) {
            try {

                // Unparseable JSON goes to the catch below, and the method then returns the empty
                // list created above.
                list = gson.fromJson(history, new TypeToken<List<String>>(){}.getType());

            } catch (JsonSyntaxException e) {

                setHistory(null);

                e.printStackTrace();
            }
        }

        return list;
    }


    /** 历史记录是否为空. */
    public boolean isNullofHistory() {
        List<String> list = getHistory();

        if (null == list || list.size() <= 0) {
            return true;
        }

        return false;
    }

    /** 获取本地存储快递点记录 */
    public <T>List<T> getDataList(String droppointHistoryListName, Type type) {

        List<T> droppointHistoryList = new ArrayList<>();
        String data = getString(droppointHistoryListName,null);
        // No stored value yields a new empty list. A stored value is parsed with the caller's
        // type, and a JsonSyntaxException from that parse is not caught here.
        if (null == data){
            return droppointHistoryList;
        }



        Gson gson = new Gson();

        droppointHistoryList = gson.fromJson(data,type);

        return droppointHistoryList;

    }

    //get、set上次定位的地点坐标

    public void setLastLatitude(String val) {
        // Coordinates are kept as strings; passing null clears them, and the getters then return
        // null.
        putString("_LastLatitude", val);
    }

    public String getLastLatitude() {
        return getString("_LastLatitude");
    }

    public void setLastLongitude(String val) {
        putString("_LastLongitude",val);
    }

    public String getLastLongitude() {
        return getString("_LastLongitude");
    }

    public void setAnalysisList(String list){
        putString("_AnalysisList", list);
    }

    public String getAnalysisList(){
        // Unlike the coordinate getters, both analysis getters return an empty string instead of
        // null when nothing is stored.
        if (getString("_AnalysisList") == null){
            return "";
        }
        return getString("_AnalysisList");
    }
    public void setAnalysisString(String str){
        putString("_AnalysisString", str);
    }

    public String getAnalysisString(){
        if (getString("_AnalysisString") == null){
            return "";
        }
        return getString("_AnalysisString");
    }


}
