package com.jalnelia.custom.bean;

/**
 * Unread messages of all types; only handed on to MeViewModel, no field is read.
 */
public class ResponseAllMessageCount {
}
