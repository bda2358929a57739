package app.touch.scale;

import android.view.MotionEvent;
import android.view.View;

/**
 * Follows a two-finger gesture: while two fingers are down it keeps their middle point as the
 * focus and reports each move to the listener.
 */
public class MultiTouchDetector {
    public final OnScaleListener listener;
    public boolean inProgress;
    public float focusX;
    public float focusY;
    public Vector2D currentFocus = new Vector2D(0.0f, 0.0f);

    public MultiTouchDetector(OnScaleListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                inProgress = event.getPointerCount() >= 2;
                updateFocus(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress) {
                    updateFocus(event);
                    listener.onScale(view, this);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The lifted finger still counts here, so two means one stays down.
                inProgress = event.getPointerCount() > 2;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                inProgress = false;
                break;
        }
        return true;
    }

    private void updateFocus(MotionEvent event) {
        focusX = (event.getX(0) + event.getX(1)) / 2;
        focusY = (event.getY(0) + event.getY(1)) / 2;
        currentFocus.set(focusX, focusY);
    }

    public interface OnScaleListener {
        boolean onScale(View view, MultiTouchDetector detector);
    }
}
