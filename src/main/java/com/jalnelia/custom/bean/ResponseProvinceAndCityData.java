/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.jalnelia.custom.bean;

public class ResponseProvinceAndCityData {
}
