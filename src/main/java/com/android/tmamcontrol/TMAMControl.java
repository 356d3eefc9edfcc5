package com.android.tmamcontrol;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.android.tmamcontrol.core.AppChecker;
import com.android.tmamcontrol.core.AppRegister;
import com.android.tmamcontrol.core.EmulatorChecker;
import com.android.tmamcontrol.core.RootChecker;
import com.android.tmamcontrol.common.Crypto;
import com.android.tmamcontrol.common.FieldParser;
import com.android.tmamcontrol.common.InfoLabels;
import com.android.tmamcontrol.common.TMAMData;
import com.android.tmamcontrol.common.TMAMDefineData;

import java.net.URLEncoder;

// TMAM 제어를 위한 클래스
// App, Device 정보 메시지 생성

public class TMAMControl {

	/**
	 * Set only by moduleInit; every check that builds a message or creates a checker reads it, so
	 * moduleInit must run first.
	 */
	private Context context 				= null; 	// context

	private boolean appCheckEnabled 		= false;   	// AppCheck 수행 여부
	private boolean emulatorCheckEnabled 	= false;   	// Emulator 감지 수행 여부
	private boolean rootingCheckEnabled 	= false;   	// Rooting 감지 수행 여부
	private boolean extraFlag 				= false; 	// 추가 플래그 (사용되지 않음)

	private String appId 					= null; 	// 설정 데이터의 App ID
	private String appSecret 				= null; 	// 설정 데이터의 App Secret
	private String userId 					= null; 	// 사용자 ID
	/**
	 * Holds exactly five entries, because setEncData rejects any other length. Index 0 is the
	 * phone number, 1 the MAC, 2 the local IP, 3 the OS version and 4 the model; a value of 1 adds
	 * that field to the message.
	 */
	private int[] infoFlags 				= null;		// 메시지에 넣을 Device 정보 플래그(5개)

	private static int key = 118;

	// 인코딩된 문자열 데이터
	private static final byte[] data_ = new byte[]{
			4, 94, -6, 16, -14, -1, 42, -26, -7, -22, -14, -6, -7, -10, -15, -15, -5, -21, -12, -17, -13, -19, -29, 25, -41, -35, -22, -11, -16, -14, -19, -1, -12, -18, -23, -10, -15, -15, -8, -33, -4, 14, -41, -35, -21, -12, -15, -15, -12, -17, -21, -12, -16, -14, -28, -13, -14, -12, -12, -9, -37, -22, -6, -15, -20, -13, -16, -14, -6, -11, -15, -15, -5,
	};


	// data_ 배열에서 문자열을 복원
	private static String decrypt(int size1, int size2, int size3) {
		int sizeA, sizeB;
		int length = size2 + 1;
		sizeA = 67 - size1;
		sizeB = 119 - size3;
		byte[] export = new byte[length];
		export[0] = (byte) sizeB;
		for (int i = 1; i < length; ++i) {
			sizeB = sizeB - data_[++sizeA] - 15;
			export[i] = (byte) sizeB;
		}
		// The hibyte constructor maps each byte to a char whose high byte is 0. Interning makes
		// equal results share one instance.
		return new String(export, 0).intern();
	}

	/***
	 * App, Device 정보로 메시지를 생성하여 인코딩하는 함수
	 *
	 * @param MESSAGE_TYPE
	 * @return String
	 */

	private String hostFunction(int MESSAGE_TYPE){

		String name    = null;
		String version = null;
		String build   = null;
		String resultData = null;
		String resultMessage = null;

		try {

			String packageName = context.getPackageName();
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
			version = packageInfo.versionName;         //versionName
			build 	= String.valueOf(packageInfo.versionCode);   //versionCode
			name = (String) context.getApplicationInfo().loadLabel(packageManager);  // Application Name

			// When the package reports no version name, a fixed decoded value is used, so the
			// message never carries the text "null" here.
			if (version == null) {
				int initItem = -data_[64];
				int initFlag = key & 0xb;
				version = decrypt(initItem, initFlag, initFlag | 0x44);
			}
			if (build == null) {
				int initItem = -data_[64];
				int initFlag = key & 0xb;
				build = decrypt(initItem, initFlag, initFlag | 0x44);
			}
			if (name == null) {
				name = packageName;
			}

			// 구분자 코드
			int code = data_[5] + 1;

			// Fields are joined as label, separator and value. Each later field is preceded by the
			// delimiter from decrypt(51, code, code | 0x51).
			resultData = InfoLabels.TYPE + decrypt(code, code, code | 0x3a) + MESSAGE_TYPE;
			// App 이름
			resultData += decrypt(51, code, code | 0x51) + InfoLabels.APP_NAME + decrypt(code, code, code | 0x3a)
					+ URLEncoder.encode(name, decrypt(key & 0x1c0, data_[0], data_[0] - 2))
					.replace(decrypt(47, code, code | 0x4c),
							decrypt(data_[41], data_[41] & 3, (data_[41] & 3) | 0x50));
			// App Version Code
			resultData += decrypt(51, code, code | 0x51) + InfoLabels.VERSION_CODE + decrypt(code, code, code | 0x3a)
					+ build;
			// App Version Name
			resultData += decrypt(51, code, code | 0x51) + InfoLabels.VERSION_NAME + decrypt(code, code, code | 0x3a) + version;
			// 패키지명
			resultData += decrypt(51, code, code | 0x51) + InfoLabels.PACKAGE_NAME + decrypt(code, code, code | 0x3a) + packageName;
			// 부가 정보
			// > + User Info
			resultData += decrypt(51, code, code | 0x51) + InfoLabels.OPTION + decrypt(175 & key, -data_[5], 58);
			// userId is whatever moduleInit stored. If moduleInit never ran, this appends the text
			// "null".
			resultData += decrypt(51, code, code | 0x51) + InfoLabels.USER_ID + decrypt(code, code, code | 0x3a) + userId;

			// Device 정보
			// Phone Number
			if( infoFlags[0] == 1 )
			{
				String devPhoneNumber = "";
				// getLine1Number may return null; that case is replaced by a fixed value below.
				TelephonyManager telManager = (TelephonyManager) context.getSystemService(decrypt(60, data_[0], -data_[8]));

				devPhoneNumber = telManager.getLine1Number();
				if (devPhoneNumber == null) {
					int code_ = -data_[8];
					devPhoneNumber = decrypt(code_, code_ - 4, -data_[59]);
				}
				resultData +=
						decrypt(51, code, code | 0x51) + InfoLabels.PHONE_NUMBER + decrypt(code, code, code | 0x3a)
								+ devPhoneNumber;
			}

			// MAC
			if( infoFlags[1] == 1 )
			{
				WifiManager wifiMan = (WifiManager) context
						.getSystemService(decrypt(-data_[60], data_[0] - 1, data_[0] - 1 - 3));
				WifiInfo wifiInf = wifiMan.getConnectionInfo();
				// getMacAddress may return null; that case gets the same fixed value as the phone
				// number.
				String macAddr = wifiInf.getMacAddress();
				if (macAddr == null) {
					int code_ = -data_[8];
					macAddr = decrypt(code_, code_ - 4,-data_[59]);
				}
				resultData +=
						decrypt(51, code, code | 0x51) + InfoLabels.MAC_ADDRESS + decrypt(code, code, code | 0x3a) + macAddr;
			}

			// Local IP Address
			if( infoFlags[2] == 1 )
			{
				resultData +=
						decrypt(51, code, code | 0x51) + InfoLabels.IP_ADDRESS + decrypt(code, code, code | 0x3a)
								+ TMAMData.getLocalIpAddress();
			}

			// Platform Android 버전
			if( infoFlags[3] == 1 )
			{
				resultData +=
						decrypt(51, code, code | 0x51) + InfoLabels.OS_VERSION + decrypt(code, code, code | 0x3a)
								+ android.os.Build.VERSION.RELEASE;
			}

			// 단말명
			if( infoFlags[4] == 1 )
			{
				resultData +=
						decrypt(51, code, code | 0x51) + InfoLabels.MODEL + decrypt(code, code, code | 0x3a)
								+ android.os.Build.MODEL;
			}

			String getTime;
			// 메시지 종류(Emulator 또는 그 외)에 따른 값
			if (MESSAGE_TYPE == 7)
			{
				getTime = decrypt(51, code, code | 0x51) + InfoLabels.CHECK_RESULT + decrypt(data_[5]+1, -data_[16], 58);
			}
			else
			{
				getTime = decrypt(51, code, code | 0x51) + InfoLabels.CHECK_RESULT + decrypt(56, -data_[16], 58);
			}

			resultData += getTime;

			Crypto crp = new Crypto();

			// getBytes uses the platform default charset, so any non-ASCII name is encoded the way
			// the platform does.
			resultMessage = crp.encode(resultData.getBytes());

		} catch (Exception e) { e.printStackTrace(); }

		return resultMessage;
	}

	/***
	 * Utility 클래스와 사용자 App 연결을 위한 함수 #1
	 * [TMAM App Register]
	 *
	 * @param context
	 * @param androidMajorVersioni
	 */

	public String appReg(Context context, String androidMajorVersioni) {

		AppRegister register = new AppRegister(context);

		return register.register(androidMajorVersioni);
	}

	/***
	 * Utility 클래스와 사용자 App 연결을 위한 함수 #2
	 * [TMAM Check App]
	 * AppCheck 수행 여부 판단 및 결과 전달
	 */

	public String checkApp() {

		AppChecker appChecker = null;

		// When the app check is off, a fixed code is returned and no AppChecker is created.
		if( appCheckEnabled ) {
			appChecker = new AppChecker(context);
		} else {
			int initItem = data_[6];
			int initFlag = data_[0];
			return decrypt(initItem, initFlag, 0x4a);
		}

		return appChecker.check(appId, appSecret, userId, infoFlags);

	}

	/***
	 * Utility 클래스와 사용자 App 연결을 위한 함수 #3
	 * [TMAM Check Emulator]
	 * EmulatorCheck 수행 여부 판단 및 감지 시 메시지를 생성하여 결과 전달.
	 */

	public String checkEmulator() {

		int initItem, initFlag, nameFlag;
		String messageData = null;

		// Emulator checking
		if( emulatorCheckEnabled && EmulatorChecker.isEmulator(context) ) {
			// Message 생성 모듈
			messageData = hostFunction(TMAMDefineData.MESSAGE_EMULATOR);

			// A null here means hostFunction caught an exception, so the failure code is returned
			// instead.
			if( messageData != null ) {
				return messageData;
			}
			// 메시지 생성 실패
			initItem = key & 171;
			initFlag = (data_[0]);
			nameFlag = 0x4a;
		} else {
			initItem = key & 171;
			initFlag = data_[5] + 1;
			nameFlag = initFlag | 0x47;
		}

		return decrypt(initItem, initFlag, nameFlag);

	}

	/***
	 * Utility 클래스와 사용자 App 연결을 위한 함수 #4
	 * [TMAM Check Rooting]
	 * RootingCheck 수행 여부 판단 및 감지 시 메시지를 생성하여 결과 전달.
	 */

	public String checkRooting() {

		int initItem, initFlag,nameFlag;
		String messageData;

		// ROOTING checking
		if( rootingCheckEnabled && RootChecker.isRooted() )
		{
			// Message 생성 모듈
			messageData = hostFunction(TMAMDefineData.MESSAGE_ROOTING);

			if(messageData != null)
			{
				return messageData;
			}
			// 메시지 생성 실패
			initItem = key & 171;
			nameFlag = 0x4a;
			initFlag = (data_[0]);
		}
		else
		{
			initItem = key & 171;
			initFlag = data_[5] + 1;
			nameFlag = initFlag | 0x47;
		}

		return decrypt(initItem, initFlag, nameFlag);

	}

	/***
	 * Utility 클래스와 사용자 App 연결을 위한 함수 #5
	 * [TMAM check Rtn]
	 * 암호화된 Rtn 문자열 복호화
	 */

	public String checkRtn(String str) {

		String result, retMessage = null;

		try {
			/**
			 * 암호화된 Rtn(String)을 디코딩하여 반환합니다.
			 */
			Crypto crp = new Crypto();
			// Any exception from decode gives null rather than an error code.
			result = crp.decode(str);
			return retMessage = result;
		} catch (Exception e) {
			retMessage = null;
		}

		return retMessage;

	}

	/***
	 * Utility 클래스와 사용자 App 연결을 위한 함수 #6
	 * [TMAM Module Init]
	 *
	 * @param context
	 * @param callType User ID
	 */

	public String moduleInit(Context context, String callType) {

		String result = null;
		// A null user ID returns early. In that case context stays unset and no registration is
		// attempted.
		if( callType == null) {
			int initCode = data_[0];
			return result = decrypt(initCode, initCode, 0x4a);
		}
		else {
			this.context 	= context;
			this.userId 	= callType;
		}

		result = new com.android.tmamcontrol.reg.Registrar(context)
				.register(callType);

		return result;
	}

	/***
	 * Utility 클래스와 사용자 App 연결을 위한 함수 #7
	 * [TMAM Set Encrypt Data]
	 *
	 * @param str
	 */

	public String setEncData(String str, int[] agentFlags) {

		String tmp = null;

		int initItem, nameFlag, initFlag;

		int appIdFlag;
		int appSecretFlag;

		if( str == null) {
			int initCode = data_[23] - 1;
			return decrypt(initCode, data_[0], 0x4a);
		}

		// infoFlags 정수배열의 갯수가 5개가 아닐 경우 예외처리
		if( agentFlags == null || agentFlags.length != 5 )
		{
			return decrypt(51, data_[0], 0x4a);
		}

		try
		{

			Crypto crp = new Crypto();
			tmp = crp.decode(str);

		}
		catch (Exception e)
		{
			e.printStackTrace();

			int code_ = -data_[33];
			return decrypt(code_, data_[0], 0x4a);
		}

		try
		{

			// The array is cloned, so later changes by the caller do not affect the flags.
			this.infoFlags = agentFlags.clone();

			FieldParser oparser = new FieldParser(tmp);

			// AppId, AppSecret를 설정한다.
			appIdFlag = -data_[2];
			appSecretFlag = -data_[14];
			appId =  oparser.getValue(decrypt(30, appIdFlag, appSecretFlag));

			appIdFlag = -data_[16];
			appSecretFlag = -data_[9];
			appSecret = oparser.getValue(
					decrypt(47, appIdFlag, appSecretFlag));

			int initProc = -data_[18];
			initFlag = -data_[16];
			nameFlag = -data_[8];
			// A missing field makes getValue's result null, so getBytes throws and the catch
			// returns the error code. A value shorter than 3 bytes fails the same way.
			byte szBooleanData[] = oparser.getValue(decrypt(initProc, initFlag, nameFlag)).getBytes();

			// 순서대로 AppCheck, Rooting, Emulator 사용 여부('1'이면 사용)
			if( szBooleanData != null && appId != null && appSecret != null)
			{
				// Flags are only ever set to true here, never cleared. A later call with '0' does
				// not disable a check that an earlier call enabled.
				if( szBooleanData[0] == '1' ) appCheckEnabled = true;
				if( szBooleanData[1] == '1' ) rootingCheckEnabled = true;
				if( szBooleanData[2] == '1' ) emulatorCheckEnabled = true;

				initItem = key & 171;
				initFlag = (data_[5] + 1);
				nameFlag = initFlag | 0x47;
				return decrypt(initItem, initFlag, nameFlag);
			}

		} catch (Exception e) { return decrypt(data_[23] - 1, data_[0], 0x4a); }

		// This is reached when appId or appSecret is null, and it returns the same code as a parse
		// failure.
		return decrypt(data_[23] - 1, data_[0], 0x4a);

	}

}
