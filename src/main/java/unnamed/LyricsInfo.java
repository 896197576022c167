package unnamed;

/**
 * The tags at the head of a lyrics text ([ti:], [ar:], [al:], [by:], [re:], [ve:]); a tag the text
 * does not give stays null.
 */
public final class LyricsInfo {
   public String title;
   public String artist;
   public String album;
   public String author;
   public String editor;
   public String version;
}
