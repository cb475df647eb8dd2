package com.ralmelor.android.index.home.bean;

/**
 * One stored search keyword; the history is kept as a JSON list under Constant.KEYWORDS_HOSITORY.
 */
public class KeyWordsHositoryBean {
    private String keyWords;

    public KeyWordsHositoryBean(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getKeyWords() {
        return keyWords;
    }
}
