package com.bravonex.pridavio.data.constants;

public interface RequestCode {
    //分享 给 Instagram
    int Forresult_Share_Instagram = 0x0;
    //分享 给指定分享渠道
    int Forresult_Share_File = 0x1;


    /* 字体拾取 */
    int SELECT_FONT_CODE = 14;
}
