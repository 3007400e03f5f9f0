/*
 * Mutable holder for one label name built on the client.
 */
package com.velvanex.mbaexamlib.mvp.modle.home;

/**
 * 本地：标签名
 */
public class LabelsBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
