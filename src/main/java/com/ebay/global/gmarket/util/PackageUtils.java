/*
 * Answers install and connectivity questions through the application singleton's package manager
 * and connectivity service. isFreshInstall and isUpdatedInstall both compare the package's
 * first-install time with its last-update time, which stay equal until the app is updated. They
 * handle failures differently, so they are not always exact opposites. isNetworkConnected checks
 * the Wi-Fi and mobile network entries, and a private method logs the signing certificate hashes.
 */
package com.ebay.global.gmarket.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.oldmage.common.Logger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PackageUtils {

	/**
	 * Check whether application is fresh install state
	 */
	public static boolean isFreshInstall() {
		
		try {
			Context context = GlobalGmarketApplication.getInstance();
			
			// Equal times mean the package was never updated. A missing package counts as fresh,
			// while a NullPointerException, such as one from a null application instance, counts
			// as not fresh.
			long freshInstallTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
			long updateInstallTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;

            return (freshInstallTime == updateInstallTime);

		} catch (PackageManager.NameNotFoundException nameNotFoundException) {
            if (Logger.enabled) {
                nameNotFoundException.printStackTrace();
            }
			return true;
		} catch (NullPointerException nullPointerException) {
		    return false;
        }
	}
	
	/**
	 * Check whether application is updated install state
	 */
	public static boolean isUpdatedInstall() {
		
		try {
			Context context = GlobalGmarketApplication.getInstance();
			
			long freshInstallTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
			long updateInstallTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;

            // A missing package counts as not updated; unlike isFreshInstall, this method does not
            // catch a NullPointerException, so it reaches the caller.
            return freshInstallTime != updateInstallTime;

		} catch (PackageManager.NameNotFoundException nameNotFoundException) {
            if (Logger.enabled) {
                nameNotFoundException.printStackTrace();
            }
			return false;
		}
	}

	public static boolean isNetworkConnected() {
		boolean isNetworkConnected = false;
		try {
			ConnectivityManager connectManager = (ConnectivityManager) GlobalGmarketApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);

			// Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE. CONNECTING counts
			// as connected for both, and either network being up gives true.
			final NetworkInfo.State wifiState = connectManager.getNetworkInfo(1).getState();
			isNetworkConnected = wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING;
			// A null Wi-Fi entry throws before this line, so the mobile state is then never
			// checked and the result stays false.
			final NetworkInfo.State mobileState = connectManager.getNetworkInfo(0).getState();
			if (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING) {
				isNetworkConnected = true;
			}
		} catch (NullPointerException e){
		    // missing network info keeps the result gathered so far
        }
		return isNetworkConnected;
	}
	
	private void printKeyHash(){
		// Logs the MD5 hash of each signing certificate
		try {
			PackageInfo info = GlobalGmarketApplication.getInstance().getPackageManager().getPackageInfo(
					GlobalGmarketApplication.getInstance().getPackageName(), 
					PackageManager.GET_SIGNATURES);
			
			for (Signature signature : info.signatures) {
				// A fresh digest is created for each signature, so each logged hash covers one
				// certificate only.
				MessageDigest md = MessageDigest.getInstance("md5");
				md.update(signature.toByteArray());
				byte[] digest = md.digest();
				
				StringBuffer keyStringBuffer = new StringBuffer();
				for(int i = 0; i < digest.length; i++) {
					keyStringBuffer.append(Integer.toHexString(0xff & digest[i]));
				}
				
				Logger.info("ShopApp", "KeyHash:" + keyStringBuffer.toString());
			}
		} catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
		}
	}
}
