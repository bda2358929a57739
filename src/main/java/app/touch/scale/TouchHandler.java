/*
 * Lets the user drag a view with one finger while a MultiTouchDetector follows scale gestures, and
 * skips dragging while a scale is in progress. When enabled, the edit screen's static front image
 * first gets the same gesture, and then the touched view does. Both passes share one active
 * pointer id and one last position, and both set them to the same values from the same event.
 * ACTION_DOWN must arrive first to set the anchor; until then the pointer id is -1, so moves are
 * ignored.
 */
package app.touch.scale;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.zenrotro.photovideoeditor.activity_edit_we.ActivityEditNeonWe;

@SuppressLint("ClickableViewAccessibility")
public class TouchHandler implements View.OnTouchListener {

    public int activePointerId;
    public MultiTouchDetector gestureDetector;
    public float lastX;
    public float lastY;
    /**
     * Unboxed by the if in onTouch, so it must not be null.
     */
    public Boolean enabled = false;

    public TouchHandler(Boolean enabled) {
        this.enabled = enabled;
        activePointerId = -1;
        gestureDetector = new MultiTouchDetector(new ScaleListener());
    }


    /**
     * mapVectors runs the delta through the view's own matrix (scale and rotation, without
     * translation), which turns a finger move in the view's local coordinates into parent
     * coordinates. For a view scaled by 2, a local move of 10 becomes a translation of 20.
     */
    public static void translateView(View view, float deltaX, float deltaY) {
        float[] f = {deltaX, deltaY};
        view.getMatrix().mapVectors(f);
        view.setTranslationX(view.getTranslationX() + f[0]);
        view.setTranslationY(view.getTranslationY() + f[1]);
    }

    public boolean onTouch(View view, MotionEvent event) {

        float x, y;

        // when enabled, the front image follows the same gesture as the touched view
        if (this.enabled) {
            View frontImage = ActivityEditNeonWe.frontImage;
            this.gestureDetector.onTouchEvent(frontImage, event);
            int action = event.getAction();

            // ANDing with the masked action leaves just the masked action, because the mask bits
            // are a subset of the full action.
            switch (action & event.getActionMasked()) {

                case MotionEvent.ACTION_MOVE:
                    int findPointerIndex = event.findPointerIndex(this.activePointerId);
                    if (findPointerIndex != -1) {
                        float x2 = event.getX(findPointerIndex);
                        float y2 = event.getY(findPointerIndex);
                        // lastX and lastY stay at the down point, because event coordinates are
                        // relative to the touched view and moving the view puts the finger back
                        // near that local point; each move therefore adds only the new offset.
                        if (!this.gestureDetector.inProgress) {
                            translateView(frontImage, x2 - this.lastX, y2 - this.lastY);
                        }
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    this.activePointerId = -1;
                    break;

                case MotionEvent.ACTION_DOWN:
                    x = event.getX();
                    y = event.getY();
                    this.lastX = x;
                    this.lastY = y;
                    this.activePointerId = event.getPointerId(0);
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    // Reads the index of the lifted pointer from the action bits. If it was the
                    // tracked pointer, tracking moves to the other of the first two pointers and
                    // the anchor is reset to that pointer's position, so the view does not jump.
                    int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    if (event.getPointerId(pointerIndex) == this.activePointerId) {
                        int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        this.lastX = event.getX(newPointerIndex);
                        this.lastY = event.getY(newPointerIndex);
                        this.activePointerId = event.getPointerId(newPointerIndex);
                        break;
                    }

            }

        }


        // The touched view is fed to the detector and dragged in every case, whether or not the
        // front image was also moved above.
        this.gestureDetector.onTouchEvent(view, event);
        int action = event.getAction();
        switch (action & event.getActionMasked()) {

            case MotionEvent.ACTION_MOVE:
                int findPointerIndex2 = event.findPointerIndex(this.activePointerId);
                if (findPointerIndex2 != -1) {
                    float x3 = event.getX(findPointerIndex2);
                    float y3 = event.getY(findPointerIndex2);
                    if (!this.gestureDetector.inProgress) {
                        translateView(view, x3 - this.lastX, y3 - this.lastY);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.activePointerId = -1;
                break;

            case MotionEvent.ACTION_DOWN:
                x = event.getX();
                y = event.getY();
                this.lastX = x;
                this.lastY = y;
                this.activePointerId = event.getPointerId(0);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                if (event.getPointerId(pointerIndex) == this.activePointerId) {
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    this.lastX = event.getX(newPointerIndex);
                    this.lastY = event.getY(newPointerIndex);
                    this.activePointerId = event.getPointerId(newPointerIndex);
                    break;
                }

        }

        // Consuming every event keeps the later events of the gesture coming to this listener.
        return true;
    }

    /**
     * On each scale step, copies the detector's focus point into its own fields and returns true
     * so the detector goes on reporting the gesture.
     */
    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener implements MultiTouchDetector.OnScaleListener {
        public float focusX;
        public float focusY;
        public Vector2D lastFocus;

        public ScaleListener() {
            lastFocus = new Vector2D(0.0f, 0.0f);
        }


        public boolean onScale(View view, MultiTouchDetector detector) {
            focusX = detector.focusX;
            focusY = detector.focusY;
            lastFocus.set(detector.currentFocus);
            return true;
        }
    }
}
