package listeners;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.util.BookingUtils;

import com.selrivio.b2b.data.models.getstatusresource.response.ResponseResource;
import com.selrivio.b2b.recognition.graphics.FreeOrFullWorkplace;

/*
 * Takes the time picked in the camera screen's booking dialog: the start time when isStart is
 * set, otherwise the end time (the dialog's duration field), into the screen's fields and the
 * clicked field's text.
 */
public final class TimeSetListener implements com.selrivio.b2b.ui.fragments.auxiliaryfragments.TimeSetListener {
    public final boolean isStart;
    public final FreeOrFullWorkplace workplace;
    public final View view;
    public final ResponseResource resource;

    public TimeSetListener(boolean isStart, FreeOrFullWorkplace workplace, View view, ResponseResource resource) {
        this.isStart = isStart;
        this.workplace = workplace;
        this.view = view;
        this.resource = resource;
    }

    @Override
    public void onTimeSet(DialogFragment picker, int hour, int minute) {
        if (isStart) {
            workplace.startHour = hour;
            workplace.startMinute = minute;
            workplace.updateDurationOptions();
        } else {
            workplace.endHour = hour;
            workplace.endMinute = minute;
        }
        ((TextView) view).setText(BookingUtils.formatTime(hour, minute));
    }
}
