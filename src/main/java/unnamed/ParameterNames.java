/*
 * Creates six configuration permissions by name when the class loads, covering implicit EC CA,
 * default DH parameters, and acceptable and additional EC curve settings.
 */
package unnamed;

public final class ParameterNames {
  static {
    new ConfigurationPermission("threadLocalEcImplicitlyCa");
    new ConfigurationPermission("ecImplicitlyCa");
    new ConfigurationPermission("threadLocalDhDefaultParams");
    new ConfigurationPermission("DhDefaultParams");
    new ConfigurationPermission("acceptableEcCurves");
    new ConfigurationPermission("additionalEcParameters");
  }
}
