package unnamed

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

/**
 * The assistant's bindings, which the component builds once: the chat client on the config store
 * that backup and settings share, and [MusicAssistant] with the registry's tools on the real
 * playback, library and memory instances.
 */
object AssistantModule {
    @JvmStatic
    fun llmConfigStore(component: AppComponentImpl): LlmConfigStore =
        (component.cacheSyncer.get() as PlaybackRepository).llmConfigStore

    /** The client on the current config (ActionDispatcher 2) and its fallbacks (ActionDispatcher 3). */
    @JvmStatic
    fun chatApiClient(component: AppComponentImpl): ChatApiClient {
        val store = llmConfigStore(component)
        return ChatApiClient(
            component.appHttpClient.get() as AppHttpClient,
            ActionDispatcher(0, store, LlmConfigStore::class.java, "current", "current()Lunnamed/AiConfig;", 0, 2.toByte()),
            ActionDispatcher(0, store, LlmConfigStore::class.java, "fallbackConfigs", "fallbackConfigs()Ljava/util/List;", 0, 3.toByte()),
            StringSupplier { "" },
        )
    }

    @JvmStatic
    fun musicAssistant(component: AppComponentImpl): MusicAssistant {
        val store = llmConfigStore(component)
        val apiClient = component.chatApiClient()
        val resolver = component.syncRepository.get() as MusicResolver
        val memory = component.memoryManager.get() as MemoryManager
        val libraryDao = component.libraryDao.get() as LibraryDao
        val playback = component.playbackPort.get() as PlaybackPort
        return MusicAssistant(
            LlmClient(apiClient, store),
            resolver.tools,
            { null },
            { 0 },
            { "" },
            memory::formatMemories,
            // the library summary, built on the IO dispatcher (ActionHandler kind 1)
            ActionHandler(1, libraryDao, LibraryDao::class.java, "librarySummary", "librarySummary(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1.toByte()) as suspend () -> String,
            resolver::searchCandidates,
            { Math.round(playback.baseVolume * 100) },
        )
    }
}
