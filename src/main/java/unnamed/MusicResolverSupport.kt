package unnamed

import kotlinx.serialization.json.JsonObject

/** A library song as MusicResolver.searchCandidates offers it: the song object of the tool replies. */
fun SongEntity2.toCandidate(): JsonObject = ToolResults.song(this)
