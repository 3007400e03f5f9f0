/*
 * Holds a card count and a nested cardInfo with a wx_url and a wx_str string, filled from the
 * card_num and card_info keys.
 */
package com.velvanex.mbaexamlib.mvp.modle.study;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StudyBean implements Serializable {

    @SerializedName("card_num")
    private int cardNum;
    /**
     * The field is named info while its accessors say CardInfo. The card_info key ties it to the
     * payload.
     */
    @SerializedName("card_info")
    private cardInfo info;

    public int getCardNum() {
        return cardNum;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }

    public cardInfo getCardInfo() {
        return info;
    }

    public void setCardInfo(cardInfo info) {
        this.info = info;
    }

    /**
     * Inner (non-static) class, so each instance belongs to an enclosing StudyBean instance.
     */
    public class cardInfo implements Serializable {

        @SerializedName("wx_url")
        private String wxUrl;
        @SerializedName("wx_str")
        private String wxStr;

        public String getWxUrl() {
            return wxUrl;
        }

        public void setWxUrl(String wxUrl) {
            this.wxUrl = wxUrl;
        }

        public String getWxStr() {
            return wxStr;
        }

        public void setWxStr(String wxStr) {
            this.wxStr = wxStr;
        }
    }
}
