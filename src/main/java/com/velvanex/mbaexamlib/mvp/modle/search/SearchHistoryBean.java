/*
 * Single-field holder for the text of one local search history entry; nothing checks what is set.
 */
package com.velvanex.mbaexamlib.mvp.modle.search;

/**
 * 本地：搜索历史
 */
public class SearchHistoryBean {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
