package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * One lyric line: its start in milliseconds, its text, an optional translation and romanization,
 * optional word timings, and who sings it. voice is 0 for the left or first singer, 2 for the
 * right or second and 1 otherwise; a duet line paired with another keeps that line's text and
 * voice in pairedText and pairedVoice.
 */
public final class LyricLine {
    public final long time;
    public String text;
    public String translation;
    public final String romanization;
    public final List words;
    public int voice;
    public String pairedText;
    public int pairedVoice;
    public final boolean background;
    public final String agent;
    public final String displayName;

    public LyricLine(long time, String text, String translation, String romanization, List words, int voice, String pairedText, int pairedVoice, boolean background, String agent, String displayName) {
        this.time = time;
        this.text = text;
        this.translation = translation;
        this.romanization = romanization;
        this.words = words;
        this.voice = voice;
        this.pairedText = pairedText;
        this.pairedVoice = pairedVoice;
        this.background = background;
        this.agent = agent;
        this.displayName = displayName;
    }

    /**
     * Bit n of mask set means parameter n takes its default: no translation, romanization, words,
     * pair, agent or name, voice 1 and no background part. The pair (parameters 6 and 7) always
     * takes its default here.
     */
    public LyricLine(long time, String text, String translation, String romanization, List words, int voice, boolean background, String agent, String displayName, int mask) {
        this(time, text, (mask & 4) != 0 ? null : translation, (mask & 8) != 0 ? null : romanization, (mask & 16) != 0 ? null : words,
                (mask & 32) != 0 ? 1 : voice, null, 1, (mask & 256) != 0 ? false : background, (mask & 512) != 0 ? null : agent,
                (mask & 1024) != 0 ? null : displayName);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LyricLine)) {
            return false;
        }
        LyricLine that = (LyricLine) other;
        return this.time == that.time && Objects.equals(this.text, that.text) && Objects.equals(this.translation, that.translation)
                && Objects.equals(this.romanization, that.romanization) && Objects.equals(this.words, that.words) && this.voice == that.voice
                && Objects.equals(this.pairedText, that.pairedText) && this.pairedVoice == that.pairedVoice && this.background == that.background
                && Objects.equals(this.agent, that.agent) && Objects.equals(this.displayName, that.displayName);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.time, this.text, this.translation, this.romanization, this.words, this.voice, this.pairedText, this.pairedVoice,
                this.background, this.agent, this.displayName);
    }

    @Override
    public final String toString() {
        return "LyricLine(time=" + this.time + ", text=" + this.text + ", translation=" + this.translation + ", romanization=" + this.romanization
                + ", words=" + this.words + ", voice=" + this.voice + ", pairedText=" + this.pairedText + ", pairedVoice=" + this.pairedVoice
                + ", background=" + this.background + ", agent=" + this.agent + ", displayName=" + this.displayName + ")";
    }
}
