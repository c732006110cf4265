package com.jalnelia.alrabex.event;

/**
 * 首页与学习页面刷新
 */
public class HomeAndStudyUpdateEvent {
}
