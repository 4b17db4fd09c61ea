package com.bravonex.pridavio.data.constants;

/**
 * 图片编辑贴纸、文字相关
 */
public interface AttacherConstants {
    /**
     * Eraser types start at 1, so 0 is never a valid eraser type.
     */
    int ERASER_TYPE_ERASER = 1;
    int ERASER_TYPE_REVERSE = 2;
    /**
     * DoodlePaintType_Default and DoodlePaintType_LineNormal share 0, so they cannot be told
     * apart.
     */
    int DoodlePaintType_Default = 0; //默认画笔
    int DoodlePaintType_LineNormal = 0; //普通线
    int DoodlePaintType_LineNeon = 1; //Line+Neon
    int DoodlePaintType_LineWidthChange = 2; // 渐细
    int DoodlePaintType_LineWithArrow = 3; // 箭头
    int DoodlePaintType_DashLineWithBitmap = 4;  //虚线 + 意笔
    int DoodlePaintType_DashLineNeon = 5; // 虚线 + Neon


    /**
     * Values 100 to 105 form a separate range from the line styles 0 to 5.
     */
    int DoodlePaintType_Bitmap = 101;   //画笔 + Bitmap
    int DoodlePaintType_Eraser = 102;  //橡皮擦
    int DoodlePaintType_ImageEffect = 103;  // 马赛克( ImageEffect + bitmap)

    int DoodlePaintType_Rainbow = 104;  // 彩虹 (ImageEffect +  bitmap)

    int DoodlePaintType_Crayon = 105;

    int DoodlePaintType_Text = 100;

    int TOUCH_TYPE_PREVIEW = 0;
    int TOUCH_TYPE_EDIT = 1;

    int TOUCH_TYPE_ERASER = 2;

    int TOUCH_TYPE_PIP = 3;

    /**
     * TOUCH_TYPE_BG_BLEND equals TOUCH_TYPE_PIP (3), TOUCH_TYPE_SPIRAL_SINGLE equals
     * TOUCH_TYPE_DOODLE (4), and TOUCH_TYPE_SPIRAL equals TOUCH_TYPE_TATTOO (5), so a check on one
     * value also matches its pair.
     */
    int TOUCH_TYPE_BG_BLEND = 3;
    int TOUCH_TYPE_DOODLE = 4;
    int TOUCH_TYPE_SPIRAL_SINGLE = 4;
    int TOUCH_TYPE_TATTOO = 5;

    int TOUCH_TYPE_SPIRAL = 5;
    int TOUCH_TYPE_EXPAND = 6;

    float BALANCE_MIN_ROTATION = 10.0f;

    // 手动选中元素 drag distance
    float MIN_DRAG_DISTANCE = 0.008f;

    // 最小 rotation 自动选中元素
    float MIN_ROTATION_ROTATING = 5.0f;

}
