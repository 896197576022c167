/*
 * Keeps the named AI configurations and the chosen name in a private preferences file, and mirrors
 * each one in a StateFlow for observers. Both flows are filled once, when the store is built. The
 * two setters update their flow first and then write with apply(), so readers see the new value
 * before it reaches storage. current() resolves the choice from the in-memory values only and
 * never reads storage.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/** The named AI configurations and the chosen one, kept in SharedPreferences. */
class LlmConfigStore(context: Context) {
    private val prefs = context.getSharedPreferences("llm_configs", Context.MODE_PRIVATE)
    /**
     * load() runs while the object is being built, so prefs must be declared above this field.
     */
    private val _configs = MutableStateFlow(load())
    val configs: StateFlow<List<AiConfig>> = _configs.asStateFlow()
    private val _currentConfigName = MutableStateFlow(prefs.getString("current_config_name", null))
    val currentConfigName: StateFlow<String?> = _currentConfigName.asStateFlow()

    private fun load(): List<AiConfig> {
        val text = prefs.getString("configs", null) ?: return emptyList()
        // Text that is unreadable or is not a JSON array yields an empty list instead of an
        // exception; array entries that are not objects are dropped.
        val array = runCatching { Json.parseToJsonElement(text) as? JsonArray }.getOrNull() ?: return emptyList()
        return array.mapNotNull { (it as? JsonObject)?.let(AiConfigCodec::decodeConfig) }
    }

    fun saveConfigs(list: List<AiConfig>) {
        _configs.value = list
        prefs.edit().putString("configs", JsonArray(list.map { AiConfigCodec.encodeConfig(it) }).toString()).apply()
    }

    fun setCurrentConfig(name: String) {
        _currentConfigName.value = name
        prefs.edit().putString("current_config_name", name).apply()
    }

    /** The chosen configuration, else the first, else the defaults. */
    fun current(): AiConfig {
        val list = _configs.value
        // If the chosen name matches no entry, e.g. after that entry is removed, the first
        // configuration is used.
        return list.firstOrNull { it.name == _currentConfigName.value } ?: list.firstOrNull() ?: AiConfig()
    }
}
