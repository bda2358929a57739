package app.photo.editor.utils;

/**
 * Tells the callback when the media scan of a file is done.
 */
public class ScanCompletedListener extends app.util.ScanCompletedListener {
    public ScanCompletedListener(AppConstants.ScanDoneCallback callback) {
        super(callback::onDone);
    }
}
