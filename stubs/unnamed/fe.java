// Stand-in, written for this program, for the AGSL lighting code class that R8 named fe in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: a runtime shader holder (a the shader).
package unnamed;

import android.graphics.RuntimeShader;

public final class fe {
    public final RuntimeShader a;

    public fe(RuntimeShader shader) {
        this.a = shader;
    }
}
