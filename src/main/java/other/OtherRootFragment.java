/*
 * Root screen of the search tab (tab 3): the resource search screen, under the name that the tab
 * container OtherTabFragment loads as its root child and that a reselected search tab pops back to
 * (popToChild).
 */
package other;

import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings.ResourcesSearchingFragmentParent;

public class OtherRootFragment extends ResourcesSearchingFragmentParent {
}
