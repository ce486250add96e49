/*
 * Failure listener of a measurement event that TimeSelectorPresenter.logEvent sent: a failed send
 * stores its send time as the presenter's last attempt, so the next event waits half an hour.
 */
package measurement;

import androidx.annotation.NonNull;

import app.ui.presenters.TimeSelectorPresenter;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.atomic.AtomicLong;

public final class RequestCallback implements OnFailureListener {
    public final TimeSelectorPresenter presenter;
    public final long sentAt;

    public RequestCallback(TimeSelectorPresenter presenter, long sentAt) {
        this.presenter = presenter;
        this.sentAt = sentAt;
    }

    @Override
    public void onFailure(@NonNull Exception exception) {
        ((AtomicLong) this.presenter.target).set(this.sentAt);
    }
}
