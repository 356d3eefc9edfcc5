package com.ebay.global.gmarket.util;

import androidx.annotation.O_2;
import androidx.fragment.app.D_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Static helpers that run fragment transactions; every mutating method except
 * replaceFragmentWithTag returns silently when the manager or fragment is null.
 */
public class FragmentUtils {
	
	public static void addFragment(@O_2 FragmentManager fragmentManager, @O_2 Fragment fragment, int id) {
		if (fragmentManager == null || fragment == null)
			return;


        // The transaction is built and committed inside this call, so callers cannot add further
        // operations before it runs.
        D_2 fragmentTransaction = fragmentManager.r();
		fragmentTransaction.f(id, fragment);
		fragmentTransaction.q();
	}
	
	public static void addFragmentWithTag(@O_2 FragmentManager fragmentManager, @O_2 Fragment fragment, String tag) {
		if (fragmentManager == null || fragment == null)
			return;

        D_2 fragmentTransaction = fragmentManager.r();
		// Adds the fragment by tag only, with no container id, so it has no view slot and is found
		// later through findFragmentByTag.
		fragmentTransaction.k(fragment, tag);
		fragmentTransaction.q();
	}
	
	/**
	 * Returns null when the manager is null, so callers must handle a missing fragment either way.
	 */
	public static Fragment findFragmentById(@O_2 FragmentManager fragmentManager, int id) {
		if (fragmentManager != null) {
            return fragmentManager.p0(id);
        }
		return null;
	}
	
	public static Fragment findFragmentByTag(@O_2 FragmentManager fragmentManager, String tag) {
		if (fragmentManager != null) {
            return fragmentManager.q0(tag);
        }
		return null;
	}
	
	@SuppressWarnings("deprecation")
	public static void replaceLegacyFragment(@O_2 FragmentManager fragmentManager, @O_2 android.app.Fragment fragment, int id) {
		if (fragmentManager == null || fragment == null)
			return;
		
		// The passed fragmentManager is only checked for null and is not used; the transaction
		// runs on the fragment's own manager.
		fragment.getFragmentManager().beginTransaction().replace(id, fragment).commit();
	}
	
	public static void replaceFragmentAndCommit(@O_2 FragmentManager fragmentManager, @O_2 Fragment fragment, int id) {
		if (fragmentManager == null || fragment == null)
			return;

        fragmentManager.r().C(id, fragment).q();
	}
	
	public static void replaceFragment(@O_2 FragmentManager fragmentManager, @O_2 Fragment fragment, int id) {
		if (fragmentManager == null || fragment == null)
			return;

        D_2 fragmentTransaction = fragmentManager.r();
		fragmentTransaction.C(id, fragment);
		fragmentTransaction.q();
	}
	
	public static void replaceFragmentWithTag(@O_2 FragmentManager fragmentManager, @O_2 Fragment fragment, int id, String tag) {
        // Unlike the other helpers there is no null check here, so a null manager throws instead
        // of being ignored.
        D_2 fragmentTransaction = fragmentManager.r();
		fragmentTransaction.D(id, fragment, tag);
		fragmentTransaction.q();
	}
}
