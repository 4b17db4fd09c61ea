/*
 * Mutable pair of an ImageSize and a file path with plain getters and setters; neither the
 * constructor nor the setters check for null.
 */
package com.bravonex.pridavio.data.itembean;

import unnamed.ImageSize;


public class PreviewImageBean {
 private ImageSize imageSize;
 private String path;

 public PreviewImageBean(ImageSize imageSize, String path) {
  this.imageSize = imageSize;
  this.path = path;
 }

 public ImageSize getImageSize() {
  return imageSize;
 }

 public String getPath() {
  return path;
 }

 public void setImageSize(ImageSize imageSize) {
  this.imageSize = imageSize;
 }

 public void setPath(String path) {
  this.path = path;
 }

}
