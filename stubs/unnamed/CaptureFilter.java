// Stand-in for media3's Metadata.Entry as the copied MP4 helpers in AppUtils name it, written for
// this program.
package unnamed;

public interface CaptureFilter {
}
