package com.bravonex.pridavio.data.itembean;

import static com.bravonex.pridavio.data.ResourceUtils.getString;

import com.bravonex.pridavio.data.enums.SelectedBottomType;
import com.bravonex.pridavio.data.itembean.text.OpTip;

import lornenor.pictureeditor.photoeditor.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.EditOpTags;

/**
 * Singleton lookup from an int operation tag to an OpTip holding a label and an icon. getOpTip
 * fills the map lazily on first use, reading strings through ResourceUtils. destroy empties the
 * map, so the next lookup rebuilds it from the current resources. Keys are EditOpTags values plus
 * SelectedBottomType.None. Any tag without an entry falls back to the crop_original label with the
 * crop icon.
 */
public class OpIconText {
    public static final OpIconText INSTANCE = new OpIconText();
    /**
     * Package-private and filled only by initialize; destroy empties it.
     */
    final Map<Integer, OpTip> mOpIconText = new HashMap<>();

    private void initialize() {
        // A non-empty map means it is already built, so repeated getOpTip calls do the work once.
        // After destroy the map is empty and every entry is rebuilt.
        if (!mOpIconText.isEmpty()) return;
        // SelectedBottomType.None gets the same label and icon that getOpTip returns for unknown
        // tags.
        mOpIconText.put(SelectedBottomType.None, new OpTip(getString(R.string.crop_original), R.drawable.icon_bottom_menu_crop));

        mOpIconText.put(EditOpTags.ADJUST,
                new OpTip(getString(R.string.bottom_navigation_edit_adjust),
                        R.drawable.icon_bottom_menu_adjust));
        mOpIconText.put(EditOpTags.FILTER,
                new OpTip(getString(R.string.bottom_navigation_edit_filter),
                        R.drawable.icon_bottom_menu_filter));
        mOpIconText.put(EditOpTags.CROP,
                new OpTip(getString(R.string.bottom_navigation_edit_crop),
                        R.drawable.icon_bottom_menu_crop));
        mOpIconText.put(EditOpTags.EFFECT,
                new OpTip(getString(R.string.bottom_navigation_edit_effect),
                        R.drawable.icon_bottom_menu_effect));
        mOpIconText.put(EditOpTags.BACKGROUND,
                new OpTip(getString(R.string.bottom_navigation_edit_background),
                        R.drawable.icon_bottom_menu_bg));
        mOpIconText.put(EditOpTags.CUTOUT,
                new OpTip(getString(R.string.bottom_navigation_edit_cutout),
                        R.drawable.icon_bottom_menu_cutout));
        mOpIconText.put(EditOpTags.FRAME,
                new OpTip(getString(R.string.bottom_navigation_edit_frame),
                        R.drawable.icon_bottom_menu_frame));

        // Each sub-operation label is the base label, a space and an action word. TEXT_EDIT and
        // TEXT_UPDATE both end in the edit string, so they read the same.
        String OpTextStr = getString(R.string.bottom_navigation_edit_text);
        mOpIconText.put(EditOpTags.TEXT,
                new OpTip(OpTextStr, R.drawable.icon_bottom_menu_text));
        mOpIconText.put(EditOpTags.TEXT_COPY,
                new OpTip(OpTextStr + " " + getString(R.string.copy),R.drawable.icon_bottom_menu_text));
        mOpIconText.put(EditOpTags.TEXT_EDIT,
                new OpTip(OpTextStr + " " + getString(R.string.edit), R.drawable.icon_bottom_menu_text));
        mOpIconText.put(EditOpTags.TEXT_DELETE,
                new OpTip(OpTextStr + " " + getString(R.string.delete),R.drawable.icon_bottom_menu_text));
        mOpIconText.put(EditOpTags.TEXT_UPDATE,
                new OpTip(OpTextStr + " " + getString(R.string.edit), R.drawable.icon_bottom_menu_text));

        String OpStickerStr = getString(R.string.bottom_navigation_edit_sticker);
        mOpIconText.put(EditOpTags.STICKER,
                new OpTip(OpStickerStr, R.drawable.icon_bottom_menu_stickers));
        mOpIconText.put(EditOpTags.STICKER_EDIT,
                new OpTip(OpStickerStr + " " + getString(R.string.edit), R.drawable.icon_bottom_menu_stickers));
        mOpIconText.put(EditOpTags.STICKER_DELETE,
                new OpTip(OpStickerStr + " " + getString(R.string.delete),R.drawable.icon_bottom_menu_stickers));
        // Sticker and doodle entries follow the same pattern, with flip as an extra action, and
        // every variant reuses its base icon.
        mOpIconText.put(EditOpTags.STICKER_FLIP,
                new OpTip(OpStickerStr + " " + getString(R.string.flip),R.drawable.icon_bottom_menu_stickers));
        mOpIconText.put(EditOpTags.STICKER_UPDATE,
                new OpTip(OpStickerStr + " " + getString(R.string.edit), R.drawable.icon_bottom_menu_stickers));

        String OpDoodleStr = getString(R.string.bottom_navigation_edit_doodle);
        mOpIconText.put(EditOpTags.DOODLE,
                new OpTip(OpDoodleStr, R.drawable.icon_bottom_menu_doodle));
        mOpIconText.put(EditOpTags.DOODLE_EDIT,
                new OpTip(OpDoodleStr + " " + getString(R.string.edit), R.drawable.icon_bottom_menu_doodle));
        mOpIconText.put(EditOpTags.DOODLE_DELETE,
                new OpTip(OpDoodleStr + " " + getString(R.string.delete),R.drawable.icon_bottom_menu_doodle));
        mOpIconText.put(EditOpTags.DOODLE_FLIP,
                new OpTip(OpDoodleStr + " " + getString(R.string.flip),R.drawable.icon_bottom_menu_doodle));
        mOpIconText.put(EditOpTags.DOODLE_UPDATE,
                new OpTip(OpDoodleStr + " " + getString(R.string.edit), R.drawable.icon_bottom_menu_doodle));

        // ADD and REMOVE take their own labels and have no base-plus-action variants.
        String OpcollageStr = getString(R.string.bottom_navigation_edit_add);
        mOpIconText.put(EditOpTags.ADD,
                new OpTip(OpcollageStr, R.drawable.icon_bottom_menu_add));
        mOpIconText.put(EditOpTags.REMOVE,
                new OpTip(getString(R.string.bottom_navigation_edit_remove), R.drawable.icon_remove));

        // From here on, each tag maps to a single label and icon pair with no variants.
        mOpIconText.put(EditOpTags.BLUR,
                new OpTip(getString(R.string.blur), R.drawable.icon_menu_blur));

        mOpIconText.put(EditOpTags.AI_RETOUCH,
                new OpTip(getString(R.string.bottom_navigation_edit_ai_retouch),
                        R.drawable.icon_bottom_menu_aibeauty));
        mOpIconText.put(EditOpTags.FACE_ADJUST,
                new OpTip(getString(R.string.bottom_navigation_edit_face),
                        R.drawable.icon_bottom_menu_face));

        mOpIconText.put(EditOpTags.BODY_ADJUST,
                new OpTip(getString(R.string.bottom_item_node_body_adjust),
                        R.drawable.icon_menu_body));

        mOpIconText.put(EditOpTags.TATTOO,
                new OpTip(getString(R.string.bottom_navigation_edit_tattoo),
                        R.drawable.icon_bottom_menu_tattoo));

        mOpIconText.put(EditOpTags.HAIR,
                new OpTip(getString(R.string.bottom_navigation_hair),
                        R.drawable.icon_bottom_menu_hair));
        mOpIconText.put(EditOpTags.SKIN_TONE,
                new OpTip(getString(R.string.bottom_navigation_skin_tone),
                        R.drawable.icon_bottom_menu_skin_tone));
    }

    /**
     * Clearing drops every cached entry; the singleton stays usable because getOpTip rebuilds the
     * map on demand.
     */
    public void destroy() {
        mOpIconText.clear();
    }

    /**
     * Never returns null: a missing tag yields a new OpTip on each call, with the same label and
     * icon as the None entry but not the cached instance.
     */
    public OpTip getOpTip(int handlerTag) {
        initialize();
        OpTip temp = mOpIconText.get(handlerTag);
        return temp == null ? new OpTip(getString(R.string.crop_original), R.drawable.icon_bottom_menu_crop) : temp;
    }

}
