/*
 * Carries one printer's identity and settings as a Serializable bean with public fields and
 * accessors. Most logic keys off the device name: prefix tests choose the back-off factor in
 * setPaperOffBackMM, the DPI label in getDpiHD and the model-family checks. Call setName before
 * setPaperOffBackMM, since offBack is computed from name once and is not redone when name changes.
 * Some getters derive their result rather than return the field as stored.
 */
package com.welmelio.print.model;

import android.text.TextUtils;

import java.io.Serializable;

public class DevInfo implements Serializable {
    /**
     * Status codes 1 to 7; nothing in this class reads them, so their meaning lives with the
     * callers that compare them.
     */
    public final static int STATUS_OPENCOVER=1;
    public final static int STATUS_OUT_PAPER=2;
    public final static int STATUS_OVER_HEAT=3;
    public final static int STATUS_LOW_VAL=4;
    public final static int STATUS_DIS_CONNECT=5;
    public final static int STATUS_CONNECT_SUCCESS=6;
    public final static int STATUS_CLOSE_OVER=7;
    /**
     * The defaults match setPaperOffBackMM(5) for a name outside the listed prefixes: (8 - 5) * 8
     * = 24.
     */
    public int offBackMM=5;
    public int offBack=24;
    public String name;
    public String address;
    public String nameTwo;
    public String version;
    public String sn;
    public int battery;
    public int shut_time=20;
    public int isA9576=0;//默认是禁用
    public boolean isUpdateSuccess=true;//默认true 指更新成功，当版本号错误的时候，表示更新未成功

    public DevInfo() {
    }

    public DevInfo(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getOffBack() {
        return offBack;
    }

    public void setOffBack(int offBack) {
        this.offBack = offBack;
    }

    public int getOffBackMM() {
        // Reading also writes back: a value below 3 is raised by 3 and stored, e.g. 2 becomes 5;
        // -4 becomes -1 and is raised again on the next call.
        offBackMM = offBackMM < 3 ? offBackMM + 3 : offBackMM;
        return offBackMM;
    }

    public void setOffBackMM(int offBackMM) {
        this.offBackMM = offBackMM;
    }

    /**
     * Stores mm as given and sets offBack to (8 - mm) times 12 for a non-empty name with a listed
     * prefix, else times 8, which includes a null name. mm = 5 gives 36 or 24; mm above 8 gives a
     * negative offBack, as nothing bounds mm.
     */
    public void setPaperOffBackMM(int mm) {
        offBackMM = mm;
        if (!TextUtils.isEmpty(name) && (name.startsWith("WelveVio_A9Pro+") || name.startsWith("WelveVio_A9+")
                || name.startsWith("WelveVio_A9s") || name.startsWith("WelveVio_Q9s") || name.startsWith("PRT1_")
                || name.startsWith("WelveVio_A8Plus") || name.startsWith("WelveVio_A8+") || name.startsWith("WelveVio+")|| name.startsWith("WelveVio_Q7Pro"))) {
            offBack = (8 - mm) * 12;
        } else {
            offBack = (8 - mm) * 8;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameTwo() {
        // Falls back to name when nameTwo is null or empty, so the result is null or empty only
        // when name is too.
        return TextUtils.isEmpty(nameTwo)?name:nameTwo;
    }

    public void setNameTwo(String nameTwo) {
        this.nameTwo = nameTwo;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public String getDpiHD(){
        // name must be non-null here, as there is no empty check. Only "WelveVio_A9Pro+" maps to
        // "HD+GS". Every other listed prefix maps to "HD", and everything else to "SD".
        return name.startsWith("WelveVio_A9Pro+")?"HD+GS":name.startsWith("WelveVio_A9sMax")||name.startsWith("WelveVio_A9s")
                ||name.startsWith("WelveVio_Q9s")||name.startsWith("WelveVio_Q7Pro")||name.startsWith("WelveVio_A9+")||name.startsWith("PRT1_")
                ||name.startsWith("WelveVio_A8Plus_")||name.startsWith("WelveVio_A8+")||name.startsWith("WelveVio+")?"HD":"SD";
    }

    public int getShut_time() {
        return shut_time;
    }

    public void setShut_time(int shut_time) {
        this.shut_time = shut_time;
    }

    public int isA9576() {
        return  isA9576;
    }

    public void setA9576(int highLight) {
        isA9576 = highLight;
    }

    public boolean isUpdateSuccess() {
        // A non-empty version starting with "V" and not containing "Error" counts as updated
        // whatever the flag says, e.g. "V1.2" gives true; otherwise the stored flag decides.
        if (!TextUtils.isEmpty(version)&&!version.contains("Error")&&version.startsWith("V")) {
            return true;
        } else {
            return isUpdateSuccess;
        }
    }

    public void setUpdateSuccess(boolean updateSuccess) {
        isUpdateSuccess = updateSuccess;
    }

    public boolean isA9Type(){
        // The final "WelveVio_A9" prefix already covers every A9 prefix before it. Of the listed
        // prefixes, only "WelveVio_Q9s" adds names beyond it.
        return !TextUtils.isEmpty(name) && (name.startsWith("WelveVio_A9sMAX") || name.startsWith("WelveVio_A9MAX") || name.startsWith("WelveVio_A9sMax") ||
                name.startsWith("WelveVio_A9Max") || name.startsWith("WelveVio_A9+") || name.startsWith("WelveVio_A9s")|| name.startsWith("WelveVio_Q9s")
                || name.startsWith("WelveVio_A9Pro+") || name.startsWith("WelveVio_A9"));
    }

    public boolean isA8Type(){
        // The prefix ends in an underscore, so a name with other characters right after the model
        // token does not match.
        return !TextUtils.isEmpty(name) && name.startsWith("WelveVio_A8_");
    }

    public boolean isA3Type(){
        return !TextUtils.isEmpty(name) && name.startsWith("WelveVio_A3_");
    }

    public boolean isAilideDevType(){
        //不是自家设备-->过滤
        return !TextUtils.isEmpty(name) && (name.startsWith("Alison") || name.startsWith("WelveVio")||name.startsWith("PRT")) && !name.endsWith("LE");
    }

    @Override
    public String toString() {
        return "DevInfo{" +
                "offBackMM=" + offBackMM +
                ", offBack=" + offBack +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", nameTwo='" + nameTwo + '\'' +
                ", version='" + version + '\'' +
                ", sn='" + sn + '\'' +
                ", battery=" + battery +
                ", shut_time=" + shut_time +
                ", isA9576=" + isA9576 +
                ", isUpdateSuccess=" + isUpdateSuccess +
                '}';
    }
}
