package com.jalnelia.alrabex.event;

/**
 * 游客模式登录成功
 */
public class TouristLoginSuccessEvent {
}
