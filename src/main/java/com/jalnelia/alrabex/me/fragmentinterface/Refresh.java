/*
 * Callback contract with a single no-argument refresh call.
 */
package com.jalnelia.alrabex.me.fragmentinterface;

public interface Refresh {
   void refresh();
}
