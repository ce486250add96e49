/*
 * ViewModelProvider factory whose kind, given at construction, picks the view model it builds
 * from the Application and the data it was handed. Kind 5: PersonalInfoViewModel over the shared
 * JsonContext (GlobalApplication.jsonContext).
 */
package factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selrivio.b2b.ui.activities.JsonContext;

import viewmodel.PersonalInfoViewModel;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final Object data;
    public final int kind;
    public final boolean flag;

    public ViewModelFactory(Application application, Object data, int kind, boolean flag) {
        this.application = application;
        this.data = data;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        switch (this.kind) {
            case 5:
                if (modelClass.isAssignableFrom(PersonalInfoViewModel.class)) {
                    return (T) new PersonalInfoViewModel(this.application, (JsonContext) this.data);
                }
                break;
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
