/*
 * Wraps an extractor for a still-image format chosen by the format byte: format 1 gets one created
 * with "image/webp", every other value one with "image/avif". init, read and seek pass straight
 * through to it for every format. sniff is the only method whose behavior depends on the format,
 * checking the input against two fixed four-byte constants.
 */
package unnamed;

public final class ImageFormatExtractor implements n21 {
    public final yb3 scratch;
    public final fd4 extractor;
    public final byte format;

    public ImageFormatExtractor(byte format) {
        this.format = format;
        switch (format){
            case 1:  {
                this.scratch = new yb3(4);
                this.extractor = new fd4(-1, -1, "image/webp");
                break;
            }
            default: {
                this.scratch = new yb3(4);
                this.extractor = new fd4(-1, -1, "image/avif");
                break;
            }

        }
    }
@Override
    public final void init(p21 output) {
        // Both branches are identical, so every format forwards init the same way.
        switch (format){
            case 0:  {
                this.extractor.init(output);
                break;
            }
            default: {
                this.extractor.init(output);
                break;
            }

        }

    }
   @Override
    public final int read(o21 input, bm3 seekPosition) {
        switch (format){
            case 0:  {

                return this.extractor.read(input, seekPosition);
            }
            default: {

                return this.extractor.read(input, seekPosition);

            }

        }


    }
    @Override
    public final void release() {
        switch (format){
            case 0:  {

                break;
            }
            default: {


                break;
            }

        }
    }
@Override
public final boolean sniff(o21 input) {
    switch (format){
        case 0:  {
            xl0 reader = (xl0)input;
            reader.k(4, false);
            this.scratch.K(4);
            reader.c(this.scratch.a, 0, 4, false);
            if (this.scratch.C() == 1718909296L) {
                this.scratch.K(4);
                reader.c(this.scratch.a, 0, 4, false);
                if (this.scratch.C() == 1635150182L) {
                    return true;
                }
            }

            return false;
        }
        default: {
            this.scratch.K(4);
            xl0 reader = (xl0)input;
            reader.c(this.scratch.a, 0, 4, false);
            if (this.scratch.C() == 1380533830L) {
                reader.k(4, false);
                this.scratch.K(4);
                reader.c(this.scratch.a, 0, 4, false);
                if (this.scratch.C() == 1464156752L) {
                    return true;
                }
            }

            return false;

        }

    }

}

    @Override
    public final void seek(long position, long timeUs) {
        switch (format){
            case 0:  {
                this.extractor.seek(position, timeUs);
                break;
            }
            default: {
                this.extractor.seek(position, timeUs);

                break;
            }

        }
    }
}
