package unnamed;

/**
 * A width and a height in pixels, e.g. of an image, a view or a preview.
 */
public class ImageSize {
   public int width;
   public int height;

   public ImageSize(int width, int height) {
      this.width = width;
      this.height = height;
   }

   public int getWidth() {
      return this.width;
   }

   public int getHeight() {
      return this.height;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof ImageSize)) {
         return false;
      }
      ImageSize other = (ImageSize) obj;
      return this.width == other.width && this.height == other.height;
   }

   @Override
   public int hashCode() {
      return this.width * 31 + this.height;
   }

   @Override
   public String toString() {
      return this.width + "x" + this.height;
   }
}
