/*
 * Loads lookup tables from files into 3D textures through AIAutoAdjust, keeps every loaded id in
 * the inherited m3DTextures list, and hands the first three of a batch to the base filter as its
 * second, third and fourth inputs. setLutPaths appends to that list and trims older ids after a
 * batch of three or more, and onDestroy frees whatever the list still holds.
 */
package com.android.torsavia.pallet.filter;

import shader.KeyLoader;

import android.content.Context;

import com.android.torsavia.pallet.AIAutoAdjust;
import com.android.torsavia.pallet.util.FileUtils;

import java.util.List;

public class GPU3DLookupFilter extends GPUBaseAdjustLookupFilter {
    public GPU3DLookupFilter(Context context) {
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
                "}", KeyLoader.loadShader(context, "GPU3DLookupFilter.glsl"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (Integer mTexture : m3DTextures) {
            AIAutoAdjust.delete3DTexture(mTexture);
        }
        m3DTextures.clear();
    }

    @Override
    public void setLutPaths(List<String> paths, int factor) {
        // start marks where this batch begins. For example, with 3 ids left from an earlier batch
        // and 3 new ones, start is 3, so indices 3 to 5 are attached, 0 to 2 are freed, and 3 ids
        // remain. An empty paths list changes nothing.
        int start = m3DTextures.size();
        for (String path : paths) {
            byte[] memory = FileUtils.readByteToMemory(path);
            // A file that cannot be read ends the call. Ids already added in this batch stay in
            // the list unattached, to be freed by onDestroy or by a later batch that attaches
            // three.
            if (memory == null) {
                return;
            }
            // The same factor is passed for all three sizes of the texture.
            int mTexture = AIAutoAdjust.load3DTexture(factor, factor, factor, memory);
            m3DTextures.add(mTexture);
        }
        // The LUTs loaded by this call are attached only once at least three exist, in list order,
        // without ownership, because onDestroy frees them from the list; earlier ones are then freed.
        if (m3DTextures.size() - start >= 3) {
            setSecondTexture(m3DTextures.get(start), false);
            setThirdTexture(m3DTextures.get(start + 1), false);
            setFourTexture(m3DTextures.get(start + 2), false);
            for (int i = 0; i < start; i++) {
                AIAutoAdjust.delete3DTexture(m3DTextures.get(i));
            }
            m3DTextures.subList(0, start).clear();
        }
    }
}
