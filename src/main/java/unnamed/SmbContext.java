package unnamed;

import jcifs.context.BaseContext;

/** jcifs-ng's BaseContext under the name the share listing uses. */
public final class SmbContext extends BaseContext {
    public SmbContext(PropertyConfig config) {
        super(config.configuration);
    }
}
