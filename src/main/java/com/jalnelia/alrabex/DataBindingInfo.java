/*
 * Empty class in the app package; it declares no fields or methods.
 */
package com.jalnelia.alrabex;

public class DataBindingInfo {
}
