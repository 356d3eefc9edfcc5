package com.android.tmamcontrol.common;

/**
 * @brief : Define message types and return codes
 */

public interface TMAMDefineData {
	
	/**
	 * INIT
	 */
	public static final int MESSAGE_NONE = -1;
	/**
	 * Message type values are sent inside the built message. MESSAGE_EMULATOR (7) is also compared
	 * as a literal in TMAMControl.hostFunction, so changing it changes that branch.
	 */
	public static final int MESSAGE_INIT = 0;
	
	/**
	 * START MESSAGE
	 * MESSAGE TYPE
	 */
	public static final int MESSAGE_START = 1;
	
	/**
	 * TIMEOUT MESSAGE
	 * MESSAGE TYPE
	 */
	public static final int MESSAGE_TIMEOUT = 2;

	/**
	 * MESSAGE USB
	 * MESSAGE TYPE
	 */
	public static final int MESSAGE_USB = 4;

	/**
	 * MESSAGE ROOTING
	 * MESSAGE TYPE
	 */
	public static final int MESSAGE_ROOTING = 6;

	/**
	 * MESSAGE EMULATOR
	 * MESSAGE TYPE
	 */
	public static final int MESSAGE_EMULATOR = 7;

	/**
	 * PROCESS NONE
	 */
	public static final String ERR_STR_NONE = "0";
	/**
	 * Error codes are strings grouped by operation in blocks of a thousand: -1000 for app
	 * registration, -2000 for module init, -3000 for setEncData, -4000 for the app check, -5000
	 * for rooting and -6000 for the emulator check. Within a block, the codes step by 10.
	 */
	public static final int ERR_NONE = 0;

	/**
	 * ERROR RETURN CODE : REGAPP
	 */
	public static final String ERR_REGAPP_CREATEPARAMETER = "-1000";
	public static final String ERR_REGAPP_ADMINISTRATOR = "-1010";
	public static final String ERR_REGAPP_APKFILE = "-1020";

	/**
	 * ERROR RETURN CODE : MODULEINIT
	 */
	public static final String ERR_MODULEINIT_CREATEPARAMETER = "-2000";
	public static final String ERR_MODULEINIT_USERID = "-2010";

	/**
	 * ERROR RETURN CODE : SETENCDATA
	 */
	public static final String ERR_SETENCDATA_STRENCDATA = "-3000";
	public static final String ERR_SETENCDATA_DECRYPT = "-3010";
	public static final String ERR_SETENCDATA_ARRINFO = "-3020";

	/**
	 * ERROR RETURN CODE : APPCHECK
	 */
	public static final String ERR_APPCHECK_CREATEPARAMETER = "-4000";
	public static final String ERR_APPCHECK_NOTAPPCHECK = "-4010";
	public static final String ERR_APPCHECK_CREATEHASHDATA = "-4020";

	/**
	 * ERROR RETURN CODE : CHECKROOTING
	 */
	public static final String ERR_CHECKROOTING_CREATEPARAMETER = "-5000";

	/**
	 * ERROR RETURN CODE : CHECKEMULATOR
	 */
	public static final String ERR_CHECKEMULATOR_CREATEPARAMETER = "-6000";
	
}
