// Stand-in, written for this program, for the Compose UI text class that R8 named pb4 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: ShaderBrush (b creates the shader for a size).
package unnamed;

import android.graphics.Shader;

public abstract class pb4 extends rv {
    public abstract Shader b(long size);
}
