/*
 * Orders UserInfo contacts for the fragment, choosing the sort key from the fragment's current
 * typeAction at every comparison.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchusers;

import com.selrivio.b2b.data.models.user.response.UserInfo;

import java.util.Comparator;

/**
 * A lambda-compatible {@link Comparator} implementation used by {@link ContactFragment} to sort
 * a list of {@link UserInfo} contact objects.
 *
 * <p>This comparator can operate in two modes based on the {@code typeAction} field of the
 * parent fragment:
 * <ul>
 *     <li><b>{@code typeAction == 2}:</b> Sorts contacts by their full name using {@link UserInfo#getCompleteName()}.</li>
 *     <li><b>All other modes:</b> Sorts contacts by their email address using {@link UserInfo#getEmail()}.</li>
 * </ul>
 */
public final class ContactComparator implements Comparator {
    public final /* synthetic */ ContactFragment fragment;

    public ContactComparator(ContactFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This is a raw Comparator: elements are cast to UserInfo, so any other type throws
     * ClassCastException, and the names or emails being compared must be non-null.
     */
    public final int compare(Object obj, Object obj2) {
        UserInfo userInfo = (UserInfo) obj;
        UserInfo userInfo2 = (UserInfo) obj2;
        if (this.fragment.mode == 2) {
            return userInfo.getCompleteName().compareTo(userInfo2.getCompleteName());
        }
        // String.compareTo is case-sensitive and compares char codes, so B@x sorts before a@x
        // because 'B' (66) is below 'a' (97).
        return userInfo.getEmail().compareTo(userInfo2.getEmail());
    }
}
