package unnamed;

/** Why a plugin cannot be used; each kind maps to one plugin_problem_* message. */
public abstract class PluginProblem {
}
