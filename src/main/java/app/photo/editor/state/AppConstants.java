package app.photo.editor.state;

/**
 * Photo editor state: the glitch crop page sets editMode 1 when it hands a crop to the editor.
 */
public class AppConstants {
    public static int editMode;
}
