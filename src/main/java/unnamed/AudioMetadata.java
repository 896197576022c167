package unnamed;

/**
 * Tags and stream facts read from the head of an audio file: duration in milliseconds, bitrate in
 * kbps, and 0 for numbers that were not found.
 */
public final class AudioMetadata {
    public final String title;
    public final String artist;
    public final String album;
    public final String genre;
    public final long durationMs;
    public final int bitrateKbps;
    public final int trackNumber;
    public final int year;

    public AudioMetadata(String title, String artist, String album, String genre, long durationMs, int bitrateKbps, int trackNumber, int year) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.genre = genre;
        this.durationMs = durationMs;
        this.bitrateKbps = bitrateKbps;
        this.trackNumber = trackNumber;
        this.year = year;
    }

    /** Bit i of mask set means argument i takes its default: "" for title and album, else null or 0. */
    public AudioMetadata(String title, String artist, String album, String genre, long durationMs, int bitrateKbps, int trackNumber, int year, int mask) {
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? null : artist, (mask & 4) != 0 ? "" : album,
                (mask & 8) != 0 ? null : genre, (mask & 16) != 0 ? 0L : durationMs, (mask & 32) != 0 ? 0 : bitrateKbps,
                (mask & 64) != 0 ? 0 : trackNumber, (mask & 128) != 0 ? 0 : year);
    }

    public long getDuration() {
        return durationMs;
    }
}
