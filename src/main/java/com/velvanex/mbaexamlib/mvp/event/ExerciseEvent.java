/*
 * Carries the subject id whose practice settings were saved.
 */
package com.velvanex.mbaexamlib.mvp.event;

/**
 * 专项练习设置已保存，刷新考点列表
 */
public class ExerciseEvent {

    private int subId;

    public void setSubId(int subId) {
        this.subId = subId;
    }
}
