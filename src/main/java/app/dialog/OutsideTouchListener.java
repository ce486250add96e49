/*
 * Forwards touches that land outside a dialog's content to the dialog itself. The constructor
 * records the window offset and scaled window touch slop once. onTouch rebuilds the content
 * rectangle on every event from that offset and the content view's current layout, then either
 * lets the event pass or hands the dialog a rewritten copy.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
	public final Dialog dialog;
	public final int left;
	public final int top;
	public final int touchSlop;

	public OutsideTouchListener(Dialog dialog, Rect bounds) {
		this.dialog = dialog;
		left = bounds.left;
		top = bounds.top;
		touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		View dialogWindowContent = v.findViewById(android.R.id.content);
		final int dialogLeft = left + dialogWindowContent.getLeft();
		final int dialogRight = dialogLeft + dialogWindowContent.getWidth();
		final int dialogTop = top + dialogWindowContent.getTop();
		final int dialogBottom = dialogTop + dialogWindowContent.getHeight();
		RectF dialogBoundsRect = new RectF(dialogLeft, dialogTop, dialogRight, dialogBottom);
		if (dialogBoundsRect.contains(event.getX(), event.getY())) {
			return false;
		} else {
			MotionEvent outsideEvent = MotionEvent.obtain(event);
			if (event.getAction() == MotionEvent.ACTION_UP) {
				outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
			}

			// Below SDK 28 the copy becomes a down event one pixel past the slop margin above and
			// left of the origin, so it still counts as outside after slop is allowed.
			if (Build.VERSION.SDK_INT < 28) {
				outsideEvent.setAction(MotionEvent.ACTION_DOWN);
				outsideEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
			}

			v.performClick();
			return dialog.onTouchEvent(outsideEvent);
		}
	}
}
