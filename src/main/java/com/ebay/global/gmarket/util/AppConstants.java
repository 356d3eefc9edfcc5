package com.ebay.global.gmarket.util;

/**
 * Shared keys and formats; the constructor is private so the class is never instantiated.
 */
public class AppConstants {

	public static final String MENU_DRAWER_LIST = "menu.drawer.list";
	
	public static final String INTRO_IMAGE_URL_PREFIX = "app.intro.image.url.";
	public static final String INTRO_IMAGE_FILE_PREFIX = "app.intro.image.file.";

    public static final String EXTRA_OPENED_EXTERNAL_SCHEME = "IS_OPENED_EXTERNAL_SCHEME";
    public static final String EXTRA_OPEN_WITH_TASK_ROOT = "IS_OPEN_WITH_TASK_ROOT";
    public static final String EXTRA_HAS_NEXT_ACTIVITY = "HAS_NEXT_ACTIVITY";

	/**
	 * Renaming this opens a different database file, so earlier stored data would no longer be
	 * read.
	 */
	public static final String DB_NAME = "global_ralmelix.db";

	/**
	 * Example output: 20240131_235959, which sorts chronologically as plain text.
	 */
	public static final String DATE_TIME_FILE_FORMAT = "yyyyMMdd_HHmmss";

	private AppConstants() {
	}
}
