package unnamed;

/**
 * The editor's one-photo picker panel (a custom background, a sticker from the gallery): a tap
 * posts an ImageSelectedEvent with the pick type and closes the panel.
 */
public class ImagePickerFragment extends SelectImageBottomFragment {
}
