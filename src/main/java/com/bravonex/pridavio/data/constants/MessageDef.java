/*
 * Integer codes for activity requests, handler messages and share targets. The request codes 4, 5
 * and 11 sit apart from the message codes 61443 to 61447.
 */
package com.bravonex.pridavio.data.constants;

public class MessageDef {

    /**
     * 从相机返回拾取的文件
     */
    public static final int REQUEST_CODE_CAMERA = 5;

    /**
     * 从相册选择图片
     */
    public static final int REQUEST_CODE_SELECT_PHOTO = 4;

    public static final int MSG_DELETE_ALL_CAMERA_CLIP = 61444;

    public static final int MSG_DELETE_CAMERA_CLIP = 61443;

    public static final int MSG_DELETE_CAMERA_EDIT = 61445;

    public static final int MSG_REUSE_UNFINISHED_DATA = 61446;

    public static final int MSG_RECORD_NEW_TO_EDIT_CONFIRM = 61447;
    public static final int OPEN_PHONE_SETTING = 11;
    /**
     * Share target ids run from 1 to 6, so 4 and 5 are also request-code values; the two sets
     * cannot be told apart by value alone.
     */
    public static final int Share_WhatsApp = 1;
    public static final int Share_Instagram = 2;
    public static final int Share_Facebook = 3;
    public static final int Share_Messenger = 4;
    public static final int Share_Telegram = 5;
    public static final int Share_share = 6;




}
