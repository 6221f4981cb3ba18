package com.yg.mobilecleanmaster;

/**
 * Intent action names and extra keys shared by the code that starts scans and the code that
 * receives them.
 */
public class SCIntent {
	
	/**
	 * Action to start scanning of Ram
	 */
	public static final String ACTION_START_MEMORY_SCAN = "powercleanrambooster.scan.memory.start";

	/**
	 * Action to start scanning of Storage
	 */
	public static final String ACTION_START_STORAGE_SCAN = "powercleanrambooster.scan.storage.start";

	/**
	 * Intent Extra for background scan.
	 */
	public static final String KEY_BACKGROUND_SCAN = "powercleanrambooster.scan.isBackgroundScan";

	/**
	 * Intent Extra for memory scan result
	 */
	public static final String KEY_MEMORY_SCAN_RESULT = "powercleanrambooster.scan.memory.result";

	/**
	 * Intent Extra for storage scan result; shares the memory scan result key
	 */
	public static final String KEY_STORAGE_SCAN_RESULT = KEY_MEMORY_SCAN_RESULT;

}
