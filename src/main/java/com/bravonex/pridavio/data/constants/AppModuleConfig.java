/*
 * App-wide constants: asset archive names, share targets, grid column counts, type codes, prices,
 * ad deep-link parts and the language tables. Two structures tie the language constants together.
 * languageMap links each display name to its key string, and languageList fixes the order of a
 * subset of those names. Being interface fields, all of these are implicitly public static final;
 * only the map's contents stay changeable.
 */
package com.bravonex.pridavio.data.constants;

import java.util.Map;

import java.util.HashMap;

public interface AppModuleConfig {

    String APPNAME = "Pridavio";
    String UNLOCK_ID_TEXT_IAP = "UNLOCK_TEXT_IAP";
    String UNLOCK_ID_TEXT = "UNLOCK_TEXT";
    String Position_Add = "add_photo";

    String DIR_IMPORT_ID = "import";

    String MIME_TYPE_IMAGE = "image/*";
    /**
     * Zip names of the model archives; the version or build tag inside each name is part of the
     * file name and must match the archive exactly.
     */
    String SKIN_SEG_MODEL_ZIP_NAME = "skin_v3_3.0.0.model.zip";
    String FACE_SKIN_SEG_MODEL_ZIP_NAME = "face_skin_seg_v2.model.zip";
    String PORTRAIT_MODEL_ZIP_NAME = "PortraitModel_v5.1_20240828.zip";
    String FaceAttr_MODEL_ZIP_NAME = "face_attr_v2.model.zip";
    String ADJUST_MODEL_ZIP_NAME = "autoAdjust.zip";
    String REMOVE_MODEL_ZIP_NAME_NORMAL = "remove_model_512_2024_11_17.zip";
    String REMOVE_MODEL_ZIP_NAME_OPT = "remove_model_opt_2024_11_17.zip";
    String FaceDetect_MODEL_ZIP_NAME = "faceDetectmodel.zip";
    String TEETH_REPAIR_MODEL_ZIP_NAME = "teethRepair.model.1.zip";
    String DOUBLE_CHIN_MODEL_ZIP_NAME = "double_chin_model_20251114.zip";
    String AiBeauty_MODEL_ZIP_NAME = "ai_beauty_model_except_skin_20240828.zip";
    String DEPTH_MODEL_ZIP_NAME = "DepthModel_v1_20250611.zip";
    String BodyDetect_MODEL_ZIP_NAME = "BodyDetectModel_V1.0.8.zip";
    /**
     * Package names of the apps that are compared against when sharing to a specific app.
     */
    String INSTAGRAM_PACKAGE_NAME = "com.instagram.android";
    String WHATSAPP_PACKAGE_NAME = "com.whatsapp";
    String TELEGRAM_PACKAGE_NAME = "org.telegram.messenger";
    String email_feedback = "support@photoapp.example";
    String Url_share_setting = "https://photoapp.example/share";
    String Url_share_save = "https://photoapp.example/designshare";
    /**
     * Column counts for the grids: gallery and image wall use 4, fonts 3, stickers 4 or 7 for
     * emoji, and general text 6.
     */
    int GALLERY_COLUMN = 4;
    //图片墙
    int IMAGEWALL_COLUMN = 4;

    int TEXTFONT_COLUMN = 3;

    int STICKER_COLUMN_NORMAL = 4;

    int STICKER_COLUMN_EMOJI = 7;

    int TEXT_GENERAL_COLUMN = 6;

    int TYPE_DEFAULT = 0;

    int TYPE_PIP = 1;

    //主页标签
    int HomeTagCode_Null = 0;
    int HomeTagCode_Hot = 1;
    int HomeTagCode_New = 2;

    /**
     * Dialog width limits: a fraction, 0.78, and a separate maximum of 360.
     */
    float DIALOG_WIDTH_RATIO = 0.78f;
    float DIALOG_WIDTH_Max_Width = 360;


    int BgGradientRefreshCode = 1;

    //折扣UI类型
    int DiscountType_None = 0; //无折扣
    int DiscountType_NewUser = 1; //新用户 事件
    int DiscountType_Holiday = 2; // 促销活动 event
    int DiscountType_FreeTry = 3; // 免费试用 event


    /**
     * Expand state codes, with 0 meaning not yet known.
     */
    int ExPandType_Unknow = 0;
    int ExPandType_Open = 1;
    int ExPandType_Close = 2;

    //新用户折扣
    String NewUerDiscountOfferId = "discount25";
    int NewUerDiscountTime = 4;

    float DEFAULT_PAINT_BLUR = 0.6f;

    int DEFAULT_PAINT_WIDTH = 102;

    String language_en = "English";
    /**
     * Each language's name as written in that language, with non-ASCII letters given as Unicode
     * escapes.
     */
    String language_ru = "\u0420\u0443\u0441\u0441\u043a\u0438\u0439";
    String language_es = "Espa\u00F1ol";
    String language_pt = "Portugu\u00EAs (Brasil)";
    String language_ar = "\u0627\u0644\u0639\u0631\u0628\u064A\u0629";
    String language_zh = "\u4E2D\u6587 (\u7B80\u4F53)";
    String language_tw = "\u4E2D\u6587 (\u7E41\u9AD4)";
    String language_fr = "Fran\u00E7ais";
    String language_de = "Deutsch";
    String language_it = "Italiano";
    String language_in = "Bahasa Indonesia";
    String language_ja = "\u65E5\u672C\u8A9E";
    String language_ko = "\uD55C\uAD6D\uC5B4";
    String language_th = "\u0E44\u0E17\u0E22";
    String language_tr = "T\u00FCrk\u00e7e";
    String language_vi = "Ti\u1Ebfng Vi\u1EC7t";
    String language_ms = "Bahasa Melayu";
    String language_cs = "\u010Ce\u0161tina";
    String language_nl = "Nederlands";
    String language_fa = "\u0641\u0627\u0631\u0633\u06cc";
    String language_uk = "\u0423\u043a\u0440\u0430\u0457\u043D\u0441\u044c\u043A\u0438\u0439";
    /**
     * Key strings paired with the display names above; languageMap joins each name to its key.
     */
    String str_language_en = "language_en";
    String str_language_ru = "language_ru";
    String str_language_es = "language_es";
    String str_language_pt = "language_pt";
    String str_language_ar = "language_ar";
    String str_language_zh = "language_zh";
    String str_language_tw = "language_tw";
    String str_language_fr = "language_fr";
    String str_language_de = "language_de";
    String str_language_it = "language_it";
    String str_language_in = "language_in";
    String str_language_ja = "language_ja";
    String str_language_ko = "language_ko";
    String str_language_th = "language_th";
    String str_language_tr = "language_tr";
    String str_language_vi = "language_vi";
    String str_language_ms = " language_ms";
    String str_language_cs = "language_cs";
    String str_language_nl = "language_nl";
    String str_language_fa = "language_fa";
    String str_language_uk = "language_uk";

    /**
     * Built with an instance initializer on an anonymous HashMap subclass. Lookups use the display
     * name, so the string must match exactly; for example, looking up language_de gives
     * "language_de". It has 21 entries.
     */
    Map<String, String> languageMap = new HashMap<String, String>() {{
        put(language_en, str_language_en);
        put(language_ru, str_language_ru);
        put(language_es, str_language_es);
        put(language_pt, str_language_pt);
        put(language_ar, str_language_ar);
        put(language_zh, str_language_zh);
        put(language_tw, str_language_tw);
        put(language_fr, str_language_fr);
        put(language_de, str_language_de);
        put(language_it, str_language_it);
        put(language_in, str_language_in);
        put(language_ja, str_language_ja);
        put(language_ko, str_language_ko);
        put(language_th, str_language_th);
        put(language_tr, str_language_tr);
        put(language_vi, str_language_vi);
        put(language_ms, str_language_ms);
        put(language_cs, str_language_cs);
        put(language_nl, str_language_nl);
        put(language_fa, str_language_fa);
        put(language_uk, str_language_uk);
    }};
    /**
     * Holds 18 names and lists them in array order; ms, cs and nl are in languageMap but not in
     * this array.
     */
    String[] languageList = new String[]{
            language_en,
            language_ru,
            language_es,
            language_pt,
            language_ar,
            language_zh,
            language_tw,
            language_fr,
            language_de,
            language_it,
            language_in,
            language_ja,
            language_ko,
            language_th,
            language_tr,
            language_vi,
            language_fa,
            language_uk
    };

    /**
     * Plan prices stored as float: weekly 1.99, yearly 9.99, lifetime 29.99.
     */
    float proValue_weekly = 1.99f; //周
    float proValue_yearly = 9.99f; //年
    float proValue_lifetime = 29.99f; //永久

    /**
     * This package name differs from the Java package com.bravonex.pridavio; compare against this
     * value and not against the class package.
     */
    String Pridavio_PACKAGE_NAME = "lornenor.pictureeditor.photoeditor";

    /**
     * Name prefixes for sticker and alpha-sticker delete entries, plus the portrait tag.
     */
    String SitckerPreName = "sticker_";

    String Portrait_Tag = "Portrait";

    String AlphaSticker_Delete = "delete_";

    /**
     * Ad deep-link header; the three constants below are the paths an ad may jump to.
     */
    String AD_DeepLink_Header = "deeplink/Ad/";

    /**
     * 广告可跳转路径
     * */
    String AD_DeepLink_Collage = "Collage";
    String AD_DeepLink_Enhance = "AdEnhance";
    String AD_DeepLink_Aigc = "AIGC";

}
