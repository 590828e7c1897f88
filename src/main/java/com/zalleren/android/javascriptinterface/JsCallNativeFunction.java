/*
 * Defines three public constant strings, each naming one function.
 */
package com.zalleren.android.javascriptinterface;

/**
 * These are compile-time constants, so changing a value requires recompiling every class that uses
 * it.
 */
public class JsCallNativeFunction {

    /**
     * 获取键盘高度
     */
    public static final String GET_KEYBOARD_HEIGHT = "getKeybordHeight";
    /**
     * 显示导航栏右侧按钮
     */
    public static final String SHOW_NAV_RIGHT_BTN = "showNavRightBtn";

    /**
     * 查找其它账户订单
     */
    public static final String FIND_OTHER_ACCOUNT_ORDER = "findOtherAccountOrder";
}
