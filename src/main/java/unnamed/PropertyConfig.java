package unnamed;

import java.util.Properties;
import jcifs.CIFSException;
import jcifs.config.PropertyConfiguration;

/**
 * jcifs-ng's PropertyConfiguration under the name the share listing uses; the library class is
 * final, so this holds one and SmbContext passes it on.
 */
public final class PropertyConfig {
    public final PropertyConfiguration configuration;

    public PropertyConfig(Properties properties) throws CIFSException {
        this.configuration = new PropertyConfiguration(properties);
    }
}
