/*
 * View model of the suggestion screen. SuggestionSendClickListener raises sendLoading and sends
 * the suggestion through eventHandler's ResourceHolder; the reply ends loading and lands in
 * sendResult, which SuggestionFragment observes. Built by dispatch.ActionDispatcher from the
 * Application and the shared GlobalApplication.eventHandler.
 */
package booking;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.concurrency.EditVehicleCallback;

public final class BookingViewModel extends AndroidViewModel {
    public final MutableLiveData sendLoading;
    public final MutableLiveData sendResult;
    public final EditVehicleCallback eventHandler;

    public BookingViewModel(Application application, EditVehicleCallback eventHandler) {
        super(application);
        this.sendLoading = new MutableLiveData(Boolean.FALSE);
        this.sendResult = new MutableLiveData();
        this.eventHandler = eventHandler;
    }
}
