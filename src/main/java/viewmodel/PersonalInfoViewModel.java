/*
 * View model of the personal-information screen, which shows the cached user (no request of its
 * own). jsonContext holds the shared app configuration; events carries the screen's refresh
 * events, observed by PersonalInfoFragment.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.selrivio.b2b.ui.activities.JsonContext;

public final class PersonalInfoViewModel extends AndroidViewModel {
    public final MutableLiveData events;
    public final JsonContext jsonContext;

    public PersonalInfoViewModel(Application application, JsonContext jsonContext) {
        super(application);
        this.events = new MutableLiveData();
        this.jsonContext = jsonContext;
    }
}
