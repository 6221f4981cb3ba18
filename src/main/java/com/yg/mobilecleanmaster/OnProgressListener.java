/*
 * Declares two no-argument callbacks that an implementer supplies, one for the start of a clean
 * and one for its finish.
 */
package com.yg.mobilecleanmaster;

public interface OnProgressListener {
	
	void onCleanStarted();
	void onCleanFinished();

}
