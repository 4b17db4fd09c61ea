/*
 * String keys for Intent extras and Bundle arguments passed between screens. Sender and receiver
 * must use the same constant. The values follow mixed styles, such as "Key.IsSample",
 * "KEY_sameAsPre" and "page_type", so the value cannot be guessed from the constant's name. Two
 * keys with the same value would overwrite each other in one Bundle.
 */
package com.bravonex.pridavio.data.constants;

public interface BundleKeys {

    /******************************************************************** intent ******************************************************************/
    String KEY_Is_Gallery = "KEY_Is_Gallery";
    /**
     * The stored value often differs from the constant name, for example KEY_IsSample maps to
     * "Key.IsSample", so always refer to the constant.
     */
    String KEY_sameAsPre = "KEY_sameAsPre";
    String KEY_IsSample = "Key.IsSample";
    String ConfirmExit_Video = "Key.ConfirmExit.Video";
    String KEY_FRAGMENT_HEIGHT = "Key.Fragment.Height";
    String KEY_FROM_SHARE = "Key.From.Share";
    String KEY_DO_OPEN_ANIMA = "Key.Do.Open.Anima";
    String KEY_BACK_GALLERY = "Key.editBack.gallery";
    String KEY_APP_PACKAGE_NAME = "Key.App.Package.Name";
    String KEY_APP_NAME = "Key.App.Name";
    String KEY_IS_RECORD_PHOTO = "RecordTypePhoto";
    String CAMERA_PATH = "CameraPath";

    /**
     * Keys for the save screen: whether to show edit, where the save came from, and the saved
     * paths.
     */
    String KEY_SAVE_SHOW_EDIT = "Key.saveView.showEdit";
    String KEY_SAVE_FROM = "Key.saveView.from";
    String KEY_SAVE_PATHS = "Key.savePaths";

    /**
     * Pick type and the single picked path for the edit screen.
     */
    String KEY_PICK_IMAGE_TYPE = "Key.Pick.Image.Type";
    String KEY_PICK_IMAGE_PATH = "Key.Pick.Image.path"; // 供编辑画面使用，单个拾取照片路径
    // 启动照相机
    String KEY_CAMERA_RESULT_PATH = "Key.Camera.Result.Path";
    String KEY_TATTOO_SHOW_EDIT = "Key.Tattoo.Show.Edit";

    String KEY_RETURN_TO_GALLERY = "Key.Return.To.Gallery";

    /**
     * Center x and y of the circular reveal, as the values "Key.Circular.Reveal.CX/CY" show.
     */
    String KEY_LOCATION_CX = "Key.Circular.Reveal.CX";
    String KEY_LOCATION_CY = "Key.Circular.Reveal.CY";

    String KEY_CAMERA_SELECT_EVENT_TYPE = "Key.Camera.Select.Event.Type";

    String KEY_IMAGE_AUTO_SCROLL_POSITION = "Key.Image.Auto.ScrollPosition";

    String KEY_IMAGE_AUTO_JUMP = "Key.Image.Auto.Jump";
    String KEY_IMAGE_AUTO_JUMP_GroupId = "Key.Image.Auto.Jump.GroupId";
    String KEY_IMAGE_AUTO_JUMP_SubTab = "Key.Image.Auto.Jump.SubTab";

    /**
     * Image wall folder path and its column count, plus keys for edit paths, detected faces and
     * the preview path and size.
     */
    String KEY_IMAGEWALL_DIRECTORY_PATH = "Key.Imagewall.Directory.Path";
    String KEY_IMAGEWALL_COLUMN = "Key.Imagewall.Column";
    String KEY_EDIT_FILE_PATHS = "Key.Edit.File.Paths";
    String KEY_GROUND_TYPE = "Key.Ground.Type";
    String KEY_IMAGE_DETECT_FACE = "Key.Image.Detect.Face";
    String KEY_IMAGE_PREVIEW_FROM = "Key.Image.Preview.From";
    String KEY_IMAGE_PREVIEW_PATH = "Key.Image.Preview.Path";
    String KEY_IMAGE_PREVIEW_FILE_HEIGHT = "Key.Image.Preview.Path.Height";
    String KEY_IMAGE_PREVIEW_FILE_WIDTH = "Key.Image.Preview.Path.Width";
    /**
     * Help screen keys for the expanded position, the tab position and the data.
     */
    String KEY_HELP_ExpentPosition = "Key.Help.ExpentPosition";
    String KEY_HELP_TabPosition = "Key.Help.TabPosition";
    String KEY_HELP_DATA = "Key.Help.Data";

    /**
     * 编辑文字缓存
     */
    String KEY_EDIT_TEXTSTRING = "Key.Edit.TextString";
    String KEY_EDIT_BOUND = "Key.Edit.Bound";

    /**
     * Title, message, button texts and a preference key for the confirm dialog.
     */
    String KEY_CONFIRM_TITLE = "Key.Confirm_Title";
    String KEY_CONFIRM_MESSAGE = "Key.Confirm_Message";
    String KEY_CONFIRM_CANCEL = "Key.Confirm_Cancel";
    String KEY_CONFIRM_CONFIRM = "Key.Confirm_Confirm";
    String KEY_CONFIRM_SP_KEY = "Key.Confirm_Sp_Key";

    String Key_DownLoad_TotalProgress = "Key_DownLoad_TotalProgress";

    /**
     * 文本拾取字体来自哪个界面
     */
    String ImportFont_From = "ImportFontFrom";

    /**
     * 拼图icon
     */
    String IconInLocal = "IconInLocal";

    /**
     * 图片格式
     * */
    String GalleryType = "GalleryType";

    String GalleryMediaType = "GalleryMediaType";
    /**
     * 选中是否是视频
     * */
    String GallerySelectVideo = "GallerySelectVideo";

    /**
     * 选中的拼图contentId
     * */
    String CollageSelectPath = "CollageSelectPath";

    String CollageMenuHeight = "CollageMenuHeight";

    String KEY_STICKER_EDIT_FROM = "Key.Sticker.Edit.From";
    /**
     * 换背景特殊处理
     * */
    String CleanGridItemList = "CleanGridItemList";

    String KEY_CUTOUT_BG_DATA = "Key.Cutout.BG.Data";

    String KEY_CARTOON_IDS = "KEY_CARTOON_IDS";

    /* 页面类型*/
    String KEY_PAGE_TYPE = "page_type";
    String Key_Cutout_From = "cutoutFrom";


    /**
     * pro 入口 标识
     * */
    String KEY_PRO_FROM = "Key_Pro_From";

    String KEY_PRO_FROM_IDENTIFY = "Key_Pro_From_Identify"; //路径展示
    String FromUser = "Key.FromUser";
    String KEY_AutoShowNewUserDiscount = "autoShowNewUserDiscount";


    String KEY_AUTO_SHOW_GALLERY = "Key.Auto.Show.Gallery";
    String KEY_SHOW_LAYOUT = "showLayout";
    String KEY_SHOW_BACK = "showBack";
    String KEY_CHANGE_LANGUAGE = "Key.Change.Language";

    /**
     * Cancel delay time and AI progress text flags for a progress screen.
     */
    String KEY_SHOW_CANCEL_DELAY_TIME = "showCancelDelayTime";
    String KEY_SHOW_AIPROGRESS_TEXT = "showAiProgressText";
}
