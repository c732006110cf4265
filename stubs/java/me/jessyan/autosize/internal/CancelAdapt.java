/* Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry here serves: marks an activity
 * that screen adaptation leaves alone (this stand-in adapts nothing, so it is only a marker). */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
