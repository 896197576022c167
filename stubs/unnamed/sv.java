// Stand-in, written for this program, for the Compose UI text class that R8 named sv in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: ShaderBrush over a fixed shader.
package unnamed;

import android.graphics.Shader;

public final class sv extends pb4 {
    final Shader shader;

    public sv(Shader shader) {
        this.shader = shader;
    }

    @Override
    public Shader b(long size) {
        return shader;
    }
}
