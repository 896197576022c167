/*
 * Holds colour and noise parameters for rendering, as a LIGHT and a DARK preset. Each constructor
 * argument is stored twice, under a raw name and under the name BitmapRenderer reads. The two
 * names share the same array objects rather than copies.
 */
package unnamed;

public final class ThemePalette {
   public final float[] baseColors;
   public final float[][] tonalColors;
   public final float scale;
   public final float offset;
   public final float alpha;
   public final float lift;
   /** The names BitmapRenderer reads: the four colour sets, the x, y, radius of the four points. */
   public final float[][] palettes;
   public final float[] points;
   /** How far noise pulls colours toward grey, how much it lifts them, and how far points wander. */
   public final float noiseDesaturation;
   public final float noiseBrightness;
   public final float drift;
   /**
    * LIGHT and DARK pass equal point arrays, but as separate array objects, and differ in their
    * colour rows and four trailing scalars.
    */
   public static final ThemePalette LIGHT = new ThemePalette(
         new float[]{0.8F, 0.2F, 1.0F, 0.8F, 0.9F, 1.0F, 0.2F, 0.9F, 1.0F, 0.2F, 0.2F, 1.0F},
         new float[][]{
               {1.0F, 0.9F, 0.94F, 1.0F, 1.0F, 0.84F, 0.89F, 1.0F, 0.97F, 0.73F, 0.82F, 1.0F, 0.64F, 0.65F, 0.98F, 1.0F},
               {0.58F, 0.74F, 1.0F, 1.0F, 1.0F, 0.9F, 0.93F, 1.0F, 0.74F, 0.76F, 1.0F, 1.0F, 0.97F, 0.77F, 0.84F, 1.0F},
               {0.58F, 0.74F, 1.0F, 1.0F, 1.0F, 0.9F, 0.93F, 1.0F, 0.74F, 0.76F, 1.0F, 1.0F, 0.97F, 0.77F, 0.84F, 1.0F},
               {0.98F, 0.86F, 0.9F, 1.0F, 0.6F, 0.73F, 0.98F, 1.0F, 0.92F, 0.93F, 1.0F, 1.0F, 0.56F, 0.69F, 1.0F, 1.0F}
         },
         5.0F, 0.1F, 0.2F, 0.2F
   );

   public static final ThemePalette DARK = new ThemePalette(
         new float[]{0.8F, 0.2F, 1.0F, 0.8F, 0.9F, 1.0F, 0.2F, 0.9F, 1.0F, 0.2F, 0.2F, 1.0F},
         new float[][]{
               {0.2F, 0.06F, 0.88F, 0.4F, 0.3F, 0.14F, 0.55F, 0.5F, 0.0F, 0.64F, 0.96F, 0.5F, 0.11F, 0.16F, 0.83F, 0.4F},
               {0.07F, 0.15F, 0.79F, 0.5F, 0.62F, 0.21F, 0.67F, 0.5F, 0.06F, 0.25F, 0.84F, 0.5F, 0.0F, 0.2F, 0.78F, 0.5F},
               {0.07F, 0.15F, 0.79F, 0.5F, 0.62F, 0.21F, 0.67F, 0.5F, 0.06F, 0.25F, 0.84F, 0.5F, 0.0F, 0.2F, 0.78F, 0.5F},
               {0.58F, 0.3F, 0.74F, 0.4F, 0.27F, 0.18F, 0.6F, 0.5F, 0.66F, 0.26F, 0.62F, 0.5F, 0.12F, 0.16F, 0.7F, 0.6F}
         },
         8.0F, 0.0F, 0.17F, 0.4F
   );

   /**
    * No copying or validation happens here. The arrays passed in become both the raw fields and
    * the aliases, so writing an element through palettes also changes tonalColors, and array
    * lengths are not checked.
    */
   public ThemePalette(float[] baseColors, float[][] tonalColors, float scale, float offset, float alpha, float lift) {
      super();
      this.baseColors = baseColors;
      this.tonalColors = tonalColors;
      this.scale = scale;
      this.offset = offset;
      this.alpha = alpha;
      this.lift = lift;
      // The aliases map offset to noiseDesaturation, alpha to noiseBrightness and lift to drift;
      // scale has no alias.
      this.palettes = tonalColors;
      this.points = baseColors;
      this.noiseDesaturation = offset;
      this.noiseBrightness = alpha;
      this.drift = lift;
   }
}
