package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings;

import static com.selrivio.b2b.Screens.*;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.fragments.InfoResourceFragment;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J30: the Search tab lists the resources of the user's building and floor; a tapped one (without features) shows its information and day schedule, its date row opens the calendar, and back the tabs are usable. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SearchResourcesTest {

    @Test
    public void listsTheFloorsResourcesAndOpensOnesSchedule() throws Exception {
        backend();
        MainActivity main = signIn();
        View root = main.getWindow().getDecorView();
        tap(root, main.getString(R.string.tab_bar_buscar));
        List<String> list = texts(root);
        assertTrue(list.toString(), list.containsAll(List.of("Edificio Central", "Planta 1", "Puesto 1.01", "Puesto 1.02", "Puesto 1.03")));
        assertTrue(list.toString(), list.indexOf("Puesto 1.02") == list.lastIndexOf("Puesto 1.02"));

        // the results open on the floor's map; the toggle card below it turns to the list
        click(fragment(main, ResourcesSearchingFragmentParent.class).cardviewChangeView);
        frames(root);
        tap(root, "Puesto 1.01"); // a desk without features
        InfoResourceFragment info = fragment(main, InfoResourceFragment.class);
        assertNotNull(texts(root).toString(), info);
        assertNotNull(info.scheduleInfo);
        LocalDate today = LocalDate.now();
        String shown = texts(root).toString();
        for (String text : List.of("Puesto 1.01", "Planta 1", String.format("%02d/%02d/%d", today.getDayOfMonth(), today.getMonthValue(), today.getYear()))) {
            assertTrue(shown, shown.contains(text));
        }
        // the date row opens the calendar at the first tap
        click(info.getView().findViewById(R.id.txtdateView));
        assertTrue(String.valueOf(dialog()), dialog() != null && texts(dialog().getWindow().getDecorView()).contains("Aceptar"));
        dialog().onBackPressed();
        settle();

        // back in the search, the tabs are there again
        main.onBackPressed();
        settle();
        tap(root, main.getString(R.string.tab_bar_inicio));
        assertTrue(fragment(main, com.selrivio.b2b.ui.fragments.HomeFragment.class).isVisible());
    }
}
