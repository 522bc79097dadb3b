package com.hcl.peipeitu.config;

/*
 * 文件描述 ：分页信息管理
 */

public class PageConfig {

    //分页数量配置
    public static int Limit = 12;
}
