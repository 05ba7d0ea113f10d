/*
 * Holds the dialog texts in two parallel five-entry arrays, Chinese and English, plus a public
 * selectedIndex set through setSelectedIndex.
 */
package com.mirorix.jigsawpuzzlesrc.config;

/**
 * 文本配置表
 */

public class TextConfig {
    

    /** 能量键名 */
    public static final String ENERGY_KEY = "energy";
    
    /** 文本选项 */
    public static int selectedIndex = 0;
    
    /** 中英 */
    public static void setSelectedIndex(int index) {
        // Stores the value as given, with no range check.
        selectedIndex = index;
    }
    
    /**
     * 中文文本
     */
    public static final String[] CHINESE_TEXTS = {
        "确认",
        "提示",
        "取消",
        "退出",
        "您当前金币已满！在线时间不会再增加，做任务可以超过上限值，是否做任务免费补充？"
    };
    
    /**
     * Must keep the same order and length as CHINESE_TEXTS, so that a position means the same
     * message in both languages.
     */
    public static final String[] ENGLISH_TEXTS = {
        "Confirm",
        "Hint",
        "Cancel",
        "Exit",
        "Your current energy is full! Online time will not increase, to do the task can exceed the upper limit value, whether to do the task free supplement?"
    };
}
