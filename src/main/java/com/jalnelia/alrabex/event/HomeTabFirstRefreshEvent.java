package com.jalnelia.alrabex.event;

/**
 * 首页初始化数据刷新
 */
public class HomeTabFirstRefreshEvent {
}
