/*
 * Flat bean holding every field one home list entry may use, filled by Gson from JSON and writable
 * with Java serialization because it is Serializable. Gson sets only the keys a response carries,
 * so absent fields keep Java defaults: null for strings and lists, 0 for ints, 0.0 for the double
 * and false for the boolean. Fields with @SerializedName read a differently spelled key; the rest
 * match keys spelled exactly like the field. Accessors are plain get/set pairs with no checks.
 */
package com.velvanex.mbaexamlib.mvp.modle.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeDynamicItemListBean implements Serializable {
/**
 * Reads key diff_days; a missing key and a real zero both give 0.
 */
@SerializedName("diff_days")
private int diffDays;
    /**
     * video_id and types_id map onto camelCase fields, and their getters follow the field names.
     */
    @SerializedName("video_id")
    private int videoId;
    /**
     * Unannotated, so only a key spelled course_name fills it.
     */
    private String course_name;
    private int setmeal;
    /**
     * Key oneId fills field one_id, the reverse of the other mappings; a key named one_id is not
     * read, and the accessors are getOne_id/setOne_id.
     */
    @SerializedName("oneId")
    private int one_id;
    private int from_id;
    /**
     * Primitive, so it is false whenever the response lacks a botView key.
     */
    private boolean botView;
    private String labels;
    private String remark;
    private String content;
    private String appid;
    private String username;
    /**
     * Primitive int: a missing live_status reads as 0, never null.
     */
    private int live_status;
    private int play_times;
    /**
     * live_time and live_time_interval are kept as raw strings; no time parsing is done in this
     * bean.
     */
    private String live_time;
    private String live_time_interval;//直播时间间隔
    private String live_channel_id;
    private String image;
    private String name;
    private int id;
    private String min_thumb;
    private String max_thumb;
    /**
     * make_price is a double but special_price is a String, so the two prices arrive in different
     * types and must be converted before they are compared or summed.
     */
    private double make_price;
    private String special_price;
    private int free;
    private int buy_number;
    private String live_image;
    /**
     * Stays null, not empty, when the response has no keywords key.
     */
    private List<String> keywords;
    @SerializedName("types_id")
    private int typesId;
    @SerializedName("video_name")
    private String videoName;
    private String title;
    private String teacher_name;
    private int quantity;
    /**
     * No annotation: only a key literally named mPosition would fill it; otherwise it changes only
     * through setmPosition.
     */
    private int mPosition;

    /**
     * labels is one String, whereas keywords holds a list.
     */
    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }
    public boolean isBotView() {
        return botView;
    }

    public void setBotView(boolean botView) {
        this.botView = botView;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getDiffDays() {
        return diffDays;
    }

    public void setDiffDays(int diffDays) {
        this.diffDays = diffDays;
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTypesId() {
        return typesId;
    }

    public void setTypesId(int typesId) {
        this.typesId = typesId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public int getFrom_id() {
        return from_id;
    }

    public void setFrom_id(int from_id) {
        this.from_id = from_id;
    }

    public String getLive_image() {
        return live_image;
    }

    public void setLive_image(String live_image) {
        this.live_image = live_image;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public int getPlay_times() {
        return play_times;
    }

    public void setPlay_times(int play_times) {
        this.play_times = play_times;
    }

    public String getLive_time() {
        return live_time;
    }

    public void setLive_time(String live_time) {
        this.live_time = live_time;
    }

    public String getLive_time_interval() {
        return live_time_interval;
    }

    public void setLive_time_interval(String live_time_interval) {
        this.live_time_interval = live_time_interval;
    }

    public String getLive_channel_id() {
        return live_channel_id;
    }

    public void setLive_channel_id(String live_channel_id) {
        this.live_channel_id = live_channel_id;
    }

    public int getSetmeal() {
        return setmeal;
    }

    public void setSetmeal(int setmeal) {
        this.setmeal = setmeal;
    }

    public int getOne_id() {
        return one_id;
    }

    public void setOne_id(int one_id) {
        this.one_id = one_id;
    }

    /**
     * Returns the stored list itself, so edits through it change this bean.
     */
    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getMin_thumb() {
        return min_thumb;
    }

    public void setMin_thumb(String min_thumb) {
        this.min_thumb = min_thumb;
    }

    public String getMax_thumb() {
        return max_thumb;
    }

    public void setMax_thumb(String max_thumb) {
        this.max_thumb = max_thumb;
    }

    /**
     * Returns the stored double unrounded; no currency formatting happens here.
     */
    public double getMake_price() {
        return make_price;
    }

    public void setMake_price(double make_price) {
        this.make_price = make_price;
    }

    public String getSpecial_price() {
        return special_price;
    }

    public void setSpecial_price(String special_price) {
        this.special_price = special_price;
    }

    /**
     * free is an int, not a boolean; the bean itself gives no meaning to its values.
     */
    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public int getBuy_number() {
        return buy_number;
    }

    /**
     * No range check; any int, negative included, is stored unchanged.
     */
    public void setBuy_number(int buy_number) {
        this.buy_number = buy_number;
    }

}
