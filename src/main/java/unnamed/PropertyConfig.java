package unnamed;

import java.util.Properties;
import jcifs.CIFSException;
import jcifs.config.PropertyConfiguration;

/** jcifs-ng's PropertyConfiguration under the name the share listing uses. */
public final class PropertyConfig extends PropertyConfiguration {
    public PropertyConfig(Properties properties) throws CIFSException {
        super(properties);
    }
}
