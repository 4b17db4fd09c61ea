/*
 * Handler message codes split by thread. Values restart at 0, so the main-thread code and
 * SaveCaptureBitmap share the value 0.
 */
package com.bravonex.pridavio.data.constants;

public interface HandlerType {

    /**************** 主线程中使用 ****************/

    int MSG_WHAT_RECORD_PROGRESS = 0;

    /**************** 子线程中使用 ****************/
    /**
     * 保存拍照照片
     */
    int SaveCaptureBitmap = 0;

    /**
     * 删除临时文件夹
     */
    int DeleteTmpDir = 1;

}
