/*
 * Holds one member's profile as a plain serializable bean: display fields, contact and service
 * details, and two picture lists whose entries each carry a path. MemberIndexResponse wraps it as
 * its payload. Because it implements Serializable, a whole instance can be written with Java
 * serialization, and both nested picture types implement Serializable too so the lists go with it.
 */
package com.talrovel.beautyhouse.ui.me.gerenzhongxin.bean;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {
    private String avatar;
    private String user_nickname;
    /**
     * age is kept as a String while sex is an int, so callers parse age themselves; sex reads 0
     * when it is never set, as any unset int field does.
     */
    private String age;
    private int sex;
    private String mobile;
    private String city;
    private String introduce;
    private String working_hours;
    private String service_area;
    private String service_charge;
    private String corporate_name;
    /**
     * Both picture lists stay null, not empty, until set, so iterate them only after a null check.
     */
    private List<Cover_Img_ArrBean> cover_img_arr;
    private List<Honor_Img_ArrBean> honor_img_arr;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getWorking_hours() {
        return working_hours;
    }

    public void setWorking_hours(String working_hours) {
        this.working_hours = working_hours;
    }

    public String getService_area() {
        return service_area;
    }

    public void setService_area(String service_area) {
        this.service_area = service_area;
    }

    public String getService_charge() {
        return service_charge;
    }

    public void setService_charge(String service_charge) {
        this.service_charge = service_charge;
    }

    public String getCorporate_name() {
        return corporate_name;
    }

    public void setCorporate_name(String corporate_name) {
        this.corporate_name = corporate_name;
    }

    public List<Cover_Img_ArrBean> getCover_img_arr() {
        return cover_img_arr;
    }

    public void setCover_img_arr(List<Cover_Img_ArrBean> cover_img_arr) {
        this.cover_img_arr = cover_img_arr;
    }

    public List<Honor_Img_ArrBean> getHonor_img_arr() {
        return honor_img_arr;
    }

    public void setHonor_img_arr(List<Honor_Img_ArrBean> honor_img_arr) {
        this.honor_img_arr = honor_img_arr;
    }

    /**
     * Must stay Serializable: serializing Data walks into these list elements, and one
     * non-serializable element would make it throw NotSerializableException.
     */
    public static class Cover_Img_ArrBean implements Serializable {
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    /**
     * Same shape as Cover_Img_ArrBean but a separate type, so a list of one cannot be passed to
     * the setter of the other.
     */
    public static class Honor_Img_ArrBean implements Serializable {
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
