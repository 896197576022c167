package unnamed;

/** The manifest lists platforms and android is not among them. */
public final class PlatformProblem extends PluginProblem {
}
