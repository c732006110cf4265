package com.jalnelia.custom.bean;

/**
 * Reply to booking a trial lesson (old ClassInfo path); no field is read.
 */
public class ResponseAppointmentData {
}
