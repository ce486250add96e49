/*
 * Orders UserInfo contacts for AssignContactFragment, reading the fragment's mode on every
 * comparison: mode 2 sorts by complete name and any other mode sorts by email.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.user.response.UserInfo;

import java.util.Comparator;

public final class ContactNameComparator implements Comparator {

	public final AssignContactFragment fragment;

	public ContactNameComparator(AssignContactFragment assignContactFragment) {
		this.fragment = assignContactFragment;
	}

	@Override
	public final int compare(Object obj, Object obj2) {
		UserInfo contact1 = (UserInfo) obj;
		UserInfo contact2 = (UserInfo) obj2;
		int i = fragment.mode;
		// String.compareTo orders by character code, so it is case-sensitive: "Zoe" sorts before
		// "adam".
		if (i != 2) {
			return contact1.getEmail().compareTo(contact2.getEmail());
		} else {
			return contact1.getCompleteName().compareTo(contact2.getCompleteName());
		}
	}
}
