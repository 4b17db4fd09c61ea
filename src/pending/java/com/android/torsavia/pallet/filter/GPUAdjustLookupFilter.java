/*
 * Follows the same flow as GPU3DLookupFilter, but each lookup file becomes a 2D texture, and ids
 * are freed with GlTextureUtils.deleteTexture. setLutPaths appends to the inherited m3DTextures
 * list, attaches the first three of a batch of at least three without ownership, and frees older
 * ids, and onDestroy frees the rest.
 */
package com.android.torsavia.pallet.filter;

import gl.GlTextureUtils;

import shader.KeyLoader;

import android.content.Context;
import android.opengl.GLES30;

import com.android.torsavia.pallet.AIAutoAdjust;
import com.android.torsavia.pallet.util.FileUtils;

import java.util.List;

public class GPUAdjustLookupFilter extends GPUBaseAdjustLookupFilter {
    public GPUAdjustLookupFilter(Context context) {
        super(context, "#version 300 es\n" +
                "precision highp float; in vec4 position;\n" +
                "uniform mat4 uMVPMatrix;\n" +
                "in vec4 inputTextureCoordinate;\n" +
                "in vec4 inputTextureCoordinate2;\n" +
                " \n" +
                "out vec2 textureCoordinate;\n" +
                "out vec2 textureCoordinate2;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = uMVPMatrix * position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "    textureCoordinate2 = inputTextureCoordinate2.xy;\n" +
                "}", KeyLoader.loadShader(context, "GPUAdjustLookupFilter.glsl"));
    }

    /**
     * Each of these getters reports the 2D target for one extra input, whereas the same getters in
     * GPUImageFourInputFilter report GL_TEXTURE_3D.
     */
    @Override
    public int getSecondTextureType() {
        return GLES30.GL_TEXTURE_2D;
    }

    @Override
    public int getThirdTextureType() {
        return GLES30.GL_TEXTURE_2D;
    }

    @Override
    public int getFourTextureType() {
        return GLES30.GL_TEXTURE_2D;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (Integer mTexture : m3DTextures) {
            GlTextureUtils.deleteTexture(mTexture);
        }
        m3DTextures.clear();
    }

    @Override
    public void setLutPaths(List<String> paths, int width) {
        int start = m3DTextures.size();
        for (String path : paths) {
            byte[] memory = FileUtils.readByteToMemory(path);
            if (memory == null) {
                return;
            }
            // The first size argument is width squared and the second is width, so width 64 passes
            // 4096 and 64.
            int mTexture = AIAutoAdjust.load2DTexture(width * width, width, memory);
            m3DTextures.add(mTexture);
        }
        // Indices start to start+2 are attached only when this call added three or more ids. With
        // fewer, the old attachments and ids stay, and the new ids wait in the list until
        // onDestroy or a later full batch frees them.
        if (m3DTextures.size() - start >= 3) {
            setSecondTexture(m3DTextures.get(start), false);
            setThirdTexture(m3DTextures.get(start + 1), false);
            setFourTexture(m3DTextures.get(start + 2), false);
            for (int i = 0; i < start; i++) {
                GlTextureUtils.deleteTexture(m3DTextures.get(i));
            }
            m3DTextures.subList(0, start).clear();
        }
    }
}
