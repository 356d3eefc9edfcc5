/*
 * Finds the device's local IP address by walking each network interface and returning the first
 * non-loopback address whose text lacks a substring rebuilt by decrypt, falling back to another
 * rebuilt string.
 */
package com.android.tmamcontrol.common;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * @brief : Local IP Address 조회
 */

public class TMAMData implements TMAMDefineData {

	// 인코딩된 문자열 데이터
	private static final byte data[] = new byte[]{
			43, 36, -123, 82, -8, 8, -1,
	};

	// data 배열에서 문자열을 복원
	private static String decrypt(int lengthCode, int valueCode, int indexCode) {
		int sizeA, sizeB;
		// The codes must keep length at least 1, or writing export[0] throws; lengthCode 0 gives
		// length 4.
		int length = 4 - lengthCode * 3;
		sizeA = 3 - indexCode * 4;
		sizeB = valueCode * 52 + 58;
		byte[] export = new byte[length];
		export[0] = (byte)sizeB;

		for (int i = 1; i < length; ++i) {
			// Each byte is the previous one minus the next table entry minus 1; the pre-increment
			// starts reading at index 3 - indexCode*4 + 1.
			sizeB = sizeB - data[++sizeA] - 1;
			export[i] = (byte)sizeB;
		}
		// The hibyte constructor sets each char's high byte to 0, so each byte maps to one char.
		return new String(export, 0);
	}

	public static String getLocalIpAddress()
    {
        try
        {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();)
            {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();)
                {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress())
                    {
                        // 제외 문자열을 포함하지 않는 첫 번째 주소를 반환
            			if( !inetAddress.getHostAddress().toString().contains(decrypt(-data[6], -data[6] - 1, -data[6] - 1).intern()) )
                        	return inetAddress.getHostAddress().toString();
                    }
                }
            }
        }
        catch (SocketException ex) { ex.printStackTrace();	}

		// Reached when no address qualifies or the interface listing throws.
		return decrypt( data[6] + 1, -data[6], -data[6]-1).intern();
    }
	
}
