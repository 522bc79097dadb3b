/*
 * Error message for use before the static init() call.
 */
package com.hcl.peipeitu.config.constant;

/**
 * Name:错误码集合类（目前采用堆栈信息代替错误码）
 */

public class ErrConstant {

    public static final String EXCEPTION_NOT_INIT = "You've to call static method init() first in Application";
}
