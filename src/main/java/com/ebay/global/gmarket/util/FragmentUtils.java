/*
 * Wraps single fragment transactions for callers that hold a FragmentManager: add into a
 * container, add with only a tag, replace a container's content, and look fragments up by id or
 * tag. Each change begins its own transaction and calls commit(), which schedules the change
 * rather than applying it at once. A lookup made straight after a change may therefore not see it
 * yet. Most methods return quietly when the manager or fragment is null, despite the @NonNull
 * annotations.
 */
package com.ebay.global.gmarket.util;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentUtils {
	
	public static void addFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int id) {
		if (fragmentManager == null || fragment == null)
			return;


        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(id, fragment);
		fragmentTransaction.commit();
	}
	
	public static void addFragmentWithTag(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, String tag) {
		if (fragmentManager == null || fragment == null)
			return;

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// Adding with no container id gives the fragment no view slot, so it can be found only by
		// its tag.
		fragmentTransaction.add(fragment, tag);
		fragmentTransaction.commit();
	}
	
	public static Fragment findFragmentById(@NonNull FragmentManager fragmentManager, int id) {
		if (fragmentManager != null) {
            return fragmentManager.findFragmentById(id);
        }
		return null;
	}
	
	public static Fragment findFragmentByTag(@NonNull FragmentManager fragmentManager, String tag) {
		if (fragmentManager != null) {
            return fragmentManager.findFragmentByTag(tag);
        }
		return null;
	}
	
	@SuppressWarnings("deprecation")
	public static void replaceLegacyFragment(@NonNull android.app.FragmentManager fragmentManager, @NonNull android.app.Fragment fragment, int id) {
		if (fragmentManager == null || fragment == null)
			return;
		
		fragmentManager.beginTransaction().replace(id, fragment).commit();
	}
	
	public static void replaceFragmentAndCommit(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int id) {
		if (fragmentManager == null || fragment == null)
			return;

        fragmentManager.beginTransaction().replace(id, fragment).commit();
	}
	
	public static void replaceFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int id) {
		if (fragmentManager == null || fragment == null)
			return;

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(id, fragment);
		fragmentTransaction.commit();
	}
	
	public static void replaceFragmentWithTag(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int id, String tag) {
        // Unlike the other methods this has no null check, so a null manager throws here.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(id, fragment, tag);
		fragmentTransaction.commit();
	}
}
